package taldatro.items.armasdefuego.fusilm4a1b;

import java.util.ArrayList;
import java.util.List;

import taldatro.Mercenary;
import taldatro.entidades.armasDisparables;
import taldatro.eventos.mensajeMercenarioalServidor;
import taldatro.gui.NotificationMercenaria;
import taldatro.items.TaldaTroItems;
import taldatro.items.armasdefuego.balas.bala55645mm_entity;
import taldatro.items.armasdefuego.cargador55645.cargador55645;
import taldatro.utilidades.util;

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
 * All behaviour comes from overriding ItemBow callbacks and from static helpers; the class has no
 * instance fields, so one instance serves every stack.
 */
public class fusilM4A1B extends ItemBow

{
    /**
     * The bare name "fusilM4A1B" goes to GameRegistry, while func_77655_b gets the same name with
     * the "modmercenario_" prefix, so the two must stay in step if the item is renamed.
     */
    public fusilM4A1B()
    {
        String name = "fusilM4A1B";
        this.func_77655_b("modmercenario_" + name);
        GameRegistry.registerItem(this,name);
        func_77637_a(Mercenary.herramientas);
        func_77627_a(true);
        this.field_77777_bU = 1;
        this.func_77656_e(0);
    }
    
    //datos para renderizado
    public static String base = "modmercenario:fusilm4a1b/fusilM4A1b";
    /**
     * The unprefixed sounds are played by this class through the world's func_72956_a; the
     * L-prefixed names are reached through the static getters below.
     */
    static String soundUnload = "modmercenario:fusilM4A1_unload";
    static String soundReload = "modmercenario:fusilM4A1_reload";
    static String soundLReload = "modmercenario:suspencionderedstoneActivada";
    /**
     * Copied from soundLReload when the class is initialised, so both getters return the same
     * name; reassigning soundLReload later would not change this field.
     */
    static String soundLUnload = fusilM4A1B.soundLReload;
    static String soundDisparo00 = "modmercenario:fusilM4A1_disparo";
    static String soundDisparo01 = "modmercenario:fusilM4A1_vacia";
    static String soundLDisparo00 = "modmercenario:sierra_encendida";
    static String soundLDisparo01 = "modmercenario:sierra_cortando";
            
    /**
     * Static accessors let other classes fetch this gun's model base and sound names without an
     * instance.
     */
    public static String getBaseName()      {return base;}
    public static String getSoundUnload()   {return soundUnload;}
    public static String getSoundReload()   {return soundReload;}
    
    public static String getSoundLReload()   {return soundLReload;}
    public static String getSoundLUnload()   {return soundLUnload;}
    public static String getSoundDisparo00()   {return soundDisparo00;}
    public static String getSoundDisparo01()   {return soundDisparo01;}
    public static String getSoundLDisparo00()   {return soundLDisparo00;}
    public static String getSoundLDisparo01()   {return soundLDisparo01;}
    
    public static Item[] getMunicionesAdmitidas()
    {
        // Order matters: indexes 0, 1 and 2 become ammunition types 1, 2 and 3 in ponerUnCargador,
        // which uses pc + 1 and fills the T1, T2 and T3 lists by the same index; a new array is
        // built on every call.
        Item[] municionesAdmitidas ={TaldaTroItems.bala55645mm_Standar,TaldaTroItems.bala55645mm_Redstone,TaldaTroItems.bala55645mm_Obsidiana};
        return municionesAdmitidas;
    }
    
    public static int[] getTiposDeCargadorAdmitidos()
    {
        // A magazine stack must carry one of these values in its tipocargador tag to be picked up
        // by ponerUnCargador; on the gun, 0 means no magazine.
        int[] tiposDeCargadorAdmitidos ={1,2,3};
        return tiposDeCargadorAdmitidos;
    }
    
    public static Item getCargadorAdmitido(int tc)
    {
        // The type argument is not consulted: every admitted type uses the same magazine item, and
        // types are told apart only by the stack's tipocargador tag.
        return TaldaTroItems.cargador55645;
    }
    
    public static ItemStack crearCargador(int tipocargador,int tipomunicion,int municion)
    {
        // Used to rebuild the gun's current magazine as an inventory stack when it is swapped out
        // or removed.
        return cargador55645.crearCargador(tipocargador, tipomunicion, municion);
    }
         
    public String func_77667_c(ItemStack stack) 
    {
        // Returns the same key for every stack, whatever its metadata or tags.
        return "fusilM4A1B";
    }

    boolean esUnDummy()
    {
        // Returns false here, so the stack-replacing branch of the release handler is never taken
        // for this class.
        return false;
    }
    
    @SideOnly(Side.CLIENT)
    public void func_150895_a(Item item, CreativeTabs tabs, List subItems)
    {
            // Only the metadata 1 variant is offered; intialize gives it a 30-round type 1
            // magazine holding zero rounds of ammunition type 1.
            subItems.add(new ItemStack(item,1,1));           
    }
    
    public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn)
    {
        // Tags are created on first use, so a stack that never went through func_77622_d still has
        // a full set before anything reads them.
        boolean inicializado =  util.getBooleantag(pistola, "inicializado");
        if (!inicializado)
            intialize(pistola);  
        // Called after the tags exist and before the use starts.
        util.fantasmaRigthClick(playerIn,pistola);

        // Passes the 1000 from func_77626_a; onUsingTick, the release handler and getModel all
        // compute tick as 1000 minus the remaining count, so they depend on this duration.
        playerIn.func_71008_a(pistola, this.func_77626_a(pistola));
        return pistola;
    }
    
    public boolean onEntitySwing(EntityLivingBase shootingEntity, ItemStack pistola)
    { 
        shootingEntity.func_130014_f_();
        boolean inicializado =  util.getBooleantag(pistola, "inicializado");
        if (!inicializado)
            intialize(pistola);  
        // Only raises the extraer flag; the actual unload or load is done by func_77663_a on a
        // later selected update while accion is 0.
        if (shootingEntity.func_70093_af())
        {
            util.setBooleantag(pistola,"extraer",true);  
        }
        
        // Called after the flag is set, so the stack passed to util.fantasmaLeftClick already
        // carries extraer.
        util.fantasmaLeftClick(shootingEntity, pistola);
        
        return false;
    }
    
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker)
    {
        // R is a whole number from 0 to 19.
        int R = (int) ((Math.random() * 20));
        DamageSource damagesourceX = DamageSource.func_76358_a((EntityLivingBase)attacker);
        // Every hit deals a flat 3 through a source built from the attacker, before the random
        // bonus below.
        target.func_70097_a(damagesourceX, (float)3);

        // Only R equal to 19 passes, a 1-in-20 chance of a second hit of 5.
        if (R > 18)
                target.func_70097_a(damagesourceX, (float)5);             

        // A positive level of field_77334_n on the gun also calls func_70015_d(4) on the target.
        if (EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, stack) > 0)
        {
                target.func_70015_d(4);                    
        }
		
        return true;
    }               
    
    static int[] getResourcesArraySacar(int tipo)
    {
        //{base,base,basePM1,basePM2,basePM3,base,base,base}
        int[] array   = {3,3,3,4,5,5,6,7,7,7,7,7}; //tipocargador = 0
        // Maps an unload frame (tick 0 to 11) to a model code; each magazine type shifts the codes
        // by 20, so type t gives 20t+3 to 20t+7, which getModel turns into that magazine's _A00 to
        // _A04 models. Example: type 2 at tick 3 gives 44, shown as base + "_CL_A01". Any other
        // type, including 0, keeps the 3 to 7 codes of the no-magazine model.
        switch (tipo)
        {
            case 1: 
                //{chico,chico,chicoPM1,chicoPM2,chicoPM3,chico,chico,chico}
                int[] arrayTipo1 = {23,23,23,24,25,25,26,27,27,27,27,27};
                array = arrayTipo1; 
                break;

            case 2: 
                //{grande,grande,grandePM1,grandePM2,grandePM3,grande,grande,grande}
                int[] arrayTipo2 = {43,43,43,44,45,45,46,47,47,47,47,47};
                array = arrayTipo2; 
                break;

            case 3: 
                //{largo,largo,largoPM1,largoPM2,largoPM3,largo,largo,largo} 
                int[] arrayTipo3 = {63,63,63,64,65,65,66,67,67,67,67,67};
                array = arrayTipo3; 
                break;

            default: 
        }  
        
        return array;
    }
    
    static int[] getResourcesArrayMeter(int tipo)
    {  
        int[] array = {3,3,3,4,5,5,6,7,7,7};
        // Same code scheme as getResourcesArraySacar, run in reverse for inserting a magazine,
        // from _A04 back to _A00. Example: type 1 starts at 27 (base + "_CC_A04") and settles on
        // 23 (base + "_CC_A00") from index 7 on. Types outside 1 to 3 keep the ten-entry base
        // array.
        switch (tipo)
        {
            case 1: 
                //{chico,chicoPM3,chicoPM2,chicoPM1,chico,chico,chico,chico,chico,chico}
                int[] arrayTipo1 = {27,27,27,26,25,25,24,23,23,23,23,23};
                array = arrayTipo1; 
                break;

            case 2: 
                //{grande,grandePM3,grandePM2,grandePM1,grande,grande,grande,grande,grande}
                int[] arrayTipo2 = {47,47,47,46,45,45,44,43,43,43,43,43};
                array = arrayTipo2; 
                break;

            case 3: 
                //{largo,largoPM3,largoPM2,largoPM1,largo,largo,largo,largo,largo}
                int[] arrayTipo3 = {67,67,67,66,65,65,64,63,63,63,63,63};
                array = arrayTipo3; 
                break;

            default: 
        } 
        
        return array;
    }
    
    //tipocargador 
    static int[] getRedstoneArray(int tipo)
    {
        //{RBase,RBase,RBase,RBase,RBase + 1,RBase + 1,RBase + 1,RBase + 1,RBase + 2,RBase + 2,RBase + 2,RBase + 2,RBase + 3,RBase + 3,RBase + 3,RBase + 3,RBase + 4,RBase + 4,RBase + 4,RBase + 4,}
        int[] array = {13,13,13,13,14,14,14,14,15,15,15,15,16,16,16,16,17,17,17,17};
        // Builds a 20-frame sequence that holds each code for four frames, stepping from 20t+13 to
        // 20t+17, which getModel shows as the _LA00 to _LA04 models of magazine type t; other
        // types get the 13 to 17 set.
        switch (tipo)
        {
            case 1: 
                //{RBase,RBase,RBase,RBase,RBase + 1,RBase + 1,RBase + 1,RBase + 1,RBase + 2,RBase + 2,RBase + 2,RBase + 2,RBase + 3,RBase + 3,RBase + 3,RBase + 3,RBase + 4,RBase + 4,RBase + 4, RBase + 4}
                int[] arrayTipo1 = {33,33,33,33,34,34,34,34,35,35,35,35,36,36,36,36,37,37,37,37};
                array = arrayTipo1; 
                break;

            case 2: 
                //{RBase,RBase,RBase,RBase,RBase + 1,RBase + 1,RBase + 1,RBase + 1,RBase + 2,RBase + 2,RBase + 2,RBase + 2,RBase + 3,RBase + 3,RBase + 3,RBase + 3,RBase + 4,RBase + 4,RBase + 4, RBase + 4}
                int[] arrayTipo2 = {53,53,53,53,54,54,54,54,55,55,55,55,56,56,56,56,57,57,57,57};
                array = arrayTipo2; 
                break;

            case 3: 
                //{RBase,RBase,RBase,RBase,RBase + 1,RBase + 1,RBase + 1,RBase + 1,RBase + 2,RBase + 2,RBase + 2,RBase + 2,RBase + 3,RBase + 3,RBase + 3,RBase + 3,RBase + 4,RBase + 4,RBase + 4, RBase + 4}
                int[] arrayTipo3 = {73,73,73,73,74,74,74,74,75,75,75,75,76,76,76,76,77,77,77,77};
                array = arrayTipo3; 
                break;

            default: 
        } //20
        
        return array;
    }
    
    static int getTextura(int accion,int tick,ItemStack pistola)
    {
        // tipocargador is the magazine now in the gun; tipocargadorAntes is the one it held before
        // the last move, written by ponerUnCargador and sacarElCargador.
        int tipocargador = util.getInttag(pistola, "tipocargador");
        int tipocargadorAntes = util.getInttag(pistola, "tipocargadorAntes");
        // Actions 2 (unload), 3 (load) and 4 (swap) share one clip: ten frames of the old magazine
        // coming out, then frames of the new one going in.
        if((accion == 2)|(accion == 3)|(accion == 4))
        {
            if(tick < 10)
            {
                // The removal half animates the previous magazine type, so a swap from type 1 to
                // type 3 first shows the type 1 model leaving.
                int[] resources   = getResourcesArraySacar(tipocargadorAntes);
                int resourcesSize = resources.length;
                // Ticks past the end of the table reuse its last code instead of indexing out of
                // range.
                if(tick < resourcesSize)
                    return resources[tick];
                else
                    return resources[resourcesSize - 1]; //none
            }
            else if(tick > 9)
            {   
                // The insert half uses the current type and restarts the table at index 0 by
                // subtracting 10. Example: action 3 at tick 12 with type 1 gives
                // getResourcesArrayMeter(1)[2] = 27.
                int[] resources   = getResourcesArrayMeter(tipocargador);
                int resourcesSize = resources.length;
                if(tick - 10 < resourcesSize)
                    return resources[tick - 10];
                else
                    return resources[resourcesSize - 1]; //none
            }
        }
        // Action 5 and the wait action 10 show the still model of the current magazine, 20 per
        // type; every other action, including 7, falls back to 0, the no-magazine model.
        if(accion == 5)//cargar munición
            return tipocargador*20;
        else if(accion == 10) //reinicio
            return tipocargador*20;
        else
            return 0;
    }

    public void func_77663_a(ItemStack pistola,World worldIn,Entity playerIn,int itemSlot,boolean isSelected)
    {
        // Runs only while this stack is selected and worldIn.field_72995_K is false.
        if(isSelected & !worldIn.field_72995_K) //posiblemente cargando un cargador en la pistola
        {
            boolean enable = util.getBooleantag(pistola, "enable");
            int accion = util.getInttag(pistola, "accion");
            int tipocargador = 0;
            int tipocargadoramostrar = 0;
            int tipodisparo = 0;
            int municion = 0;     
            int tipocargadorcambio = 0;
            boolean extraer = false;
            boolean reemplazar = false;
            boolean stapp = util.getBooleantag(pistola, "stapp");
            // New moves start only from the idle action 0; while an animation runs, extraer and
            // reemplazar are not acted on, and the stapp reset below clears them.
            if(accion == 0)
            {
                tipocargador      = util.getInttag(pistola, "tipocargador");
                tipodisparo       = util.getInttag(pistola, "tipodisparo");  
                municion          = util.getInttag(pistola, "municion");      
                tipocargadorcambio = util.getInttag(pistola,"tipocargadorcambio");     
                extraer   = util.getBooleantag(pistola, "extraer");
                reemplazar = util.getBooleantag(pistola, "reemplazar");
                // Marks a requested move that could not be made, so a fallback animation still
                // plays.
                boolean perderTiempo = false;
                if((accion == 0) & extraer )
                {
                    // An empty gun asked to extract tries to load a magazine instead, with
                    // intercambiar true so even an empty magazine may be inserted.
                    if(tipocargador == 0)
                    {
                        boolean autoRefill = util.getBooleantag(pistola,"autoRefill");
                        tipocargadoramostrar = util.getInttag(pistola, "tipocargador");
                        // The 3 passed in becomes the accion tag on success.
                        if(ponerUnCargador(playerIn, pistola,autoRefill, true,3))
                            accion = 3;
                        else
                            perderTiempo = true;
                    }
                    // tipocargador is still the value read before the load attempt, so a
                    // successful load does not fall through into the unload below, and a failed
                    // one leaves it at 0.
                    if(tipocargador != 0)
                    {
                        // Read before the unload zeroes the tag; the unload sound plays only when
                        // a magazine was really in the gun.
                        int tca = util.getInttag(pistola, "tipocargador");
                        if(sacarElCargador(playerIn, pistola,2))
                        {
                            // Setting the local accion keeps the reemplazar branch from also
                            // running in the same tick.
                            accion = 2;
                            if(tca > 0)
                                worldIn.func_72956_a(playerIn,soundUnload,0.8F, 0.8F);
                        }
                        else
                            perderTiempo = true;
                    }    
                }
                // Reached only when no extract happened this tick; intercambiar false keeps an
                // empty magazine from replacing one already in the gun, unless autoRefill forces
                // the exchange.
                if((accion == 0) & reemplazar )
                {    
                    // Read before ponerUnCargador overwrites tipocargador, so the unload sound
                    // reflects the magazine that left.
                    int tca = util.getInttag(pistola, "tipocargador");
                    boolean autoRefill = util.getBooleantag(pistola,"autoRefill");
                    if(ponerUnCargador(playerIn, pistola,autoRefill, false,4))
                    {     
                        if(tca > 0)
                            worldIn.func_72956_a(playerIn,soundUnload,0.8F, 0.8F);   
                        accion = 4;
                    }
                    else
                        perderTiempo = true;
                }  
                if((accion == 0) & perderTiempo )
                {
                    // The helpers write accion themselves on success; this failure path writes
                    // action 10 here, with limite and ciclos of 20 so getModel plays a full cycle
                    // and then sends stapp.
                    accion = 10;
                    util.setInttag(pistola, "accion",accion);
                    tipocargadoramostrar = util.getInttag(pistola, "tipocargador");
                    util.setInttag(pistola,"limite",20);
                    util.setInttag(pistola,"ciclos", 20);
                }
            }        

            if(stapp)
            {
                // The local accion is the tag value when no move started this tick, or the new
                // code when one did.
                switch (accion)
                {
                    case 3: //poner cargador
                    case 4: //reemplazar cargador
                        // Re-read because the move may have changed it; the reload sound plays
                        // only when the load or swap left a magazine in the gun.
                        tipocargador = util.getInttag(pistola,"tipocargador");
                        if(tipocargador > 0)
                            worldIn.func_72956_a(playerIn,soundReload,0.8F, 0.8F); 
                        break;

                    default:
                }  
                // Clearing all four flags returns the gun to idle; extraer and reemplazar raised
                // during the animation are dropped, not queued.
                util.setBooleantag(pistola, "stapp",false);
                util.setInttag(pistola,"accion",0);
                util.setBooleantag(pistola,"extraer",false);
                util.setBooleantag(pistola, "reemplazar",false);
            }
        }
    }

    public static boolean ponerUnCargador(Entity playerIn,ItemStack pistola00,boolean autoRefill,boolean intercambiar,int accion)
    {
        // autoRefill forces the exchange, so an empty magazine can be filled and swapped in even
        // when the gun already holds one.
        if (autoRefill == true)
            intercambiar = true;
        boolean funciono      = false;
        // The type before the move, saved below as tipocargadorAntes so getTextura animates the
        // old magazine coming out.
        int tca = util.getInttag(pistola00, "tipocargador");
        if (playerIn instanceof EntityLivingBase) 
        {
            EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
            // Slots are edited in this array and written back with util.escribirInventarioToNBT
            // only when a replacement is chosen.
            ItemStack[] ghostInventory  = util.leerInventarioFromNBT(shootingEntity);
            int ghostInventorySize      = ghostInventory.length;
            int cargadorVacio           = -1;        
            int cargadorListo           = -1;  
            int municionLista           = -1;
            Item[] municionesAdmitidas  = getMunicionesAdmitidas();
            int[] tiposDeCargadorAdmitidos  = getTiposDeCargadorAdmitidos();
            // The argument is ignored by getCargadorAdmitido.
            Item cargador               = getCargadorAdmitido(0);
            // Slot indexes of each ammunition type, filled only when autoRefill is set.
            ArrayList<Integer> municionListaT1 = new ArrayList<Integer>();
            ArrayList<Integer> municionListaT2 = new ArrayList<Integer>();
            ArrayList<Integer> municionListaT3 = new ArrayList<Integer>();

            //buscar un cargador funcional
            //y si se da el caso, buscar la munición para ese cargador
            boolean breakTheLoop = false;  
            // Scans every slot for magazines of an admitted type: the first with rounds becomes
            // cargadorListo and the first empty one becomes cargadorVacio; with autoRefill it also
            // records ammunition slots.
            for(int i = 0;i < ghostInventorySize; i++)
            {
                ItemStack ghostItemStack = ghostInventory[i];
                Item ghostItem = null;  
                if(ghostItemStack != null)
                {
                    ghostItem = ghostItemStack.func_77973_b();
                    // Compares by item identity; the magazine's type comes from the stack's tag.
                    if(ghostItem == cargador)                
                    {
                        for(int pc = 0;pc < tiposDeCargadorAdmitidos.length; pc++)
                        {    
                            // The magazine's type must be one of the admitted types (1 to 3); any
                            // other type is skipped.
                            int tipocargador = util.getInttag(ghostItemStack,"tipocargador");
                            // The admitted types are distinct, so at most one pass of this inner
                            // loop matches a given stack.
                            if(tipocargador == tiposDeCargadorAdmitidos[pc]) //tipocargador
                            {
                                int municion = util.getInttag(ghostItemStack,"municion");
                                if(municion > 0)
                                {
                                    // Keeps the earliest loaded magazine; later loaded ones are
                                    // ignored.
                                    if(cargadorListo < 0)
                                    {
                                        cargadorListo   = i;    
                                        breakTheLoop = true;
                                    }
                                }
                                else
                                {
                                    if(cargadorVacio < 0)
                                        cargadorVacio       = i;                   
                                }
                            }
                        }
                    }
                    // Ammunition slots are gathered by item identity; pc selects the list, so
                    // index 0 of getMunicionesAdmitidas feeds municionListaT1.
                    if(autoRefill)
                    {
                        for(int pc = 0; pc < municionesAdmitidas.length;pc++)
                        {
                            Item mpc = municionesAdmitidas[pc];
                            // Null entries in the admitted list are skipped instead of being
                            // compared with the slot's item.
                            if( ((mpc == null)? false : (ghostItem == mpc)) )
                            {
                                switch (pc)
                                {
                                    case 0: municionListaT1.add(i);break;
                                    case 1: municionListaT2.add(i);break;
                                    case 2: municionListaT3.add(i);break;
                                    default:
                                }
                                // The first ammunition slot of any type, used later when the
                                // magazine's own type is not held.
                                if(municionLista < 0)
                                {
                                    municionLista   = i;    
                                }
                            }                    
                        }
                    }
                }
                // The scan may end early only without autoRefill, because ammunition counting
                // needs every slot; setting i to the size ends the loop after the increment.
                if(breakTheLoop & !autoRefill)
                    i = ghostInventorySize;
            }

            //si autoRefill => obtener el tamaño de cada stack
            int stackSize1 = 0;
            int stackSize2 = 0;
            int stackSize3 = 0;
            // Totals field_77994_a per ammunition type; these sums are only tested for being above
            // zero. Example: two standard stacks of 20 and 12 give stackSize1 = 32.
            if(autoRefill)
            {
                for(int m = 0;m < municionListaT1.size(); m++)
                    stackSize1 += ghostInventory[municionListaT1.get(m)].field_77994_a;

                for(int m = 0;m < municionListaT2.size(); m++)
                    stackSize2 += ghostInventory[municionListaT2.get(m)].field_77994_a;

                for(int m = 0;m < municionListaT3.size(); m++)
                    stackSize3 += ghostInventory[municionListaT3.get(m)].field_77994_a;
            }
            
            //obtener el cargador actual del arma
            ItemStack cargadorenelArma = null;
            // Rebuilds the gun's current magazine as a stack to hand back to the inventory; it
            // stays null when the gun holds none, which leaves the chosen slot empty after the
            // swap.
            int tipocargador = util.getInttag(pistola00, "tipocargador");
            if(tipocargador > 0)
            {
                int tipomunicion = util.getInttag(pistola00, "tipomunicion");
                int municion = util.getInttag(pistola00, "municion");
                cargadorenelArma = crearCargador(tipocargador,tipomunicion,municion);
            }

            ItemStack cargadordeReemplazo = null;                      

            // Without exchange, empty magazines are ignored when the gun already has one, so only
            // a loaded magazine can replace it; an empty gun may still receive an empty magazine.
            if(!intercambiar & tipocargador > 0) //si no es necesario cambiar los cargadores
                cargadorVacio   = -1;

            //si hay que hacer el respectivo ajuste...
            //es necesario cargar el cargador
            //también es necesario revisar quien tiene qué tipo de munición
            if(cargadorListo < 0 & autoRefill & cargadorVacio > -1) //si no hay ninguno listo y hay uno vacio para cargar
            {
                // This refill runs only when no loaded magazine was found, autoRefill is set and
                // an empty magazine exists; this test checks that some ammunition is held.
                if(municionLista > -1) //si hay municon
                {
                    // The same stack object as in the inventory array, so the tags set below
                    // change that slot directly.
                    cargadordeReemplazo = ghostInventory[cargadorVacio];     
                    int ctipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
                    int cmunicion = util.getInttag(cargadordeReemplazo, "municion");
                    int cmunicionmaxima = util.getInttag(cargadordeReemplazo, "municionmaxima");
                    // Example: municionmaxima 30 with municion 0 needs 30 rounds.
                    int municionNecesaria = cmunicionmaxima - cmunicion;  
                    int municionDisponible = 0;
                    ArrayList<Integer> municionAUsar = new ArrayList<Integer>();
                    int tipomunicionAU = 0; //no elegido
                    // The magazine keeps its previous ammunition type when any of it is held;
                    // other values leave the choice open.
                    switch (ctipomunicion)
                    {
                        case 1: if(stackSize1 > 0) tipomunicionAU = 1;break;
                        case 2: if(stackSize2 > 0) tipomunicionAU = 2;break;
                        case 3: if(stackSize3 > 0) tipomunicionAU = 3;break;
                    }  
                    // Otherwise the type of the first ammunition slot found is used, as pc + 1.
                    if(tipomunicionAU == 0)
                    {     
                        ItemStack municionStack = ghostInventory[municionLista];
                        if(municionStack != null)
                        {
                            Item municionItem = municionStack.func_77973_b();
                            for(int pc = 0; pc < municionesAdmitidas.length;pc++)
                            {
                                Item mpc = municionesAdmitidas[pc];
                                if( ((mpc == null)? false : (mpc == municionItem)) )
                                {
                                    tipomunicionAU = pc + 1; //0=vacío,1a2a3
                                }  
                            }
                        }
                    } 
                    
                    switch (tipomunicionAU)
                    {
                        case 1: municionAUsar = municionListaT1;break;
                        case 2: municionAUsar = municionListaT2;break;
                        case 3: municionAUsar = municionListaT3;break;
                    }    
                    ItemStack stackT = null;
                    int stackTSize = 0;
                    int municionAUsarSize = municionAUsar.size();
                    // Takes rounds from the chosen type's slots in inventory order until the need
                    // is met. Example: a need of 30 with stacks of 20 and 16 takes all 20 (need
                    // 10), then 10 from the second, and the loop stops, leaving 6.
                    for(int mu = 0;mu < municionAUsarSize; mu++)
                    {
                        stackT = ghostInventory[municionAUsar.get(mu)];     //por munición necesaría
                        stackTSize = stackT.field_77994_a;
                    if(stackTSize >= municionNecesaria)
                    {
                        // The return value of util.decrementarStackSize replaces the slot, so
                        // whatever it returns for a used-up stack is what the slot ends with.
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
                    // Setting mu to the size ends the loop once the need is met.
                    if(municionNecesaria < 1) //si obtuvo el total que se necesita
                        mu = municionAUsarSize; 
                    } 
                               
                    //actualiza el tipo de munición
                    util.setInttag(cargadordeReemplazo,"tipomunicion",tipomunicionAU);
                    //actualiza el valor real de municon
                    int municionAcargar = cmunicion + municionDisponible;
                    // Keeps the magazine within its maximum even if more was counted.
                    if (municionAcargar > cmunicionmaxima) //por si las moscas...
                        municionAcargar = cmunicionmaxima;                                                             
                    util.setInttag(cargadordeReemplazo,"municion",municionAcargar);

                    //actualiza el inventario
                    ghostInventory[cargadorVacio] = cargadordeReemplazo;
                    //usa este cargador para reemplazarlo de una vez
                    cargadorListo                 = cargadorVacio;                  
                }            
                else
                {  
                    // With no ammunition and a magazine already in the gun, the empty candidate is
                    // dropped so a usable magazine is not traded for an empty one; an empty gun
                    // still takes the empty magazine below.
                    if (tipocargador > 0) //solo si ya tenia un cargador de verdad
                    {
                        //por las mosca, si hay un cargador vacio
                        //no hay munición para cargar uno, y ya existe uno en el arma
                        //es innecesario cargar el cargador vacio                               
                        cargadorVacio = -1;                                                                               
                    }
                }
            }

            // A loaded magazine, including one just refilled, wins over an empty one; the gun's
            // old magazine, or null, goes into the vacated slot.
            if(cargadorListo > -1) //prioridad cargador lleno
            {   
                cargadordeReemplazo = ghostInventory[cargadorListo];
                ghostInventory[cargadorListo] = cargadorenelArma; //devuelve el cargador del arma
            }
            else if(cargadorVacio > -1)
            {   
                cargadordeReemplazo = ghostInventory[cargadorVacio];
                ghostInventory[cargadorVacio] = cargadorenelArma; //devuelve el cargador del arma
            }      
            
            // Copies the new magazine's tags onto the gun and starts the requested animation; when
            // no magazine was chosen, false is returned and the inventory is not written.
            if (cargadordeReemplazo != null) //carga un cargador
            {   
                int rtipocargador = util.getInttag(cargadordeReemplazo, "tipocargador");
                util.setInttag(pistola00,"tipocargador",rtipocargador);
                int rtipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
                util.setInttag(pistola00,"tipomunicion",rtipomunicion);
                int rmunicion0 = util.getInttag(cargadordeReemplazo, "municion");
                util.setInttag(pistola00,"municion",rmunicion0);
                int rmunicionmaxima = util.getInttag(cargadordeReemplazo, "municionmaxima");
                util.setInttag(pistola00,"municionmaxima",rmunicionmaxima);
                // The caller's action code (3 or 4 in the shown calls) drives getTextura; limite
                // and ciclos of 20 give one 20-frame cycle.
                util.setInttag(pistola00,"accion",accion); 
                util.setInttag(pistola00,"tipocargadorAntes",tca);
                util.setInttag(pistola00,"limite",20);
                util.setInttag(pistola00,"ciclos", 20);      
                funciono = true;
                // Written back only on success, including the ammunition taken for a refill.
                util.escribirInventarioToNBT(shootingEntity,ghostInventory);
            }            
        }
        return funciono;
    } 

    /**
     * Unloads the gun's magazine into the last empty slot of the searched range and zeroes the
     * gun's magazine type, rounds and maximum; returns false and changes nothing when no slot is
     * empty.
     */
    private boolean sacarElCargador(Entity playerIn,ItemStack pistola00,int accion)
    {
        boolean funciono      = false;
        int tca = util.getInttag(pistola00, "tipocargador");
        if (playerIn instanceof EntityLivingBase) 
        {
            EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
            // The equipment stack returned by func_71124_b(3) is checked for pockets through
            // armasDisparables.tieneBolsillos.
            ItemStack chestItem       = shootingEntity.func_71124_b(3);       
            int inventarioSize        = 0;        
            ItemStack[] ghostInventory  = util.leerInventarioFromNBT(shootingEntity);
            int ghostInventorySize      = ghostInventory.length;

            //verificar de manera singular el tamaño del inventario del jugador
            if(playerIn instanceof EntityPlayer)
                ghostInventorySize -= 4;        

            // For an EntityPlayer the last four array entries are left out of the search; a
            // positive pocket size moves the start to index 6.
            int startFrom = 0;  
            if(chestItem != null)
            {
                inventarioSize = armasDisparables.tieneBolsillos(chestItem);
                if (inventarioSize > 0)
                    startFrom = 6; //el inventario completo no importa, solo uno
            }

            int espacioVacioU           = -1;        
            int espacioVacioP           = -1;                    
            boolean breakTheLoop = false;

            // The whole range is scanned, so espacioVacioU ends as the highest empty index and
            // espacioVacioP as the lowest; the highest is used.
            for(int i = startFrom;i < ghostInventorySize; i++)
            {
                ItemStack ghostItemStack = ghostInventory[i];
                Item ghostItem = null;  
                if(ghostItemStack == null) 
                {
                    if(espacioVacioP < 0)
                        espacioVacioP = i;
                    espacioVacioU = i;
                }
                if(breakTheLoop ) 
                    i = ghostInventorySize;
            }
            
            ItemStack cargadordeReemplazo = null;
            ItemStack cargadorenelArma = null;
            if(espacioVacioU > -1)
            {
                // tipomunicion is copied into the magazine but left on the gun, so it survives the
                // unload.
                int tipocargador = util.getInttag(pistola00, "tipocargador");
                int tipomunicion = util.getInttag(pistola00, "tipomunicion");
                int municion = util.getInttag(pistola00, "municion");
                
                // The magazine leaves with its current round count, so a partly used magazine
                // keeps its rounds in the inventory.
                cargadorenelArma = crearCargador(tipocargador,tipomunicion,municion);
                util.setInttag(pistola00, "tipocargador",0);
                util.setInttag(pistola00, "municion",0);
                util.setInttag(pistola00, "municionmaxima",0);
                ghostInventory[espacioVacioU] = cargadorenelArma;

                util.setInttag(pistola00,"accion",accion); 
                // Saves the outgoing type so getTextura animates it coming out.
                util.setInttag(pistola00,"tipocargadorAntes",tca);
                util.setInttag(pistola00,"limite",20);
                util.setInttag(pistola00,"ciclos", 20);
                funciono = true;
                // Written back only when an empty slot was found.
                util.escribirInventarioToNBT(shootingEntity,ghostInventory);
            }
        }
        return funciono;
    } 

    /**
     * Swaps the first activated redstone suspension in the searched range for a single
     * Items.field_151069_bo stack and sets lmunicion to 5000 with action 7; returns false and
     * changes nothing when none is held.
     */
    public static boolean cargarSuspencionDeRedstone(Entity playerIn,ItemStack pistola00)
    {
        boolean funciono      = false;
        if (playerIn instanceof EntityLivingBase) 
        {
            EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;
            ItemStack chestItem       = shootingEntity.func_71124_b(3); 
            int inventarioSize        = 0;        
            ItemStack[] ghostInventory  = util.leerInventarioFromNBT(shootingEntity);
            int ghostInventorySize      = ghostInventory.length;

            //verificar de manera singular el tamaño del inventario del jugador
            if(playerIn instanceof EntityPlayer)
                ghostInventorySize -= 4;
            
            // Same search range as sacarElCargador: the last four entries are skipped for a
            // player, and the search starts at 6 when the equipment stack has pockets.
            int startFrom = 0;  
            if(chestItem != null)
            {
                inventarioSize = armasDisparables.tieneBolsillos(chestItem);
                if (inventarioSize > 0)
                    startFrom = 6; //el inventario completo no importa, solo uno
            }

            //buscar una suspención de redstone funcional
            int suspencioRedS           = -1;        
            boolean breakTheLoop = false;
            // Stops at the first match.
            for(int i = startFrom; i < ghostInventorySize; i++)
            {
                ItemStack ghostItemStack = ghostInventory[i];
                Item ghostItem = null;  
                if(ghostItemStack != null)
                {
                    ghostItem = ghostItemStack.func_77973_b();
                    if(ghostItem == TaldaTroItems.suspensionderedstoneActivada)                
                    {
                        suspencioRedS   = i;    
                        breakTheLoop = true;
                    }
                }
                if(breakTheLoop ) 
                    i = ghostInventorySize;
            }

            ItemStack botellaVacia = new ItemStack(Items.field_151069_bo,1,0);
            ItemStack cargadorenelArma = null;
    
            if(suspencioRedS > -1)
            { //redstone
                // lmunicion is set outright to 5000, not added to the current value.
                util.setInttag(pistola00, "lmunicion",5000);

                // Action 7 has no clip in getTextura, so the no-magazine model (code 0) shows
                // while limite and ciclos run their 20 frames.
                util.setInttag(pistola00,"accion",7); 
                util.setInttag(pistola00,"limite",20);
                util.setInttag(pistola00,"ciclos", 20);
                ghostInventory[suspencioRedS] = botellaVacia;
                funciono = true;
                // Written back only when a suspension was found.
                util.escribirInventarioToNBT(shootingEntity,ghostInventory);
            }
        }
        return funciono;
    } 


    //transforma el modelo de 3d de el item cuando está en manos del jugador
    @SideOnly(Side.CLIENT)
    public net.minecraft.client.resources.model.ModelResourceLocation getModel(ItemStack pistola, EntityPlayer playerIn, int useRemaining)
    {
        // Fallback location kept for any code the switch below does not list, such as 28 to 30.
        net.minecraft.client.resources.model.ModelResourceLocation modelresourcelocation                                = new net.minecraft.client.resources.model.ModelResourceLocation("modmercenario:fusilMark2Lancer/fusilMark2Lancer_SC", "inventory");
        // tick counts from the start of use; a useRemaining of 0 or below gives 1000 or more and
        // is treated as 0.
        int tick = 1000 - useRemaining; 
        if (tick > 999 )
            tick = 0;

        int texturajson = 0;

        boolean enable = true;
        int tipocargador = util.getInttag(pistola, "tipocargador");
        int tipodisparo = util.getInttag(pistola, "tipodisparo");
        int municion = util.getInttag(pistola, "municion");
        int tipocargadorcambio = util.getInttag(pistola,"tipocargadorcambio");
        int accion = util.getInttag(pistola,"accion");
        // The default model is the still one for the current magazine: 0, 20, 40 or 60.
        texturajson = tipocargador*20;

        //model
        if (accion < 1 & municion > 0 )
        {
            // While idle with rounds, flash frames (code 1) follow the firing pattern: ticks 1 and
            // 2 for mode 0, ticks 1, 3 and 5 within the round limit for mode 1, and even non-zero
            // ticks up to twice the rounds for mode 2.
            switch (tipodisparo)
            {
                case 0: switch (tick)
                { 
                    case 1: texturajson = 1;break;

                    case 2: texturajson = 1;break;
                    default: texturajson = 0;
                }break;

                // Example: mode 1 with 2 rounds flashes on ticks 1 and 3; tick 5 is not below 4
                // and shows the plain model, matching two shots.
                case 1: if(tick < (municion * 2)) switch (tick)
                { 
                    case 1: texturajson = 1;break;
                    case 3: texturajson = 1;break;
                    case 5: texturajson = 1;break;
                    default: texturajson = 0;
                }else{ texturajson = 0;}break;

                case 2: if(tick < (municion * 2) + 1) if(((tick != 0)&(tick % 2 == 0))){ texturajson = 1;}else{ texturajson = 0;}
                else{ texturajson = 0;}break;

                default:
            }
            // Adds the magazine offset to the flash flag. Example: magazine type 1 on a flash
            // frame gives 21, base + "_CC_disparo".
            texturajson += tipocargador * 20;
        }

        // Actions above 1 are animated from the NotificationMercenaria counter instead of the use
        // tick.
        if (accion > 1 )
        {
            int limite = util.getInttag(pistola,"limite");
            int ciclos = util.getInttag(pistola, "ciclos");
            // The counter comes from NotificationMercenaria's static accessors, not from the
            // stack's tags.
            int conteo100 = NotificationMercenaria.getconteo100();

	    //si el conteo es negativo, se coloca en 0.
	    if(conteo100 < 0)
	    {
		// A negative count is reset both here and in the NotificationMercenaria counter.
		NotificationMercenaria.setconteo100Zero();
		conteo100 = 0;
	    }

	    // During action 5, holding mouse button 0 keeps the clip at frame 0; once the button is
	    // up, a positive count from getlconteoAndSetToZero is sent as "lmuni_" plus the count, and
	    // the read resets it so the same count is not sent again.
	    if(accion == 5) //aplicar cargar municion
            {
		if (Mouse.isButtonDown(0))
	    	    conteo100 = 0;
		else
            	{
		    int uso = NotificationMercenaria.getlconteoAndSetToZero();
           	    if(uso > 0)
			Mercenary.network.sendToServer(new mensajeMercenarioalServidor("lmuni_"+uso));               
	        }
	    }
	    
            // Counts past limite + 1 wrap to 0 and reset the counter, restarting the clip.
            if(conteo100 > limite + 1)
            {
		NotificationMercenaria.setconteo100Zero();
		conteo100 = 0;
	    }

            // Frame within the cycle; a count equal to ciclos keeps the value ciclos instead of
            // wrapping to 0. Example: with ciclos 20, count 13 gives 13 and count 20 gives 20,
            // which for action 3 reads getResourcesArrayMeter at index 10.
            int conteo101 = conteo100 % ciclos;
            if(conteo100 == ciclos)
                conteo101 = ciclos; 

            texturajson = 0;
            texturajson = getTextura(accion, conteo101, pistola);
                
            // Sent each time the count equals limite exactly.
            if(conteo100 == limite) //si ya se deben resetear y realizar el último click
                Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));

        }

        // Codes group by magazine: 0 to 19 the no-magazine _SC models, the 20s _CC for type 1, the
        // 40s _CL for type 2 and the 60s _CG for type 3; in the 20s, 40s and 60s, +1 and +2 are
        // firing frames, +3 to +7 magazine frames, +11 and +12 the L firing frames and +13 to +17
        // the _LA frames.
        switch(texturajson)
        {         //Diferentes Texturas  
            case 0:        modelresourcelocation =  new net.minecraft.client.resources.model.ModelResourceLocation(base + "_SC", "inventory");break;
            case 1:        modelresourcelocation =  new net.minecraft.client.resources.model.ModelResourceLocation(base + "_SC", "inventory");break;
            case 2:        modelresourcelocation =  new net.minecraft.client.resources.model.ModelResourceLocation(base + "_SC", "inventory");break;

            case 3:        modelresourcelocation =  new net.minecraft.client.resources.model.ModelResourceLocation(base + "_SC_A00", "inventory");break;
            case 4:        modelresourcelocation =  new net.minecraft.client.resources.model.ModelResourceLocation(base + "_SC_A00", "inventory");break;
            case 5:        modelresourcelocation =  new net.minecraft.client.resources.model.ModelResourceLocation(base + "_SC_A00", "inventory");break;
            case 6:        modelresourcelocation =  new net.minecraft.client.resources.model.ModelResourceLocation(base + "_SC_A00", "inventory");break;
            case 7:        modelresourcelocation =  new net.minecraft.client.resources.model.ModelResourceLocation(base + "_SC_A00", "inventory");break;

            case 8:        modelresourcelocation =  new net.minecraft.client.resources.model.ModelResourceLocation(base + "_SC", "inventory");break;
            case 9:        modelresourcelocation =  new net.minecraft.client.resources.model.ModelResourceLocation(base + "_SC", "inventory");break;
            case 10:        modelresourcelocation =  new net.minecraft.client.resources.model.ModelResourceLocation(base + "_SC", "inventory");break;

            case 11:        modelresourcelocation =  new net.minecraft.client.resources.model.ModelResourceLocation(base + "_SC_Ldisparo", "inventory");break;
            case 12:        modelresourcelocation =  new net.minecraft.client.resources.model.ModelResourceLocation(base + "_SC_Ldisparo01", "inventory");break;

            case 13:        modelresourcelocation =  new net.minecraft.client.resources.model.ModelResourceLocation(base + "_SC_LA00", "inventory");break;
            case 14:        modelresourcelocation =  new net.minecraft.client.resources.model.ModelResourceLocation(base + "_SC_LA01", "inventory");break;
            case 15:        modelresourcelocation =  new net.minecraft.client.resources.model.ModelResourceLocation(base + "_SC_LA02", "inventory");break;
            case 16:        modelresourcelocation =  new net.minecraft.client.resources.model.ModelResourceLocation(base + "_SC_LA03", "inventory");break;
            case 17:        modelresourcelocation =  new net.minecraft.client.resources.model.ModelResourceLocation(base + "_SC_LA04", "inventory");break;

            case 18:        modelresourcelocation =  new net.minecraft.client.resources.model.ModelResourceLocation(base + "_SC", "inventory");break;
            case 19:        modelresourcelocation =  new net.minecraft.client.resources.model.ModelResourceLocation(base + "_SC", "inventory");break;
            //end SC
            case 20: modelresourcelocation =  new net.minecraft.client.resources.model.ModelResourceLocation(base + "_CC", "inventory");break;
            case 21: modelresourcelocation =  new net.minecraft.client.resources.model.ModelResourceLocation(base + "_CC_disparo", "inventory");break;
            case 22: modelresourcelocation =  new net.minecraft.client.resources.model.ModelResourceLocation(base + "_CC_disparo01", "inventory");break;

            case 23: modelresourcelocation =  new net.minecraft.client.resources.model.ModelResourceLocation(base + "_CC_A00", "inventory");break;
            case 24: modelresourcelocation =  new net.minecraft.client.resources.model.ModelResourceLocation(base + "_CC_A01", "inventory");break;
            case 25: modelresourcelocation =  new net.minecraft.client.resources.model.ModelResourceLocation(base + "_CC_A02", "inventory");break;
            case 26: modelresourcelocation =  new net.minecraft.client.resources.model.ModelResourceLocation(base + "_CC_A03", "inventory");break;
            case 27: modelresourcelocation =  new net.minecraft.client.resources.model.ModelResourceLocation(base + "_CC_A04", "inventory");break;

            case 31: modelresourcelocation =  new net.minecraft.client.resources.model.ModelResourceLocation(base + "_CC_Ldisparo", "inventory");break;
            case 32: modelresourcelocation =  new net.minecraft.client.resources.model.ModelResourceLocation(base + "_CC_Ldisparo01", "inventory");break;

            case 33: modelresourcelocation =  new net.minecraft.client.resources.model.ModelResourceLocation(base + "_CC_LA00", "inventory");break;
            case 34: modelresourcelocation =  new net.minecraft.client.resources.model.ModelResourceLocation(base + "_CC_LA01", "inventory");break;
            case 35: modelresourcelocation =  new net.minecraft.client.resources.model.ModelResourceLocation(base + "_CC_LA02", "inventory");break;
            case 36: modelresourcelocation =  new net.minecraft.client.resources.model.ModelResourceLocation(base + "_CC_LA03", "inventory");break;
            case 37: modelresourcelocation =  new net.minecraft.client.resources.model.ModelResourceLocation(base + "_CC_LA04", "inventory");break;

            //end CC
            case 40: modelresourcelocation =  new net.minecraft.client.resources.model.ModelResourceLocation(base + "_CL", "inventory");break;
            case 41: modelresourcelocation =  new net.minecraft.client.resources.model.ModelResourceLocation(base + "_CL_disparo", "inventory");break;
            case 42: modelresourcelocation =  new net.minecraft.client.resources.model.ModelResourceLocation(base + "_CL_disparo01", "inventory");break;

            case 43: modelresourcelocation =  new net.minecraft.client.resources.model.ModelResourceLocation(base + "_CL_A00", "inventory");break;
            case 44: modelresourcelocation =  new net.minecraft.client.resources.model.ModelResourceLocation(base + "_CL_A01", "inventory");break;
            case 45: modelresourcelocation =  new net.minecraft.client.resources.model.ModelResourceLocation(base + "_CL_A02", "inventory");break;
            case 46: modelresourcelocation =  new net.minecraft.client.resources.model.ModelResourceLocation(base + "_CL_A03", "inventory");break;
            case 47: modelresourcelocation =  new net.minecraft.client.resources.model.ModelResourceLocation(base + "_CL_A04", "inventory");break;

            case 51: modelresourcelocation =  new net.minecraft.client.resources.model.ModelResourceLocation(base + "_CL_Ldisparo", "inventory");break;
            case 52: modelresourcelocation =  new net.minecraft.client.resources.model.ModelResourceLocation(base + "_CL_Ldisparo01", "inventory");break;

            case 53: modelresourcelocation =  new net.minecraft.client.resources.model.ModelResourceLocation(base + "_CL_LA00", "inventory");break;
            case 54: modelresourcelocation =  new net.minecraft.client.resources.model.ModelResourceLocation(base + "_CL_LA01", "inventory");break;
            case 55: modelresourcelocation =  new net.minecraft.client.resources.model.ModelResourceLocation(base + "_CL_LA02", "inventory");break;
            case 56: modelresourcelocation =  new net.minecraft.client.resources.model.ModelResourceLocation(base + "_CL_LA03", "inventory");break;
            case 57: modelresourcelocation =  new net.minecraft.client.resources.model.ModelResourceLocation(base + "_CL_LA04", "inventory");break;
            //end CL            
            case 60: modelresourcelocation =  new net.minecraft.client.resources.model.ModelResourceLocation(base + "_CG", "inventory");break;
            case 61: modelresourcelocation =  new net.minecraft.client.resources.model.ModelResourceLocation(base + "_CG_disparo", "inventory");break;
            case 62: modelresourcelocation =  new net.minecraft.client.resources.model.ModelResourceLocation(base + "_CG_disparo01", "inventory");break;

            case 63: modelresourcelocation =  new net.minecraft.client.resources.model.ModelResourceLocation(base + "_CG_A00", "inventory");break;
            case 64: modelresourcelocation =  new net.minecraft.client.resources.model.ModelResourceLocation(base + "_CG_A01", "inventory");break;
            case 65: modelresourcelocation =  new net.minecraft.client.resources.model.ModelResourceLocation(base + "_CG_A02", "inventory");break;
            case 66: modelresourcelocation =  new net.minecraft.client.resources.model.ModelResourceLocation(base + "_CG_A03", "inventory");break;
            case 67: modelresourcelocation =  new net.minecraft.client.resources.model.ModelResourceLocation(base + "_CG_A04", "inventory");break;

            case 71: modelresourcelocation =  new net.minecraft.client.resources.model.ModelResourceLocation(base + "_CG_Ldisparo", "inventory");break;
            case 72: modelresourcelocation =  new net.minecraft.client.resources.model.ModelResourceLocation(base + "_CG_Ldisparo01", "inventory");break;

            case 73: modelresourcelocation =  new net.minecraft.client.resources.model.ModelResourceLocation(base + "_CG_LA00", "inventory");break;
            case 74: modelresourcelocation =  new net.minecraft.client.resources.model.ModelResourceLocation(base + "_CG_LA01", "inventory");break;
            case 75: modelresourcelocation =  new net.minecraft.client.resources.model.ModelResourceLocation(base + "_CG_LA02", "inventory");break;
            case 76: modelresourcelocation =  new net.minecraft.client.resources.model.ModelResourceLocation(base + "_CG_LA03", "inventory");break;
            case 77: modelresourcelocation =  new net.minecraft.client.resources.model.ModelResourceLocation(base + "_CG_LA04", "inventory");break;
            //end CG 
        }        
        return modelresourcelocation; 
    }

    /**
     * Builds one bullet from the gun's tags and spawns it only when worldIn.field_72995_K is
     * false; rounds are not deducted here.
     */
    public static void disparo(ItemStack pistola,EntityLivingBase playerIn,World worldIn)
    { 
        if (!worldIn.field_72995_K)
        {                       
            EnchantmentHelper.func_77509_b(playerIn);
            int spell1 = EnchantmentHelper.func_77517_e(playerIn);
            // R is 0 to 19 plus the func_77517_e level, so a critical (R above 19) needs that
            // level above 0; each level adds a 1-in-20 chance, and level 1 passes only on a roll
            // of 19.
            int R = (int) (Math.random() * 20) + spell1; 
            int cantDeEntidadesAfectadas = 1;
            float damageM = 0.0F;
            float damageI = 0.0F;
            float precision = 10;

            int tipomunicion = util.getInttag(pistola, "tipomunicion"); 
            int tipodisparo = util.getInttag(pistola, "tipodisparo");
            int[] ignorar = util.getIntArraytag(pistola, "ignorar");

            // Mode 0 gets precision 1, mode 1 gets 3 and mode 2 gets 6; any other mode keeps 10.
            switch (tipodisparo)
            {
                case 0: precision = 1;break;
                case 1: precision = 3;break;
                case 2: precision = 6;break;
                default:
            }

            bala55645mm_entity bala55645  = new bala55645mm_entity(worldIn, playerIn , 10, precision);
            // Ammunition types 1 to 3 set base damage 4.5, 5 and 6, with 0.5 secondary damage and
            // 2 affected entities; any other type gives zero damage and zero entities.
            switch (tipomunicion)
            {
                case 1: //normal
                damageM = (float)4.5;
                damageI = (float)0.5;
                cantDeEntidadesAfectadas = 2;
                break;

                case 2: //redstone
                damageM = 5;
                damageI = (float)0.5;
                cantDeEntidadesAfectadas = 2;
                break;

                case 3: //obsidiana
                damageM = 6;
                damageI = (float)0.5;
                cantDeEntidadesAfectadas = 2;
                break;

                default:
                damageM = (float)0;
                damageI = (float)0;
                cantDeEntidadesAfectadas = 0;
            } 

            bala55645.setPrecision(precision);
            bala55645.setDamage(damageM); 
            bala55645.setDamageI(damageI); 
            bala55645.setCantDamage(cantDeEntidadesAfectadas);  
            bala55645.setIgnorar(ignorar);
            // Doubling comes before the enchantment bonus. Example: a redstone critical turns 5
            // into 10, then a field_77345_t level of 2 adds 2 × 0.5 + 0.5, giving 11.5.
            if (R > 19) //critic!
            {
                bala55645.setIsCritical(true); 
                bala55645.setDamage(bala55645.getDamage() * 2);
            }

            int spell = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, pistola); 
            if (spell > 0)
            {
                bala55645.setDamage(bala55645.getDamage() + (float) (spell * 0.5) + (float)0.5);                                            
            }

            spell = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, pistola);   

            if (spell > 0)
            {
                bala55645.setKnockbackStrength(spell);                   
            }
            // A positive field_180313_o level replaces any knockback set from field_77344_u just
            // above.
            spell = EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, pistola);
            if (spell > 0)
                bala55645.setKnockbackStrength(spell);

            // Fire is applied only for redstone ammunition (type 2), from either of two
            // enchantments.
            if (tipomunicion == 2 & EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, pistola) > 0)        
                bala55645.setIsOnFire(true);

            if (tipomunicion == 2 & EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, pistola) > 0)        
                bala55645.setIsOnFire(true);

            // Type 0 plays the empty sound and spawns nothing; any non-zero type, even one outside
            // 1 to 3, spawns the bullet.
            if(tipomunicion == 0)
                worldIn.func_72956_a(playerIn,soundDisparo01,(float)0.3, 0.3F);
            else
            {
                worldIn.func_72956_a(playerIn,soundDisparo00,(float)0.3, 0.3F);

                // The bullet is spawned after the firing sound is played.
                worldIn.func_72838_d(bala55645);              
            }
        }
    }

    public static boolean disparoIzq(World worldIn,Entity shootingEntity, ItemStack pistola)
    {
        boolean cortando = false; 
                 
        // Only the first entity returned by util.getAquienLeEstoyApuntando can be hit.
        ArrayList<Entity> entidades = util.getAquienLeEstoyApuntando (worldIn, shootingEntity ,3, 3); 
        EntityLivingBase target = null;
        // && checks the list size before get(0); the two instanceof tests joined by & are both
        // evaluated after that.
        if( entidades.size() > 0 && entidades.get(0) instanceof EntityLivingBase & shootingEntity instanceof EntityLivingBase)
        {
            cortando = true;                  
            target = (EntityLivingBase)entidades.get(0);
            target.field_70172_ad = 0; 
            target.field_70159_w = 0; 
            target.field_70179_y = 0; 
            DamageSource damagesourceX = DamageSource.func_76358_a((EntityLivingBase)shootingEntity);                 
            float damageM = (float)0.25;
            float damageI = (float)0.25;
            // Damage is applied in two parts: 0.25 through the shooter's damage source, then
            // func_70606_j with func_110143_aJ() minus another 0.25.
            target.func_70097_a(damagesourceX, damageM );
            target.func_70606_j(target.func_110143_aJ() - damageI);  //daño inicial                
        }   
        // True only when a living target was hit.
        return cortando;
    }
        
    public void onUsingTick(ItemStack pistola,EntityPlayer playerIn, int count)
    {
        World worldIn = playerIn.func_130014_f_();  
        // Same tick base as getModel: 0 at a remaining count of 1000.
        int tick = 1000 - count;    
        int ciclo = 8;
        int municion = util.getInttag(pistola, "municion");
        int tipodisparo = util.getInttag(pistola, "tipodisparo");
        boolean enable = util.getBooleantag(pistola, "enable");
        int accion = util.getInttag(pistola,"accion");
        // Actions above 2 block firing; an unload (action 2) does not, but it leaves the gun with
        // 0 rounds.
        if (accion > 2) enable = false;
        // Rounds are only checked here, not spent; the release handler deducts them afterwards
        // from the tick reached.
        if(municion > 0 & enable){
            switch (tipodisparo)
            {
                // Mode 0 fires once, on tick 0.
                case 0: if(tick == 0)disparo( pistola, playerIn, worldIn);break;
                // Mode 1 fires up to three shots, on ticks 1, 3 and 5, each only while the tick is
                // below twice the rounds. Example: 2 rounds fire on ticks 1 and 3 only.
                case 1: if(tick < (municion * 2)) switch (tick)
                {
                    case 1: disparo( pistola, playerIn, worldIn);break;
                    case 3: disparo( pistola, playerIn, worldIn);break;
                    case 5: disparo( pistola, playerIn, worldIn);break;
                    default: 
                }break;
                // Mode 2 fires on every even tick from 2 up to twice the rounds, one shot per
                // round. Example: 3 rounds fire on ticks 2, 4 and 6.
                case 2: if(tick != 0 & tick % 2 == 0 & tick < (municion * 2) + 1) if(tick % 2 == 0){ disparo( pistola, playerIn, worldIn);}break;
                default:
            }

        }
        else
        { 
            // With no rounds or firing disabled, func_71034_by is called on the player each tick
            // that reaches this branch.
            playerIn.func_71034_by();
        }
    }

    public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn, int timeLeft)
    {
        // How far the use got before release.
        int tick = 1000 - timeLeft; 
        int ciclo = 8;
        if (!worldIn.field_72995_K)
        {
            int municion = util.getInttag(pistola, "municion"); 
            int tipocargador = util.getInttag(pistola, "tipocargador");
            int tipodisparo = util.getInttag(pistola, "tipodisparo");
            boolean enable = util.getBooleantag(pistola, "enable");

            // A false enable makes the release do nothing; this method sets the flag false and
            // back to true within the same call.
            if (!enable)
                return;
            // Replaces the held stack with a new stack of the gun type stored in tipoDePistola,
            // keeping metadata and tag compound; never taken here because esUnDummy returns false.
            if (esUnDummy() & playerIn instanceof EntityPlayer)
            {
                NBTTagCompound p00Compound = pistola.func_77978_p();
                int tipoDePistola = util.getInttag(pistola, "tipoDePistola");   
                int metadata = util.getInttag(pistola, "metadata");  
                ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola),1,metadata);
                pistola01.func_77982_d(p00Compound); 
                int slot = ((EntityPlayer)playerIn).field_71071_by.field_70461_c;
                ((EntityPlayer)playerIn).field_71071_by.func_70299_a(slot, pistola01);
                return;
            }
            int accion = util.getInttag(pistola, "accion");
            // No rounds are deducted while an action above 1 is running.
            if (accion > 1) enable = false;

            if(enable && municion > 0)
            {   
                // The deduction estimates shots from the tick reached. Example: mode 1 released at
                // tick 4 deducts 2 (shots on ticks 1 and 3) and at tick 6 or later deducts 3; mode
                // 2 released at tick 7 deducts (7 - 1) / 2 = 3, for shots on ticks 2, 4 and 6.
                switch (tipodisparo)
                {
                    case 0: municion --; break;
                    case 1: if (tick < 6) municion -= (tick / 2);else municion -= 3;break;
                    case 2: municion -= ((tick - 1) / 2);break;
                    default:
                }

                // Clamps at 0, since modes 1 and 2 can deduct more than remains.
                if(municion < 0)
                    municion = 0;
                    //deposita los valores al pistola
                util.setInttag(pistola, "municion",municion); 
                util.setBooleantag(pistola, "enable",false); 
            }
 
            // A positive field_77342_w level refills to municionmaxima once one round or fewer is
            // left.
            if (municion <= 1 & EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, pistola) > 0 )
            {
                int municionmaxima = util.getInttag(pistola, "municionmaxima");
                municion = municionmaxima;
                util.setInttag(pistola, "municion",municionmaxima);
            }

	    //automatización de la recarga
	    if (municion <= 1 )
            {
                // Read once before the updates below, so a flag turned on in this call is not
                // turned off again in the same call.
                boolean autoRefill = util.getBooleantag(pistola,"autoRefill");

		if(!autoRefill)
	 
		{

		    // Turned on by a positive field_77349_p level or by Mercenary.getAutoreload().
		    if(EnchantmentHelper.func_77506_a(Enchantment.field_77349_p.field_77352_x, pistola) > 0)
		    {
			util.setBooleantag(pistola, "autoRefill",true);
		    }
            
		    if(Mercenary.getAutoreload())
            	    {
			util.setBooleantag(pistola, "autoRefill",true);
		    }
		}

		// A flag that was already on is turned off when neither source applies any more.
		if(autoRefill && !Mercenary.getAutoreload() && EnchantmentHelper.func_77506_a(Enchantment.field_77349_p.field_77352_x, pistola) <= 0)
		{
                    util.setBooleantag(pistola,"autoRefill", false);     
		}
	    }

            // An empty gun requests a swap, which func_77663_a acts on at its next idle selected
            // update; with one round left, autoRefill is updated but no swap is requested.
            if (municion < 1)
            {
                util.setBooleantag(pistola, "reemplazar",true);   
            }
                            
            // Re-enabled so the next use can fire.
            util.setBooleantag(pistola, "enable",true); 
        }
    }
            
    public ItemStack func_77654_b(ItemStack pistola, World worldIn, EntityPlayer playerIn)
    {
        if (!worldIn.field_72995_K)
        { 
            // Passes timeLeft 0, so the release sees tick 1000: mode 1 deducts 3 and mode 2
            // deducts 499, clamped to 0. Example: 30 rounds in mode 2 end at 0.
            this.func_77615_a(pistola, worldIn, playerIn, 0);
            util.setBooleantag(pistola, "enable",true); 

        }
        return pistola;
    } 
            
    /**
    * How long it takes to use or consume an item
    */
    public int func_77626_a(ItemStack pistola)
    { 
        // Every tick computation in this class subtracts the remaining count from 1000, so
        // changing this value shifts all firing and flash ticks.
        return 1000;
    }
            
    /**
    * returns the action that specifies what animation to play when the items is being used
    */
    public EnumAction func_77661_b(ItemStack pistola)
    {
        return EnumAction.NONE;

    }

    public void func_77622_d(ItemStack pistola,World worldIn,EntityPlayer playerIn)
    { 
        // Resets every tag unconditionally, including rounds and the serial number, unlike the
        // lazy paths that check inicializado.
        intialize(pistola);
    }
    
    public static void intialize(ItemStack pistola)
    {  
        int mm = 0;  
        int tc = 0; 
        // Metadata picks the magazine: 1 to 5 a 30-round type 1, 6 to 10 a 60-round type 2, 11 to
        // 15 a 99-round type 3; anything else gives no magazine and a maximum of 0.
        switch (pistola.func_77960_j())
        {
            case 1: mm = 30; tc = 1; break; 
            case 2: mm = 30; tc = 1; break; 
            case 3: mm = 30; tc = 1; break; 
            case 4: mm = 30; tc = 1; break; 
            case 5: mm = 30; tc = 1; break; 

            case 6: mm = 60; tc = 2; break; 
            case 7: mm = 60; tc = 2; break; 
            case 8: mm = 60; tc = 2; break; 
            case 9: mm = 60; tc = 2; break; 
            case 10: mm = 60; tc = 2; break; 

            case 11: mm = 99; tc = 3; break; 
            case 12: mm = 99; tc = 3; break; 
            case 13: mm = 99; tc = 3; break; 
            case 14: mm = 99; tc = 3; break; 
            case 15: mm = 99; tc = 3; break; 

            default: mm = 0; tc = 0;
        }

        //generacion Aleatoria de stats 
        int m = 0; //municion
        int tm = 0; //tipomunicion
        // In each group of five, the first is empty with type 1 ammunition, the next three are
        // full with types 1, 2 and 3, and the fifth gets a random count below the maximum with
        // type 1 or 2. Example: metadata 8 gives 60 of 60 rounds of type 2 in a type 2 magazine.
        switch (pistola.func_77960_j())
        {
            case 1: m = 0; tm = 1;break;
            case 2: m = mm; tm = 1;break;
            case 3: m = mm; tm = 2;break;
            case 4: m = mm; tm = 3;break;
            // Math.random() * 2 + 1 truncates to 1 or 2, never 3.
            case 5: m = (int)(Math.random()*mm); tm = (int)(Math.random()*2 + 1);break;
            case 6: m = 0; tm = 1;break;
            case 7: m = mm; tm = 1;break;
            case 8: m = mm; tm = 2;break;
            case 9: m = mm; tm = 3;break;
            case 10: m = (int)(Math.random()*mm); tm = (int)(Math.random()*2 + 1);break;
            case 11: m = 0; tm = 1;break;
            case 12: m = mm; tm = 1;break;
            case 13: m = mm; tm = 2;break;
            case 14: m = mm; tm = 3;break;
            case 15: m = (int)(Math.random()*mm); tm = (int)(Math.random()*2 + 1);break;
            // Leaves tm at 0, which disparo treats as no ammunition.
            default: m = 0;
        }

        //generación de valores constantes de la munición
        //municion y municionmax
        util.setInttag(pistola,"municiondisponible", 0);
        util.setInttag(pistola,"municion", m);
        util.setInttag(pistola,"municionmaxima", mm);

        //tipomunicion
        util.setInttag(pistola,"tipomunicion",tm);
        util.setInttag(pistola,"tipomunicionmin",1);
        util.setInttag(pistola,"tipomunicionmax",3);

        //tipocargador
        util.setInttag(pistola,"tipocargador", tc);
        util.setInttag(pistola,"tipocargadormin", 0);
        util.setInttag(pistola,"tipocargadormax", 3);
        util.setInttag(pistola,"tipocargadorAntes", 0);

        //tipodisparo
        util.setInttag(pistola,"tipodisparo",1);
        util.setInttag(pistola,"tipodisparomin",0);
        util.setInttag(pistola,"tipodisparomax",2);

        // The l-prefixed tags start as a second set mirroring the main ones, with lmunicion at 0;
        // cargarSuspencionDeRedstone later sets lmunicion to 5000.
        util.setInttag(pistola,"lmuniciondisponible", 0);
        util.setInttag(pistola,"lmunicion", 0);
        util.setInttag(pistola,"lmunicionmaxima", mm);//municion máxima

        util.setInttag(pistola,"ltipomunicion",tm);
        util.setInttag(pistola,"ltipomunicionmin",1);
        util.setInttag(pistola,"ltipomunicionmax",3);

        util.setInttag(pistola,"ltipocargador", tc);//se corresponde con la munición máxima
        util.setInttag(pistola,"ltipocargadormin", 0);
        util.setInttag(pistola,"ltipocargadormax", 3);

        util.setInttag(pistola,"ltipocargadorcambio", 0);

        //tipodisparo
        util.setInttag(pistola,"ltipodisparo", 0);
        util.setInttag(pistola,"ltipodisparomin", 0);
        util.setInttag(pistola,"ltipodisparomax", 0);

        //numerodeserie
        util.setInttag(pistola,"numerodeserie", util.getSerialAlHazar());

        //metadata
        util.setInttag(pistola,"metadata", pistola.func_77960_j());

        // Idle action with 20-frame limits, firing enabled and all move flags cleared.
        util.setInttag(pistola,"accion", 0);
        util.setInttag(pistola,"limite", 20);
        util.setInttag(pistola,"ciclos", 20);
        util.setBooleantag(pistola,"enable", true);
        util.setBooleantag(pistola,"stapp", false);
        util.setBooleantag(pistola,"extraer", false);
        util.setBooleantag(pistola,"reemplazar",false);
        // Setting inicializado to true stops the lazy checks in func_77659_a and onEntitySwing
        // from running intialize again.
        util.setBooleantag(pistola,"inicializado", true);
        util.setBooleantag(pistola,"autoRefill",false);
        util.setBooleantag(pistola,"cortando",false);
        int[] array = {0};
        util.setIntArraytag(pistola, "resourcesArray",array);
        // Passed to every bullet through setIgnorar in disparo.
        int[] ignorar = {-2};
        util.setIntArraytag(pistola, "ignorar",ignorar);

        //class ID
        util.setInttag(pistola, "tipoDePistola",25);
    }
            
    public int func_77619_b()
    {
        return 1;
    }
    
    //utils 
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged)
    {
        // Stacks with the same serial number do not replay the re-equip animation, so tag changes
        // during firing and reloading do not trigger it; another gun with a different serial does.
        int oldStackSN = util.getInttag(oldStack, "numerodeserie");
        int newStackSN = util.getInttag(newStack, "numerodeserie");
        if(oldStackSN == newStackSN)
            return false;
        else
            return true;
    } 
    
    //texto que el jugador puede leer cuando pone el cursor sobre el item en su inventario
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack pistola,EntityPlayer playerIn,List list,boolean aBoolean)
    {            
        int municion = util.getInttag(pistola,"municion");
        String lore = "municion="+municion;
        String lore0 = "";
        String lore1 = "press asterix (*) to take out the clip";
        String lore2 = "";
        String lore3 = "Only for Magazines 55645 whith 5.56x45mm Munition";

        int tipomunicion = util.getInttag(pistola,"tipomunicion");
        // Ammunition types outside 1 to 3 leave lore2 empty, and the empty line is still added.
        switch (tipomunicion)
        {
            case 1:     lore2 = " Standar 5.56x45mm munition";break; 
            case 2:     lore2 = "RedStone 5.56x45mm munition";break; 
            case 3:     lore2 = "Obsidian 5.56x45mm munition";break; 
        }

        switch (util.getInttag(pistola,"tipocargador"))
        {
            case 0:     lore0 = "there is no bullet Magazine in this gun";break; 
            case 1:     lore0 = "Standar Magazine";break; 
            case 2:     lore0 = "large Magazine";break; 
            case 3:     lore0 = "Long Magazine";break; 
        }
                
        // Four lines are added, in this order: rounds, magazine, the extract hint and ammunition
        // type.
        list.add(lore);
        list.add(lore0);  
        list.add(lore1);
        list.add(lore2);
    }  
    
}
