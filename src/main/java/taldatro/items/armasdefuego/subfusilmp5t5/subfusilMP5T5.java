/*
 * Implements a held firearm item whose whole state lives in the stack's NBT tags, read and written
 * through util: rounds, clip type, ammo type, fire mode, a pending action code and animation
 * counters. Using the item starts a 1000-tick use period. During it, onUsingTick fires bullets
 * through disparo on a per-tick schedule, and the release handler deducts the rounds spent and may
 * flag a clip replacement. Sneak-swinging flags an extraction, and the per-tick update turns the
 * extraer or reemplazar flags into inventory swaps through ponerUnCargador or sacarElCargador,
 * which set accion and the counters. On the client, getModel maps accion and the counters to a
 * frame number, tipocargador*20 plus a frame, and to a model; when the counter reaches limite it
 * sends "stapp", and the update method ends the action once the stapp tag is true.
 */
package taldatro.items.armasdefuego.subfusilmp5t5;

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
 * Extending ItemBow gives the item its use-duration and release callbacks; every tick value
 * computed in this class is 1000 minus the remaining use time.
 */
public class subfusilMP5T5 extends ItemBow
{
    /**
     * Construction registers the instance with GameRegistry under "subfusilMP5T5_9mm", gives it
     * the "modmercenario_" unlocalized prefix and puts it in the Mercenary.herramientas tab.
     */
    public subfusilMP5T5()
    {
        String name = "subfusilMP5T5_9mm";
        this.func_77655_b("modmercenario_" + name);
        GameRegistry.registerItem(this, name);
        this.func_77637_a(Mercenary.herramientas);
        this.func_77627_a(true);
        this.field_77777_bU = 1;
        this.func_77656_e(0);
    }
    
    /**
     * Model path prefix that getModel extends with suffixes; every model location except the
     * fallback default is built from it.
     */
    public static String base = "modmercenario:subfusilmp5t5/subfusilMP5T5";
    /**
     * func_77663_a plays the unload and reload sounds; soundLUnload holds the same string as
     * soundLReload.
     */
    static String soundUnload = "modmercenario:pistola75NF_unload";
    static String soundReload = "modmercenario:pistola75NF_reload";
    static String soundLReload = "modmercenario:suspencionderedstoneActivada";
    static String soundLUnload = soundLReload ;
    /**
     * disparo plays soundDisparo00 when it spawns a bullet, and soundDisparo01 when tipomunicion
     * is 0 and nothing is spawned.
     */
    static String soundDisparo00 = "modmercenario:subfusilMP5T5_disparo";
    static String soundDisparo01 = "modmercenario:fusilM4A1_vacia";
    static String soundLDisparo00 = "modmercenario:sierra_encendida";
    static String soundLDisparo01 = "modmercenario:sierra_cortando";

    /**
     * Static getters expose these keys to code outside the class.
     */
    public static String getBaseName() {return base;}
    public static String getSoundUnload() {return soundUnload;}
    public static String getSoundReload() {return soundReload;}
    public static String getSoundLReload() {return soundLReload;}
    public static String getSoundLUnload() {return soundLUnload;}
    public static String getSoundDisparo00() {return soundDisparo00;}
    public static String getSoundDisparo01() {return soundDisparo01;}
    public static String getSoundLDisparo00() {return soundLDisparo00;}
    public static String getSoundLDisparo01() {return soundLDisparo01;}
    
    /**
     * Array position encodes the ammo type: index pc stands for tipomunicion pc+1. ponerUnCargador
     * relies on this both when sorting inventory stacks into its three lists and when picking a
     * type from the first ammo slot. A new array is built on each call.
     */
    public static Item[] getMunicionesAdmitidas() 
    {
        Item[] municionesAdmitidas = {
                TaldaTroItems.bala9mm_standar,
                TaldaTroItems.bala9mm_redstone,
                TaldaTroItems.bala9mm_obsidiana,
        };
        return municionesAdmitidas;
    }
    /**
     * ponerUnCargador takes a clip from the inventory only if its tipocargador tag is 2 or 3, so a
     * type 1 clip in the inventory is never picked there.
     */
    public static int[] getTiposDeCargadorAdmitidos() 
    {
        int[] tiposDeCargadorAdmitidos = {2,3};
        return tiposDeCargadorAdmitidos;
    }
    /**
     * Returns cargadorFM9X whatever tc is; ponerUnCargador passes 0.
     */
    public static Item getCargadorAdmitido(int tc) 
    {
        return TaldaTroItems.cargadorFM9X;
    }
    /**
     * Builds the clip stack that stands for the gun's current magazine when it is swapped out or
     * extracted, by delegating to cargadorFM9X.crearCargador.
     */
    public static ItemStack crearCargador(int tipocargador,int tipomunicion,int municion) 
    {
        return cargadorFM9X.crearCargador(tipocargador, tipomunicion, municion);
    }    

    /**
     * Returns the same key for every stack, so all metadata variants share one name.
     */
    public String func_77667_c(ItemStack stack)
    {
        return "subfusilMP5T5";
    }

    /**
     * The release handler replaces the held stack with a rebuilt gun only when this returns true;
     * here it returns false.
     */
    boolean esUnDummy() {
        return false;
    }
    
    /**
     * The creative list holds only metadata 6, which intialize maps to a 32-round type 2 clip that
     * starts empty with ammo type 1.
     */
    @SideOnly(Side.CLIENT)
    public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems) 
    {
        subItems.add(new ItemStack(itemIn, 1, 6));
    }

    /**
     * Right-click initializes a stack whose inicializado tag is false, forwards to
     * util.fantasmaRigthClick, and then starts use with the 1000-tick duration from func_77626_a.
     * That use period is what drives onUsingTick and the release handler.
     */
    public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn) 
    {
        boolean inicializado = util.getBooleantag(pistola, "inicializado");
        if (inicializado == false) 
        {
            subfusilMP5T5.intialize(pistola);
        }
        util.fantasmaRigthClick(playerIn, pistola);
        playerIn.func_71008_a(pistola, this.func_77626_a(pistola));
        return pistola;
    }

    /**
     * After the same lazy initialization, a swing with func_70093_af true only sets the extraer
     * tag; the extraction itself happens later in func_77663_a. The method then forwards to
     * util.fantasmaLeftClick and returns false.
     */
    public boolean onEntitySwing(EntityLivingBase shootingEntity, ItemStack pistola)
    {
        shootingEntity.func_130014_f_();
        boolean inicializado = util.getBooleantag(pistola, "inicializado");
        if (inicializado == false) 
        {
            subfusilMP5T5.intialize(pistola);
        }
        if (shootingEntity.func_70093_af()) 
        {
            util.setBooleantag(pistola, "extraer", true);
        }
        util.fantasmaLeftClick(shootingEntity, pistola);
        return false;
    }

    /**
     * Frame codes for pulling out the previous clip, indexed by animation tick. Each value is
     * tipo*20 plus a frame from 3 to 7, so getModel picks a model from the matching clip family.
     * Tipo 0 and any unknown tipo get the first array.
     */
    static int[] getResourcesArraySacar(int tipo)
    {
        int[] array = {3,3,3,4,5,5,6,7,7,7,7,7 };   
        switch (tipo) 
        {
            case 1:
            int[] array1 = {23,23,23,24,25,25,26,27,27,27,27,27 };
            array = array1;
            break;
            case 2:
            int[] array2 = {43,43,43,44,45,45,46,47,47,47,47,47 };
            array = array2;
            break;
            case 3:
            int[] array3 = {63,63,63,64,65,65,66,67,67,67,67,67 };
            array = array3;
            break;
            default:
            break;
        } 
        return array;
    }
    /**
     * Frame codes for inserting the new clip, the same frames as getResourcesArraySacar in reverse
     * order. The tipo 0 default has ten entries while tipos 1 to 3 have twelve; getTextura holds
     * the last entry either way.
     */
    static int[] getResourcesArrayMeter(int tipo)
    {
        int[] array = {3,3,3,4,5,5,6,7,7,7 }; 
        switch (tipo) 
        {
            case 1:
            int[] array4 = {27,27,27,26,25,25,24,23,23,23,23,23 };
            array = array4;
            break;
            case 2:
            int[] array5 = {47,47,47,46,45,45,44,43,43,43,43,43 };
            array = array5;
            break;
            case 3:
            int[] array6 = {67,67,67,66,65,65,64,63,63,63,63,63 };
            array = array6;
            break;
            default:
            break;
        }   
        return array;
    }
    /**
     * Twenty frame codes, four ticks for each of frames 13 to 17, offset by tipo*20 as in the
     * other tables; an unknown tipo falls back to the tipo 0 table.
     */
    static int[] getRedstoneArray(int tipo)
    {
        int[] array = {13,13,13,13,
                        14,14,14,14,
                        15,15,15,15,
                        16,16,16,16,
                        17,17,17,17 }; 
        switch (tipo) 
        {
            case 1:
            int[] array1 = {33,33,33,33,
                            34,34,34,34,
                            35,35,35,35,
                            36,36,36,36,
                            37,37,37,37 };
            array = array1;
            break;
            case 2:
            int[] array2 = {53,53,53,53,
                            54,54,54,54,
                            55,55,55,55,
                            56,56,56,56,
                            57,57,57,57 };
            array = array2;
            break;
            case 3:
            int[] array3 = {73,73,73,73,
                            74,74,74,74,
                            75,75,75,75,
                            76,76,76,76,
                            77,77,77,77 };
            array = array3;
            break;
            default:
            break;
        }
        return array;
    }

    // primeros 10 ticks: sacar el cargador anterior; despues: meter el nuevo
    static int getTextura(int accion,int tick,ItemStack pistola)
    {
        // tipocargadorAntes, written by the swap methods before they change tipocargador, selects
        // the removal frames; tipocargador selects the insertion frames.
        int tipocargador = util.getInttag(pistola, "tipocargador");
        int tipocargadorAntes = util.getInttag(pistola, "tipocargadorAntes");
        // Actions 2, 3 and 4 are the extraction and the two insertion actions set by
        // sacarElCargador and ponerUnCargador. Example: tipocargadorAntes 1 at tick 3 gives 24,
        // and tipocargador 2 at tick 12 reads index 2 of the insertion table, giving 47.
        if (accion == 2 | accion == 3 | accion == 4 ) 
        {
            if (tick<10) 
            {
                int[] resources = subfusilMP5T5.getResourcesArraySacar(tipocargadorAntes);
                int resourcesSize = resources.length;
                // A tick past the end of the table holds the last frame instead of indexing out of
                // range.
                if (tick < resourcesSize) 
                {
                    return resources[tick];
                }
                else
                {
                    return resources[resourcesSize-1];
                }
            }
            else
            if (tick>9) 
            {
                int[] resources = subfusilMP5T5.getResourcesArrayMeter(tipocargador);
                int resourcesSize = resources.length;
                if ((tick-10) < resourcesSize) 
                {
                    return resources[tick-10];
                }
                else
                {
                    return resources[resourcesSize-1];
                }
            }                    
        }
        // Actions 5 and 10 show frame 0 of the current clip family; any other action, such as 7 or
        // 9, gives 0.
        if (accion == 5) 
        {
            return tipocargador*20;
        }
        if (accion == 10) 
        {
            return tipocargador*20;
        }
        
            
        return 0;
    }
    /**
     * Runs only for the selected stack when field_72995_K is false. It turns the extraer and
     * reemplazar flags into inventory swaps and ends a finished action once stapp is set. The
     * flags are acted on only while accion is 0, so a running animation holds back any new swap.
     */
    public void func_77663_a(ItemStack pistola,World worldIn,Entity playerIn, int itemSlot, boolean isSelected)
    {
        if (isSelected & !worldIn.field_72995_K ) 
        {
            boolean enable = util.getBooleantag(pistola, "enable");
            int accion = util.getInttag(pistola, "accion");
            int tipocargador = 0;
            int tipodisparo = 0;
            int municion = 0;
            boolean stapp = util.getBooleantag(pistola, "stapp");
          
            if (accion ==  0) 
            {
                tipocargador = util.getInttag(pistola, "tipocargador");
                tipodisparo = util.getInttag(pistola, "tipodisparo");
                municion = util.getInttag(pistola, "municion");
                int tcc = util.getInttag(pistola, "tipocargadorcambio");
                boolean extraer = util.getBooleantag(pistola, "extraer");
                boolean reemplazar = util.getBooleantag(pistola, "reemplazar");
                boolean perderTiempo = false;
                // When there is no clip, an extraction request loads one instead, through
                // ponerUnCargador with intercambiar true and action 3. With a clip, it ejects the
                // clip into an empty inventory slot, with action 2. Both checks use the
                // tipocargador read above, so at most one of them runs per call.
                if (accion==0 & extraer==true ) 
                {
                    if (tipocargador == 0) 
                    {
                        boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
                        int tctodisponible = util.getInttag(pistola, "tipocargador");
                        boolean ppunc = ponerUnCargador(playerIn,pistola,autoRefill,true,3);
                        if (ppunc == true)
                        {
                            accion = 3;
                        }
                        else
                        {
                            perderTiempo = true;
                        }
                    }
                    if (tipocargador != 0) 
                    {
                        int tca = util.getInttag(pistola, "tipocargador");
                        boolean sacar = sacarElCargador(playerIn,pistola,2);
                        if (sacar == true)
                        {
                            accion = 2;
                            if (tca > 0 ) 
                            {
                                worldIn.func_72956_a(playerIn,soundUnload,0.8F, 0.8F);
                            }
                        }
                        else
                        {
                            perderTiempo = true;
                        }
                    }
                }
                // Replacement runs only if no extraction started an action in this call. Passing
                // intercambiar false means an empty inventory clip is not taken while the gun
                // still holds one. The unload sound plays only when a clip was in the gun before
                // the swap.
                if (accion == 0 & reemplazar == true ) 
                {
                    int tca = util.getInttag(pistola, "tipocargador");
                    boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
                    boolean ponerUnCargador = ponerUnCargador(playerIn,pistola,autoRefill,false,4);
                    if (ponerUnCargador == true)
                    {
                        if ( tca > 0) 
                        {
                            worldIn.func_72956_a(playerIn,soundUnload,0.8F, 0.8F);
                        }
                        accion = 4;
                    }
                    else
                    {
                        perderTiempo = true;
                    }
                }
                // A failed swap still enters action 10 with 20-tick counters, during which
                // getTextura shows frame 0 of the current clip family. The flags stay set until
                // the stapp branch below clears them.
                if (accion == 0 & perderTiempo == true) 
                {
                    accion = 10;
                    util.setInttag(pistola, "accion", accion);
                    int tctodisponible = util.getInttag(pistola, "tipocargador");
                    util.setInttag(pistola, "limite", 20);
                    util.setInttag(pistola, "ciclos", 20);
                }
            }
            // stapp marks the end of the animation counted in getModel. For insertion actions 3
            // and 4, the reload sound plays if a clip is now in the gun. The action and both
            // request flags then reset, so a later selected tick can start a new swap.
            if (stapp == true) 
            {
                switch (accion) 
                {
                    case 3:
                    case 4:
                    tipocargador = util.getInttag(pistola, "tipocargador");
                    if (tipocargador > 0 ) 
                    {
                        worldIn.func_72956_a(playerIn,soundReload,0.8F, 0.8F);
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
     * Swaps the gun's magazine for a loaded clip from the inventory returned by
     * util.leerInventarioFromNBT. With autoRefill on, it can first refill an empty accepted clip
     * from loose ammo stacks. autoRefill forces intercambiar, so refilling may use an empty clip
     * even when the gun holds one. On success, the gun's tags come from the chosen clip, the old
     * magazine takes that slot, the inventory is written back and true is returned; otherwise
     * nothing is written and false is returned.
     */
    public static boolean ponerUnCargador(Entity playerIn,ItemStack pistola00,boolean autoRefill,boolean intercambiar,int accion) 
    {
        if (autoRefill == true) 
        {
            intercambiar = true;
        }
        boolean funciono = false;
        // tca keeps the clip type from before the swap, so getTextura can animate removing it.
        int tca = util.getInttag(pistola00, "tipocargador");
        if (playerIn instanceof EntityLivingBase) 
        {
            EntityLivingBase shootingEntity = (EntityLivingBase)playerIn;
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
            // A single pass records the first loaded accepted clip, the first empty accepted clip,
            // each accepted ammo slot sorted by type, and the first ammo slot of any type.
            for ( int i = 0; i < ghostInventorySize; i++)
            {
                ItemStack ghostItemStack = ghostInventory[i];
                Item ghostItem = null;
                if (ghostItemStack != null ) 
                {
                    ghostItem = ghostItemStack.func_77973_b();
                    if (ghostItem == cargador ) 
                    {
                        // The clip's tag is compared against each accepted type. A match with
                        // municion above 0 becomes cargadorListo, and one at 0 or below becomes
                        // cargadorVacio; each keeps only its first slot.
                        for (int pc = 0; pc < tiposDeCargadorAdmitidos.length; pc++) 
                        {
                            int tipocargador = util.getInttag(ghostItemStack, "tipocargador");
                            if (tipocargador == tiposDeCargadorAdmitidos[pc]) 
                            {
                                int municion = util.getInttag(ghostItemStack, "municion");
                                if (municion > 0) 
                                {
                                    if ( cargadorListo < 0 ) 
                                    {
                                        cargadorListo = i;
                                        breakTheLoop = true;
                                    }
                                }   
                                else
                                {
                                    if ( cargadorVacio < 0 ) 
                                    {
                                        cargadorVacio = i;
                                    }                                 
                                }
                            }
                        }
                    }
                    // Ammo slots are collected only with autoRefill on; the switch on pc files
                    // them under tipomunicion 1, 2 or 3.
                    if (autoRefill == true) 
                    {
                        for (int pc = 0; pc < municionesAdmitidas.length; pc++) 
                        {
                            Item mpc = municionesAdmitidas[pc];
                            if (mpc != null) 
                            {
                                if (ghostItem == mpc) 
                                {
                                    switch (pc) 
                                    {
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
                                    if ( municionLista < 0 ) 
                                    {
                                        municionLista = i;
                                    }
                                }
                            }
                        }
                    }
                }
                // Without autoRefill the scan stops at the first loaded clip by pushing i to the
                // end. With autoRefill it continues, so every ammo stack is counted.
                if (breakTheLoop == true && autoRefill == false) 
                {
                    i = ghostInventorySize;
                }
            }
            int stackSize1=0;
            int stackSize2=0;
            int stackSize3=0;
            // These per-type totals decide below whether the empty clip's own ammo type can be
            // used.
            if (autoRefill == true) 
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
            // The gun's current magazine is turned into a clip stack so it can take the chosen
            // slot. With no clip in the gun it stays null, and the swap leaves that slot empty.
            ItemStack cargadorenelArma = null;
            int tipocargador = util.getInttag(pistola00, "tipocargador");
            if ( tipocargador > 0) 
            {
                int tipomunicion = util.getInttag(pistola00, "tipomunicion");
                int municion = util.getInttag(pistola00, "municion");
                cargadorenelArma = crearCargador(tipocargador,tipomunicion,municion);
            }
            ItemStack cargadordeReemplazo = null;
            // Without intercambiar, an empty clip is an option only when the gun has no clip.
            if (intercambiar == false && tipocargador > 0) 
            {
                cargadorVacio = -1;
            }
            // Refilling happens only when no loaded clip was found. Example: an empty clip with
            // municionmaxima 32, municion 0 and tipomunicion 2, and type 2 stacks of 20 and then
            // 30. The first stack is used up, leaving 12 needed; the second gives 12, and the clip
            // ends at 32 rounds of type 2.
            if (cargadorListo < 0 & autoRefill == true & cargadorVacio > -1 ) 
            {
                if (municionLista > -1) 
                {
                    cargadordeReemplazo = ghostInventory[cargadorVacio];
                    int ctipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
                    int cmunicion =  util.getInttag(cargadordeReemplazo, "municion");
                    int cmunicionmaxima = util.getInttag(cargadordeReemplazo, "municionmaxima");
                    // Rounds needed to fill the clip; a 32-round clip holding 5 needs 27.
                    int municionNecesaria = (cmunicionmaxima - cmunicion);
                    int municionDisponible = 0;
                    ArrayList<Integer> municionAUsar = new ArrayList<Integer>();
                    int tipomunicionAU = 0;
                    // The clip keeps its own ammo type when stacks of that type exist. Otherwise
                    // the type of the first ammo slot found, its index plus 1, is used.
                    switch (ctipomunicion) 
                    {
                        case 1:
                        if (stackSize1 > 0) 
                        {
                            tipomunicionAU = 1;
                        }
                        break;
                        case 2:
                        if (stackSize2 > 0) 
                        {
                            tipomunicionAU = 2;
                        }
                        break;
                        case 3:
                        if (stackSize3 > 0) 
                        {
                            tipomunicionAU = 3;
                        }
                        break;
                        default:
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
                                if (mpc != null) 
                                {
                                    if (mpc == municionItem) 
                                    {
                                        tipomunicionAU = (pc+1);
                                    }
                                }
                            }
                        }
                    }
                    switch (tipomunicionAU) 
                    {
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
                    // Stacks are drained in inventory order until municionNecesaria drops below 1;
                    // whatever util.decrementarStackSize returns replaces the slot.
                    ItemStack stackT = null;
                    int stackTSize = 0;
                    int municionAUsarSize = municionAUsar.size();
                    for (int mu = 0; mu < municionAUsarSize; mu++) 
                    {
                        stackT = ghostInventory[municionAUsar.get(mu)];
                        stackTSize = stackT.field_77994_a;
                        if (stackTSize >= municionNecesaria) 
                        {
                            ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT,municionNecesaria);
                            municionDisponible += municionNecesaria;
                            municionNecesaria = 0; 
                        }
                        else
                        {
                            ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT,stackTSize);
                            municionDisponible += stackTSize;
                            municionNecesaria -= stackTSize;
                        }
                        if (municionNecesaria < 1 ) 
                        {
                            mu = municionAUsarSize;
                        }
                    }
                    util.setInttag(cargadordeReemplazo, "tipomunicion", tipomunicionAU);
                    // The loaded count is capped at municionmaxima. The refilled clip then becomes
                    // cargadorListo, so the swap below uses it.
                    int municionAcargar = cmunicion+municionDisponible;
                    if (municionAcargar > cmunicionmaxima) 
                    {
                        municionAcargar = cmunicionmaxima;
                    }
                    util.setInttag(cargadordeReemplazo, "municion", municionAcargar);
                    ghostInventory[cargadorVacio] = cargadordeReemplazo;
                    cargadorListo = cargadorVacio;
                }
                else
                {
                    // With no loose ammo and a clip still in the gun, the empty clip is dropped as
                    // an option and no swap happens. With no clip in the gun, the empty clip is
                    // still loaded.
                    if ( tipocargador > 0) 
                    {
                        cargadorVacio = -1;
                    }
                }
            }
            // A loaded clip is preferred over an empty one; either way, the gun's magazine, or
            // null, takes its slot.
            if (cargadorListo > -1) 
            {
                cargadordeReemplazo = ghostInventory[cargadorListo];
                ghostInventory[cargadorListo] = cargadorenelArma;
            }
            else
            if (cargadorVacio > -1) 
            {
                cargadordeReemplazo = ghostInventory[cargadorVacio];
                ghostInventory[cargadorVacio] = cargadorenelArma;
            }
            // The gun's clip, ammo and maximum tags are copied from the replacement. The action
            // and the 20-tick limite and ciclos start the animation that getModel counts, and the
            // changed inventory is written back once.
            if (cargadordeReemplazo != null) 
            {
                int rtipocargador = util.getInttag(cargadordeReemplazo, "tipocargador");
                util.setInttag(pistola00, "tipocargador", rtipocargador);
                int rtipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
                util.setInttag(pistola00, "tipomunicion", rtipomunicion);
                int rmunicion =  util.getInttag(cargadordeReemplazo, "municion");
                util.setInttag(pistola00, "municion", rmunicion);
                int rmunicionmaxima =  util.getInttag(cargadordeReemplazo, "municionmaxima");
                util.setInttag(pistola00, "municionmaxima", rmunicionmaxima);
                util.setInttag(pistola00, "accion", accion);
                util.setInttag(pistola00, "tipocargadorAntes", tca);
                util.setInttag(pistola00, "limite", 20);
                util.setInttag(pistola00, "ciclos", 20);
                funciono = true;
                util.escribirInventarioToNBT(shootingEntity,ghostInventory);
            }
        }
        return funciono;
    }
    /**
     * Ejects the gun's magazine into an inventory slot and leaves the gun without one. For an
     * EntityPlayer the last four entries are left out of the search. When the item from
     * func_71124_b(3) reports pockets through armasDisparables.tieneBolsillos, the first six are
     * skipped too. With no empty slot in that range, nothing changes and false is returned.
     */
    private boolean sacarElCargador(Entity playerIn,ItemStack pistola00,int accion) 
    {
        boolean funciono = false;
        int tca = util.getInttag(pistola00, "tipocargador");
        if (playerIn instanceof EntityLivingBase) 
        {
            EntityLivingBase shootingEntity = (EntityLivingBase)playerIn;
        
            ItemStack chestItem = shootingEntity.func_71124_b(3);
            int inventarioSize = 0;

            ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
            int ghostInventorySize =ghostInventory.length;
            if (playerIn instanceof EntityPlayer) 
            {
                ghostInventorySize -= 4;
            }
            int startFrom = 0;
            if (chestItem != null) 
            {
                inventarioSize = armasDisparables.tieneBolsillos(chestItem);
                if (inventarioSize > 0 ) 
                {
                    startFrom = 6;
                }
            }
            int espacioVacioU = -1;
            int espacioVacioP = -1;
            boolean breakTheLoop = false;
            // Both the first and the last empty slot are tracked; only the last one,
            // espacioVacioU, is used below.
            for (int i = startFrom; i < ghostInventorySize; i++)
            {
                ItemStack ghostItemStack = ghostInventory[i];
                Item ghostItem = null;
                if (ghostItemStack == null ) 
                {
                    if (espacioVacioP < 0 ) 
                    {
                        espacioVacioP = i;
                    }
                    espacioVacioU = i;
                }
                if (breakTheLoop == true) 
                {
                    i = ghostInventorySize;
                }
            }
            ItemStack cargadordeReemplazo = null;
            ItemStack cargadorenelArma = null;
            // The clip type, count and maximum are zeroed on the gun, but tipomunicion stays. tca,
            // read before the zeroing, becomes tipocargadorAntes for the removal frames.
            if (espacioVacioU > -1) 
            {
                int tipocargador = util.getInttag(pistola00, "tipocargador");
                int tipomunicion = util.getInttag(pistola00, "tipomunicion");
                int municion = util.getInttag(pistola00, "municion");
                cargadorenelArma = crearCargador(tipocargador,tipomunicion,municion);
                util.setInttag(pistola00, "tipocargador",0);
                util.setInttag(pistola00, "municion",0);
                util.setInttag(pistola00, "municionmaxima",0);
                ghostInventory[espacioVacioU] = cargadorenelArma;
                util.setInttag(pistola00, "accion", accion);
                util.setInttag(pistola00, "tipocargadorAntes", tca);
                util.setInttag(pistola00, "limite", 20);
                util.setInttag(pistola00, "ciclos", 20);
                funciono = true;
                util.escribirInventarioToNBT(shootingEntity,ghostInventory);
            }
        }
        return funciono;
    }

    /**
     * Searches the same slot range as sacarElCargador for the first suspensionderedstoneActivada
     * stack. It replaces that whole stack with the single stack in botellaVacia, whatever the
     * stack's size, sets lmunicion to 5000 and starts action 7 with 20-tick counters. When the
     * item is absent, nothing is written and false is returned.
     */
    public static boolean cargarSuspencionDeRedstone(Entity playerIn,ItemStack pistola00) 
    {
        boolean funciono = false;
        if (playerIn instanceof EntityLivingBase) 
        {
            EntityLivingBase shootingEntity = (EntityLivingBase)playerIn;
        
            ItemStack chestItem = shootingEntity.func_71124_b(3);
            int inventarioSize = 0;

            ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
            int ghostInventorySize =ghostInventory.length;
            if (playerIn instanceof EntityPlayer) 
            {
                ghostInventorySize -= 4;
            }
            int startFrom = 0;
            if (chestItem != null) 
            {
                inventarioSize = armasDisparables.tieneBolsillos(chestItem);
                if (inventarioSize > 0 ) 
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
                if (breakTheLoop == true) 
                {
                    i = ghostInventorySize;
                }
            }
            ItemStack botellaVacia = new ItemStack(Items.field_151069_bo,1,0);
            ItemStack cargadorenelArma = null;
            if (suspencioRedS > -1) 
            {
                util.setInttag(pistola00, "lmunicion",5000);
                util.setInttag(pistola00, "accion", 7);
                util.setInttag(pistola00, "limite", 20);
                util.setInttag(pistola00, "ciclos", 20);
                ghostInventory[suspencioRedS] = botellaVacia;
                funciono = true;
                util.escribirInventarioToNBT(shootingEntity,ghostInventory);                
            }
        }
        return funciono;
    }

    /**
     * Chooses the client model from the remaining use time. It computes texturajson,
     * tipocargador*20 plus a frame, taken from the fire schedule when idle or from getTextura
     * while an action runs. It also sends "accion=9" when the left button is held while idle with
     * no screen open, "lmuni_" plus a count during action 5, and "stapp" when the counter reaches
     * limite.
     */
    @SideOnly(Side.CLIENT)
    public ModelResourceLocation getModel(ItemStack pistola,EntityPlayer playerIn,int useRemaining)
    {
        ModelResourceLocation modelresourcelocation;
        // Fallback returned for any frame number without a case below, such as 28 or 38.
        modelresourcelocation = new ModelResourceLocation("modmercenario:fusilMark2Lancer/fusilMark2Lancer_SC", "inventory");
        // tick matches onUsingTick; with no use time left it would be 1000, and it is reset to 0.
        int tick = 1000 - useRemaining;
        if (tick > 999) 
        {
            tick = 0;
        }

        int texturajson = 0;
        boolean enable = true;
        int tipocargador = util.getInttag(pistola, "tipocargador");
        int tipodisparo = util.getInttag(pistola, "tipodisparo");
        int municion = util.getInttag(pistola, "municion");
        util.getInttag(pistola, "tipocargadorcambio");
        int accion = util.getInttag(pistola, "accion");
        texturajson = tipocargador*20;
        // While idle with rounds left, the firing frame 1 follows the same tick schedule on which
        // onUsingTick fires.
        if (accion < 1 & municion > 0 ) 
        {
            switch (tipodisparo) 
            {
                // Semi-auto shows frame 1 on ticks 1 and 2, just after the shot at tick 0.
                case 0://semi-auto
                switch (tick) 
                {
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
                // Burst shows frame 1 on odd ticks 1 to 7 while tick is below municion*2; with 2
                // rounds, only ticks 1 and 3.
                case 1://burst
                if (tick < municion*2 ) 
                {
                    switch (tick) 
                    {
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
                }
                else
                {
                    texturajson = 0;
                }
                break;
                case 2://auto
                // Auto fire flashes on every even tick after 0 for as long as rounds last. With 5
                // rounds, ticks 2, 4, 6, 8 and 10 flash.
                texturajson = 0;
                if (tick < municion*2+1 ) 
                {
                    if (tick != 0 & tick%2 == 0) 
                    {
                        texturajson = 1;
                    }        
                    else
                    {
                        texturajson = 0;
                    }  
                }                
                break;
            }        
            // Example: tipocargador 1 with frame 1 gives 21, the _CC_disparo model.
            texturajson += tipocargador*20;
        }         
        // Holding the left button while idle with field_71462_r null asks the server for action 9.
        // Locally accion becomes 9 at once, so getTextura yields 0 and the _SC model in this
        // frame.
        if ( accion < 1 &&  Mouse.isButtonDown(0) && Minecraft.func_71410_x().field_71462_r == null ) 
        {
            Mercenary.network.sendToServer(new mensajeMercenarioalServidor("accion=9"));
            accion = 9;
        }
        // During an action, the frame comes from the shared counter in NotificationMercenaria
        // rather than from use ticks; a negative counter is reset to 0.
        if (accion>1) 
        {
            int limite = util.getInttag(pistola, "limite");
            int ciclos = util.getInttag(pistola, "ciclos");
            int conteo100 = NotificationMercenaria.getconteo100();
            if (conteo100 < 0) 
            {
                NotificationMercenaria.setconteo100Zero();
                conteo100 = 0;
            } 
            // In action 5, holding the button keeps the counter at 0. On release, the count taken
            // from getlconteoAndSetToZero, if positive, is sent as "lmuni_" plus that number.
            if (accion == 5) 
            {
                
                if ( Mouse.isButtonDown(0)) 
                {
                    conteo100 = 0;
                }
                else
                {
                    int uso = NotificationMercenaria.getlconteoAndSetToZero();
                    if (uso > 0) 
                    {
                        Mercenary.network.sendToServer(new mensajeMercenarioalServidor("lmuni_"+uso));
                    }
                }
            }
            // The counter wraps to 0 once it passes limite + 1. conteo101 is the counter modulo
            // ciclos, except that a counter equal to ciclos stays at ciclos. With both at 20,
            // counter 20 gives 20 and counter 21 gives 1.
            if (conteo100 > limite + 1) 
            {
                NotificationMercenaria.setconteo100Zero();
                conteo100 = 0;
            }
            int conteo101 = conteo100%ciclos;
            if (conteo100 == ciclos) 
            {
                conteo101 = ciclos;
            }
            texturajson = 0;
            texturajson = getTextura(accion, conteo101,pistola);
            // Reaching limite sends "stapp"; func_77663_a ends the action when the stapp tag is
            // true.
            if (conteo100 == limite) 
            {
                Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
            }
        }
        // texturajson = tipo de cargador * 20 + fotograma
        switch (texturajson) 
        {
            // With no clip, frames 0 to 2, 8 to 10, 18 and 19 use the plain _SC model, and frames
            // 3 to 7 all use _SC_A00.
            case 0:
            case 1:
            case 2:
                modelresourcelocation = new ModelResourceLocation(base+"_SC", "inventory");
            break;
            
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                modelresourcelocation = new ModelResourceLocation(base+"_SC_A00", "inventory");
            break;

            case 8:
            case 9:
            case 10:
                modelresourcelocation = new ModelResourceLocation(base+"_SC", "inventory");
            break;
            case 11:
                modelresourcelocation = new ModelResourceLocation(base+"_SC_Ldisparo", "inventory");
            break;
            case 12:
                modelresourcelocation = new ModelResourceLocation(base+"_SC_Ldisparo01", "inventory");
            break;
            case 13:
                modelresourcelocation = new ModelResourceLocation(base+"_SC_LA00", "inventory");
            break;                                
            case 14:
                modelresourcelocation = new ModelResourceLocation(base+"_SC_LA01", "inventory");
            break;                                
            case 15:
                modelresourcelocation = new ModelResourceLocation(base+"_SC_LA02", "inventory");
            break;                                
            case 16:
                modelresourcelocation = new ModelResourceLocation(base+"_SC_LA03", "inventory");
            break;                                
            case 17:
                modelresourcelocation = new ModelResourceLocation(base+"_SC_LA04", "inventory");
            break;                                
            case 18:
            case 19:
                modelresourcelocation = new ModelResourceLocation(base+"_SC", "inventory");
            break;
            // The _CC, _CL and _CG groups sit at offsets 20, 40 and 60. In each, frame 0 is the
            // plain model, frames 1 and 2 the _disparo models, frames 3 to 7 _A00 to _A04, frames
            // 11 and 12 the _Ldisparo models, and frames 13 to 17 _LA00 to _LA04.
            case 20:
                modelresourcelocation = new ModelResourceLocation(base+"_CC", "inventory");
            break;
            case 21:
            modelresourcelocation = new ModelResourceLocation(base+"_CC_disparo", "inventory");
            break;
            case 22:
            modelresourcelocation = new ModelResourceLocation(base+"_CC_disparo01", "inventory");
            break;
            case 23:
            modelresourcelocation = new ModelResourceLocation(base+"_CC_A00", "inventory");                                
            break;
            case 24:
            modelresourcelocation = new ModelResourceLocation(base+"_CC_A01", "inventory");                            
            break;
            case 25:
            modelresourcelocation = new ModelResourceLocation(base+"_CC_A02", "inventory");                            
            break;
            case 26:
            modelresourcelocation = new ModelResourceLocation(base+"_CC_A03", "inventory");                            
            break;
            case 27:
            modelresourcelocation = new ModelResourceLocation(base+"_CC_A04", "inventory");                            
            break;
             
            
            case 31:
            modelresourcelocation = new ModelResourceLocation(base+"_CC_Ldisparo", "inventory");                                
            break;
            case 32:
            modelresourcelocation = new ModelResourceLocation(base+"_CC_Ldisparo01", "inventory");                                
            break;
            case 33:
            modelresourcelocation = new ModelResourceLocation(base+"_CC_LA00", "inventory");                            
            break;
            case 34:
            modelresourcelocation = new ModelResourceLocation(base+"_CC_LA01", "inventory");                            
            break;
            case 35:
            modelresourcelocation = new ModelResourceLocation(base+"_CC_LA02", "inventory");                            
            break;
            case 36:
            modelresourcelocation = new ModelResourceLocation(base+"_CC_LA03", "inventory");                            
            break;
            case 37:
            modelresourcelocation = new ModelResourceLocation(base+"_CC_LA04", "inventory");                            
            break;

            
            case 40:
            modelresourcelocation = new ModelResourceLocation(base+"_CL", "inventory");                            
            break;
            case 41:
            modelresourcelocation = new ModelResourceLocation(base+"_CL_disparo", "inventory");                            
            break;
            case 42:
            modelresourcelocation = new ModelResourceLocation(base+"_CL_disparo01", "inventory");                            
            break;
            case 43:
            modelresourcelocation = new ModelResourceLocation(base+"_CL_A00", "inventory");                                
            break;
            case 44:
            modelresourcelocation = new ModelResourceLocation(base+"_CL_A01", "inventory");                                
            break;
            case 45:
            modelresourcelocation = new ModelResourceLocation(base+"_CL_A02", "inventory");                                
            break;
            case 46:
            modelresourcelocation = new ModelResourceLocation(base+"_CL_A03", "inventory");                                
            break;
            case 47:
            modelresourcelocation = new ModelResourceLocation(base+"_CL_A04", "inventory");                                
            break;

            case 51:
            modelresourcelocation = new ModelResourceLocation(base+"_CL_Ldisparo", "inventory");                                
            break;
            case 52:
            modelresourcelocation = new ModelResourceLocation(base+"_CL_Ldisparo01", "inventory");                                
            break;
            case 53:
            modelresourcelocation = new ModelResourceLocation(base+"_CL_LA00", "inventory");                                
            break;
            case 54:
            modelresourcelocation = new ModelResourceLocation(base+"_CL_LA01", "inventory");                                
            break;
            case 55:
            modelresourcelocation = new ModelResourceLocation(base+"_CL_LA02", "inventory");                                
            break;
            case 56:
            modelresourcelocation = new ModelResourceLocation(base+"_CL_LA03", "inventory");                                
            break;
            case 57:
            modelresourcelocation = new ModelResourceLocation(base+"_CL_LA04", "inventory");                                
            break;

            
            case 60:
            modelresourcelocation = new ModelResourceLocation(base+"_CG", "inventory");                                
            break;
            case 61:
            modelresourcelocation = new ModelResourceLocation(base+"_CG_disparo", "inventory");                                
            break;
            case 62:
            modelresourcelocation = new ModelResourceLocation(base+"_CG_disparo01", "inventory");                                
            break;
            case 63:
            modelresourcelocation = new ModelResourceLocation(base+"_CG_A00", "inventory");                                
            break;
            case 64:
            modelresourcelocation = new ModelResourceLocation(base+"_CG_A01", "inventory");                                
            break;
            case 65:
            modelresourcelocation = new ModelResourceLocation(base+"_CG_A02", "inventory");                                
            break;
            case 66:
            modelresourcelocation = new ModelResourceLocation(base+"_CG_A03", "inventory");                                
            break;    
            case 67:
            modelresourcelocation = new ModelResourceLocation(base+"_CG_A04", "inventory");                                
            break;    
            
            case 71:
            modelresourcelocation = new ModelResourceLocation(base+"_CG_Ldisparo", "inventory");                                
            break;
            case 72:
            modelresourcelocation = new ModelResourceLocation(base+"_CG_Ldisparo01", "inventory");                                
            break;
            case 73:
            modelresourcelocation = new ModelResourceLocation(base+"_CG_LA00", "inventory");                                
            break;
            case 74:
            modelresourcelocation = new ModelResourceLocation(base+"_CG_LA01", "inventory");                                
            break;
            case 75:
            modelresourcelocation = new ModelResourceLocation(base+"_CG_LA02", "inventory");                                
            break;
            case 76:
            modelresourcelocation = new ModelResourceLocation(base+"_CG_LA03", "inventory");                                
            break;    
            case 77:
            modelresourcelocation = new ModelResourceLocation(base+"_CG_LA04", "inventory");                                
            break;
            
        }
        return modelresourcelocation;
    }


    /**
     * Spawns one bala9mm_entity per call, only when field_72995_K is false, set up from the
     * stack's ammo type, fire mode, ignorar tag and enchantments. onUsingTick calls it once per
     * scheduled shot; the rounds are deducted separately on release.
     */
    public static void disparo(ItemStack pistola,EntityLivingBase playerIn, World worldIn)
    {
         if (!worldIn.field_72995_K) 
         {
            EnchantmentHelper.func_77509_b(playerIn);
            int spell1 = EnchantmentHelper.func_77517_e(playerIn);
            // Random 0 to 19 plus an enchantment level. Above 19 counts as critical, which never
            // happens with no enchantment and always with a level of 20 or more.
            int R = (int)(Math.random()*20)+spell1;
            
            int cantDeEntidadesAfectadas = 1;
            float damageM = 0; 
            float damageI = 0;
            // Fire mode sets precision to 1, 2 or 3; an unknown mode keeps 10.
            float precision = 10;
            
            int tipomunicion = util.getInttag(pistola, "tipomunicion");
            int tipodisparo = util.getInttag(pistola, "tipodisparo");
            int[] ignorar = util.getIntArraytag(pistola, "ignorar");
            switch (tipodisparo) 
            {
                case 0://semi-auto
                precision = 1;
                break;
                case 1://burst
                precision = 2;
                break;
                case 2://auto
                precision = 3;
                break;
            }
            bala9mm_entity bala9 = new bala9mm_entity(worldIn,playerIn,10,precision);
            
            // Damage per ammo type; tipomunicion 0 or any unknown value gives zero damage and zero
            // affected entities.
            switch (tipomunicion) 
            {
                case 1://"bala9mm_standar"
                damageM = 2.55F;
                damageI = 0F;
                cantDeEntidadesAfectadas = 1;
                break;
                case 2://bala9mm_redstone
                damageM = 3F;
                damageI = 0F;
                cantDeEntidadesAfectadas = 1;
                break;
                case 3://"bala9mm_obsidiana"
                damageM = 3.5F;
                damageI = 0F;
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
            // A critical hit doubles the damage before the enchantment bonus is added. Example: a
            // critical standard round with level 2 on the next check gives 2.55*2 + 1.0 + 0.5 =
            // 6.6.
            if (R > 19) 
            {
                bala9.setIsCritical(true);
                bala9.setDamage(bala9.getDamage()*2);
            }
            // A level above 0 adds level*0.5 + 0.5, so level 1 adds 1.0.
            int spell = EnchantmentHelper.func_77506_a(net.minecraft.enchantment.Enchantment.field_77345_t.field_77352_x, pistola);
            if (spell > 0)
            {
                bala9.setDamage(bala9.getDamage()+(spell * 0.5F) + 0.5F);
            }
            // Both checks set the same knockback strength, so when both levels are above 0 the
            // second one wins.
            spell = EnchantmentHelper.func_77506_a(net.minecraft.enchantment.Enchantment.field_77344_u.field_77352_x, pistola);
            if (spell > 0)
            {
                bala9.setKnockbackStrength(spell);
            }
            spell = EnchantmentHelper.func_77506_a(net.minecraft.enchantment.Enchantment.field_180313_o.field_77352_x, pistola);
            if (spell > 0)
            {
                bala9.setKnockbackStrength(spell);
            }                    
            // Only tipomunicion 2 can be set on fire, through either of two enchantments.
            if (tipomunicion == 2 & EnchantmentHelper.func_77506_a(net.minecraft.enchantment.Enchantment.field_77334_n.field_77352_x, pistola) > 0 ) 
            {
                bala9.setIsOnFire(true);
            }
            if (tipomunicion == 2 & EnchantmentHelper.func_77506_a(net.minecraft.enchantment.Enchantment.field_77343_v.field_77352_x, pistola) > 0 ) 
            {
                bala9.setIsOnFire(true);
            }
                // With tipomunicion 0, only the soundDisparo01 sound plays and the bullet is not
                // spawned.
                if (tipomunicion == 0) //no tiene bala
                {
                    worldIn.func_72956_a(playerIn,soundDisparo01,0.3F, 0.3F);
                }
                else
                {
                    worldIn.func_72956_a(playerIn,soundDisparo00,0.3F, 0.3F);
                    worldIn.func_72838_d(bala9);
                }
          }
    }
    /**
     * Hits only the first entity returned by util.getAquienLeEstoyApuntando with arguments 3 and
     * 3, and only when both it and the shooter are EntityLivingBase. It zeroes field_70172_ad,
     * field_70159_w and field_70179_y on the target. It then applies 0.25 through func_70097_a
     * with a source built from the shooter, and sets func_70606_j to func_110143_aJ minus another
     * 0.25. Returns whether a hit was made.
     */
    public static boolean disparoIzq(World worldIn,Entity shootingEntity,ItemStack pistola)
    {
        boolean cortando = false;
        ArrayList<Entity> entidades = util.getAquienLeEstoyApuntando(worldIn,shootingEntity,3,3);
        EntityLivingBase target = null;

        if (entidades.size() > 0 ) {
            if (entidades.get(0) instanceof EntityLivingBase & shootingEntity instanceof EntityLivingBase) {
                    cortando = true;
                    target = (EntityLivingBase)entidades.get(0);
                    target.field_70172_ad = 0;
                    target.field_70159_w = 0D;
                    target.field_70179_y = 0D;
                    DamageSource damagesourceX = DamageSource.func_76358_a((EntityLivingBase)shootingEntity);
                    float damageM = 0.25F;
                    float damageI = 0.25F;
                    target.func_70097_a(damagesourceX, damageM);
                    target.func_70606_j(target.func_110143_aJ()-damageI);
            }

        }

        return cortando;
    }

    /**
     * Runs on each use tick while count runs down from 1000, so tick counts up from 0. It fires
     * through disparo on the tipodisparo schedule but never lowers municion; instead the schedule
     * is bounded by municion*2, and func_77615_a deducts the shots on release.
     */
    public void onUsingTick(ItemStack pistola,EntityPlayer playerIn, int count)
    {
        World worldIn = playerIn.func_130014_f_();
        int tick = 1000 - count;
        int ciclo = 8;

        int municion = util.getInttag(pistola, "municion");
        int tipodisparo = util.getInttag(pistola, "tipodisparo");
        boolean enable = util.getBooleantag(pistola, "enable");
        int accion = util.getInttag(pistola, "accion");
        // Actions above 2 block firing.
        if (accion > 2) 
        {
            enable = false;
        }
        if (municion > 0 & enable == true) 
        {
            switch (tipodisparo) 
            {
                case 0://semi-auto
                if (tick == 0) 
                {
                    disparo(pistola,playerIn,worldIn); 
                }
                break;
                // Burst with 3 rounds allows ticks below 6, firing at ticks 1, 3 and 5; with 4 or
                // more rounds it fires at most four times, at ticks 1, 3, 5 and 7.
                case 1://burst
                if (tick < municion*2 ) 
                {
                    switch (tick) 
                    {
                        case 1:
                        case 3:
                        case 5:
                        case 7:
                        disparo(pistola,playerIn,worldIn);
                        break;
                        default:
                        break;
                    }
                }
                break;
                case 2://auto
                // Auto fires every even tick after 0 up to tick municion * 2. With 4 rounds, that
                // is ticks 2, 4, 6 and 8.
                if (tick != 0 & tick%2 == 0 & tick < municion*2+1 ) 
                {
                    if (tick%2 == 0) 
                    {
                        disparo(pistola,playerIn,worldIn);
                    }
                }                
                break;
            }           
        }
        else
        {
            // When firing is not allowed, playerIn.func_71034_by() is called on every such tick.
            playerIn.func_71034_by();
        }
    }

    /**
     * Runs with the remaining use time when field_72995_K is false, and func_77654_b calls it with
     * 0. It turns elapsed ticks into rounds spent, may restore rounds or toggle autoRefill, and
     * sets reemplazar when the gun is empty so func_77663_a can swap in a clip.
     */
    public void func_77615_a(ItemStack pistola,World worldIn,EntityPlayer playerIn, int timeLeft)
    {
        int tick = 1000 - timeLeft;
        int ciclo = 8;

        if (!worldIn.field_72995_K) 
        {
            int municion = util.getInttag(pistola, "municion");
            int tipocargador = util.getInttag(pistola, "tipocargador");
            int tipodisparo = util.getInttag(pistola, "tipodisparo");
            boolean enable = util.getBooleantag(pistola, "enable");
            if (enable == false) 
            {
                return;
            }
            // When esUnDummy is true, the stack in the current hotbar slot is replaced by a new
            // gun from armasDisparables.demeLaPistola for the stored tipoDePistola and metadata,
            // carrying the same tag compound; the method then returns.
            if ( esUnDummy() && playerIn instanceof EntityPlayer) 
            {
                NBTTagCompound p00Compound = pistola.func_77978_p();
                int tipoDePistola = util.getInttag(pistola, "tipoDePistola");
                int metadata = util.getInttag(pistola, "metadata");
                ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola),1,metadata);
                pistola01.func_77982_d(p00Compound);
                final int slot = playerIn.field_71071_by.field_70461_c;
                playerIn.field_71071_by.func_70299_a(slot, pistola01);
                return;
            }
            
            // An action above 1 blocks the deduction, but the refill, autoRefill and reemplazar
            // steps below still run.
            int accion = util.getInttag(pistola, "accion");
            if (accion > 1) 
            {
                enable = false;
            }
            // Rounds spent match the onUsingTick schedule. Semi-auto spends 1. Burst spends
            // tick/2, up to 4; for example, release at tick 5 spends 2, for the shots at ticks 1
            // and 3.
            if ( enable == true && municion > 0 )
            {
                switch (tipodisparo) 
                {
                    case 0://semi-auto
                    municion--;
                    break;
                    case 1://burst
                    if (tick < 8 ) 
                    {
                        municion -= tick / 2;
                    }
                    else
                    {
                        municion -= 4;
                    }
                    break;
                    case 2://auto
                        // Auto deducts (tick - 1) / 2. Releasing at tick 9 deducts 4, the shots on ticks
                        // 2, 4, 6 and 8.
                        municion -= (tick - 1) / 2;
                    break;
                }
                // Clamped at 0; auto ended through func_77654_b, at tick 1000, deducts 499.
                if (municion< 0 ) 
                {
                    municion = 0;
                }
                util.setInttag(pistola, "municion", municion);
                // enable goes false here and is set back to true at the end of this method.
                util.setBooleantag(pistola, "enable", false);
            }
            
            // At 1 round or fewer, an enchantment of type field_77342_w on the gun resets municion
            // to municionmaxima without taking anything from the inventory.
            if (municion <= 1 & EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, pistola) > 0 ) 
            {
                
                int municionmaxima = util.getInttag(pistola, "municionmaxima");
                municion = municionmaxima;
                util.setInttag(pistola, "municion", municionmaxima);
            }
            // At 1 round or fewer, autoRefill is switched on by the field_77349_p enchantment or
            // by Mercenary.getAutoreload().
            if (municion <= 1 ) 
            { 
                boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
                if (autoRefill == false) 
                {
                    if (EnchantmentHelper.func_77506_a(Enchantment.field_77349_p.field_77352_x, pistola) > 0 ) 
                    {                                
                        util.setBooleantag(pistola, "autoRefill",true);
                    }
                    if ( Mercenary.getAutoreload() == true) 
                    {
                        util.setBooleantag(pistola, "autoRefill",true);
                    }                            
                }
                // autoRefill is switched off when it was on and neither source applies; this test
                // uses the value read before any change in this call.
                if (autoRefill == true & Mercenary.getAutoreload() == false & EnchantmentHelper.func_77506_a(Enchantment.field_77349_p.field_77352_x, pistola) < 1 ) 
                {                                
                    util.setBooleantag(pistola, "autoRefill",false);
                }
            }
            // An empty gun sets reemplazar, which func_77663_a acts on during a later selected
            // tick through ponerUnCargador.
            if (municion < 1 ) 
            { 
                util.setBooleantag(pistola, "reemplazar", true);
            }
            util.setBooleantag(pistola, "enable", true);
        }
    }
    
    /**
     * If the player's inventory holds suspensionderedstoneActivada, it calls func_146026_a with
     * that item, adds a stack built from Items.field_151069_bo and sets lmunicion to 256;
     * otherwise nothing changes and false is returned.
     */
    public boolean lrecargar(EntityPlayer playerIn,ItemStack pistola) 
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
     * Reaching the end of use runs the release logic with timeLeft 0, which is tick 1000. Burst
     * then spends 4 rounds, semi-auto 1, and auto 499, which empties any clip up to 64. enable is
     * set to true again afterwards.
     */
    public ItemStack func_77654_b(ItemStack pistola, World worldIn, EntityPlayer playerIn)
    {
        if (!worldIn.field_72995_K) {
            this.func_77615_a(pistola, worldIn, playerIn, 0);
            util.setBooleantag(pistola, "enable", true);
        }
        return pistola;
    }

    /**
     * The use duration that both tick formulas subtract from.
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
     * Calls intialize unconditionally, so every tag it sets is written again, including a new
     * numerodeserie.
     */
    public void func_77622_d(ItemStack pistola, World worldIn, EntityPlayer playerIn)
    {
        subfusilMP5T5.intialize(pistola);
    }

    /**
     * Seeds every state tag from metadata. Metadata 1 to 5, 6 to 10 and 11 to 15 give clip types
     * 1, 2 and 3 with maximums of 16, 32 and 64. Within each group, the five values give an empty
     * clip with ammo type 1, a full clip with type 1, type 2 or type 3, and a random count with
     * type 1 or 2. Example: metadata 8 gives tipocargador 2 with 32 of 32 rounds of type 2.
     */
    public static void intialize(ItemStack pistola) 
    {
        
        int mm = 0;
        int tc = 0;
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
            // Any other metadata gives no clip, a maximum of 0 and tipomunicion 0.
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
            // The random count ranges from 0 to mm - 1, and the type is 1 or 2, never 3.
            m = (int)(Math.random()*mm);
            tm = (int)(Math.random()*2)+1;
            break;
            default:
            m = 0;
            break;
        }


        
        util.setInttag(pistola, "municiondisponible", 0);
        util.setInttag(pistola, "municion", m);
        util.setInttag(pistola, "municionmaxima", mm);
        util.setInttag(pistola, "tipomunicion",tm);
        util.setInttag(pistola, "tipomunicionmin", 1);
        util.setInttag(pistola, "tipomunicionmax", 3);
        util.setInttag(pistola, "tipocargador", tc);
        util.setInttag(pistola, "tipocargadormin", 0);
        util.setInttag(pistola, "tipocargadormax", 3);
        util.setInttag(pistola, "tipocargadorAntes", 0);
        // New guns start in burst mode, tipodisparo 1, and may be switched between 0 and 2.
        util.setInttag(pistola, "tipodisparo", 1);
        util.setInttag(pistola, "tipodisparomin", 0);
        util.setInttag(pistola, "tipodisparomax", 2);
        
        
        //suspension de redstone
        util.setInttag(pistola, "lmuniciondisponible", 0);
        // The l-prefixed tags mirror the main ones, starting with lmunicion 0 and mode 2.
        util.setInttag(pistola, "lmunicion", 0);
        util.setInttag(pistola, "lmunicionmaxima", mm);
        util.setInttag(pistola, "ltipomunicion",tm);
        util.setInttag(pistola, "ltipomunicionmin", 1);
        util.setInttag(pistola, "ltipomunicionmax", 3);
        util.setInttag(pistola, "ltipocargador", tc);
        util.setInttag(pistola, "ltipocargadormin", 0);
        util.setInttag(pistola, "ltipocargadormax", 3);
        util.setInttag(pistola, "ltipocargadorcambio", 0);
        util.setInttag(pistola, "ltipodisparo", 2);
        util.setInttag(pistola, "ltipodisparomin", 0);
        util.setInttag(pistola, "ltipodisparomax", 2);
        
        
        // shouldCauseReequipAnimation compares this serial, so each initialization gives the stack
        // a new one for that check.
        util.setInttag(pistola, "numerodeserie", util.getSerialAlHazar());
        util.setInttag(pistola, "metadata", pistola.func_77960_j());
        // accion 0 and enable true leave the gun ready to fire, and inicializado true keeps the
        // click and swing handlers from calling intialize again.
        util.setInttag(pistola, "accion", 0);
        util.setInttag(pistola, "limite", 20);
        util.setInttag(pistola, "ciclos", 20);
        util.setBooleantag(pistola, "enable",true);
        util.setBooleantag(pistola, "stapp",false);
        util.setBooleantag(pistola, "extraer",false);
        util.setBooleantag(pistola, "reemplazar",false);
        util.setBooleantag(pistola, "inicializado", true);
        util.setBooleantag(pistola, "autoRefill",false);
        util.setBooleantag(pistola, "cortando",false);
        int[] resourcesArray = {0};
        util.setIntArraytag(pistola, "resourcesArray", resourcesArray);
        int[] ignorar = {-2};
        // disparo passes ignorar to each bullet through setIgnorar.
        util.setIntArraytag(pistola, "ignorar", ignorar);
        // tipoDePistola 9 is the value the release handler passes to
        // armasDisparables.demeLaPistola.
        util.setInttag(pistola, "tipoDePistola", 9);//subfusilMP5T5
    }

    public int func_77619_b()
    {
        return 1;
    }

    /**
     * Equal serials count as the same gun even after its tags change while firing or reloading, so
     * the re-equip animation is suppressed for those changes.
     */
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged)
    {
        int oldStackSN = util.getInttag(oldStack, "numerodeserie");
        int newStackSN = util.getInttag(newStack, "numerodeserie");
        if (oldStackSN == newStackSN) 
        {
            return false;
        }
        return true;
    }

    /**
     * Adds five tooltip lines: the round count, a clip description by tipocargador, the extraction
     * key hint, an ammo description by tipomunicion, and the entry count of the "Inventory" list,
     * or "0" when the stack has no tags.
     */
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack pistola, EntityPlayer playerIn, List list, boolean advanced)
    {
        int municion = util.getInttag(pistola, "municion");
        String lore = "municion=" + municion;
        String lore0 = "";
        String lore1 = "press asterix (*) to take out the clip";
        String lore2 = "";
        String lore3 = "Only for Magazines FM9X whith 9mm parabellum munition";
        String lore4 = "0";
        int tipomunicion = util.getInttag(pistola, "tipomunicion");
        switch (tipomunicion) 
        {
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
        switch (util.getInttag(pistola, "tipocargador")) 
        {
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
        if (tagCompund != null) 
        {
            // Type 10 selects compound entries, so only compound entries of the list are counted.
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
