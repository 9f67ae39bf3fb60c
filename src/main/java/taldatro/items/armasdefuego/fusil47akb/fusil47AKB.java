/*
 * Implements a magazine-fed rifle item whose state (rounds, magazine, fire mode, current action,
 * timing) lives in tags on each ItemStack, read and written through util. Holding use starts a
 * 1000-tick use during which onUsingTick spawns bullets through disparo; the release handler then
 * charges the rounds and flags an empty gun with reemplazar. On the server, func_77663_a turns the
 * extraer and reemplazar flags into magazine moves against an inventory kept in NBT, through
 * ponerUnCargador and sacarElCargador, which set accion and its 20-tick timing. On the client,
 * getModel animates that action from a NotificationMercenaria counter and sends stapp at limite;
 * func_77663_a resets accion once the stapp tag is set.
 */
package taldatro.items.armasdefuego.fusil47akb;

import java.util.ArrayList;
import java.util.List;

import taldatro.Mercenary;
import taldatro.entidades.armasDisparables;
import taldatro.eventos.mensajeMercenarioalServidor;
import taldatro.gui.NotificationMercenaria;
import taldatro.items.TaldaTroItems;
import taldatro.items.armasdefuego.balas.bala76239mm_entity;
import taldatro.items.armasdefuego.cargador76239.cargador76239;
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
 * Extends ItemBow but overrides the use duration, the use action and the release handling. Each
 * gun's data is per-stack NBT, so the static helpers and sound names here are shared by every
 * stack of this item.
 */
public class fusil47AKB extends ItemBow {

    /**
     * Registers the item with GameRegistry under fusil47AKB during construction, so building a
     * second instance would try a second registration under the same name. The calls that follow
     * give it the modmercenario_ prefixed name, the Mercenary.herramientas tab, subtypes by
     * metadata and a stack size of 1. Because of the subtypes, metadata selects the starting
     * magazine in intialize.
     */
    public fusil47AKB()
    {
        String basicEnteryName = "fusil47AKB";
        this.func_77655_b("modmercenario_" + basicEnteryName);
        GameRegistry.registerItem(this, basicEnteryName);
        this.func_77637_a(Mercenary.herramientas);
        this.func_77627_a(true);
        this.field_77777_bU = 1;
        this.func_77656_e(0);
    }
    
    /**
     * Prefix of every model location built in getModel; a suffix such as _SC or _CC_A02 is
     * appended per animation frame.
     */
    public static String base = "modmercenario:fusil47akb/fusil47akb";
    /**
     * Sound names played at the entity through the world. The unload and reload sounds are used by
     * func_77663_a during magazine actions, and soundDisparo00 by disparo for each shot.
     */
    static String soundUnload = "modmercenario:fusilM4A1_unload";
    static String soundReload = "modmercenario:fusilM4A1_reload";
    static String soundLReload = "modmercenario:suspencionderedstoneActivada";
    /**
     * Shares one sound name with soundLReload, so the L reload and L unload play the same sound.
     */
    static String soundLUnload = soundLReload;
    static String soundDisparo00 = "modmercenario:fusilSCAR-H_disparo";
    static String soundDisparo01 = "modmercenario:fusilM4A1_vacia";
    static String soundLDisparo00 = "modmercenario:sierra_encendida";
    static String soundLDisparo01 = "modmercenario:sierra_cortando";
    /**
     * Static accessors for the fields above; func_77663_a calls some of them through this, which
     * reads the same static fields.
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
     * Builds a new array on each call. The position of an item in it defines its ammunition type
     * number, index plus one: Standar is 1, Redstone 2 and Obsidiana 3. ponerUnCargador relies on
     * this order to sort ammo stacks and set tipomunicion, and disparo picks damage from the same
     * numbers.
     */
    public static Item[] getMunicionesAdmitidas() {
        Item[] municionesAdmitidas = {TaldaTroItems.bala76239mm_Standar
                ,TaldaTroItems.bala76239mm_Redstone
                ,TaldaTroItems.bala76239mm_Obsidiana
                };
        return municionesAdmitidas;
    }
    
    /**
     * Magazine type values a magazine stack must carry for ponerUnCargador to accept it. On the
     * gun, tipocargador 0 stands for no magazine, so 0 is not listed.
     */
    public static int[] getTiposDeCargadorAdmitidos() {
        int[] tiposDeCargadorAdmitidos = {1,2,3};
        return tiposDeCargadorAdmitidos;
    }
    
    /**
     * Returns the magazine item this gun accepts; ponerUnCargador compares inventory items against
     * it by identity.
     */
    public static Item getCargadorAdmitido(int tc) {
        Item cargadorAdmitido = TaldaTroItems.cargador76239;
        return cargadorAdmitido;
    }
    
    /**
     * Turns the gun's magazine tags back into a magazine stack by delegating to
     * cargador76239.crearCargador. ponerUnCargador and sacarElCargador call it before moving the
     * magazine into the inventory.
     */
    public static ItemStack crearCargador(int tipocargador, int tipomunicion, int municion) {
        ItemStack cargadorenelArma = cargador76239.crearCargador(tipocargador, tipomunicion, municion);
        return cargadorenelArma;
    }
    

    /**
     * Returns the same name for every stack, whatever its metadata or tags.
     */
    public String func_77667_c(ItemStack stack)
    {
        return "fusil47AKB";
    }

    /**
     * Returns true if this item is a placeholder that is swapped for the real weapon when the use ends.
     */
    boolean esUnDummy() {
        return false;
    }
    
    /**
     * Lists only the metadata 1 variant, which intialize turns into a gun holding an empty
     * standard magazine with tipomunicion 1.
     */
    @SideOnly(Side.CLIENT)
    public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems)
    {
        subItems.add(new ItemStack(itemIn, 1, 1));
    }
    
    /**
     * Initialises the tags on first use so that later reads find them, passes the click to
     * util.fantasmaRigthClick, then starts a use lasting func_77626_a ticks (1000). onUsingTick,
     * getModel and the release handler measure elapsed ticks as 1000 minus the remaining count.
     */
    public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn)
    {
        boolean inicializado = util.getBooleantag(pistola, "inicializado");
        if(!inicializado) {
            this.intialize(pistola);
        } 
        util.fantasmaRigthClick(playerIn, pistola);
        playerIn.func_71008_a(pistola, this.func_77626_a(pistola));
        return pistola;
    }
    
    /**
     * The left click drives magazine handling. While the entity sneaks it sets extraer, which the
     * next server run of func_77663_a turns into a magazine load or removal. Returning false keeps
     * the normal swing animation.
     */
    @Override
    public boolean onEntitySwing(EntityLivingBase shootingEntity, ItemStack pistola) {
        // Returns true to prevent the swing. False to play the swing animation
        World worldIn = shootingEntity.func_130014_f_();
        boolean inicializado = util.getBooleantag(pistola, "inicializado");
        if(!inicializado) {
            this.intialize(pistola);
        }
        
        if(shootingEntity.func_70093_af()) {
            util.setBooleantag(pistola, "extraer", true);
        }
        util.fantasmaLeftClick(shootingEntity, pistola);
        
        return false;
    }

    /**
     * Deals 5 damage, plus a second 5 when R is 19, the only value above 18 in the range 0 to 19,
     * so about one hit in twenty. A nonzero level of the enchantment read on the next lines also
     * sets the target on fire for 4. Always returns true.
     */
    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker)
    {
        int R = (int)(Math.random()*20);
        DamageSource damagesourceX = DamageSource.func_76358_a(attacker);
        target.func_70097_a(damagesourceX, (float)5);
        if(R > 18) {
            target.func_70097_a(damagesourceX, (float)5);
        } 
        int spell = EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, stack);
        if(spell > 0) {
            target.func_70015_d(4);
        }
        return true;
    }
    
    /**
     * Texture indices for the animation of taking the magazine out, by magazine type.
     */
    static int[] getResourcesArraySacar(int tipo) {
        // Type 0 and unknown types keep this default. Each magazine type shifts the frames by 20
        // to match the tipocargador * 20 base used in getModel; for example, type 2 plays 43 to
        // 47.
        int[] array = {3,3,3,4,5,5,6,7,7,7,7,7};
        switch(tipo) {
            case 0:
                break;
            case 1:
                int[] arraySacarTipo1 = {23,23,23,24,25,25,26,27,27,27,27,27};
                array = arraySacarTipo1;
                break;
            case 2:
                int[] arraySacarTipo2 = {43,43,43,44,45,45,46,47,47,47,47,47};
                array = arraySacarTipo2;
                break;
            case 3:
                int[] arraySacarTipo3 = {63,63,63,64,65,65,66,67,67,67,67,67};
                array = arraySacarTipo3;
                break;
            default:
                ;
        }
        return array;
    }
    static int[] getResourcesArrayMeter(int tipo) {
        // The insertion frames run in reverse order of the removal frames, 27 down to 23 for type
        // 1. The default array is shorter than the others, and getTextura holds the last element
        // for ticks past the end.
        int[] array = {3,3,3,4,5,5,6,7,7,7};
        switch(tipo) {
            case 0:
                break;
            case 1:
                int[] arrayMeterTipo1 = {27,27,27,26,25,25,24,23,23,23,23,23};
                array = arrayMeterTipo1;
                break;
            case 2:
                int[] arrayMeterTipo2 = {47,47,47,46,45,45,44,43,43,43,43,43};
                array = arrayMeterTipo2;
                break;
            case 3:
                int[] arrayMeterTipo3 = {67,67,67,66,65,65,64,63,63,63,63,63};
                array = arrayMeterTipo3;
            default:
                ;
        }
        return array;
    }
    /**
     * Frames 13 to 17, shifted by 20 per magazine type, each repeated four times to give a
     * 20-entry sequence.
     */
    static int[] getRedstoneArray(int tipo) {
        int[] array =   {13,13,13,13,14,14,14,14,15,15,15,15,16,16,16,16,17,17,17,17};
        switch(tipo) {
            case 0:
                break;
            case 1:
                int[] arrayRedstoneTipo1 = {33,33,33,33,34,34,34,34,35,35,35,35,36,36,36,36,37,37,37,37};
                array = arrayRedstoneTipo1;
                break;
            case 2:
                int[] arrayRedstoneTipo2 = {53,53,53,53,54,54,54,54,55,55,55,55,56,56,56,56,57,57,57,57};
                array = arrayRedstoneTipo2;
                break;
            case 3:
                int[] arrayRedstoneTipo3 = {73,73,73,73,74,74,74,74,75,75,75,75,76,76,76,76,77,77,77,77};
                array = arrayRedstoneTipo3;
                break;
            default:
                ;
        }
        return array;
    }
    
    /**
     * accion = 2 sacar cargador de la maquina
     *        = 3 poner un cargador de la mochila
     *        = 4 poner un cargador que esta en la mano (reemplazar cargador)
     *        = 5 poner Redstone
     */
    static int getTextura(int accion, int tick, ItemStack pistola) {
        // Actions 2 to 4 play the removal frames for ticks 0 to 9, using the magazine held before
        // the swap (tipocargadorAntes), then the insertion frames from tick 10 on, using the new
        // magazine. For example, with tipocargadorAntes 1 and tipocargador 2, tick 4 gives
        // arraySacarTipo1[4] = 25 and tick 13 gives arrayMeterTipo2[3] = 46. Past the end of an
        // array, the last frame is held.
        int textura = 0;
        int tipocargador = util.getInttag(pistola, "tipocargador");
        int tipocargadorAntes = util.getInttag(pistola, "tipocargadorAntes");
        if(accion == 2 | accion == 3 | accion == 4) {
            if(tick < 10 ) {
                int[] resources = getResourcesArraySacar(tipocargadorAntes);
                int resourcesSize = resources.length;
                if(tick < resourcesSize) {
                    textura = resources[tick];
                } else {
                    textura = resources[resourcesSize -1];
                }
            } else if(tick > 9) {
                int[] resources = getResourcesArrayMeter(tipocargador);
                int resourcesSize = resources.length;
                if((tick - 10) < resourcesSize) {
                    textura = resources[tick - 10];
                } else {
                    textura = resources[resourcesSize -1];
                }
            }
        }
        // Actions 5 and 10 show only the idle frame of the current magazine, tipocargador * 20;
        // any other action yields frame 0.
        if(accion == 5) {
            textura = tipocargador * 20;
        }
        if(accion == 10) {
            textura = tipocargador * 20;
        }
        
        return textura;
    }
    
    
    /**
     * Runs the magazine state machine on the server, and only for the selected stack. When accion
     * is 0 it acts on the extraer and reemplazar flags; when stapp is set it ends the current
     * action. The local accion only gates the later branches, because the helpers write the new
     * action into the tags themselves.
     */
    public void func_77663_a(ItemStack pistola, World worldIn, Entity playerIn, int itemSlot, boolean isSelected)
    {
        if(isSelected & !worldIn.field_72995_K) {
            boolean enable = util.getBooleantag(pistola, "enable");
            int accion = util.getInttag(pistola, "accion");
            int tipocargador = 0;
            int tipodisparo = 0;
            int municion = 0;
            boolean stapp = util.getBooleantag(pistola, "stapp");
            if(accion == 0) {
                /*accion = 0 --> disparar
                       = 1 --> agarrar balas de la mochila
                       = 2 --> sacar cargador
                       = 3 --> poner un cargador "standar" que venga de la mochila
                       = 4 --> poner un cargador "RedStone" que venga de la mano
                       = 5 --> poner Redstone al arma
                       = 7 --> agarrar suspencion de redStone de la mochila
                       = 10 --> recargar
                    */
                tipocargador = util.getInttag(pistola, "tipocargador");
                tipodisparo = util.getInttag(pistola, "tipodisparo");
                municion = util.getInttag(pistola, "municion");
                int tipocargadorcambio = util.getInttag(pistola, "tipocargadorcambio");
                boolean extraer = util.getBooleantag(pistola, "extraer");
                boolean reemplazar = util.getBooleantag(pistola, "reemplazar");
                boolean perderTiempo = false;
                // Extraer on an empty gun loads a magazine as action 3, with swapping allowed.
                // tipocargador keeps the value read before the load, so the removal branch below
                // does not also run in the same tick.
                if(accion == 0 & extraer) {
                    if(tipocargador == 0) {
                        boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
                        tipocargador = util.getInttag(pistola, "tipocargador");
                        if(this.ponerUnCargador(playerIn, pistola, autoRefill, true, 3)) {
                            accion = 3;
                        } else {
                            perderTiempo = true;
                        }
                    }
                    // Extraer on a gun with a magazine moves it into a free inventory slot as
                    // action 2 and plays the unload sound.
                    if(tipocargador != 0) {
                        int tca = util.getInttag(pistola, "tipocargador");
                        if(sacarElCargador(playerIn, pistola, 2)) {
                            accion = 2;
                            if(tca > 0) worldIn.func_72956_a(playerIn, this.getSoundUnload(), 0.8F, 0.8F);
                        } else {
                            perderTiempo = true;
                        }
                    }
                }
                // Reemplazar is set by the release handler when the gun is empty. It swaps in a
                // magazine as action 4; because intercambiar is false, an empty magazine is not
                // taken while one is loaded, unless autoRefill is on.
                if(accion == 0 & reemplazar) {
                    int tca = util.getInttag(pistola, "tipocargador");
                    boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
                    if(this.ponerUnCargador(playerIn, pistola, autoRefill, false, 4)) {
                        if(tca > 0) worldIn.func_72956_a(playerIn, this.getSoundUnload(), 0.8F, 0.8F);
                        accion = 4;
                    } else {
                        perderTiempo = true;
                    }
                }
                // When no magazine move was possible, action 10 still runs a 20-tick cycle. The
                // gun stays busy, and getModel later sends stapp as it does for any other action.
                if(accion == 0 & perderTiempo) {
                    accion = 10;
                    util.setInttag(pistola, "accion", accion);
                    util.getInttag(pistola, "tipocargador");
                    util.setInttag(pistola, "limite", 20);
                    util.setInttag(pistola, "ciclos", 20);
                }
            }
            // Stapp ends the action. The reload sound plays for actions 3 and 4 when a magazine is
            // now loaded. Then accion returns to 0 and both request flags are cleared, so the swap
            // is not repeated on the next update.
            if(stapp) {
                switch(accion) {
                case 3:
                case 4:
                tipocargador = util.getInttag(pistola, "tipocargador");
                if(tipocargador > 0) worldIn.func_72956_a(playerIn, this.getSoundReload(), 0.8F, 0.8F);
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
     * Searches the inventory array kept in NBT for a magazine to put in the gun, swaps it with the
     * gun's current one, and returns true only when a replacement was placed. The first loaded
     * accepted magazine is chosen; with autoRefill, an empty one may be filled from ammo stacks
     * first. On success it copies the magazine's tags to the gun, records the previous type and
     * starts a 20-tick action; on failure nothing is written.
     */
    public static boolean ponerUnCargador(Entity playerIn, ItemStack pistola00, boolean autoRefill, boolean intercambiar, int accion) {
        // Auto refill forces swapping, because it may load an empty magazine that has just been
        // filled.
        if(autoRefill) intercambiar = true;
        boolean funciono = false;
        int tca = util.getInttag(pistola00, "tipocargador");
        if(playerIn instanceof EntityLivingBase) {
            EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
            ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
            int ghostInventorySize = ghostInventory.length;
            int cargadorVacio = -1;
            int cargadorListo = -1;
            int municionLista = -1;
            Item[] municionesAdmitidas = fusil47AKB.getMunicionesAdmitidas();
            int[] tiposDeCargadorAdmitidos = fusil47AKB.getTiposDeCargadorAdmitidos();
            Item cargador = fusil47AKB.getCargadorAdmitido(0);
            ArrayList<Integer> municionListaT1 = new ArrayList<Integer>();
            ArrayList<Integer> municionListaT2 = new ArrayList<Integer>();
            ArrayList<Integer> municionListaT3 = new ArrayList<Integer>();
            boolean breakTheLoop = false;
            // Scans every slot, remembering the first loaded and the first empty accepted magazine
            // and, with autoRefill, sorting ammo stacks by type. Without autoRefill the scan stops
            // at the first loaded magazine by moving i to the end.
            for(int i = 0; i < ghostInventorySize; i++) {
                ItemStack ghostItemStack = ghostInventory[i];
                Item ghostItem = null;
                if(ghostItemStack != null) {
                    ghostItem = ghostItemStack.func_77973_b();
                    if(ghostItem == cargador) {
                        // The accepted type values are distinct, so a magazine matches at most one
                        // entry of this loop.
                        for(int pc=0; pc < tiposDeCargadorAdmitidos.length; pc++) {
                            int tipocargador = util.getInttag(ghostItemStack, "tipocargador");
                            if(tipocargador == tiposDeCargadorAdmitidos[pc]) {
                                int municion = util.getInttag(ghostItemStack, "municion");
                                if(municion > 0) {
                                    if(cargadorListo < 0) {
                                        cargadorListo = i;
                                        breakTheLoop = true;
                                    }
                                } else {
                                    if(cargadorVacio < 0) {
                                        cargadorVacio = i;
                                    }
                                }
                            }
                        }
                    }
                    if(autoRefill) {
                        for(int pc=0; pc < municionesAdmitidas.length; pc++) {
                            Item mpc = municionesAdmitidas[pc];
                            if(mpc != null) {
                                if(ghostItem == mpc) {
                                    // pc + 1 is the ammunition type number, so each admitted ammo
                                    // item goes into its own list. municionLista keeps the first
                                    // ammo slot of any type.
                                    switch (pc +1) {
                                        case 1:
                                            municionListaT1.add(i);
                                        break;
                                        case 2:
                                            municionListaT2.add(i);
                                        break;
                                        case 3:
                                            municionListaT3.add(i);
                                        break;
                                    }
                                    if(municionLista < 0) {
                                        municionLista = i;
                                    }
                                }
                            }
                        }
                    }
                }
                if(breakTheLoop & !autoRefill) {
                    i = ghostInventorySize;
                }
            }
            int stackSize1 = 0;
            int stackSize2 = 0;
            int stackSize3 = 0;
            // Total rounds per type across all its stacks. These totals are used only to see
            // whether the empty magazine's own type is in stock.
            if(autoRefill) {
                for(int m = 0; m < municionListaT1.size(); m++) {
                    stackSize1 += ghostInventory[municionListaT1.get(m)].field_77994_a;
                }
                for(int m = 0; m < municionListaT2.size(); m++) {
                    stackSize2 += ghostInventory[municionListaT2.get(m)].field_77994_a;
                }
                for(int m = 0; m < municionListaT3.size(); m++) {
                    stackSize3 += ghostInventory[municionListaT3.get(m)].field_77994_a;
                }
            }
            
            ItemStack cargadordeReemplazo = null;
            ItemStack cargadorenelArma = null;
            // If the gun holds a magazine, it becomes a stack that will take the replacement's
            // slot. With no magazine, cargadorenelArma stays null and that slot is left empty
            // after the swap.
            int tipocargador = util.getInttag(pistola00, "tipocargador");
            if(tipocargador > 0) {
                int tipomunicion = util.getInttag(pistola00, "tipomunicion");
                int municion = util.getInttag(pistola00, "municion");
                cargadorenelArma = crearCargador(tipocargador, tipomunicion, municion);
            }
            // Unless swapping is allowed, an empty magazine is never taken in exchange for the
            // gun's magazine. Example: on the reemplazar path with autoRefill off, a gun that
            // holds type 1 and an inventory with only empty magazines give no swap, and the method
            // returns false.
            if(intercambiar == false & tipocargador > 0) {
                cargadorVacio = -1;
            }
            // Refills an empty magazine only when no loaded one exists. The ammo type is the
            // magazine's own tipomunicion if any stock of it exists; otherwise it is the type of
            // the first ammo stack found.
            if(cargadorListo < 0 & autoRefill & cargadorVacio > -1) {
                if(municionLista > -1) {
                    cargadordeReemplazo = ghostInventory[cargadorVacio];
                    int ctipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
                    int cmunicion = util.getInttag(cargadordeReemplazo, "municion");
                    int cmunicionmaxima = util.getInttag(cargadordeReemplazo, "municionmaxima");
                    int municionNecesaria = cmunicionmaxima - cmunicion;
                    int municionDisponible = 0;
                    
                    ArrayList<Integer> municionAUsar = new ArrayList<Integer>();
                    int tipomunicionAU = 0;
                    switch(ctipomunicion) {
                    case 1:
                        if(stackSize1 > 0) tipomunicionAU = 1;
                        break;
                    case 2:
                        if(stackSize2 > 0) tipomunicionAU = 2;
                        break;
                    case 3:
                        if(stackSize3 > 0) tipomunicionAU = 3;
                        break;
                    }
                    
                    
                    if(tipomunicionAU == 0) {
                        ItemStack municionStack = ghostInventory[municionLista];
                        Item municionItem = null;
                        if(municionStack != null) {
                            municionItem = municionStack.func_77973_b();
                            for(int pc=0; pc < municionesAdmitidas.length; pc++) {
                                Item mpc = municionesAdmitidas[pc];
                                if(mpc != null) {
                                    if(mpc == municionItem) {
                                        tipomunicionAU = pc +1;
                                    }
                                }
                            }
                        }
                    }
                    switch(tipomunicionAU) {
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
                    // Takes rounds from the chosen stacks in inventory order until the need is
                    // met. Example: a need of 30 with stacks of 20 and 64 takes all 20 from the
                    // first and 10 from the second, and municionDisponible ends at 30.
                    for(int mu=0; mu < municionAUsarSize; mu++) {
                        stackT = ghostInventory[municionAUsar.get(mu)];
                        stackTSize = stackT.field_77994_a;
                        if(stackTSize >= municionNecesaria) {
                            ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT, municionNecesaria);
                            municionDisponible += municionNecesaria;
                            municionNecesaria = 0;
                        } else {
                            ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT, stackTSize);
                            municionDisponible += stackTSize;
                            municionNecesaria -= stackTSize;
                        }
                        // Setting mu to the list size ends the loop once enough rounds have been
                        // taken.
                        if(municionNecesaria < 1) mu = municionAUsarSize;
                    }
                    util.setInttag(cargadordeReemplazo, "tipomunicion", tipomunicionAU);
                    int municionAcargar = cmunicion + municionDisponible;
                    if(municionAcargar > cmunicionmaxima) municionAcargar = cmunicionmaxima;
                    util.setInttag(cargadordeReemplazo, "municion", municionAcargar);
                    ghostInventory[cargadorVacio] = cargadordeReemplazo;
                    // The refilled magazine now counts as the loaded one for the swap below.
                    cargadorListo = cargadorVacio;
                } else {
                    // With no ammo to refill it, the empty magazine is not taken while the gun
                    // already holds a magazine.
                    if(tipocargador > 0) cargadorVacio = -1;
                }
            }
            // Performs the swap: the chosen magazine leaves its slot, and the gun's magazine, or
            // null, takes its place. The empty magazine is used only when no loaded one exists and
            // the rules above kept cargadorVacio.
            if(cargadorListo > -1) {
                cargadordeReemplazo = ghostInventory[cargadorListo];
                ghostInventory[cargadorListo] = cargadorenelArma;
            } else {
                if(cargadorVacio > -1) {
                    cargadordeReemplazo = ghostInventory[cargadorVacio];
                    ghostInventory[cargadorVacio] = cargadorenelArma;
                }
            }
            // Copies the magazine state into the gun and starts the animation. tca was read before
            // any change, so it becomes tipocargadorAntes, and getTextura shows the old magazine
            // coming out before the new one goes in.
            if(cargadordeReemplazo != null) {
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
     * Moves the gun's magazine into an empty inventory slot and sets the gun's tipocargador,
     * municion and municionmaxima to 0, returning true. If no empty slot exists, nothing changes
     * and it returns false. tipomunicion stays on the gun.
     */
    private boolean sacarElCargador(Entity playerIn, ItemStack pistola00, int accion) {
        boolean funciono = false;
        int tca = util.getInttag(pistola00, "tipocargador");
        if(playerIn instanceof EntityLivingBase) {
            EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
            // When the chest-slot item (func_71124_b(3)) has pockets according to
            // armasDisparables.tieneBolsillos, the search starts at slot 6. For players, the last
            // four entries of the array are left out of the search.
            ItemStack chestItem = shootingEntity.func_71124_b(3);
            int inventarioSize = 0;
            ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
            int ghostInventorySize = ghostInventory.length;
            if(playerIn instanceof EntityPlayer) {
                ghostInventorySize -= 4;
            }
            int startFrom = 0;
            if (chestItem != null)
            {
                inventarioSize = armasDisparables.tieneBolsillos(chestItem);
                if(inventarioSize > 0) {
                    startFrom = 6;
                }
            }
            int espacioVacioU = -1;
            int espacioVacioP = -1;
            boolean breakTheLoop = false;
            // The scan runs to the end, so espacioVacioU ends as the last empty slot, and the
            // magazine goes there. For example, with empty slots 10 and 25 it lands in 25.
            for(int i = startFrom; i < ghostInventorySize; i++) {
                ItemStack ghostItemStack = ghostInventory[i];
                Item ghostItem = null;
                if(ghostItemStack == null) {
                    if(espacioVacioP < 0) {
                        espacioVacioP = i;
                    }
                    espacioVacioU = i;
                }
                if(breakTheLoop) {
                    i = ghostInventorySize;
                }
                
            }
                
            ItemStack cargadordeReemplazo = null;
            ItemStack cargadorenelArma = null;
            if(espacioVacioU > -1) {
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
    
    /**
     * Finds the first suspensionderedstoneActivada in the same slot range sacarElCargador searches
     * and replaces it with botellaVacia. It then sets lmunicion to 5000 and starts action 7 with
     * the usual 20-tick timing. If none is found, it writes nothing and returns false.
     */
    static public boolean cargarSuspencionDeRedstone(Entity playerIn, ItemStack pistola00) {
        boolean funciono = false;
        if(playerIn instanceof EntityLivingBase) {
            EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
            ItemStack chestItem = shootingEntity.func_71124_b(3);
            int inventarioSize = 0;
            ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
            int ghostInventorySize = ghostInventory.length;
            if(playerIn instanceof EntityPlayer) {
                ghostInventorySize -= 4;
            }
            int startFrom = 0;
            if (chestItem != null)
            {
                inventarioSize = armasDisparables.tieneBolsillos(chestItem);
                if(inventarioSize > 0) {
                    startFrom = 6;
                }
            }
            
            int suspencioRedS = -1;
            boolean breakTheLoop = false;
            for(int i = startFrom; i < ghostInventorySize; i++) {
                ItemStack ghostItemStack = ghostInventory[i];
                Item ghostItem = null;
                if(ghostItemStack != null) {
                    ghostItem = ghostItemStack.func_77973_b();
                    if(ghostItem == TaldaTroItems.suspensionderedstoneActivada) {
                        suspencioRedS = i;
                        breakTheLoop = true;
                    }
                }
                if(breakTheLoop) {
                    i = ghostInventorySize;
                }
            }
            ItemStack botellaVacia = new ItemStack(Items.field_151069_bo, 1, 0);
            ItemStack cargadorenelArma = null;
            if(suspencioRedS > -1) {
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
     * Accion
     * 0 disparar
     * 2 sacar cargador
     * 3 colocar uno del inventario
     * 4 cambiar por partida doble, ala vez que se pone uno se suelta el que tenia en el juego
     */
    @SideOnly(Side.CLIENT)
    public ModelResourceLocation getModel(ItemStack pistola, EntityPlayer playerIn, int useRemaining) {
        
        // Fallback location, kept for any texturajson value that has no case below.
        ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:fusilMark2Lancer/fusilMark2Lancer_SC", "inventory");
        
        // Elapsed use ticks. A remaining count of 0 or less gives tick 1000 or more, which is
        // treated as tick 0.
        int tick = 1000 - useRemaining;
        if(tick > 999) tick = 0;
        int texturajson = 0;
        
        boolean enable = true;
        
        
        int tipocargador = util.getInttag(pistola, "tipocargador");
        int tipodisparo = util.getInttag(pistola, "tipodisparo");
        int municion = util.getInttag(pistola, "municion");
        int tipocargadorcambio = util.getInttag(pistola, "tipocargadorcambio");
        int accion = util.getInttag(pistola, "accion");
        
        /**
         * cargador 
         * 0 sin		tipo=0 limite=0          
         * 1 standar	tipo=1 limite=30
         * 2 grande		tipo=2 limite=60
         * 3 largo		tipo=3 limite=99
         */
        texturajson = tipocargador * 20;
        
        /*
         * accion == 0 --> disparar
         * accion > 0 --> NO DISPARAR
         * 2 sacar cargador
         * 
         */
        boolean disparar = false;
        // Shot frames show only while no action runs and rounds remain. Semi mode flashes on ticks
        // 1 and 2 after its tick-0 shot, burst on ticks 1, 3 and 5, and automatic on every nonzero
        // even tick; both repeating modes are bounded by the round count, like the shots in
        // onUsingTick.
        if(accion < 1 & municion > 0) disparar = true;
        if(disparar) {
            /**
             * tipo de disparo
             * 0 semi automatico
             * 1 rafaga de 3
             * 2 automatico
             */
            switch(tipodisparo) {
            case 0:
                switch(tick) {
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
                // Example: with 2 rounds, tick must stay below 4, so only ticks 1 and 3 flash,
                // matching the two shots onUsingTick fires.
                if(tick < municion * 2) {
                    switch(tick) {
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
                // Example: with 3 rounds the bound is 7, so ticks 2, 4 and 6 flash.
                if(tick < (municion * 2 + 1)) {
                    if(tick != 0 & tick % 2 == 0 ) {
                        texturajson = 1;
                    } else {
                        texturajson = 0;
                    }
                } else {
                    texturajson = 0;
                }
            break;
            }
            
            /**
             * cargador 
             * 0 sin		tipo=0 limite=0          
             * 1 standar	tipo=1 limite=30
             * 2 grande		tipo=2 limite=60
             * 3 largo		tipo=3 limite=99
             */
            texturajson = texturajson + tipocargador * 20;
        }
        // During an action the frame comes from getTextura. It is timed by the client counter in
        // NotificationMercenaria rather than by the use ticks, with limite and ciclos taken from
        // the tags; the methods that start actions set both to 20.
        if(accion > 1) {
            /**
             * accion => 0 disparar
             *        => 1 agarrar balas de la mochila
             *        => 2 sacar cargador
             *        => 3 poner un cargador que venga de la mochila
             *        => 4 poner un cargador que este en la mano
             */
            int limite = util.getInttag(pistola, "limite");
            int ciclos = util.getInttag(pistola, "ciclos");
            int conteo100 = NotificationMercenaria.getconteo100();
            // A negative counter is also reset in NotificationMercenaria, so the stored value and
            // the local one agree.
            if(conteo100 < 0) {
                NotificationMercenaria.setconteo100Zero();
                conteo100 = 0;
            }
            // For action 5, holding mouse button 0 pins this call at count 0. Once the button is
            // released, the amount returned by getlconteoAndSetToZero is sent as an lmuni_ message
            // when it is positive.
            if(accion == 5) {
                if(Mouse.isButtonDown(0)) {
                    conteo100 = 0;
                } else {
                    int uso = NotificationMercenaria.getlconteoAndSetToZero();
                    if(uso > 0) { 
                        Mercenary.network.sendToServer(new mensajeMercenarioalServidor("lmuni_" + uso));
                    }
                }
            }
            // Past limite + 1 the counter wraps to 0. With limite and ciclos at 20, count 20 keeps
            // index 20 through the special case below rather than 20 % 20 = 0; count 21 gives
            // index 1, and count 22 resets.
            if(conteo100 > (limite + 1)) {
                NotificationMercenaria.setconteo100Zero();
                conteo100 = 0;
            }
            int conteo101 = conteo100 % ciclos;
            if(conteo100 == ciclos) {
                conteo101 = ciclos;
            }
            texturajson = 0;
            texturajson = getTextura(accion, conteo101, pistola);
            
            // A stapp message is sent on every call made while the counter equals limite.
            if(conteo100 == limite) {
                Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
            }
        }
        // Frames come in blocks of 20 per magazine type: 0 to 19 for no magazine (_SC), 20 to 39
        // _CC, 40 to 59 _CL, 60 to 79 _CG. Within a block, 0 is idle, 1 and 2 are shot frames, 3
        // to 7 are magazine motion and 11 to 17 are the L frames. Values without a case keep the
        // fallback location.
        switch(texturajson) {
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
        }
        
        
        return modelresourcelocation;
    }

    /**
     * Spawns one bullet on the server, with damage set by ammunition type and then modified by
     * enchantments. An unknown tipomunicion gives damage 0 and no affected entities. No round is
     * removed here; the release handler charges the rounds.
     */
    public static void disparo(ItemStack pistola, EntityLivingBase playerIn, World worldIn) {
        if(!worldIn.field_72995_K) {
            EnchantmentHelper.func_77509_b(playerIn);
            int spell1 = EnchantmentHelper.func_77517_e(playerIn);
            // R spans 0 to 19 plus an enchantment level read from the shooter, and only values
            // above 19 give a critical. At level 0 there is never a critical, and each level adds
            // one chance in twenty.
            int R = (int)(Math.random()*20) + spell1;
            int cantDeEntidadesAfectadas = 1;
            float damageM = 0;
            float damageI = 0;
            float precision = 10;
            
            int tipomunicion = util.getInttag(pistola, "tipomunicion");
            int tipodisparo = util.getInttag(pistola, "tipodisparo");
            int[] ignorar = util.getIntArraytag(pistola, "ignorar");
            // Spread grows with the rate of fire: 1 for semi, 3 for burst, 6 for automatic, and 10
            // for any other mode.
            switch(tipodisparo) {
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
            bala76239mm_entity bala76239 = new bala76239mm_entity(worldIn, playerIn, 10f, precision);
            
            // Each known ammunition type can affect up to 2 entities, with damageI of 0.5; only
            // the main damage differs between types.
            switch(tipomunicion) {
        	case 1:
                damageM = 6.5F;
        	    damageI = 0.5F;
        	    cantDeEntidadesAfectadas = 2;
        	    break;
            case 2:
                damageM = 7.0F;
        	    damageI = 0.5F;
        	    cantDeEntidadesAfectadas = 2;
                break;
            case 3:
                damageM = 8.0F;
        	    damageI = 0.5F;
        	    cantDeEntidadesAfectadas = 2;
                break;
            default:
                damageM = 0;
                damageI = 0;
                cantDeEntidadesAfectadas = 0;
        	    break;
        	}
            bala76239.setPrecision(precision);
        	bala76239.setDamage(damageM);
        	bala76239.setDamageI(damageI);
        	bala76239.setCantDamage(cantDeEntidadesAfectadas);
        	bala76239.setIgnorar(ignorar);
            // The critical doubles damage before the enchantment bonus is added. Example: an
            // Obsidiana critical (8.0 doubled to 16) with a bonus level of 2 gives 16 + 2 * 0.5 +
            // 0.5 = 17.5.
            if(R > 19) {
        	    bala76239.setIsCritical(true);
        	    bala76239.setDamage(bala76239.getDamage()*2);
            }
        
            int spell = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, pistola);
            if(spell > 0) {
        	    bala76239.setDamage((float)(bala76239.getDamage() + spell*0.5F + 0.5F));
            } 
            // Both knockback enchantments set the same strength, so when both are present the
            // later level wins.
            spell = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, pistola);
            if(spell > 0) {
        	    bala76239.setKnockbackStrength(spell);
            }
            spell = EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, pistola);
            if(spell > 0) {
        	    bala76239.setKnockbackStrength(spell);
            }
            // Fire applies only to ammunition type 2, when either of the two enchantments checked
            // here is present.
            if(tipomunicion == 2 & EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, pistola) > 0) {
        	    bala76239.setIsOnFire(true);
            }
            if(tipomunicion == 2 & EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, pistola) > 0) {
        	    bala76239.setIsOnFire(true);
            }
        
            worldIn.func_72956_a(playerIn, getSoundDisparo00(), 1.5F, 1.5F);
            worldIn.func_72838_d(bala76239);
        }
    }
    
    /**
     * Cutting attack on the first entity that util.getAquienLeEstoyApuntando returns for ranges 3
     * and 3. It returns true only when that entity and the shooter are both living. It clears
     * field_70172_ad and two motion fields of the target, deals damageM through a damage source
     * for the shooter, then lowers health directly by damageI.
     */
    public static boolean disparoIzq(World worldIn, Entity shootingEntity, ItemStack pistola) {
            boolean cortando = false;
            ArrayList<Entity> entidades = util.getAquienLeEstoyApuntando(worldIn, shootingEntity, 3, 3);
            EntityLivingBase target = null;
            if(entidades.size() > 0) {
                if(entidades.get(0) instanceof EntityLivingBase & shootingEntity instanceof EntityLivingBase) {
                    cortando = true;
                    target = (EntityLivingBase) entidades.get(0);
                    target.field_70172_ad = 0;
                    target.field_70159_w = 0;
                    target.field_70179_y = 0;
                    DamageSource damagesourceX = DamageSource.func_76358_a((EntityLivingBase)shootingEntity);
                    float damageM = 0.25F;
                    float damageI = 0.25F;
                    target.func_70097_a(damagesourceX, (float)damageM);
                    target.func_70606_j(target.func_110143_aJ()-damageI);
                }
            }
            return cortando;
    }
    
    
    /**
     * Fires while the use continues; tick 0 is the first call after func_77659_a starts the
     * 1000-tick use. No rounds are removed here, because the release handler charges them from the
     * same tick count. Actions above 2 block firing, and so does a false enable tag; in either
     * case, or with no rounds, the use is stopped.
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
        
        if(accion > 2) enable = false;
        
        if(municion > 0 & enable) {
            switch(tipodisparo) {
            case 0:
                if(tick == 0) {
                    disparo(pistola, playerIn, worldIn);
                }
                break;
            case 1:
                // Burst fires at ticks 1, 3 and 5 while tick stays below twice the rounds, so 2
                // rounds give only 2 shots.
                if(tick < municion * 2) {
                   switch(tick) {
                   case 1:
                   case 3:
                   case 5:
                       disparo(pistola, playerIn, worldIn);
                   break;
                   }
                }
                break;
            case 2:
                // Automatic fires one shot per nonzero even tick up to municion * 2. For example,
                // 3 rounds give shots at ticks 2, 4 and 6.
                if((tick != 0 & tick % 2 == 0 & tick < (municion * 2 + 1))) {
                    if(tick % 2 == 0) {
                        disparo(pistola, playerIn, worldIn);
                    }
                }
            break;
            }
        } else {
            playerIn.func_71034_by();
        }
    }
    
    /**
     * Charges spent rounds and prepares the next action on the server. While no action above 1
     * runs, rounds are charged by fire mode from the elapsed ticks. Then the enchantment and
     * global settings may refill the gun or toggle autoRefill, and an empty gun gets reemplazar so
     * that the next update swaps magazines.
     */
    public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn, int timeLeft)
    {
        int tick = 1000 - timeLeft;
        int ciclo = 8;
        
        if(!worldIn.field_72995_K) {
            
            int municion = util.getInttag(pistola, "municion");
            int tipocargador = util.getInttag(pistola, "tipocargador");
            int tipodisparo = util.getInttag(pistola, "tipodisparo");
            boolean enable = util.getBooleantag(pistola, "enable");
            
            // A false enable tag skips the whole release, including the refill and swap requests.
            if(!enable) return;
            
            
            // esUnDummy returns false in this class, so this branch runs only for an override that
            // returns true.
            if(this.esUnDummy() & playerIn instanceof EntityPlayer) {
                // The new stack receives the old stack's tag compound, so the real gun continues
                // with the same rounds, action and serial.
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
            // An action above 1 means a magazine move is running, so no rounds are charged.
            if(accion > 1) enable = false;
            
            if(enable & municion > 0) {
                switch(tipodisparo) {
                case 0:
                    municion--;
                    break;
                case 1:
                    // Below tick 6, burst charges tick / 2: releasing at tick 4 charges 2, for the
                    // shots at ticks 1 and 3. From tick 6 on, all 3 are charged.
                    if(tick < 6) {
                        municion -= (int)(tick/2);
                    } else {
                        municion -= 3;
                    }
                    break;
                case 2:
                    // Automatic mode charges (tick-1)/2 rounds, matching the one-shot-per-even-tick
                    // rule in onUsingTick. For example, releasing at tick 61 charges 30. The clamp
                    // to zero below covers holding the trigger past the point where the magazine
                    // ran dry.
                    municion -= (int)((tick - 1)/2);
                    break;
                }
                if(municion < 0) municion = 0;
                util.setInttag(pistola, "municion", municion);
                util.setBooleantag(pistola, "enable", false);
            }
            
            
            // With the enchantment checked here, a gun at 1 round or fewer is topped up to
            // municionmaxima without taking ammo from the inventory.
            if(municion <= 1 & EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, pistola) > 0) {
        	    int municionmaxima = util.getInttag(pistola, "municionmaxima");
        	    municion = municionmaxima;
        	    util.setInttag(pistola, "municion", municionmaxima);
            }
            // autoRefill is turned on by the enchantment or by Mercenary.getAutoreload(), and
            // turned off when it was on and neither holds. Both checks use the value read before
            // either write.
            if(municion <= 1) {
                boolean autoRefill = util.getBooleantag(pistola, "autoRefill");
                if(!autoRefill) {
                    if(EnchantmentHelper.func_77506_a(Enchantment.field_77349_p.field_77352_x, pistola) > 0) util.setBooleantag(pistola, "autoRefill", true);
                    if(Mercenary.getAutoreload()) util.setBooleantag(pistola, "autoRefill", true);
                }
                if(autoRefill)
                if(!Mercenary.getAutoreload())
                if(EnchantmentHelper.func_77506_a(Enchantment.field_77349_p.field_77352_x, pistola) <= 0) util.setBooleantag(pistola, "autoRefill", false);
            }
            // An empty gun requests a magazine swap. func_77663_a handles it through
            // ponerUnCargador as action 4 on its next selected update.
            if(municion < 1) {
                util.setBooleantag(pistola, "reemplazar", true);
            }
            util.setBooleantag(pistola, "enable", true);
        }
    }
    
    /**
     * Reaching the end of the 1000-tick use counts as a release at timeLeft 0, i.e. tick 1000. In
     * automatic mode that charges 499 rounds, clamped to what is left.
     */
    public ItemStack func_77654_b(ItemStack pistola, World worldIn, EntityPlayer playerIn)
    {
        if(!worldIn.field_72995_K) {
            this.func_77615_a(pistola, worldIn, playerIn, 0);
            util.setBooleantag(pistola, "enable", true);
        }
        return pistola;
    }
    
    /**
     * Length of a use. Every elapsed-tick calculation here is 1000 minus the remaining count, so
     * changing this value means changing those too.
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
     * Freshly created stacks get their tags at once, matching the lazy initialisation in the click
     * handlers.
     */
    public void func_77622_d(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
        this.intialize(pistola);
    }
    
    
    /**
     * Writes every tag the other methods read, overwriting any existing values. The click handlers
     * call it only while inicializado is not set, and creation calls it always.
     */
    public static void intialize(ItemStack pistola) {
        
        int mm = 0;
        int tc = 0;
        // Metadata 1–15 encodes the magazine in groups of five: 1–5 standard (25), 6–10 large
        // (50), 11–15 long (99), as cargador76239. The position within each group sets the starting load: empty,
        // then full of types 1/2/3, then random. For example, metadata 8 is a full 50-round large
        // magazine of type 2.
        switch(pistola.func_77960_j()) {
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
            mm = 25;
            tc = 1;
            break;
        case 6:
        case 7:
        case 8:
        case 9:
        case 10:
            mm = 50;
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
        }
        
        // The position within each metadata group sets the load. Metadata 0 or above 15 leaves m
        // and tm at 0: no magazine and no ammunition type.
        int m = 0;
        int tm = 0;
        switch(pistola.func_77960_j()) {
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
            // The random variants draw m from 0 to mm - 1 and tm as 1 or 2.
            m = (int)(Math.random()*mm);
            tm = (int)(Math.random()*2)+1;
            break;
        default:
            m = 0;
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
        util.setInttag(pistola, "tipodisparo", 1);
        util.setInttag(pistola, "tipodisparomin", 0);
        util.setInttag(pistola, "tipodisparomax", 2);
        
        // The l-prefixed set mirrors the main one. lmunicion starts at 0, and
        // cargarSuspencionDeRedstone raises it to 5000.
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
        
        // numerodeserie lets shouldCauseReequipAnimation tell copies of the gun apart. metadata
        // and tipoDePistola (26) let a dummy rebuild the real gun in the release handler.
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
        
        int[] array = {0};
        util.setIntArraytag(pistola, "resourcesArray", array);
        
        // disparo passes ignorar to every bullet through setIgnorar.
        int[] ignorar = {-2};
        util.setIntArraytag(pistola, "ignorar", ignorar);
        util.setInttag(pistola, "tipoDePistola", 26);
    }
    
    public int func_77619_b()
    {
        return 1;
    }
    
    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
           // Stacks with equal numerodeserie count as the same gun, so tag updates to the held
           // stack, such as ammo and action changes, do not replay the equip animation; a
           // different serial does.
           int oldStackSN = util.getInttag(oldStack, "numerodeserie");
           int newStackSN = util.getInttag(newStack, "numerodeserie");
           if(oldStackSN == newStackSN) return false;//If old tool matched your new tool, do not play animation
           return true;
    }
    
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack pistola, EntityPlayer playerIn, List list, boolean advanced)
    {
        // Builds four tooltip lines: the round count, the magazine type, the removal hint and the
        // ammunition type. An unknown magazine or ammunition type leaves its line blank.
        int municion = util.getInttag(pistola, "municion");
        String lore = "municion=" + municion;
        String lore0 = "";
        String lore1 = "press asterix (*) to take out the clip";
        String lore2 = "";
        String lore3 = "Only for Magazines 76239 whith 7.62x39mm Munition";
        
        int tipomunicion = util.getInttag(pistola, "tipomunicion");
        switch(tipomunicion){
        case 1:
            lore2 = " Standar 7.62x39mm munition";
            break;
        case 2:
            lore2 = "RedStone 7.62x39mm munition";
            break;
        case 3:
            lore2 = "Obsidian 7.62x39mm munition";
            break;
        }
        switch(util.getInttag(pistola, "tipocargador")) {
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
            lore0 = "Long Magazine";
            break;
        }
        
        list.add(lore);
        list.add(lore0);
        list.add(lore1);
        list.add(lore2);
    }


}
