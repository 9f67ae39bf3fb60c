/*
 * Implements a single-shot crossbow item whose whole state (loaded count, ammo type, current
 * action, animation limits and request flags) lives in integer and boolean tags on its ItemStack,
 * read and written through util. Using the item fires an arrow entity at tick 3 of a 1000-tick
 * use, and ending the use deducts the shot and raises a reload request. func_77663_a turns the
 * extraer and reemplazar flags into an unload or reload by calling sacarMunicion, which moves
 * arrows between the municion tag and an inventory array loaded and saved through util. The
 * client-side getModel derives a texture code from the action tag and NotificationMercenaria
 * counters, and sends "stapp" to the server when an animation ends. Ammo types run 1 to 6 and
 * index getMunicionesAdmitidas() at type minus one; texture codes are frame 0–3 plus ten times the
 * type. Tags are created lazily by intialize the first time a stack is used or swung.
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

/**
 * Extends ItemBow but drives firing from onUsingTick and func_77615_a instead of the bow's draw
 * logic; one instance serves every item damage value, and that value is read only inside
 * intialize, where it picks capacity level, tipocargador and starting ammo type.
 */
public class vallestaMercenaria extends ItemBow {

    /**
     * Registration runs inside the constructor, so building the item also registers it under
     * "vallestaMercenaria"; func_77655_b receives the same name with a "modmercenario_" prefix,
     * and the remaining calls set the creative tab from Mercenary.herramientas, field_77777_bU to
     * 1 and func_77656_e to 0.
     */
    public vallestaMercenaria() {
        String name = "vallestaMercenaria";
        this.func_77655_b("modmercenario_" + name);
        GameRegistry.registerItem(this, name);
        this.func_77637_a(Mercenary.herramientas);
        this.func_77627_a(true);
        this.field_77777_bU = 1;
        this.func_77656_e(0);
    }

    /**
     * Returns one fixed key whatever the stack, so every damage value shares a single name and the
     * tooltip from func_77624_a is the only text that differs per stack.
     */
    @Override
    public String func_77667_c(ItemStack stack) {
        return "vallestaMercenaria";
    }

    /**
     * Fixed to false here; func_77615_a replaces the held stack with a rebuilt weapon only when
     * this returns true, so with this value that branch is skipped.
     */
    boolean esUnDummy() {
        return false;
    }

    /**
     * Lists a single stack with damage 1; intialize maps that value to level 1 (mm 4, tipocargador
     * 1) and ammo type 1.
     */
    @SideOnly(Side.CLIENT)
    public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems) {
        subItems.add(new ItemStack(itemIn, 1, 1));
    }

    /**
     * Initialises the tags on first use, forwards to util.fantasmaRigthClick, then passes the
     * stack and the 1000 from func_77626_a to func_71008_a. That 1000 matters because onUsingTick,
     * getModel and func_77615_a all compute the elapsed tick as 1000 minus the remaining count.
     */
    public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
        boolean inicializado = util.getBooleantag(pistola, "inicializado");
        // Tags are created lazily here, so a stack that never went through func_77622_d still gets
        // every tag before any other logic reads them.
        if (!inicializado) {
            intialize(pistola);
        }
        // util.fantasmaRigthClick is called again in func_77615_a, so a complete use reaches it at
        // the start and at the end.
        util.fantasmaRigthClick(playerIn, pistola);
        playerIn.func_71008_a(pistola, this.func_77626_a(pistola));
        return pistola;
    }

    /**
     * After the same lazy initialisation, a swing while func_70093_af is true sets the extraer
     * flag, which func_77663_a later turns into an unload through sacarMunicion(…, 2);
     * util.fantasmaLeftClick runs on every swing either way.
     */
    public boolean onEntitySwing(EntityLivingBase shootingEntity, ItemStack pistola) {
        World worldIn = shootingEntity.func_130014_f_();
        boolean inicializado = util.getBooleantag(pistola, "inicializado");
        if (!inicializado) {
            intialize(pistola);
        }
        // Only raises the request; nothing is unloaded here, and the flag stays set until
        // func_77663_a clears it in its stapp block.
        if (shootingEntity.func_70093_af()) {
            util.setBooleantag(pistola, "extraer", true);
        }
        util.fantasmaLeftClick(shootingEntity, pistola);
        return false;
    }
    /**
     * Prefix of every model path in getModel, which appends a suffix such as _N00 or _A03 and the
     * "inventory" variant.
     */
    static String base = "modmercenario:arcos/vallestamercenaria/vallestaMercenaria";
    /**
     * Unload and reload share one sound name; getTextura plays the unload sound at frame 1 of an
     * unload and the reload sound at the frame equal to the limite tag, and func_77663_a plays the
     * reload sound again when a reload ends.
     */
    static String soundUnload = "modmercenario:click";
    static String soundReload = "modmercenario:click";
    static String soundLReload = "modmercenario:suspencionderedstoneActivada";
    /**
     * soundLUnload copies soundLReload's value at class initialisation, so both name the same
     * sound.
     */
    static String soundLUnload = soundLReload;
    /**
     * disparo plays soundDisparo00 on every call, whether or not an arrow spawned; disparoIzq
     * plays soundLDisparo00 at 0.8 or 0.4 volume depending on whether it hit something.
     */
    static String soundDisparo00 = "random.bow";
    static String soundDisparo01 = "modmercenario:fusilM4A1_vacia";
    static String soundLDisparo00 = "modmercenario:sierra_encendida";
    static String soundLDisparo01 = "modmercenario:sierra_cortando";
    /**
     * Frames per action window: func_77663_a, hayMunicion, sacarMunicion and func_77615_a write it
     * into the limite and ciclos tags, and a request that cannot start writes twice this value
     * (40). getTextura and getModel declare a local limite read from the tag, which hides this
     * field inside them.
     */
    static int limite = 20;

    public static String getBaseName() {
        return base;
    }

    /**
     * These getters only expose the static strings; inside the class both the getters and the
     * fields themselves are used.
     */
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
     * Builds a new six-entry array on each call; position p holds the item for ammo type p + 1.
     * Entries 0 and 5 are the same item, so sacarMunicion files a stack of it under both type 1
     * and type 6, while hayMunicion's fallback, which checks positions from 0 upward, reports it
     * as type 1.
     */
    public static Item[] getMunicionesAdmitidas() {
        Item[] municionesAdmitidas = {
            Items.field_151032_g,
            TaldaTroItems.flechaMercenariaAcero,
            TaldaTroItems.flechaMercenariaRedstone,
            TaldaTroItems.flechaMercenariaObsidiana,
            TaldaTroItems.flechaMercenariaExplosiva,
            Items.field_151032_g,};
        return municionesAdmitidas;
    }

    /**
     * Supongamos que el arma tiene un array de tipos de cargadores como
     * tipoDeCargadores[] = {1,2,3}; Item municiones[] = {Items.bullet,
     * Items.bullet, Items.bullet}; Significando que el arma acepta los
     * cargadores de tipo1, tipo2 y tipo 3
     *
     * @return retorna un array de tipos de cargadores
     */
    public static int[] getTiposDeCargadorAdmitidos() {
        // Returns a one-element array holding 0, the same value sacarMunicion writes into
        // tipocargador after every unload or reload.
        int[] tiposDeCargadorAdmitidos = {0};
        return tiposDeCargadorAdmitidos;
    }

    /**
     * Dependiendo del tipo de cargador que se pida retorna un Item
     *
     * @param tc es un namero que se asocia a un tipo de cargador
     * @return null, la ballesta no tiene cargadores
     */
    public static Item getCargadorAdmitido(int tc) {
        // Yields null for every tc; the argument is not read.
        Item cargadoresAdmitidos = null;
        return cargadoresAdmitidos;
    }

    // Secuencia de texturas al sacar la flecha
    static int[] getResourcesArraySacar(int a) {
        // Ignores a and returns 22 frame codes: indices 0–5 give 3, 6–11 give 2, 12–17 give 1 and
        // 18–21 give 0, so the unload animation steps the model from _N03 down to _N00. getTextura
        // holds any tick past 21 on the last entry, 0.
        int[] array = {3, 3, 3, 3, 3, 3, 2, 2, 2, 2, 2, 2, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0};
        return array;
    }

    /**
     * a = tipo de municion
     */
    static int[] getResourcesArrayMeter(int a) {
        // Each code is a frame plus a times 10, so the ammo type picks the model family. Example a
        // = 2: x = 20, and the 23 codes are 0 at indices 0–1, 21 at 2–7, 22 at 8–16 and 23 at
        // 17–22, which getModel maps to _N00 and then _A01, _A02 and _A03.
        int x = a * 10;
        int[] array = {0, 0, 1 + x, 1 + x, 1 + x, 1 + x, 1 + x, 1 + x, 2 + x, 2 + x, 2 + x, 2 + x, 2 + x, 2 + x, 2 + x, 2 + x, 2 + x, 3 + x, 3 + x, 3 + x, 3 + x, 3 + x, 3 + x};
        return array;
    }

    /**
     * Maps an action and a frame tick to a texture code for getModel and plays the action's sound
     * at a fixed frame: accion 3 uses the type-dependent load frames, 2 the unload frames and 10 a
     * static code, and any other action returns 0. Every sound here is gated by
     * NotificationMercenaria.permitirSonido.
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
            int[] resources = getResourcesArrayMeter(tipomunicion);
            // The reload sound plays once per pass, when tick equals the stack's limite tag; with
            // limite 20 that tick falls in indices 17–22, where the load array already shows the
            // loaded frame 3 + x.
            if (tick == limite) {
                if (NotificationMercenaria.permitirSonido()) {
                    shootingEntity.func_85030_a(getSoundReload(), 0.6f, 0.6F);
                }
            }
            int resourcesSize = resources.length;
            // Ticks past the array end hold the final frame, so a long animation stays on the last
            // model instead of indexing past the array.
            if (tick < resourcesSize) {
                return resources[tick];
            } else {
                return resources[resourcesSize - 1];
            }
        } else if (accion == 2) {
            // The unload sound plays when the tick passed in is 1; getModel passes the position
            // within a cycle, so it sounds near the start of each cycle.
            if (tick == 1) {
                if (NotificationMercenaria.permitirSonido()) {
                    shootingEntity.func_85030_a(getSoundUnload(), 1.0F, 1.0F);
                }
            }
            // The argument is ignored by getResourcesArraySacar, so the unload frames are the same
            // for every ammo type.
            int[] resources = getResourcesArraySacar(0);
            int resourcesSize = resources.length;
            if (tick < resourcesSize) {
                return resources[tick];
            } else {
                return resources[resourcesSize - 1];
            }
        } else if (accion == 10) {  // A este caso se llega cuando no se encontro municion
            // With an arrow still loaded the loaded frame of the current type is shown, e.g.
            // tipomunicion 4 gives 43, which getModel maps to _O03; an empty crossbow gives 0 and
            // _N00.
            if (municion > 0) {
                return 3 + (tipomunicion * 10);
            } else {
                return 0;
            }
        }
        return 0;
    }

    /**
     * Per-tick state machine for the selected stack, run only where field_72995_K is false. While
     * idle (accion 0) it turns the extraer and reemplazar request flags into an unload or reload
     * through sacarMunicion, which itself writes accion, limite and ciclos; a request that cannot
     * start writes accion 10 with a 40-frame window. Whenever stapp is set it resets accion to 0
     * and clears all three flags.
     */
    @Override
    public void func_77663_a(ItemStack pistola, World worldIn, Entity playerIn, int itemSlot, boolean isSelected) {
        if (isSelected & (!worldIn.field_72995_K)) {
            boolean enable = util.getBooleantag(pistola, "enable"); // El estado de disparo del arma
            int accion = util.getInttag(pistola, "accion");
            int tipocargador = 0;
            int tipodisparo = 0;
            int municion = 0;
            int municionmaxima = 0;
            // stapp comes from the tag but is also set locally below when an unload is asked for
            // with nothing loaded, so that request is dropped within the same tick.
            boolean stapp = util.getBooleantag(pistola, "stapp");
            if (accion == 0) {
                tipocargador = util.getInttag(pistola, "tipocargador");
                tipodisparo = util.getInttag(pistola, "tipodisparo");
                municion = util.getInttag(pistola, "municion");
                municionmaxima = util.getInttag(pistola, "municionmaxima");
                int tipocargadorcambio = util.getInttag(pistola, "tipocargadorcambio");
                boolean extraer = util.getBooleantag(pistola, "extraer");
                boolean reemplazar = util.getBooleantag(pistola, "reemplazar");
                // Marks a request that could not start; it routes to accion 10, for which getModel
                // shows getTextura's no-ammo code and sends "stapp" when its counter reaches the
                // 40 written below.
                boolean perderTiempo = false;
                // La accion de extraer proviene desde un SHIFT+CLICK izquierdo
                if ((accion == 0) & extraer) {
                    // An unload needs a loaded arrow; with municion 0 the request is treated as
                    // finished by setting stapp, without touching the inventory.
                    if (municion > 0) {
                        // accion 2 selects sacarMunicion's unload path; on success it has already
                        // written accion 2 and the window tags, and this local update only keeps
                        // the reemplazar check below from running in the same tick.
                        if (sacarMunicion(playerIn, pistola, 2)) { // Extraer municion al jugador
                            accion = 2;
                        } else {
                            perderTiempo = true;
                        }
                    } else {
                        stapp = true;
                    }
                }
                // A reload is still tried after a failed unload in the same tick, because accion
                // stays 0 then. sacarMunicion(…, 3) acts only when municion is below 1, so a
                // reload request while an arrow is still loaded fails and lands in accion 10.
                if ((accion == 0) & reemplazar) {
                    if (sacarMunicion(playerIn, pistola, 3)) { // Buscar municion para recargar
                        accion = 3;
                    } else {
                        perderTiempo = true;
                    }
                }
                // Example: reemplazar is set but no admitted arrows are in range, so sacarMunicion
                // returns false and the stack gets accion 10 with limite and ciclos 40. Because
                // accion is then 10, later ticks skip the block above until stapp resets it, and
                // the flags stay set until then.
                if ((accion == 0) & perderTiempo) {
                    accion = 10;
                    util.setInttag(pistola, "accion", accion);
                    util.setInttag(pistola, "limite", limite * 2);
                    util.setInttag(pistola, "ciclos", limite * 2);
                }
            }
            // Applies to every action: a reload ending here plays the reload sound through the
            // world, and every case resets accion and clears stapp, extraer and reemplazar, the
            // only place besides intialize where those flags are cleared.
            if (stapp) {
                switch (accion) {
                    case 3:
                        if (NotificationMercenaria.permitirSonido()) {
                            worldIn.func_72956_a(playerIn, getSoundReload(), 1.0F, 1.0F);
                        }
                        break;
                    default:
                        break;
                }
                util.setInttag(pistola, "accion", 0);
                util.setBooleantag(pistola, "stapp", false);
                util.setBooleantag(pistola, "extraer", false);
                util.setBooleantag(pistola, "reemplazar", false);
            }
        }
    }

    /**
     * Searches the inventory array from util.leerInventarioFromNBT for accepted arrows without
     * moving any. It returns true as soon as a slot holds the current type; otherwise, if any
     * accepted arrow was seen, it switches tipomunicion to the first such slot's type and writes
     * the given accion with a 20-frame window. With nothing found it writes municiondisponible 0
     * and returns false; a non-living entity just gets false.
     */
    public static boolean hayMunicion(Entity playerIn, ItemStack pistola00, int accion) {
        boolean funciono = false;
        int tipomunicion = util.getInttag(pistola00, "tipomunicion");
        int espacioVacioU = -1;
        int espacioVacioP = -1;
        int municionLista = -1;
        int tipomunicionLista = -1;
        Item[] municionesAdmitidas = getMunicionesAdmitidas();
        if (playerIn instanceof EntityLivingBase) {
            // Leer el inventario temporal
            EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
            ItemStack chestItem = shootingEntity.func_71124_b(3);
            int inventarioSize = 0;
            ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
            int ghostInventorySize = ghostInventory.length;
            // For players the last four array entries are left out of the scan; for example an
            // array of length 40 is searched up to index 35.
            if (playerIn instanceof EntityPlayer) {
                ghostInventorySize = ghostInventorySize - 4;
            }
            // Si la coraza tiene bolsillos se parte desde el slot seis
            int startFrom = 0;
            // When armasDisparables.tieneBolsillos reports a positive count for the stack from
            // func_71124_b(3), scanning starts at index 6, so slots 0–5 are never searched; with
            // no such stack or a count of 0 it starts at 0.
            if (chestItem != null) {
                inventarioSize = armasDisparables.tieneBolsillos(chestItem);
                if (inventarioSize > 0) {
                    startFrom = 6;
                }
            }
            // Recorrer el inventario temporal
            boolean breakTheLoop = false; // un boolean para salir del loop via codigo
            for (int i = startFrom; i < ghostInventorySize; i++) {
                ItemStack ghostItemStack = ghostInventory[i];
                Item ghostItem = null;
                if (ghostItemStack == null) {
                    if (espacioVacioP < 0) {
                        espacioVacioP = i;
                    }
                    espacioVacioU = i;
                } else { // Se encontro item en el slot ghost
                    ghostItem = ghostItemStack.func_77973_b(); // extraemos el item
                    // Comparamos el item con los items definidos en el arma
                    Item mpc = municionesAdmitidas[tipomunicion - 1];
                    if (mpc != null && ghostItem == mpc) {
                        funciono = true;
                        breakTheLoop = true;
                        if (municionLista < 0) {
                            municionLista = i;
                            tipomunicionLista = tipomunicion;
                        }
                    }
                    // Fallback search across all six positions, run for each slot checked before
                    // the current type was found; it keeps only the first slot and, through pc +
                    // 1, its type. Example: current type 2 absent and slot 7 holds the item at
                    // positions 0 and 5, so type 1 is recorded because pc 0 is checked first and
                    // the guard keeps it.
                    if (funciono == false) {
                        for (int pc = 0; pc < municionesAdmitidas.length; pc++) {
                            mpc = municionesAdmitidas[pc];
                            if (mpc != null && ghostItem == mpc) {
                                if (municionLista < 0) {
                                    municionLista = i;
                                    tipomunicionLista = pc + 1;
                                }
                            }
                        }
                    }
                }
                // Setting i to the size ends the for loop after this iteration, the same as a
                // break.
                if (breakTheLoop) {
                    i = ghostInventorySize; // Ejecuta esto cuando se encuentra item
                }
            }
            // Si no se encontro el tipo actual pero si otra municion admitida, se cambia el tipo de municion
            if ((!funciono) & (municionLista > -1)) {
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
     * Performs the actual unload (accion 2) or reload (accion 3) against the inventory array from
     * util.leerInventarioFromNBT. It first lists every slot holding an accepted arrow per type and
     * sums each type's stack sizes, then moves arrows between the array and the municion tag. Only
     * when something changed does it save the array with util.escribirInventarioToNBT, set accion,
     * limite, ciclos and municiondisponible, and return true; any other accion, or a non-living
     * entity, returns false.
     */
    public static boolean sacarMunicion(Entity playerIn, ItemStack pistola00, int accion) {
        boolean funciono = false;
        int tipocargador = util.getInttag(pistola00, "tipocargador");
        if (playerIn instanceof EntityLivingBase) {
            // Leer el inventario temporal
            EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
            ItemStack chestItem = shootingEntity.func_71124_b(3);
            int inventarioSize = 0;
            ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
            int ghostInventorySize = ghostInventory.length;    // Por alguna razon esta coleccion tiene entre sus componentes, valores nulos
            if (playerIn instanceof EntityPlayer) {
                ghostInventorySize = ghostInventorySize - 4;
            }
            // Si la coraza tiene bolsillos se parte desde el slot seis
            int startFrom = 0;
            if (chestItem != null) {
                inventarioSize = armasDisparables.tieneBolsillos(chestItem);
                if (inventarioSize > 0) {
                    startFrom = 6;
                }
            }
            // Obtener los slots donde esta la municion mas adecuada
            int espacioVacioU = -1;
            int espacioVacioP = -1;
            int municionLista = -1;
            Item[] municionesAdmitidas = getMunicionesAdmitidas();
            // Crear un array con los indices de los slots que contenga municion admitida
            ArrayList<Integer> municionListaT1 = new ArrayList();
            ArrayList<Integer> municionListaT2 = new ArrayList();
            ArrayList<Integer> municionListaT3 = new ArrayList();
            ArrayList<Integer> municionListaT4 = new ArrayList();
            ArrayList<Integer> municionListaT5 = new ArrayList();
            ArrayList<Integer> municionListaT6 = new ArrayList();
            // un boolean para salir del loop via codigo
            boolean breakTheLoop = false;
            for (int i = startFrom; i < ghostInventorySize; i++) {
                ItemStack ghostItemStack = ghostInventory[i];
                Item ghostItem = null;
                // A null entry is an empty slot; espacioVacioU ends as the highest empty index in
                // range, which is where an unload puts leftover arrows that fit in no existing
                // stack.
                if (ghostItemStack == null) {
                    if (espacioVacioP < 0) {
                        espacioVacioP = i;
                    }
                    espacioVacioU = i;
                    // Encontramos un slot sin item o un slot vacio
                } else {
                    // Se encontro item en el slot ghost
                    ghostItem = ghostItemStack.func_77973_b(); // extraemos el item
                    // Obtener el tipo de municion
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
                            if (municionLista < 0) {
                                municionLista = i;
                            }
                        }
                    }
                }
                if (breakTheLoop) {
                    i = ghostInventorySize; // Ejecuta esto cuando se encuentra item
                }
            }// Cierre del FOR
            // contar y presentar el resultado
            int stackSize1 = 0;
            int stackSize2 = 0;
            int stackSize3 = 0;
            int stackSize4 = 0;
            int stackSize5 = 0;
            int stackSize6 = 0;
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
            // Paso 2: Extraer o reemplazar municion del arma
            int municion = util.getInttag(pistola00, "municion");
            int municionmaxima = util.getInttag(pistola00, "municionmaxima");
            int tipomunicion = util.getInttag(pistola00, "tipomunicion");
            // Extraer municion del arma
            int stackSizeX = 0;
            int municionX = municion;
            ItemStack municionStackX = null;
            boolean hayUnCambio = false; // Determina si se saco municion del ghostItemStack
            // Unload path: the loaded arrows (municionX) are first added to existing stacks of the
            // current type up to 64 each, in slot order, then a remainder of 1–64 goes into the
            // last empty slot as a new stack with damage 0.
            if ((accion == 2) & (municion > 0)) {
                // Six cases that differ only in which list they walk; a change to one must be
                // copied to the others. A tipomunicion outside 1–6 matches no case, hayUnCambio
                // stays false and nothing is saved.
                switch (tipomunicion) {
                    case 1:
                        if (stackSize1 > 0) {
                            for (int m = 0; m < municionListaT1.size(); m++) {
                                municionStackX = ghostInventory[municionListaT1.get(m)]; // Sacando los datos del objeto ghostItemStack
                                if (municionStackX != null) {
                                    // Obtener el stackSize
                                    stackSizeX = municionStackX.field_77994_a;
                                    // Worked example: municionX 1 and a stack of 63 gives 64 and
                                    // municionX 0. A stack already at 64 is skipped. With
                                    // municionX 10 and a stack of 60, the sum 70 exceeds 64, so
                                    // the stack becomes 64 and 6 remain for the next stack.
                                    if ((municionX > 0) & (stackSizeX < 64)) {
                                        stackSizeX += municionX;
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
                        // The bound of 65 keeps the new stack within 64; a larger remainder, or no
                        // empty slot in range, leaves municionX above 0.
                        if ((municionX > 0) & (municionX < 65) & (espacioVacioU > -1)) {
                            ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion - 1], municionX, 0); // itemDamage 0
                            municionX = 0;
                            hayUnCambio = true;
                        }
                        // Arrows that found no place cancel the whole unload: hayUnCambio is
                        // reset, so neither the tags nor the array are saved.
                        if (municionX > 0) {
                            hayUnCambio = false;
                        }
                        break;
                    case 2:
                        if (stackSize2 > 0) {
                            for (int m = 0; m < municionListaT2.size(); m++) {
                                municionStackX = ghostInventory[municionListaT2.get(m)]; // Sacando los datos del objeto ghostItemStack
                                if (municionStackX != null) {
                                    // Obtener el stackSize
                                    stackSizeX = municionStackX.field_77994_a;
                                    if ((municionX > 0) & (stackSizeX < 64)) {
                                        stackSizeX += municionX;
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
                        if ((municionX > 0) & (municionX < 65) & (espacioVacioU > -1)) {
                            ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion - 1], municionX, 0); // itemDamage 0
                            municionX = 0;
                            hayUnCambio = true;
                        }
                        if (municionX > 0) {
                            hayUnCambio = false;
                        }
                        break;
                    case 3:
                        if (stackSize3 > 0) {
                            for (int m = 0; m < municionListaT3.size(); m++) {
                                municionStackX = ghostInventory[municionListaT3.get(m)]; // Sacando los datos del objeto ghostItemStack
                                if (municionStackX != null) {
                                    // Obtener el stackSize
                                    stackSizeX = municionStackX.field_77994_a;
                                    if ((municionX > 0) & (stackSizeX < 64)) {
                                        stackSizeX += municionX;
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
                        if ((municionX > 0) & (municionX < 65) & (espacioVacioU > -1)) {
                            ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion - 1], municionX, 0); // itemDamage 0
                            municionX = 0;
                            hayUnCambio = true;
                        }
                        if (municionX > 0) {
                            hayUnCambio = false;
                        }
                        break;
                    case 4:
                        if (stackSize4 > 0) {
                            for (int m = 0; m < municionListaT4.size(); m++) {
                                municionStackX = ghostInventory[municionListaT4.get(m)]; // Sacando los datos del objeto ghostItemStack
                                if (municionStackX != null) {
                                    // Obtener el stackSize
                                    stackSizeX = municionStackX.field_77994_a;
                                    if ((municionX > 0) & (stackSizeX < 64)) {
                                        stackSizeX += municionX;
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
                        if ((municionX > 0) & (municionX < 65) & (espacioVacioU > -1)) {
                            ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion - 1], municionX, 0); // itemDamage 0
                            municionX = 0;
                            hayUnCambio = true;
                        }
                        if (municionX > 0) {
                            hayUnCambio = false;
                        }
                        break;
                    case 5:
                        if (stackSize5 > 0) {
                            for (int m = 0; m < municionListaT5.size(); m++) {
                                municionStackX = ghostInventory[municionListaT5.get(m)]; // Sacando los datos del objeto ghostItemStack
                                if (municionStackX != null) {
                                    // Obtener el stackSize
                                    stackSizeX = municionStackX.field_77994_a;
                                    if ((municionX > 0) & (stackSizeX < 64)) {
                                        stackSizeX += municionX;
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
                        if ((municionX > 0) & (municionX < 65) & (espacioVacioU > -1)) {
                            ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion - 1], municionX, 0); // itemDamage 0
                            municionX = 0;
                            hayUnCambio = true;
                        }
                        if (municionX > 0) {
                            hayUnCambio = false;
                        }
                        break;
                    case 6:
                        if (stackSize6 > 0) {
                            for (int m = 0; m < municionListaT6.size(); m++) {
                                municionStackX = ghostInventory[municionListaT6.get(m)]; // Sacando los datos del objeto ghostItemStack
                                if (municionStackX != null) {
                                    // Obtener el stackSize
                                    stackSizeX = municionStackX.field_77994_a;
                                    if ((municionX > 0) & (stackSizeX < 64)) {
                                        stackSizeX += municionX;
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
                        if ((municionX > 0) & (municionX < 65) & (espacioVacioU > -1)) {
                            ghostInventory[espacioVacioU] = new ItemStack(municionesAdmitidas[tipomunicion - 1], municionX, 0); // itemDamage 0
                            municionX = 0;
                            hayUnCambio = true;
                        }
                        if (municionX > 0) {
                            hayUnCambio = false;
                        }
                        break;
                }
                // m takes the pre-unload total of the current type; municion becomes 0,
                // tipocargador 0 and accion 2 with a 20-frame window that getModel uses for the
                // unload animation.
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
                    util.setInttag(pistola00, "municiondisponible", m); // Municion disponible
                    util.setInttag(pistola00, "tipocargador", 0);
                    util.setInttag(pistola00, "municion", 0);
                    util.setInttag(pistola00, "accion", 2);
                    util.setInttag(pistola00, "ciclos", limite);
                    util.setInttag(pistola00, "limite", limite);
                    funciono = true;
                    // colocar el ghostInventory temporal en su estado final
                    util.escribirInventarioToNBT(shootingEntity, ghostInventory);
                }
            }
            // Reload path, only for an empty crossbow (municion below 1). With accion 3 the unload
            // block above never ran, so the values read earlier are unchanged here.
            if ((accion == 3) & (municion < 1)) {
                // Paso 1: Presentar resultados y detectar tipo de municion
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
                // When the current type has no stock, types are tried in order 1 to 6 and the
                // first with stock wins; the tag is written even when none has stock, leaving the
                // type as it was. Example: type 3 empty, type 2 has 12 and type 5 has 4, so type 2
                // is chosen.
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
                // Paso 2: Recargar arma
                if (municionDisponible > 0) {
                    switch (tipomunicion) {
                        case 1:
                            for (int m = 0; m < municionListaT1.size(); m++) {
                                municionStackX = ghostInventory[municionListaT1.get(m)]; // Sacando los datos del objeto ghostItemStack
                                if (municionStackX != null) {
                                    // Obtener el stackSize
                                    stackSizeX = municionStackX.field_77994_a;
                                    // Worked example with municionmaxima 1, the value intialize
                                    // writes: municion 0 and stacks of 5 and 3 give municion 5,
                                    // clamped to 1; the first stack keeps 5 - 1 = 4 and the second
                                    // is skipped because municion is no longer below the maximum.
                                    // With a stack of 1 the sum equals the maximum, stackSizeX
                                    // becomes 0 and the slot is cleared.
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
                                municionStackX = ghostInventory[municionListaT2.get(m)]; // Sacando los datos del objeto ghostItemStack
                                if (municionStackX != null) {
                                    // Obtener el stackSize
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
                                municionStackX = ghostInventory[municionListaT3.get(m)]; // Sacando los datos del objeto ghostItemStack
                                if (municionStackX != null) {
                                    // Obtener el stackSize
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
                                municionStackX = ghostInventory[municionListaT4.get(m)]; // Sacando los datos del objeto ghostItemStack
                                if (municionStackX != null) {
                                    // Obtener el stackSize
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
                                municionStackX = ghostInventory[municionListaT5.get(m)]; // Sacando los datos del objeto ghostItemStack
                                if (municionStackX != null) {
                                    // Obtener el stackSize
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
                                municionStackX = ghostInventory[municionListaT6.get(m)]; // Sacando los datos del objeto ghostItemStack
                                if (municionStackX != null) {
                                    // Obtener el stackSize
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
                // Paso 3: Colocar los resultados en las variables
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
                    util.setInttag(pistola00, "municiondisponible", m); // Municion disponible
                    util.setInttag(pistola00, "tipocargador", 0);
                    util.setInttag(pistola00, "municion", municion);
                    util.setInttag(pistola00, "accion", 3);
                    util.setInttag(pistola00, "ciclos", limite);
                    util.setInttag(pistola00, "limite", limite);
                    funciono = true;
                    // colocar el ghostInventory temporal en su estado final
                    util.escribirInventarioToNBT(shootingEntity, ghostInventory);
                } else {
                    util.setInttag(pistola00, "municiondisponible", 0);
                }
            }
        }
        return funciono;
    }

    /**
     * Client-side model choice, recomputed on each call from the stack's tags and two shared
     * NotificationMercenaria counters. It builds a texture code and maps it to base plus a suffix,
     * and codes with no case keep the _N00 default. Besides choosing a model it sends "stapp" to
     * the server when an animation counter reaches its end.
     */
    @SideOnly(Side.CLIENT)
    public ModelResourceLocation getModel(ItemStack pistola, EntityPlayer playerIn, int useRemaining) {

        ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:arcos/vallestamercenaria/vallestaMercenaria_N00", "inventory");
        // A useRemaining of 0 or less gives tick 0, which is below 4 and so counts as the shot
        // frame in the check below; an idle, loaded crossbow therefore shows its loaded model.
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
        // A loaded, idle crossbow shows the loaded frame for ticks 0–3 and the empty frame from
        // tick 4 on, in step with onUsingTick firing at tick 3. Example: tipomunicion 3 at tick 2
        // gives 33, which maps to _R03.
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
        // Animacion de recarga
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
                case 7:
                case 8:
                case 9:
                case 10:
                    texturajson = 1;
                    break;
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                case 19:
                case 20:
                    texturajson = 2;
                    break;
                case 30:
                    // The message is sent inside model selection, so it goes out only if getModel
                    // is called while the counter is exactly 30.
                    Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
                    break;
                default:
                    texturajson = 3;
                    break;
            }
        }
        // Every other non-zero action (2 for unload, 10 for no ammo) is paced by conteo200 and the
        // stack's limite and ciclos tags; negative counts and counts more than 10 past limite
        // restart at 0.
        if ((accion > 0) & (accion != 3)) {
            int limite = util.getInttag(pistola, "limite");
            int ciclos = util.getInttag(pistola, "ciclos");
            // conteo200 and conteo100 come from static NotificationMercenaria calls rather than
            // from the stack, and this method resets them itself when they leave range.
            int conteo200 = NotificationMercenaria.getconteo200();
            if (conteo200 < 0) {
                NotificationMercenaria.setconteo200Zero();
                conteo200 = 0;
            }
            if (conteo200 > limite + 10) {
                NotificationMercenaria.setconteo200Zero();
                conteo200 = 0;
            }
            // conteo101 is the position within a cycle, except that a count equal to ciclos is
            // passed as ciclos rather than 0. Example with ciclos 20: 19 gives 19, 20 gives 20 and
            // 25 gives 5.
            int conteo101 = conteo200 % ciclos;
            if (conteo200 == ciclos) {
                conteo101 = conteo200;
            }
            texturajson = getTextura(accion, conteo101, conteo200, pistola, playerIn);
            // The end-of-animation message goes out when the counter equals limite: 20 for an
            // unload, 40 for the no-ammo state written by func_77663_a.
            if (conteo200 == limite) {
                Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
            }
        }
        // Frame 0 of any type maps to _N00; frames 1–3 map to a letter per family: N for the raw
        // codes 1–3, then V, A, R, O, E and C for codes 11–13 through 61–63. Codes outside these
        // cases keep the default built at the top.
        switch (texturajson) {
            case 0:
            case 10:
            case 20:
            case 30:
            case 40:
            case 50:
            case 60:
                modelresourcelocation = new ModelResourceLocation(base + "_N00", "inventory");
                break;
            case 1:
                modelresourcelocation = new ModelResourceLocation(base + "_N01", "inventory");
                break;
            case 2:
                modelresourcelocation = new ModelResourceLocation(base + "_N02", "inventory");
                break;
            case 3:
                modelresourcelocation = new ModelResourceLocation(base + "_N03", "inventory");
                break;
            case 11:
                modelresourcelocation = new ModelResourceLocation(base + "_V01", "inventory");
                break;
            case 12:
                modelresourcelocation = new ModelResourceLocation(base + "_V02", "inventory");
                break;
            case 13:
                modelresourcelocation = new ModelResourceLocation(base + "_V03", "inventory");
                break;
            case 21:
                modelresourcelocation = new ModelResourceLocation(base + "_A01", "inventory");
                break;
            case 22:
                modelresourcelocation = new ModelResourceLocation(base + "_A02", "inventory");
                break;
            case 23:
                modelresourcelocation = new ModelResourceLocation(base + "_A03", "inventory");
                break;
            case 31:
                modelresourcelocation = new ModelResourceLocation(base + "_R01", "inventory");
                break;
            case 32:
                modelresourcelocation = new ModelResourceLocation(base + "_R02", "inventory");
                break;
            case 33:
                modelresourcelocation = new ModelResourceLocation(base + "_R03", "inventory");
                break;
            case 41:
                modelresourcelocation = new ModelResourceLocation(base + "_O01", "inventory");
                break;
            case 42:
                modelresourcelocation = new ModelResourceLocation(base + "_O02", "inventory");
                break;
            case 43:
                modelresourcelocation = new ModelResourceLocation(base + "_O03", "inventory");
                break;
            case 51:
                modelresourcelocation = new ModelResourceLocation(base + "_E01", "inventory");
                break;
            case 52:
                modelresourcelocation = new ModelResourceLocation(base + "_E02", "inventory");
                break;
            case 53:
                modelresourcelocation = new ModelResourceLocation(base + "_E03", "inventory");
                break;
            case 61:
                modelresourcelocation = new ModelResourceLocation(base + "_C01", "inventory");
                break;
            case 62:
                modelresourcelocation = new ModelResourceLocation(base + "_C02", "inventory");
                break;
            case 63:
                modelresourcelocation = new ModelResourceLocation(base + "_C03", "inventory");
                break;
        }
        return modelresourcelocation;
    }

    /**
     *
     * @param escopeta El arma que dispara
     * @param shooter La entidad que disparara
     */
    public static void disparo(ItemStack escopeta, EntityLivingBase shooter, World worldIn) {
        // Spawns one arrow entity of the class matching tipomunicion, only where field_72995_K is
        // false, with damage from the type table, enchantment levels and a random doubling roll;
        // the sound after the block plays on every call. A type outside 1–6 gets damage 0 and
        // spawns nothing.
        if (!worldIn.field_72995_K) {
            int tipomunicion = util.getInttag(escopeta, "tipomunicion");
            // The ignorar array from the stack, {-2} after intialize, is handed to whichever arrow
            // is spawned through setIgnorar.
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
            float damageM = 0.0f;
            float damageI = 0.0f;
            float damageE = 0.0f;
            float precision = 8.0F;
            // Base damage and target count per type: 7, 8, 9 and 10.5 with one target for types
            // 1–4, 20.5 reaching 3 entities for type 5, and 7 again for type 6, which spawns the
            // same arrow class as type 1.
            switch (tipomunicion) {
                case 1:
                    damageM = 7;
                    damageI = 0.0f;
                    cantDeEntidadesAfectadas = 1;
                    break;
                case 2:
                    damageM = 8;
                    damageI = 0.0f;
                    cantDeEntidadesAfectadas = 1;
                    break;
                case 3:
                    damageM = 9;
                    damageI = 0.0f;
                    cantDeEntidadesAfectadas = 1;
                    break;
                case 4:
                    damageM = 10.5f;
                    damageI = 0.0f;
                    cantDeEntidadesAfectadas = 1;
                    break;
                case 5:
                    damageM = 20.5f;
                    damageI = 0.0f;
                    cantDeEntidadesAfectadas = 3;
                    break;
                case 6:
                    damageM = 7;
                    damageI = 0.0f;
                    cantDeEntidadesAfectadas = 1;
                    break;
                default:
                    damageM = 0;
                    damageI = 0.0f;
                    cantDeEntidadesAfectadas = 0;
                    break;
            }
            f = 4.0F;
            if (!worldIn.field_72995_K) {
                // Modificando el daño utilizando los spells
                spell0 = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, escopeta);//Power
                spell1 = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, escopeta);//Punch  
                spell2 = EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, escopeta); //Flame
                spell3 = EnchantmentHelper.func_77506_a(Enchantment.field_77346_s.field_77352_x, escopeta); //Fortune
                spell4 = EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, escopeta); //Knockback
                spell5 = EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, escopeta); //Fire Aspect
                R = (int) (Math.random() * 20) + spell3;
                // Modificando el daño con los spells
                if (spell0 > 0) {
                    // Each spell0 level adds 0.5 plus a flat 0.5, so level 3 adds 2.0.
                    damageM = damageM + spell0 * 0.50f + 0.50f;
                }
                if (spell1 > 0 | spell4 > 0) {
                    knockback = spell1 + spell4;
                }
                if (spell2 > 0 | spell5 > 0) {
                    flame = true;
                }
            }
//			Implementando el HeadShoot
            R = (int) (Math.random() * 20) + spell4;
            damageM += 2.0F;
            if (R > 19) {
                damageM *= 2;
            }
            // Example: type 5 with spell0 1 gives 20.5 + 1.0 + 2 = 23.5, doubled to 47 and capped
            // at 26.1; type 2 with no enchantments gives 10, or 20 when doubled.
            if (damageM > 26.1F) {
                damageM = 26.1F;
            }
            // Setup is the same in all six cases: knockback strength comes from spell1 and fire
            // from spell2, and the damage finally stored is damageM, which already holds the
            // spell0 bonus, because setDamage(damageM) runs after the per-arrow adjustment.
            switch (tipomunicion) {
                case 1:
                    flechaMercenariaVainilla_entity entityarrow = new flechaMercenariaVainilla_entity(worldIn, shooter, f, true);
                    if (spell0 > 0) {
                        entityarrow.setDamage(entityarrow.getDamage() + spell0 * 0.50f + 0.50f);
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
                    flechaMercenariaAcero_entity entityarrow02 = new flechaMercenariaAcero_entity(worldIn, shooter, f, true);
                    if (spell0 > 0) {
                        entityarrow02.setDamage(entityarrow02.getDamage() + spell0 * 0.50f + 0.50f);
                    }
                    if (spell1 > 0) {
                        entityarrow02.setKnockbackStrength(spell1);
                    }
                    if (spell2 > 0) {
                        entityarrow02.setIsOnFire(true);
                    }
                    entityarrow02.setDamage(damageM);
                    entityarrow02.setDamageI(damageI);
                    entityarrow02.setCantDamage(cantDeEntidadesAfectadas);
                    entityarrow02.setIgnorar(ignorar);
                    worldIn.func_72838_d(entityarrow02);
                    break;
                case 3:
                    flechaMercenariaRedstone_entity entityarrow03 = new flechaMercenariaRedstone_entity(worldIn, shooter, f, true);
                    if (spell0 > 0) {
                        entityarrow03.setDamage(entityarrow03.getDamage() + spell0 * 0.50f + 0.50f);
                    }
                    if (spell1 > 0) {
                        entityarrow03.setKnockbackStrength(spell1);
                    }
                    if (spell2 > 0) {
                        entityarrow03.setIsOnFire(true);
                    }
                    entityarrow03.setDamage(damageM);
                    entityarrow03.setDamageI(damageI);
                    entityarrow03.setCantDamage(cantDeEntidadesAfectadas);
                    entityarrow03.setIgnorar(ignorar);
                    worldIn.func_72838_d(entityarrow03);
                    break;
                case 4:
                    flechaMercenariaObsidiana_entity entityarrow04 = new flechaMercenariaObsidiana_entity(worldIn, shooter, f, true);
                    if (spell0 > 0) {
                        entityarrow04.setDamage(entityarrow04.getDamage() + spell0 * 0.50f + 0.50f);
                    }
                    if (spell1 > 0) {
                        entityarrow04.setKnockbackStrength(spell1);
                    }
                    if (spell2 > 0) {
                        entityarrow04.setIsOnFire(true);
                    }
                    entityarrow04.setDamage(damageM);
                    entityarrow04.setDamageI(damageI);
                    entityarrow04.setCantDamage(cantDeEntidadesAfectadas);
                    entityarrow04.setIgnorar(ignorar);
                    worldIn.func_72838_d(entityarrow04);
                    break;
                case 5:
                    flechaMercenariaExplosiva_entity entityarrow05 = new flechaMercenariaExplosiva_entity(worldIn, shooter, f, true);
                    if (spell0 > 0) {
                        entityarrow05.setDamage(entityarrow05.getDamage() + spell0 * 0.50f + 0.50f);
                    }
                    if (spell1 > 0) {
                        entityarrow05.setKnockbackStrength(spell1);
                    }
                    if (spell2 > 0) {
                        entityarrow05.setIsOnFire(true);
                    }
                    entityarrow05.setDamage(damageM);
                    entityarrow05.setDamageI(damageI);
                    entityarrow05.setCantDamage(cantDeEntidadesAfectadas);
                    entityarrow05.setIgnorar(ignorar);
                    worldIn.func_72838_d(entityarrow05);
                    break;
                case 6:
                    flechaMercenariaVainilla_entity entityarrow06 = new flechaMercenariaVainilla_entity(worldIn, shooter, f, true);
                    if (spell0 > 0) {
                        entityarrow06.setDamage(entityarrow06.getDamage() + spell0 * 0.50f + 0.50f);
                    }
                    if (spell1 > 0) {
                        entityarrow06.setKnockbackStrength(spell1);
                    }
                    if (spell2 > 0) {
                        entityarrow06.setIsOnFire(true);
                    }
                    entityarrow06.setDamage(damageM);
                    entityarrow06.setDamageI(damageI);
                    entityarrow06.setCantDamage(cantDeEntidadesAfectadas);
                    entityarrow06.setIgnorar(ignorar);
                    worldIn.func_72838_d(entityarrow06);
                    break;
            } // Fin del case de tipomunicion
        }
        // The pitch is 1 / (r * 0.4 + 1.2) + 0.5 with r from field_77697_d.nextFloat() in [0, 1),
        // so it lies between about 1.125 and 1.333.
        worldIn.func_72956_a(shooter, getSoundDisparo00(), 1.0F, 1.0F / (field_77697_d.nextFloat() * 0.4F + 1.2F) + 0.5F);
    }

    // Metodo que da daño a la entidad apuntada cada vez que se llama
    public static boolean disparoIzq(World worldIn, Entity shootingEntity, ItemStack pistola) {
        // Only the first entity from util.getAquienLeEstoyApuntando is considered, and only when
        // both it and the shooter are living. Each call applies a 0.25 hit through the damage
        // source, then passes the post-hit health minus another 0.25 to func_70606_j, and stops
        // targets whose health was below 20.1 before the hit. Returns whether a target was hit.
        boolean cortando = false;
        boolean scortando = util.getBooleantag(pistola, "cortando");
        float targethealt = 0;
        float targetMaxhealt = 0;
        ArrayList<Entity> entidades = util.getAquienLeEstoyApuntando(worldIn, shootingEntity, 2, 3); // desde 2 hasta 3 m
        EntityLivingBase target = null;
        if (entidades.size() > 0) { // hay algo al frente
            // The single & evaluates both instanceof tests; the cast of the shooter to
            // EntityLivingBase below depends on the second.
            if (entidades.get(0) instanceof EntityLivingBase & shootingEntity instanceof EntityLivingBase) { // es algo vivo
                cortando = true;
                // Aplicar daño
                target = (EntityLivingBase) entidades.get(0);
                targethealt = target.func_110143_aJ();
                targetMaxhealt = target.func_110138_aP();
                DamageSource damagesourceX = DamageSource.func_76358_a((EntityLivingBase) shootingEntity);
                // damageM goes through the damage source and damageI is subtracted from health
                // separately, so one call can remove up to 0.5 health.
                float damageM = 0.25f;
                float damageI = 0.25f;
                target.func_70097_a(damagesourceX, damageM);
                target.func_70606_j(target.func_110143_aJ() - damageI);
                target.field_70172_ad = 0;
                // targethealt was read before this call's damage, so the stop check uses the
                // pre-hit value.
                if (targethealt < 20.1) {
                    // Match para la velocidad de la entidad, sera 0,0,0
                    target.func_70110_aj(); // Frena el movimiento de la entidad
                    target.field_70159_w = 0.0D; // Frenar la entidad VExtra
                    target.field_70181_x = 0.0D; // Frenar la entidad VExtra
                    target.field_70179_y = 0.0D; // Frenar la entidad VExtra
                }
            }
        }
        // Sound and tag updates happen only when tickHandlerArmas.getRenderTick() is a multiple of
        // 5; on other calls the hit still applies but nothing else changes.
        if ((tickHandlerArmas.getRenderTick() % 5) == 0) {
            if (cortando) {
                worldIn.func_72956_a(shootingEntity, soundLDisparo00, 0.8F, 0.8F);
                if (!scortando) {
                    int tipocargador = util.getInttag(pistola, "tipocargador");
                    // Codes are 11 or 12 plus 20 per tipocargador: with tipocargador 1, 32 while
                    // cutting and 31 when not. resourcesArray is rewritten only when the cortando
                    // tag changes state, so repeated calls in the same state leave it alone.
                    int[] array = {12 + tipocargador * 20};  // Cortando
                    util.setIntArraytag(pistola, "resourcesArray", array);
                    util.setBooleantag(pistola, "cortando", true);
                }
            } else {
                worldIn.func_72956_a(shootingEntity, soundLDisparo00, 0.4F, 0.4F);
                if (scortando) {
                    int tipocargador = util.getInttag(pistola, "tipocargador");
                    int[] array = {11 + tipocargador * 20};  // Sin cortar
                    util.setIntArraytag(pistola, "resourcesArray", array);
                    util.setBooleantag(pistola, "cortando", false);
                }
            }
        }
        return cortando;
    }

    /**
     * Receives the remaining use count; 1000 - count is the elapsed tick measured from the 1000 of
     * func_77626_a. A loaded crossbow with accion 0 fires once, at tick 3, and the arrow is
     * deducted later in func_77615_a; with no arrow or a non-zero accion it calls func_71034_by at
     * once.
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
        if (accion > 2) {
            enable = false;
        }
        if ((municion > 0) & (accion < 1)) {
            switch (tipodisparo) {
                case 0:
                    // Only tick 3 fires, so holding longer never gives a second arrow; disparo
                    // itself limits the spawn to where field_72995_K is false.
                    if (tick == 3) {
                        disparo(pistola, playerIn, worldIn); // Disparo semi automatico
                    }
                    break;
            }
        } else { /* pararlo porque no hay municion */

            playerIn.func_71034_by(); // Deja de disparar
        }
    }

    /**
     * Settles the shot from timeLeft, only where field_72995_K is false: one arrow is taken if the
     * use passed tick 3, accion returns to 0, and a shot or an empty crossbow raises the
     * reemplazar flag so func_77663_a starts a reload. If the enable tag is false it returns right
     * after util.fantasmaRigthClick.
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
            if (!enable) {
                return;
            }
            // When esUnDummy is true, the slot at field_70461_c receives a new stack of the item
            // from armasDisparables.demeLaPistola for the tipoDePistola tag (16 after intialize),
            // with the metadata tag as damage and this stack's tag compound, and the method stops
            // there.
            if (esUnDummy()) {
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
            // accion 2 or higher (unload, reload, no ammo) skips the shot step, so ending a use
            // mid-animation changes neither the loaded count from firing nor the request flags.
            if (accion > 1) {
                enable = false;
            }
            boolean fap = false;
            if (enable) {

                if (municion > 0) {
                    switch (tipodisparo) {
                        case 0:
                            // Matches the fire tick in onUsingTick: timeLeft 990 gives tick 10 and
                            // one arrow is taken; timeLeft 998 gives tick 2 and nothing is
                            // deducted.
                            if (tick > 3) { // Disparando
                                municion--;
                                fap = true;
                            }
                            break;
                    }
                    if (municion < 0) {
                        municion = 0;
                    }
                    util.setInttag(pistola, "municion", municion);
                    util.setInttag(pistola, "accion", 0);
                } else { // No hay balas para disparar
                    fap = true;
                }
                // fap covers both a taken shot and an empty crossbow; either way a reload is
                // requested with a 20-frame window. If an arrow is still loaded, sacarMunicion
                // refuses the reload and func_77663_a falls back to accion 10.
                if (fap) { // Pedir la recarga del arma
                    util.setBooleantag(pistola, "reemplazar", true);
                    util.setInttag(pistola, "ciclos", limite);
                    util.setInttag(pistola, "limite", limite);
                }

            }
            // When municion is 1 or less and the stack has a level of Enchantment.field_77342_w,
            // municion is set to the municionmaxima tag, so with capacity 1 the crossbow stays
            // loaded after each shot.
            if ((municion <= 1) & (EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, pistola) > 0)) {
                int municionmaxima = util.getInttag(pistola, "municionmaxima");
                municion = municionmaxima;
                util.setInttag(pistola, "municion", municionmaxima); // para setear el pistola
            }
            // Re-arms the enable tag for the next use; the early return above skips this, and
            // enable then stays false until func_77654_b or intialize sets it.
            if (!enable) {
                util.setBooleantag(pistola, "enable", true);
            }
        }
    }

    // Recarga la municion secundaria consumiendo una suspension de redstone activada
    public boolean lrecargar(EntityPlayer playerIn, ItemStack pistola) {
        // Needs a TaldaTroItems.suspensionderedstoneActivada anywhere in the inventory; it removes
        // it through func_146026_a, adds one Items.field_151069_bo stack of size 1, and sets
        // lmunicion to 256 regardless of the lmunicionmaxima tag. Without the item it returns
        // false and changes nothing.
        Item suspension = TaldaTroItems.suspensionderedstoneActivada;
        if (playerIn.field_71071_by.func_146028_b(suspension)) {
            playerIn.field_71071_by.func_146026_a(suspension); // Sacar el item del player
            playerIn.field_71071_by.func_70441_a(new ItemStack(Items.field_151069_bo, 1, 0));
            util.setInttag(pistola, "lmunicion", 256);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sets enable back to true where field_72995_K is false and returns the same stack.
     */
    public ItemStack func_77654_b(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
        if (!worldIn.field_72995_K) {
            // Solution for updating the gun
            util.setBooleantag(pistola, "enable", true);

        }
        return pistola;
    }

    /**
     * The 1000 here is the base of every tick calculation in the class (tick = 1000 - remaining),
     * so changing it shifts the fire tick in onUsingTick, the deduction in func_77615_a and the
     * frames in getModel unless their constants change too.
     */
    public int func_77626_a(ItemStack pistola) {
        return 1000;
    }

    /**
     * Every stack returns EnumAction.NONE, whatever its tags.
     */
    public EnumAction func_77661_b(ItemStack pistola) {
        return EnumAction.NONE;
    }

    // Cuando se crea el arma
    public void func_77622_d(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
        // Rewrites every tag unconditionally, including municion 0 and a fresh numerodeserie,
        // unlike func_77659_a and onEntitySwing, which check inicializado first.
        this.intialize(pistola);
    }

    /**
     * Writes the complete tag set the rest of the class reads, replacing existing values. The item
     * damage picks a level (1–5, 6–10, 11–15) that sets mm and tipocargador, and a column within
     * the level that sets the starting ammo type; every stack starts empty with municionmaxima 1.
     * Example: damage 8 gives mm 8, tipocargador 2 and tipomunicion 2; damage 0 or above 15 gives
     * mm 0, tipocargador 0 and type 0.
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
                mm = 4;
                tc = 1;
                break; //Nivel 1
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                mm = 8;
                tc = 2;
                break; //Nivel 2
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                mm = 12;
                tc = 3;
                break; //Nivel 3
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
                m = (int) (Math.random() * mm);
                // (int)(Math.random() * 2) + 1 gives 1 or 2, so the last column of each level
                // starts with type 1 or 2 at random.
                tm = (int) (Math.random() * 2) + 1;
                break;
            default:
                m = 0;
                break;
        }
        util.setInttag(pistola, "municiondisponible", 0);
        util.setInttag(pistola, "municion", 0); // Municion presente
        // Capacity is 1 at every level; mm goes to lmunicionmaxima instead.
        util.setInttag(pistola, "municionmaxima", 1); // Municion maxima
        util.setInttag(pistola, "tipomunicion", tm);
        util.setInttag(pistola, "tipomunicionmin", 1);
        util.setInttag(pistola, "tipomunicionmax", 6);
        util.setInttag(pistola, "tipocargador", tc);
        util.setInttag(pistola, "tipocargadormin", 0);
        util.setInttag(pistola, "tipocargadormax", 3);
        util.setInttag(pistola, "tipocargadorAntes", 0);
        util.setInttag(pistola, "tipodisparo", 0); // 0=semi.
        util.setInttag(pistola, "tipodisparomin", 0);
        util.setInttag(pistola, "tipodisparomax", 0);
        util.setInttag(pistola, "lmuniciondisponible", 0); // Municion disponible
        util.setInttag(pistola, "lmunicion", 0); // Municion presente
        util.setInttag(pistola, "lmunicionmaxima", mm); // Municion maxima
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
        // A new serial from util.getSerialAlHazar is drawn on every run, so each call to
        // func_77622_d gives the stack a new number.
        util.setInttag(pistola, "numerodeserie", util.getSerialAlHazar());
        // The item damage is copied into the metadata tag, which func_77615_a uses as damage when
        // rebuilding the stack in its esUnDummy branch.
        util.setInttag(pistola, "metadata", pistola.func_77960_j());
        util.setInttag(pistola, "accion", 0);
        // The same 20 as the limite field, written here as literals.
        util.setInttag(pistola, "limite", 20);
        util.setInttag(pistola, "ciclos", 20);
        util.setBooleantag(pistola, "enable", true);
        util.setBooleantag(pistola, "stapp", false);
        util.setBooleantag(pistola, "extraer", false);
        util.setBooleantag(pistola, "reemplazar", false);
        util.setBooleantag(pistola, "inicializado", true);
        util.setBooleantag(pistola, "autoRefill", false);
        util.setBooleantag(pistola, "cortando", false);
        // resourcesArray starts as {0}; disparoIzq later replaces it with a single code whenever
        // the cortando state changes.
        int[] array = {0}; // Texturas // 0=Apagado
        util.setIntArraytag(pistola, "resourcesArray", array);
        int[] i = {-2};
        util.setIntArraytag(pistola, "ignorar", i);
        // tipoDePistola 16 is the value func_77615_a passes to armasDisparables.demeLaPistola.
        util.setInttag(pistola, "tipoDePistola", 16);
    }

    public int func_77619_b() {
        return 1;
    }

    /**
     * Adds three tooltip lines: the loaded count, the arrow kind for tipomunicion 1–6 (any other
     * value reads as no arrows) and an unload hint.
     */
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack arco, EntityPlayer playerIn, List list, boolean aBoolean) {
        int municion = util.getInttag(arco, "municion");
        String lore = "municion=" + municion;
        String lore0 = "";
        String lore1 = "Press Asterix[*]key to unload";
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
                lore0 = "flechas=flecha con Cuerda";
                break;
            default:
                lore0 = "flechas=No hay flechas";
                break;
        }

        // lore always starts with "municion=", so the reference comparison with "" never blocks
        // and all three lines are always added.
        if (lore != "") {
            list.add(lore);
            list.add(lore0);
            list.add(lore1);
        }
    }
}
