/*
 * Implements a rifle item whose whole state lives in integer and boolean tags on its ItemStack,
 * read and written through util. Holding the use button fires bullet entities on set ticks of a
 * 1000-tick use. Releasing it subtracts the rounds and puts a stack of the item from
 * armasDisparables.demeLaPistola into the selected slot. On the server, func_77663_a advances an
 * action code held in the "accion" tag: magazine removal, insertion or replacement against the
 * inventory array util reads, and a close left attack fed by the "lmunicion" charge. The client
 * getModel turns tags and a shared counter into a texture index and sends the "accion=9" and
 * "stapp" messages; intialize must have run, marked by "inicializado", before the tags mean
 * anything.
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
 * Action codes in the accion tag: 0 idle, 2 magazine removal, 3 insertion after an extraer
 * request, 4 replacement, 5 left attack running, 7 redstone charge loading, 9 left attack
 * requested from the left-button path, 10 a failed magazine attempt that only plays out its 20
 * steps.
 */
public class fusilMark2Lancer_Dummy01 extends ItemBow

{

    /**
     * Constructing also registers the instance with GameRegistry under the fixed name
     * "fusilMark2Lancer_Dummy01"; the key passed to func_77655_b is that same name with
     * "modmercenario_" in front.
     */
    public fusilMark2Lancer_Dummy01()
    {
        String name = "fusilMark2Lancer_Dummy01";
        this.func_77655_b("modmercenario_" + name);
        GameRegistry.registerItem((Item)this, name);
        this.func_77637_a(Mercenary.herramientas);
        this.func_77627_a(true);
        this.field_77777_bU = 1;
        this.func_77656_e(0);
    }

    /**
     * Prefix for every model location in getModel, which appends suffixes such as "_CC_A02" to it.
     */
    static String base = "modmercenario:fusilmark2lancer/fusilMarkLancer2";
    /**
     * soundReload holds the same sound name as soundUnload, and soundLUnload takes soundLReload's
     * value when the class loads.
     */
    static String soundUnload = "modmercenario:fusilM4A1_unload";
    static String soundReload = "modmercenario:fusilM4A1_unload";
    static String soundLReload = "modmercenario:suspencionderedstoneActivada";
    static String soundLUnload = soundLReload;
    static String soundDisparo00 = "modmercenario:fusilM4A1_disparo";
    static String soundDisparo01 = "modmercenario:fusilM4A1_vacia";
    static String soundLDisparo00 = "modmercenario:sierra_encendida";
    static String soundLDisparo01 = "modmercenario:sierra_cortando";

    /**
     * These getters give other classes read access to the static names.
     */
    public static String getBaseName()
    {
        return base;
    }

    public static String getSoundUnload()
    {
        return soundUnload;
    }

    public static String getSoundReload()
    {
        return soundReload;
    }

    public static String getSoundLReload()
    {
        return soundLReload;
    }

    public static String getSoundLUnload()
    {
        return soundLUnload;
    }

    public static String getSoundDisparo00()
    {
        return soundDisparo00;
    }

    public static String getSoundDisparo01()
    {
        return soundDisparo01;
    }

    public static String getSoundLDisparo00()
    {
        return soundLDisparo00;
    }

    public static String getSoundLDisparo01()
    {
        return soundLDisparo01;
    }

    /**
     * Order matters: an item's index plus one is the tipomunicion code, used by ponerUnCargador to
     * fill its T1 to T3 lists and to pick an ammo type as pc + 1. A new array is built on each
     * call.
     */
    public static Item[] getMunicionesAdmitidas()
    {

        Item[] municionesAdmitidas = {
                TaldaTroItems.bala55645mm_Standar
            ,   TaldaTroItems.bala55645mm_Redstone
            ,   TaldaTroItems.bala55645mm_Obsidiana
        };
        return municionesAdmitidas;
    }

    /**
     * ponerUnCargador only picks up magazines whose "tipocargador" tag equals a value here; with
     * {3}, type 1 and 2 magazines in the inventory are never inserted.
     */
    public static int[] getTiposDeCargadorAdmitidos()
    {
        int[] tiposDeCargadorAdmitidos = {3};
        return tiposDeCargadorAdmitidos;
    }

    /**
     * Ignores tc and always returns the same magazine item.
     */
    public static Item getCargadorAdmitido(int tc)
    {
        return TaldaTroItems.cargador55645;
    }

    /**
     * Frames for pulling the old magazine out, chosen by its type. Each value is a texture index
     * that getModel maps to a model, and each type has its own block of 20 (0, 20, 40, 60),
     * matching the tipocargador * 20 offset used elsewhere. Types other than 1 to 3 get the
     * block-0 frames.
     */
    static int[] getResourcesArraySacar(int tipocargador)
    {
        int[] array = {3, 3, 3, 4, 5, 5, 6, 7, 7, 7, 7, 7};
        switch (tipocargador)
        {
            case 1: int[] array1 = {23, 23, 23, 24, 25, 25, 26, 27, 27, 27, 27, 27};
                array = array1;
            break;
            case 2: int[] array2 = {43, 43, 43, 44, 45, 45, 46, 47, 47, 47, 47, 47};
                array = array2;
            break;
            case 3: int[] array3 = {63, 63, 63, 64, 65, 65, 66, 67, 67, 67, 67, 67};
                array = array3;
            break;
        }
        return array;
    }

    /**
     * The removal frames in reverse order, for the insertion half of the animation, chosen by the
     * type of the new magazine.
     */
    static int[] getResourcesArrayMeter(int tipocargador)
    {
        int[] array = {3, 3, 3, 4, 5, 5, 6, 7, 7, 7};
        switch (tipocargador)
        {
            case 1: int[] array4 = {27, 27, 27, 26, 25, 25, 24, 23, 23, 23, 23, 23};
                array = array4;
            break;
            case 2: int[] array5 = {47, 47, 47, 46, 45, 45, 44, 43, 43, 43, 43, 43};
                array = array5;
            break;
            case 3: int[] array6 = {67, 67, 67, 66, 65, 65, 64, 63, 63, 63, 63, 63};
                array = array6;
            break;
        }
        return array;
    }

    /**
     * Twenty frames for loading the redstone charge (code 7): each of five frames, x3 through x7
     * within the type's block, is held for four ticks.
     */
    static int[] getRedstoneArray(int tipocargador)
    {
        int[] array = {13, 13, 13, 13, 14, 14, 14, 14, 15, 15, 15, 15, 16, 16, 16, 16, 17, 17, 17, 17};
        switch (tipocargador)
        {
            case 1: int[] array1 = {33, 33, 33, 33, 34, 34, 34, 34, 35, 35, 35, 35, 36, 36, 36, 36, 37, 37, 37, 37};
                array = array1;
            break;
            case 2: int[] array2 = {53, 53, 53, 53, 54, 54, 54, 54, 55, 55, 55, 55, 56, 56, 56, 56, 57, 57, 57, 57};
                array = array2;
            break;
            case 3: int[] array3 = {73, 73, 73, 73, 74, 74, 74, 74, 75, 75, 75, 75, 76, 76, 76, 76, 77, 77, 77, 77};
                array = array3;
            break;
        }
        return array;
    }

    /**
     * Maps an action code and an animation step to a texture index. For codes 2, 3 and 4, steps 0
     * to 9 play the removal frames of the magazine type before the change. Steps 10 and up play
     * the insertion frames of the current type, and either half clamps to its table's last entry.
     * For example, accion 3 with tipocargadorAntes 2 at tick 4 gives 45, and tick 13 with
     * tipocargador 3 gives 66.
     */
    static int getTextura(int accion, int tick, ItemStack pistola)
    {
        int tipocargador = util.getInttag(pistola, "tipocargador");
        int tipocargadorAntes = util.getInttag(pistola, "tipocargadorAntes");
        if (accion == 2 | accion == 3 | accion == 4)
        {
            if (tick < 10)
            {
                //extrayendo
                int[] resources = getResourcesArraySacar(tipocargadorAntes);
                int resourcesSize = resources.length;
                if (tick < resourcesSize)
                {
                    return resources[tick];
                }
                else
                {
                    return resources[resourcesSize - 1];
                }
            }
            else if (tick > 9)
            {
                //metiendo
                int[] resources = getResourcesArrayMeter(tipocargador);
                int resourcesSize = resources.length;
                if (tick - 10 < resourcesSize)
                {
                    return resources[tick - 10];
                }
                else
                {
                    return resources[resourcesSize - 1];
                }
            }
        }
        // The left attack shows one of two frames, depending on whether disparoIzq last recorded a
        // hit: with tipocargador 1 that is 32 while cutting and 31 otherwise.
        if (accion == 5)
        {
            boolean cortando = util.getBooleantag(pistola, "cortando");
            if (cortando)
            {
                return 12 + (tipocargador * 20);
            }
            else
            {
                return 11 + (tipocargador * 20);
            }
        }
        // Only the first 20 steps have frames; tick 20 or later falls through to the 0 below.
        if (accion == 7)
        {
            if (tick < 20)
            {
                int[] resources = getRedstoneArray(tipocargador);
                int resourcesSize = resources.length;
                if (tick < resourcesSize)
                {
                    return resources[tick];
                }
                else
                {
                    return resources[resourcesSize - 1];
                }
            }

        }
        // A failed attempt shows the resting frame of the current magazine, for example 40 for
        // type 2.
        if (accion == 10)
        {
            return 0 + (tipocargador * 20);
        }
        // Any other code, idle included, gives 0 here; getModel works out the idle frames itself.
        return 0;
    }

    /**
     * Runs for the held stack only when isSelected is true and worldIn.field_72995_K is false.
     * When idle, it turns the extraer and reemplazar request flags into actions. It runs the left
     * attack for codes 9 and 5, and when stapp is set it ends whatever action is running. The tag
     * writes in ponerUnCargador, sacarElCargador and cargarSuspencionDeRedstone start their
     * actions; this method writes accion itself only for codes 5 and 10 and for the reset to 0.
     */
    @Override
    public void func_77663_a(
            ItemStack pistola
        ,   World worldIn
        ,   Entity playerIn
        ,   int itemSlot
        ,   boolean isSelected)
    {

        if (isSelected & !worldIn.field_72995_K)
        {

            boolean enable    = util.getBooleantag(pistola, "enable");
            int tipocargador  = 0;
            int tipodisparo   = 0;
            int municion      = 0;
            int accion        = util.getInttag(pistola, "accion");
            boolean stapp     = util.getBooleantag(pistola, "stapp");

            if (accion == 0)
            {

                tipocargador  = util.getInttag(pistola, "tipocargador");
                tipodisparo   = util.getInttag(pistola, "tipodisparo");
                municion      = util.getInttag(pistola, "municion");
                int tipocargadorcambio = util.getInttag(pistola, "tipocargadorcambio");
                boolean extraer = util.getBooleantag(pistola, "extraer");
                boolean reemplazar = util.getBooleantag(pistola, "reemplazar");
                boolean perderTiempo = false;

                if (accion == 0 & extraer)
                {
                    // With no magazine in the gun, extraer inserts one instead, swapping freely
                    // (intercambiar true), so an empty magazine can be taken when no loaded one
                    // exists.
                    if (tipocargador == 0)
                    {
                        boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
                        // This is read before ponerUnCargador runs, so the local still holds 0
                        // afterwards and the removal branch below is skipped in the same tick,
                        // even when the insertion succeeded.
                        tipocargador = util.getInttag(pistola, "tipocargador");
                        if (ponerUnCargador(playerIn, pistola, autoRefill, true, 3))
                        {
                            accion = 3;
                        }
                        else
                        {
                            perderTiempo = true;
                        }
                    }
                    // With a magazine in, extraer moves it to a free inventory slot as action 2;
                    // when no slot is free, the tick is spent on code 10 instead.
                    if (tipocargador != 0)
                    {
                        int tca = util.getInttag(pistola, "tipocargador");
                        if (sacarElCargador(playerIn, pistola, 2))
                        {
                            accion = 2;
                            if (tca > 0)
                            {
                                worldIn.func_72956_a(playerIn, soundUnload, 0.8F, 0.8F);
                            }
                        }
                        else
                        {
                            perderTiempo = true;
                        }
                    }
                }

                // Replacement swaps the gun's magazine for a loaded one from the inventory.
                // Because intercambiar is false here, an empty magazine is not taken while the gun
                // holds one, unless autoRefill is on. The unload sound plays only when a magazine
                // was in the gun before.
                if (accion == 0 & reemplazar)
                {
                    int tca = util.getInttag(pistola, "tipocargador");
                    boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
                    if (ponerUnCargador(playerIn, pistola, autoRefill, false, 4))
                    {
                        if (tca > 0)
                        {
                            worldIn.func_72956_a(playerIn, soundUnload, 0.8F, 0.8F);
                        }
                        accion = 4;
                    }
                    else
                    {
                        perderTiempo = true;
                    }
                }

                // A failed request becomes code 10 with a 20-step limit, so the client counter
                // still reaches limite and stapp is sent. The stapp path below is the only place
                // in this class that clears the extraer and reemplazar flags, apart from
                // intialize.
                if (accion == 0 & perderTiempo)
                {
                    accion = 10;
                    util.setInttag(pistola, "accion", accion);
                    tipocargador = util.getInttag(pistola, "tipocargador");
                    util.setInttag(pistola, "limite", 20);
                    util.setInttag(pistola, "ciclos", 20);
                }
            }

            // Code 9 starts the left attack. With charge left, it strikes once and moves to code 5
            // on a 10-step cycle. Otherwise it tries to load a redstone charge, which
            // cargarSuspencionDeRedstone records as code 7. When neither works, the tag keeps 9
            // and the attempt is made again the next time this method runs.
            if (accion == 9)
            {
                int ltipocargador  = util.getInttag(pistola, "ltipocargador");
                int ltipodisparo   = util.getInttag(pistola, "ltipodisparo");
                int lmunicion      = util.getInttag(pistola, "lmunicion");
                if (lmunicion > 0)
                {
                    disparoIzq(worldIn, playerIn, pistola);
                    accion = 5;
                    util.setInttag(pistola, "accion", accion);
                    util.setInttag(pistola, "limite", 10);
                    util.setInttag(pistola, "ciclos", 10);
                }
                else
                {
                    if (cargarSuspencionDeRedstone(playerIn, pistola))
                    {
                        accion = 7;
                        worldIn.func_72956_a(playerIn, soundLReload, 0.8F, 0.8F);
                    }
                }
            }

            // Code 5 strikes once on every tick it stays active. getModel holds its counter at 0
            // while the left button is down, so stapp is not sent and the strikes continue.
            if (accion == 5)
            {
                boolean scortando = util.getBooleantag(pistola, "cortando");
                disparoIzq(worldIn, playerIn, pistola);
            }

            // stapp ends an action. For codes 3 and 4 the reload sound plays only if a magazine is
            // now in the gun, and this must come before the reset because it reads the action
            // code. Then accion returns to 0 and both request flags are cleared.
            if (stapp)
            {

                switch (accion)
                {
                    case 3: case 4:
                        tipocargador = util.getInttag(pistola, "tipocargador");
                        if (tipocargador > 0)
                        {
                            worldIn.func_72956_a(playerIn, soundReload, 0.8F, 0.8F);
                        }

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
     * Swaps a magazine from the wearer's inventory array into the gun and puts the gun's own
     * magazine, rebuilt from its tags, into the freed slot. A loaded compatible magazine is
     * preferred, otherwise an empty one, which autoRefill first fills from ammo stacks. On success
     * it copies type, ammo type and count onto the gun, starts the given action with a 20-step
     * limit, stores the previous type in tipocargadorAntes and writes the array back. It returns
     * false, writing nothing back, when no magazine qualifies or playerIn is not an
     * EntityLivingBase.
     */
    public static boolean ponerUnCargador(
            Entity playerIn
        ,   ItemStack pistola
        ,   boolean autoRefill
        ,   boolean intercambiar
        ,   int accion)
    {

        // Auto refill works on empty magazines, so it forces free swapping.
        if (autoRefill)
        {
            intercambiar = true;
        }
        boolean funciono = false;
        int tca = util.getInttag(pistola, "tipocargador");

        if (playerIn instanceof EntityLivingBase)
        {

            EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
            ItemStack[] ghostInventory      = util.leerInventarioFromNBT(shootingEntity);
            int ghostInventorySize          = ghostInventory.length;
            int cargadorVacio               = -1;
            int cargadorListo               = -1;
            int municionLista               = -1;

            Item[] municionesAdmitidas = getMunicionesAdmitidas();
            int[] tiposDeCargadorAdmitidos = getTiposDeCargadorAdmitidos();
            Item cargador = getCargadorAdmitido(0);
            ArrayList<Integer> municionListaT1 = new ArrayList();
            ArrayList<Integer> municionListaT2 = new ArrayList();
            ArrayList<Integer> municionListaT3 = new ArrayList();

            // Only the first loaded and the first empty compatible magazine are recorded. Without
            // autoRefill the scan stops at the first loaded one; with it, the scan continues to
            // collect every ammo slot, split by type into the three lists.
            boolean breakTheLoop = false;
            for (int i = 0; i < ghostInventorySize; i++)
            {
                ItemStack ghostItemStack = ghostInventory[i];
                Item ghostItem = null;
                if (ghostItemStack != null)
                {
                    ghostItem   = ghostItemStack.func_77973_b();
                    if (ghostItem == cargador)
                    {
                        for (int pc = 0; pc < tiposDeCargadorAdmitidos.length; pc++)
                        {
                            int tipocargador = util.getInttag(ghostItemStack, "tipocargador");
                            if (tipocargador == tiposDeCargadorAdmitidos[pc])
                            {
                                int municion = util.getInttag(ghostItemStack, "municion");
                                if (municion > 0)
                                {
                                    if (cargadorListo < 0)
                                    {
                                        cargadorListo = i;
                                        breakTheLoop = true;
                                    }
                                }
                                else
                                {
                                    if (cargadorVacio < 0)
                                    {
                                        cargadorVacio = i;
                                    }
                                }
                            }
                        }
                    }

                    if (autoRefill)
                    {
                        for (int pc = 0; pc < municionesAdmitidas.length; pc++)
                        {
                            Item mpc = municionesAdmitidas[pc];
                            if (mpc != null && ghostItem == mpc)
                            {

                                switch (pc)
                                {
                                    case 0: municionListaT1.add(Integer.valueOf(i)); break;
                                    case 1: municionListaT2.add(Integer.valueOf(i)); break;
                                    case 2: municionListaT3.add(Integer.valueOf(i)); break;
                                }
                                if (municionLista < 0)
                                {
                                    municionLista = i;
                                }
                            }

                        }

                    }
                }
                // Setting i to the size ends the for loop after this pass.
                if (breakTheLoop && !autoRefill)
                {
                    i = ghostInventorySize;
                }

            }

            // Total rounds per ammo type across all their stacks; for example, stacks of 20 and 16
            // standard rounds give stackSize1 = 36.
            int stackSize1 = 0;
            int stackSize2 = 0;
            int stackSize3 = 0;
            if (autoRefill)
            {
                for (int m = 0; m < municionListaT1.size(); m++)
                {
                    stackSize1 += ghostInventory[municionListaT1.get(m)].field_77994_a;
                }

                for (int m = 0; m < municionListaT2.size(); m++)
                {
                    stackSize2 += ghostInventory[municionListaT2.get(m)].field_77994_a;
                }

                for (int m = 0; m < municionListaT3.size(); m++)
                {
                    stackSize3 += ghostInventory[municionListaT3.get(m)].field_77994_a;
                }
            }

            // This stays null when the gun holds no magazine, so the chosen slot is emptied by the
            // swap.
            ItemStack cargadorenelArma = null;

            int tipocargador = util.getInttag(pistola, "tipocargador");
            if (tipocargador > 0)
            {
                int tipomunicion = util.getInttag(pistola, "tipomunicion");
                int municion     = util.getInttag(pistola, "municion");
                cargadorenelArma = cargador55645.crearCargador(tipocargador, tipomunicion, municion);
            }

            ItemStack cargadordeReemplazo = null;
            // In replace mode, a gun that already has a magazine never takes an empty one.
            if (!intercambiar && tipocargador > 0)
            {
                cargadorVacio = -1;
            }
            // The refill path needs no loaded magazine, an empty one, and at least one ammo stack.
            if (cargadorListo < 0 & autoRefill & cargadorVacio > -1)
            {
                if (municionLista > -1)
                {
                    cargadordeReemplazo = ghostInventory[cargadorVacio];

                    int ctipomunicion   = util.getInttag(cargadordeReemplazo, "tipomunicion");
                    int cmunicion       = util.getInttag(cargadordeReemplazo, "municion");
                    int cmunicionmaxima = util.getInttag(cargadordeReemplazo, "municionmaxima");

                    int municionNecesaria = cmunicionmaxima - cmunicion;
                    int municionDisponible = 0;
                    ArrayList<Integer> municionAUsar = new ArrayList();

                    int tipomunicionAU = 0;
                    // The magazine keeps its previous ammo type if any of it is in stock.
                    // Otherwise it falls back to the type of the first ammo stack found, which is
                    // its index in getMunicionesAdmitidas plus one.
                    switch (ctipomunicion)
                    {
                        case 1: if (stackSize1 > 0)
                            {
                                tipomunicionAU = 1;
                            }
                        break;
                        case 2: if (stackSize2 > 0)
                            {
                                tipomunicionAU = 2;
                            }
                        break;
                        case 3: if (stackSize3 > 0)
                            {
                                tipomunicionAU = 3;
                            }
                        break;
                    }

                    if (tipomunicionAU == 0)
                    {
                        ItemStack municionStack = ghostInventory[municionLista];
                        if (municionStack != null)
                        {
                            Item municionItem = municionStack.func_77973_b();

                            for (int pc = 0; pc < municionesAdmitidas.length; pc++)
                            {
                                Item mpc = municionesAdmitidas[pc];
                                if (mpc != null && mpc == municionItem)
                                {
                                    tipomunicionAU = pc + 1;
                                }
                            }
                        }
                    }

                    switch (tipomunicionAU)
                    {
                        case 1: municionAUsar = municionListaT1;
                        break;
                        case 2: municionAUsar = municionListaT2;
                        break;
                        case 3: municionAUsar = municionListaT3;
                        break;
                    }

                    ItemStack stackT = null;
                    int stackTSize = 0;
                    int municionAUsarSize = municionAUsar.size();
                    // Draws from stacks of the chosen type in inventory order until the need is
                    // met. For example, with municionmaxima 30, municion 0 and stacks of 20 and
                    // 16, the first stack is used up (10 still needed) and the second loses 10.
                    for (int mu = 0; mu < municionAUsarSize; mu++)
                    {
                        stackT = ghostInventory[municionAUsar.get(mu)];
                        stackTSize = stackT.field_77994_a;
                        if (stackTSize >= municionNecesaria)
                        {
                            ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT, municionNecesaria);
                            municionDisponible += municionNecesaria;
                            municionNecesaria = 0;
                        }
                        else
                        {
                            ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT, stackTSize);
                            municionDisponible += stackTSize;
                            municionNecesaria -= stackTSize;
                        }
                        if (municionNecesaria < 1)
                        {
                            mu = municionAUsarSize;
                        }
                    }
                    util.setInttag(cargadordeReemplazo, "tipomunicion", tipomunicionAU);
                    // The total is capped at the maximum, and the refilled magazine then becomes
                    // the one to swap in.
                    int municionAcargar = cmunicion + municionDisponible;
                    if (municionAcargar > cmunicionmaxima)
                    {
                        municionAcargar = cmunicionmaxima;
                    }
                    util.setInttag(cargadordeReemplazo, "municion", municionAcargar);
                    ghostInventory[cargadorVacio] = cargadordeReemplazo;
                    cargadorListo = cargadorVacio;
                }
                else if (tipocargador > 0)
                {
                    // With no ammo to refill from, an empty magazine is not swapped for the gun's
                    // current one.
                    cargadorVacio = -1;
                }
            }

            // Loaded magazines win over empty ones; whichever slot is chosen receives the gun's
            // old magazine.
            if (cargadorListo > -1)
            {
                cargadordeReemplazo = ghostInventory[cargadorListo];
                ghostInventory[cargadorListo] = cargadorenelArma;
            }
            else if (cargadorVacio > -1)
            {
                cargadordeReemplazo = ghostInventory[cargadorVacio];
                ghostInventory[cargadorVacio] = cargadorenelArma;
            }

            if (cargadordeReemplazo != null)
            {
                int rtipocargador = util.getInttag(cargadordeReemplazo, "tipocargador");
                util.setInttag(pistola, "tipocargador", rtipocargador);
                int rtipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
                util.setInttag(pistola, "tipomunicion", rtipomunicion);
                int rmunicion     = util.getInttag(cargadordeReemplazo, "municion");
                util.setInttag(pistola, "municion", rmunicion);

                util.setInttag(pistola, "accion", accion);
                // getTextura uses this previous type for the removal half of the animation.
                util.setInttag(pistola, "tipocargadorAntes", tca);
                util.setInttag(pistola, "limite", 20);
                util.setInttag(pistola, "ciclos", 20);

                funciono = true;
                util.escribirInventarioToNBT(shootingEntity, ghostInventory);
            }

        }

        return funciono;
    }

    /**
     * Moves the gun's magazine into a free slot of the inventory array and leaves the gun with
     * tipocargador and municion at 0; tipomunicion is kept. Returns false, changing nothing, when
     * no slot is free or playerIn is not an EntityLivingBase.
     */
    private boolean sacarElCargador(Entity playerIn, ItemStack pistola, int accion)
    {

        boolean funciono = false;
        int tca = util.getInttag(pistola, "tipocargador");
        if (playerIn instanceof EntityLivingBase)
        {

            EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
            ItemStack chestItem             = shootingEntity.func_71124_b(3);
            int inventarioSize              = 0;
            ItemStack[] ghostInventory      = util.leerInventarioFromNBT(shootingEntity);
            int ghostInventorySize          = ghostInventory.length;
            // For an EntityPlayer, the last four entries of the array are left out of the scan.
            if (playerIn instanceof EntityPlayer)
            {
                ghostInventorySize -= 4;
            }

            int startFrom = 0;
            // When armasDisparables.tieneBolsillos gives a positive size for the item from
            // func_71124_b(3), the scan starts at index 6 instead of 0.
            if (chestItem != null)
            {
                inventarioSize = armasDisparables.tieneBolsillos(chestItem);
                if (inventarioSize > 0)
                {
                    startFrom = 6;
                }
            }

            // Both the first and the last free slot are tracked; the magazine goes into the last
            // one.
            int espacioVacioU = -1;
            int espacioVacioP = -1;
            boolean breakTheLoop = false;
            for (int i = startFrom; i < ghostInventorySize; i++)
            {
                ItemStack ghostItemStack = ghostInventory[i];
                Item ghostItem = null;
                if (ghostItemStack == null)
                {
                    if (espacioVacioP < 0)
                    {
                        espacioVacioP = i;
                    }
                    espacioVacioU = i;
                }
                if (breakTheLoop)
                {
                    i = ghostInventorySize;
                }
            }

            ItemStack cargadordeReemplazo = null;
            ItemStack cargadorenelArma    = null;
            // The magazine is rebuilt from the gun's tags by cargador55645.crearCargador before
            // those tags are set to 0.
            if (espacioVacioU > -1)
            {
                int tipocargador = util.getInttag(pistola, "tipocargador");
                int tipomunicion = util.getInttag(pistola, "tipomunicion");
                int municion     = util.getInttag(pistola, "municion");
                cargadorenelArma = cargador55645.crearCargador(tipocargador, tipomunicion, municion);
                util.setInttag(pistola, "tipocargador", 0);
                util.setInttag(pistola, "municion", 0);
                ghostInventory[espacioVacioU] = cargadorenelArma;

                util.setInttag(pistola, "accion", accion);
                util.setInttag(pistola, "tipocargadorAntes", tca);
                util.setInttag(pistola, "limite", 20);
                util.setInttag(pistola, "ciclos", 20);

                funciono = true;
                util.escribirInventarioToNBT(shootingEntity, ghostInventory);
            }

        }

        return funciono;
    }

    /**
     * Scans the same range of the inventory array as sacarElCargador for the first stack of
     * TaldaTroItems.suspensionderedstoneActivada. It replaces that stack with a one-item stack of
     * Items.field_151069_bo, sets lmunicion to 5000 and starts code 7 with a 20-step limit.
     * Returns false, writing nothing back, when none is found or the entity is not an
     * EntityLivingBase.
     */
    public static boolean cargarSuspencionDeRedstone(Entity playerIn, ItemStack pistola)
    {

        boolean funciono = false;

        if (playerIn instanceof EntityLivingBase)
        {

            EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
            ItemStack chestItem             = shootingEntity.func_71124_b(3);
            int inventarioSize              = 0;
            ItemStack[] ghostInventory      = util.leerInventarioFromNBT(shootingEntity);
            int ghostInventorySize = ghostInventory.length;
            if (playerIn instanceof EntityPlayer)
            {
                ghostInventorySize -= 4;
            }

            int startFrom = 0;
            if (chestItem != null)
            {
                inventarioSize = armasDisparables.tieneBolsillos(chestItem);
                if (inventarioSize > 0)
                {
                    startFrom = 6;
                }
            }

            int suspencioRedS = -1;
            boolean breakTheLoop = false;
            for (int i = startFrom; i < ghostInventorySize; i++)
            {
                ItemStack ghostItemStack = ghostInventory[i];
                Item ghostItem = null;
                if (ghostItemStack != null)
                {
                    ghostItem = ghostItemStack.func_77973_b();
                    if (ghostItem == TaldaTroItems.suspensionderedstoneActivada)
                    {
                        suspencioRedS = i;
                        breakTheLoop = true;
                    }
                }
                if (breakTheLoop)
                {
                    i = ghostInventorySize;
                }
            }

            ItemStack botellaVacia = new ItemStack(Items.field_151069_bo, 1, 0);
            ItemStack cargadorenelArma = null;
            if (suspencioRedS > -1)
            {
                util.setInttag(pistola, "lmunicion", 5000);
                util.setInttag(pistola, "accion", 7);
                util.setInttag(pistola, "limite", 20);
                util.setInttag(pistola, "ciclos", 20);
                ghostInventory[suspencioRedS] = botellaVacia;
                funciono = true;
                util.escribirInventarioToNBT(shootingEntity, ghostInventory);
            }

        }

        return funciono;
    }

    /**
     * Chooses the model for the held stack on each call from a texture index: tipocargador * 20
     * plus a frame within that block. The frame comes from the firing pattern while idle, or from
     * getTextura while an action runs. The method also reads the left mouse button to request the
     * left attack, and it times actions with NotificationMercenaria's counter, sending "stapp"
     * when that counter reaches the limit.
     */
    @SideOnly(Side.CLIENT)
    @Override
    public ModelResourceLocation getModel(ItemStack pistola, EntityPlayer playerIn, int useRemaining)
    {

        ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:fusilMark2Lancer/fusilMark2Lancer_SC", "inventory");
        // A useRemaining of 0 or less makes tick 1000 or more, which counts as 0.
        int tick = 1000 - useRemaining;
        if (tick > 999)
        {
            tick = 0;
        }
        int texturajson = 0;
        boolean enable = true;
        int tipocargador    = util.getInttag(pistola, "tipocargador");
        int tipodisparo     = util.getInttag(pistola, "tipodisparo");
        int municion        = util.getInttag(pistola, "municion");
        int tipocargadorcambio     = util.getInttag(pistola, "tipocargadorcambio");
        int accion          = util.getInttag(pistola, "accion");

        texturajson = 0 + (tipocargador * 20);
        // While idle with rounds loaded, frame 1 shows on firing ticks. For burst and automatic
        // these are the same ticks on which onUsingTick fires; semi-automatic shows it at ticks 1
        // and 2. For example, automatic with 30 rounds, tipocargador 2 and tick 4 gives 1 + 40 =
        // 41; with no rounds the index stays at the block start, such as 40.
        if (accion < 1 & municion > 0)
        {
            switch (tipodisparo)
            {
                case 0: //Semiautomatica
                    switch (tick)
                    {
                        case 1: texturajson = 1;
                        break;
                        case 2: texturajson = 1;
                        break;
                        default: texturajson = 0;
                        break;
                    }
                    ;
                    break;
                case 1: //Rafagas de 3
                    if (tick < (municion * 2))
                    {
                        switch (tick)
                        {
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
                        ;
                    }
                    else
                    {
                        texturajson = 0;
                    }
                    ;
                    break;
                case 2: //automatica
                    if (tick < (municion * 2 + 1))
                    {
                        if (tick != 0 & tick % 2 == 0)
                        {
                            texturajson = 1;
                        }
                        else
                        {
                            texturajson = 0;
                        }
                        ;
                    }
                    else
                    {
                        texturajson = 0;
                    }
                    ;
                    break;
            }
            ;
            texturajson = texturajson + (tipocargador * 20);
        }

        // Holding mouse button 0 while idle, with Minecraft.func_71410_x().field_71462_r null,
        // sends "accion=9" and sets the local code to 9, so the action branch below already runs
        // in this same call.
        if (accion < 1 && Mouse.isButtonDown(0) && Minecraft.func_71410_x().field_71462_r == null)
        {
            Mercenary.network.sendToServer(new mensajeMercenarioalServidor("accion=9"));
            accion = 9;
        }
        // Codes above 1 are animated from NotificationMercenaria's shared counter, which is reset
        // to 0 if negative.
        if (accion > 1)
        {
            int limite = util.getInttag(pistola, "limite");
            int ciclos = util.getInttag(pistola, "ciclos");
            int conteo100 = NotificationMercenaria.getconteo100();
            if (conteo100 < 0)
            {
                NotificationMercenaria.setconteo100Zero();
                conteo100 = 0;
            }

            // During the left attack, a held button keeps the counter at 0, so the limit is never
            // reached. On release, the count from getlconteoAndSetToZero, if positive, is sent as
            // "lmuni_" followed by that number.
            if (accion == 5)
            {
                if (Mouse.isButtonDown(0))
                {
                    conteo100 = 0;
                }
                else
                {
                    int uso = NotificationMercenaria.getlconteoAndSetToZero();
                    if (uso > 0)
                    {
                        Mercenary.network.sendToServer(new mensajeMercenarioalServidor("lmuni_" + uso));
                    }
                }
            }

            // Counter values past limite + 1 restart at 0.
            if (conteo100 > (limite + 1))
            {
                NotificationMercenaria.setconteo100Zero();
                conteo100 = 0;
            }
            // The step is the counter modulo ciclos, except that a counter equal to ciclos keeps
            // the full value. With ciclos 20, a counter of 19 gives 19, 20 gives 20 and 21 gives
            // 1.
            int conteo101 = conteo100 % ciclos;
            if (conteo100 == ciclos)
            {
                conteo101 = ciclos;
            }
            texturajson = 0;
            texturajson = getTextura(accion, conteo101, pistola);
            // Reaching the limit sends "stapp"; func_77663_a ends the action once the stapp tag is
            // set.
            if (conteo100 == limite)
            {
                Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
            }

        }

        // Indices not listed keep the location set at the start of the method.
        switch (texturajson)
        {
            // Each block of 20 uses one suffix group chosen by tipocargador 0 to 3: "_SC", "_CC",
            // "_CL" and "_CG". Within a block, 1 and 2 are firing frames, 3 to 7 magazine frames,
            // 11 and 12 left attack frames, and 13 to 17 redstone frames. In block 0, several of
            // these map to the plain "_SC" model.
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
            //20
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
            //40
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
            //60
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

    /**
     * Every stack gets the same key, whatever its metadata.
     */
    @Override
    public String func_77667_c(ItemStack stack)
    {
        return "fusilMark2Lancer";
    }

    /**
     * Leaves subItems untouched, so this item contributes no variants to the list it is handed.
     */
    @SideOnly(Side.CLIENT)
    public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems)
    {
    }

    /**
     * Sets the tags up on first use, then starts using the stack for the length func_77626_a
     * gives. That length is 1000, and the tick arithmetic elsewhere counts down from it.
     */
    public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn)
    {

        boolean inicializado = util.getBooleantag(pistola, "inicializado");
        if (!inicializado)
        {
            intialize(pistola);
        }
        playerIn.func_71008_a(pistola, this.func_77626_a(pistola));
        return pistola;
    }

    /**
     * Initializes the tags if needed. When shootingEntity.func_70093_af() is true it sets extraer,
     * which the next server tick turns into a removal or an insertion; util.fantasmaLeftClick is
     * called in either case.
     */
    @Override
    public boolean onEntitySwing(EntityLivingBase shootingEntity, ItemStack pistola)
    {

        shootingEntity.func_130014_f_();
        boolean inicializado = util.getBooleantag(pistola, "inicializado");
        if (!inicializado)
        {
            intialize(pistola);
        }

        if (shootingEntity.func_70093_af())
        {
            util.setBooleantag(pistola, "extraer", true);
        }
        util.fantasmaLeftClick(shootingEntity, pistola);

        return false;
    }

    /**
     * Builds one bullet, and does so only when worldIn.field_72995_K is false. Spread depends on
     * tipodisparo, and damage and the number of entities affected depend on tipomunicion.
     * Enchantment levels on the entity and on the stack add critical hits, extra damage, knockback
     * and fire.
     */
    public static void disparo(ItemStack pistola, EntityLivingBase playerIn, World worldIn)
    {
        if (!worldIn.field_72995_K)
        {
            EnchantmentHelper.func_77509_b(playerIn);
            int spell1 = EnchantmentHelper.func_77517_e(playerIn);
            // A critical needs R of 20 or more. The random part runs only from 0 to 19, so it
            // takes a level from func_77517_e to reach that: with level 1, only a roll of 19
            // counts, one shot in 20.
            int R = (int) (Math.random() * 20) + spell1;
            int cantDeEntidadesAfectadas = 1;
            float damageM = 0F;
            float damageI = 0F;
            float precision = 10F;
            int tipomunicion = util.getInttag(pistola, "tipomunicion");
            int tipodisparo = util.getInttag(pistola, "tipodisparo");
            int[] ignorar = util.getIntArraytag(pistola, "ignorar");

            // The precision value is 1 for semi-automatic, 3 for burst and 6 for automatic, and
            // stays 10 for any other code.
            switch (tipodisparo)
            {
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

            bala55645mm_entity bala55645 = new bala55645mm_entity(worldIn, (EntityLivingBase) playerIn, 10F, precision);
            // Ammo type 0, or any unknown type, leaves damage and the affected count at 0.
            switch (tipomunicion)
            {
                case 1: damageM = 4.5F;
                damageI = 0.5F;
                cantDeEntidadesAfectadas = 2;
                break;
                case 2: damageM = 5.0F;
                damageI = 0.5F;
                cantDeEntidadesAfectadas = 2;
                break;
                case 3: damageM = 6.0F;
                damageI = 0.5F;
                cantDeEntidadesAfectadas = 2;
                break;
                default: damageM = 0F;
                damageI = 0F;
                cantDeEntidadesAfectadas = 0;
                break;
            }
            bala55645.setPrecision(precision);
            bala55645.setDamage(damageM);
            bala55645.setDamageI(damageI);
            bala55645.setCantDamage(cantDeEntidadesAfectadas);
            bala55645.setIgnorar(ignorar);
            // Doubling comes before the enchantment bonus, so the bonus itself is not doubled: 4.5
            // becomes 9.0, then level 2 adds 1.5 for 10.5.
            if (R > 19)
            {
                bala55645.setIsCritical(true);
                bala55645.setDamage(bala55645.getDamage() * 2F);
            }

            int spell = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, pistola);
            if (spell > 0)
            {
                bala55645.setDamage(bala55645.getDamage() + spell * 0.5F + 0.5F);
            }

            spell = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, pistola);
            if (spell > 0)
            {
                bala55645.setKnockbackStrength(spell);
            }

            // When both knockback lookups are positive, this second one wins.
            spell = EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, pistola);
            if (spell > 0)
            {
                bala55645.setKnockbackStrength(spell);
            }

            // Fire is set only for ammo type 2, the second entry in getMunicionesAdmitidas.
            if (tipomunicion == 2 & EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, pistola) > 0)
            {
                bala55645.setIsOnFire(true);
            }

            if (tipomunicion == 2 & EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, pistola) > 0)
            {
                bala55645.setIsOnFire(true);
            }

            // With no ammo type, the empty sound plays and the bullet is built but never passed to
            // func_72838_d.
            if (tipomunicion == 0)
            {
                worldIn.func_72956_a(playerIn, soundDisparo01, 0.3F, 0.3F);
            }
            else
            {
                worldIn.func_72956_a(playerIn, soundDisparo00, 0.3F, 0.3F);
                worldIn.func_72838_d(bala55645);
            }
        }
    }

    /**
     * One strike of the left attack against the first entity that util.getAquienLeEstoyApuntando
     * returns for arguments 2 and 3. It deals 0.25 through a damage source built from the
     * attacker, then lowers health directly by another 0.25, and returns whether a living entity
     * was struck. On every fifth render tick it plays the sound; only when the hit state has
     * changed does it store the matching frame and the cortando tag that getTextura reads.
     */
    public static boolean disparoIzq(World worldIn, Entity shootingEntity, ItemStack pistola)
    {
        boolean cortando = false;
        boolean scortando = util.getBooleantag(pistola, "cortando");
        float targethealt = 0f;
        float targetMaxhealt = 0f;
        ArrayList<Entity> entidades = util.getAquienLeEstoyApuntando(worldIn, shootingEntity, 2, 3);
        EntityLivingBase target = null;
        if (entidades.size() > 0)
        {
            if (entidades.get(0) instanceof EntityLivingBase & shootingEntity instanceof EntityLivingBase)
            {
                cortando = true;
                target = (EntityLivingBase) entidades.get(0);
                targethealt = target.func_110143_aJ();
                targetMaxhealt = target.func_110138_aP();
                DamageSource damagesourceX = DamageSource.func_76358_a((EntityLivingBase) shootingEntity);
                float damageM = 0.25F;
                float damageI = 0.25F;
                target.func_70097_a(damagesourceX, damageM);
                target.func_70606_j(target.func_110143_aJ() - damageI);
                target.field_70172_ad = 0;
                // The health tested here was read before this strike's damage, so a target at 20
                // drops to 19.5 and still takes this branch.
                if (targethealt < 20.1)
                {
                    target.func_70110_aj();
                    target.field_70159_w = 0.0D;
                    target.field_70181_x = 0.0D;
                    target.field_70179_y = 0.0D;
                }
            }

        }
        // Throttles the sound and the tag writes to one render tick in five, for both the hit and
        // the miss case.
        if (tickHandlerArmas.getRenderTick() % 5 == 0)
        {
            if (cortando)
            {
                worldIn.func_72956_a(shootingEntity, soundLDisparo00, 0.8F, 0.8F);
                if (!scortando)
                {
                    int tipocargador = util.getInttag(pistola, "tipocargador");
                    // For example, tipocargador 1 stores frame 32 while cutting; the branch below
                    // stores 31 when cutting stops.
                    int[] array = {12 + (tipocargador * 20)};
                    util.setIntArraytag(pistola, "resourcesArray", array);
                    util.setBooleantag(pistola, "cortando", true);
                }
            }
            else
            {
                worldIn.func_72956_a(shootingEntity, soundLDisparo00, 0.4F, 0.4F);
                if (scortando)
                {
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
     * Fires on fixed ticks of the use, with tick = 1000 - count starting at 0. It only fires; the
     * rounds are subtracted on release in func_77615_a. When the gun is empty or disabled (enable
     * false, or accion above 2), it stops the use at once through func_71034_by.
     */
    public void onUsingTick(ItemStack pistola, EntityPlayer playerIn, int count)
    {
        World worldIn = playerIn.func_130014_f_();
        int tick = 1000 - count;
        int ciclo = 8;
        int municion = util.getInttag(pistola, "municion");
        int tipodisparo = util.getInttag(pistola, "tipodisparo");

        boolean enable = util.getBooleantag(pistola, "enable");
        int accion = util.getInttag(pistola, "accion");
        if (accion > 2)
        {
            enable = false;
        }
        if (municion > 0 & enable)
        {
            switch (tipodisparo)
            {
                case 0: //Semiautomatica
                    switch (tick)
                    {
                        case 0: disparo(pistola, playerIn, worldIn);
                        break;
                        default:
                        break;
                    }
                    ;
                    break;
                // Burst fires on ticks 1, 3 and 5, each only while tick is below municion * 2, so
                // with 2 rounds only ticks 1 and 3 fire.
                case 1: //Rafagas de 3
                    if (tick < (municion * 2))
                    {
                        switch (tick)
                        {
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
                        ;
                    }

                    ;
                    break;
                case 2: //automatica
                    // Automatic fires on every even tick from 2 up to municion * 2; with 3 rounds,
                    // that is ticks 2, 4 and 6.
                    if (tick != 0 & tick % 2 == 0 & tick < (municion * 2 + 1))
                    {
                        if (tick != 0 & tick % 2 == 0)
                        {
                            disparo(pistola, playerIn, worldIn);
                        }

                    }

                    ;
                    break;
            }
            ;

        }
        else
        {
            playerIn.func_71034_by();
        }
        ;
    }

    /**
     * Ends a use. When worldIn.field_72995_K is false, it calls util.fantasmaRigthClick; if enable
     * is false, it only plays the bell sound. Otherwise it puts a new stack of the item from
     * armasDisparables.demeLaPistola into the selected slot, carrying this stack's tag compound.
     * It then updates this stack's tags: rounds subtracted, a refill enchantment check, and a
     * replace request when empty.
     */
    public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn, int timeLeft)
    {

        int tick = 1000 - timeLeft;
        int ciclo = 8;
        if (!worldIn.field_72995_K)
        {
            int municion = util.getInttag(pistola, "municion");
            int tipocargador = util.getInttag(pistola, "tipocargador");
            int tipodisparo = util.getInttag(pistola, "tipodisparo");
            util.fantasmaRigthClick(playerIn, pistola);
            boolean enable = util.getBooleantag(pistola, "enable");

            if (!enable)
            {
                worldIn.func_72956_a(playerIn, "modmercenario:bell", 0.5F, 0.5F);
                return;
            }
            // este item es un reemplazo temporal: se cambia por la pistola real con las mismas etiquetas
            boolean dummy = true;
            if (dummy && (playerIn instanceof EntityPlayer))
            {
                NBTTagCompound p00Compound = pistola.func_77978_p();
                // tipoDePistola and metadata come from tags that intialize writes; intialize sets
                // tipoDePistola to 2.
                int tipoDePistola = util.getInttag(pistola, "tipoDePistola");
                int metadata = util.getInttag(pistola, "metadata");
                ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola), 1, metadata);
                pistola01.func_77982_d(p00Compound);
                int slot = ((EntityPlayer) playerIn).field_71071_by.field_70461_c;
                ((EntityPlayer) playerIn).field_71071_by.func_70299_a(slot, pistola01);
            }

            int accion = util.getInttag(pistola, "accion");
            // No rounds are subtracted while an action with a code above 1 is running.
            if (accion > 1)
            {
                enable = false;
            }
            // On release the ammunition count is reduced by the shots the elapsed time covers: 1
            // for semi-automatic; tick / 2 for burst, up to 3; (tick - 1) / 2 for automatic. For
            // example, releasing at tick 9 in automatic takes off 4. The result is never below 0.
            if (enable & municion > 0)
            {
                switch (tipodisparo)
                {
                    case 0:
                        municion -= 1;
                    break;
                    case 1:
                        if (tick < 6)
                        {
                            municion -= tick / 2;
                        }
                        else
                        {
                            municion -= 3;
                        }
                    break;
                    case 2:
                        municion -= (tick - 1) / 2;
                    break;
                }
                if (municion < 0)
                {
                    municion = 0;
                }
                util.setInttag(pistola, "municion", municion);
                util.setBooleantag(pistola, "enable", false);
            }

            // When this enchantment is present and at most 1 round is left, the count is set back
            // to municionmaxima.
            if (municion <= 1 & EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, pistola) > 0)
            {
                int municionmaxima = util.getInttag(pistola, "municionmaxima");
                municion = municionmaxima;
                util.setInttag(pistola, "municion", municionmaxima);

            }

            // An empty gun sets reemplazar, which the next idle server tick handles as a
            // replacement (code 4).
            if (municion < 1)
            {
                util.setBooleantag(pistola, "reemplazar", true);

            }

            util.setBooleantag(pistola, "enable", true);
        }
    }

    /**
     * Loads a charge of 256 from the player's field_71071_by, not from the util inventory array,
     * and sets no action code, unlike cargarSuspencionDeRedstone.
     */
    public boolean lrecargar(EntityPlayer playerIn, ItemStack pistola)
    {

        Item suspension = TaldaTroItems.suspensionderedstoneActivada;
        if (playerIn.field_71071_by.func_146028_b(suspension))
        {
            playerIn.field_71071_by.func_146026_a(suspension);
            playerIn.field_71071_by.func_70441_a(new ItemStack(Items.field_151069_bo, 1, 0));
            util.setInttag(pistola, "lmunicion", 256);
            return true;
        }

        return false;
    }

    /**
     * Runs the release logic with timeLeft 0, which is tick 1000. In automatic mode that subtracts
     * (1000 - 1) / 2 = 499 rounds, so a loaded magazine is emptied, with the count held at 0.
     */
    public ItemStack func_77654_b(ItemStack pistola, World worldIn, EntityPlayer playerIn)
    {
        if (!worldIn.field_72995_K)
        {
            this.func_77615_a(pistola, worldIn, playerIn, 0);
            util.setBooleantag(pistola, "enable", true);
        }
        return pistola;
    }

    /**
     * The length of one use; getModel, onUsingTick and func_77615_a all derive their tick as 1000
     * minus the remaining count.
     */
    public int func_77626_a(ItemStack pistola)
    {
        return 1000;
    }

    public EnumAction func_77661_b(ItemStack pistola)
    {
        return EnumAction.NONE;
    }

    /**
     * Every call resets all tags, including the magazine load, which may be random, and the serial
     * number.
     */
    @Override
    public void func_77622_d(ItemStack pistola, World worldIn, EntityPlayer playerIn)
    {
        intialize(pistola);
    }

    /**
     * Writes the full tag set from the stack's metadata. Metadata 1–5, 6–10 and 11–15 choose
     * magazine type 1, 2 or 3, with a maximum of 30, 60 or 99 rounds. The position within each
     * group of five chooses the load: empty with type 1, full with type 1, 2 or 3, or random. Any
     * other metadata gives no magazine and ammo type 0; for example, metadata 9 gives type 2 with
     * 60 of 60 rounds of ammo type 3.
     */
    public static void intialize(ItemStack pistola)
    {

        int mm = 0;
        int tc = 0;

        int metadata = pistola.func_77960_j();
        switch (metadata)
        {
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
        switch (metadata)
        {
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

            //aleatorio
            case 5:
            case 10:
            case 15:
                // A random load holds 0 to mm − 1 rounds, never a full magazine, with ammo type 1
                // or 2, never 3.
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
        // Fire mode is fixed at 2, the automatic branch, with its min and max both 2.
        util.setInttag(pistola, "tipodisparo", 2);
        util.setInttag(pistola, "tipodisparomin", 2);
        util.setInttag(pistola, "tipodisparomax", 2);

        // The l-prefixed tags give the left attack its own set, mirroring the magazine tags;
        // lmunicion is the charge checked before each left attack starts.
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
        util.setInttag(pistola, "metadata", pistola.func_77960_j());
        util.setInttag(pistola, "accion", 0);
        util.setInttag(pistola, "limite", 20);
        util.setInttag(pistola, "ciclos", 20);

        util.setBooleantag(pistola, "enable", true);
        util.setBooleantag(pistola, "stapp", false);
        util.setBooleantag(pistola, "extraer", false);
        util.setBooleantag(pistola, "reemplazar", false);
        // Set so that the guards in func_77659_a, onEntitySwing and the tooltip skip
        // re-initialization from then on.
        util.setBooleantag(pistola, "inicializado", true);

        util.setBooleantag(pistola, "autoRefill", false);
        util.setBooleantag(pistola, "cortando", false);
        int[] array = {0};
        util.setIntArraytag(pistola, "resourcesArray", array);
        // disparo passes this array to each bullet through setIgnorar.
        int[] i = {-2};
        util.setIntArraytag(pistola, "ignorar", i);//ignorar enemigos
        // func_77615_a builds the replacement stack on release from this value.
        util.setInttag(pistola, "tipoDePistola", 2);
    }

    @Override
    public int func_77619_b()
    {

        return 1;
    }

    /**
     * Adds five tooltip lines: the ammo count with its type, the left-attack charge, a fixed hint,
     * the magazine description and the compatibility note. An unknown ammo type leaves just the
     * count, and an unknown magazine type leaves the fourth line empty.
     */
    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack pistola, EntityPlayer playerIn, List list, boolean aBoolean)
    {
        String lore;
        String lore0;
        String lore1;
        String lore2;
        String lore3;
        int municion = util.getInttag(pistola, "municion");
        int lmunicion = util.getInttag(pistola, "lmunicion");
        if (!util.getBooleantag(pistola, "inicializado"))
            intialize(pistola);

        lore = "municion = " + municion;
        lore0 = "RedStone = " + lmunicion;
        lore1 = "press asterix (*) to take out the magazine";
        lore2 = "";
        lore3 = "Compatible Only whith Magazines whith 5.56x45mm NATO munition";
        int tipomunicion = util.getInttag(pistola, "tipomunicion");

        switch (tipomunicion)
        {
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

        switch (util.getInttag(pistola, "tipocargador"))
        {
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

}
