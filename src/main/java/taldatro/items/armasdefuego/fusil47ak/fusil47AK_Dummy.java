/*
 * Fires a rifle that is held as a temporary dummy item, and keeps the whole weapon state in
 * per-stack NBT tags read and written through util. intialize seeds those tags from the metadata.
 * onUsingTick fires bala76239mm_entity shots on tick counts that depend on the fire mode, and
 * func_77615_a charges the spent rounds when use ends, then puts the weapon named by the
 * "tipoDePistola" tag back into the held slot. While the stack is selected, func_77663_a turns the
 * "extraer" and "reemplazar" flags into magazine swaps against an inventory array kept in the
 * holder's NBT, and stores an action code in "accion". getModel advances that action's animation
 * on the client and sends "stapp" to the server when it ends, and func_77663_a clears the action
 * once the "stapp" tag is set.
 */
package taldatro.items.armasdefuego.fusil47ak;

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
 * Behaviour comes from overriding ItemBow hooks, and per-stack state lives only in NBT tags, so
 * the static sound and model strings below are shared by every stack.
 */
public class fusil47AK_Dummy extends ItemBow {

    /**
     * Registration with GameRegistry under "fusil47AK_Dummy" happens as a side effect of
     * construction, so each new instance goes through registration under that same name.
     */
    public fusil47AK_Dummy() {

        String name="fusil47AK_Dummy";
        this.func_77655_b("modmercenario_"+name);
        GameRegistry.registerItem(this, name);
        this.func_77637_a(Mercenary.herramientas);
        this.func_77627_a(true);
        this.field_77777_bU = 1;
        this.func_77656_e(0);
    }


    /**
     * Prefix for every model location built in getModel. Suffixes such as _SC, _CC, _CL and _CG
     * select the no-magazine view and the views for magazine types 1, 2 and 3.
     */
    public static String base ="modmercenario:fusil47ak/fusil47ak";
    static public String getBaseName(){return base;}

    /**
     * This class plays soundUnload when a magazine comes out or is swapped, and soundReload when
     * the insertion animation ends. The getters expose each id to other classes.
     */
    static String soundUnload ="modmercenario:fusilM4A1_unload";
    static public String getSoundUnload(){return soundUnload;}
    static String soundReload ="modmercenario:fusilM4A1_reload";
    static public String getSoundReload(){return soundReload;}

    /**
     * soundLUnload is initialised from soundLReload, so both getters return the same id.
     */
    static String soundLReload ="modmercenario:suspencionderedstoneActivada";
    static public String getSoundLReload(){return soundLReload;}
    static String soundLUnload = soundLReload;
    static public String getSoundLUnload(){return soundLUnload;}

    /**
     * disparo plays soundDisparo00 for a real shot and soundDisparo01 when tipomunicion is 0.
     */
    static String soundDisparo00 ="modmercenario:fusilSCAR-H_disparo";
    static public String getSoundDisparo00(){return soundDisparo00;}
    static String soundDisparo01 ="modmercenario:fusilM4A1_vacia";
    static public String getSoundDisparo01(){return soundDisparo01;}


    static String soundLDisparo00 ="modmercenario:sierra_encendida";
    static public String getSoundLDisparo00(){return soundLDisparo00;}
    static String soundLDisparo01 ="modmercenario:sierra_cortando";
    static public String getSoundLDisparo01(){return soundLDisparo01;}




    /**
     * The order matters: ponerUnCargador maps index pc to ammo type pc + 1, so standard is type 1,
     * redstone type 2 and obsidian type 3, matching the tipomunicion cases in disparo and the
     * tooltip. A new array is built on every call.
     */
    static public Item[] getMunicionesAdmitidas() {
        Item[] municionesAdmitidas = {TaldaTroItems.bala76239mm_Standar,TaldaTroItems.bala76239mm_Redstone,TaldaTroItems.bala76239mm_Obsidiana};
        return municionesAdmitidas;
    }

    /**
     * ponerUnCargador only takes magazines from the inventory whose tipocargador tag equals one of
     * these values, so a type 3 magazine is never picked up there even though intialize can put
     * one in the weapon.
     */
    static public int[] getTiposDeCargadorAdmitidos(){
        int[] tiposDeCargadorAdmitidos={1,2};
        return tiposDeCargadorAdmitidos;
    }

    /**
     * The tc argument is ignored: every magazine type is the same cargador76239 item, told apart
     * only by its tipocargador tag.
     */
    static public Item getCargadorAdmitido(int tc){return TaldaTroItems.cargador76239;}


    /**
     * Turns a weapon's magazine state back into a standalone magazine stack. ponerUnCargador and
     * sacarElCargador use it to move the weapon's current magazine into the inventory.
     */
    static public ItemStack crearCargador(int tipocargador,int tipomunicion,int municion){
        return cargador76239.crearCargador( tipocargador, tipomunicion, municion);
    }

    /**
     * Returns the same key for every stack, whatever its metadata or tags.
     */
    @Override
    public String func_77667_c(ItemStack stack) {
        return "fusil47AK_Dummy";
    }

    /**
     * Always true here, so func_77615_a swaps this stack for the weapon named by "tipoDePistola"
     * whenever it gets past its "enable" check.
     */
    boolean esUnDummy(){return true;}

    /**
     * Leaves subItems unchanged, so no metadata variants are added for the tab.
     */
    @SideOnly(Side.CLIENT)

    @Override
    public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems){
    }

    /**
     * Stacks that arrive without the "inicializado" tag are set up lazily before use. The value
     * passed to playerIn.func_71008_a comes from func_77626_a, which is 1000, the same baseline
     * that onUsingTick and func_77615_a subtract from.
     */
    @Override
    public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn) {

        boolean inicializado = util.getBooleantag(pistola, "inicializado");
        if (!inicializado) { intialize(pistola);}

        util.fantasmaRigthClick(playerIn, pistola);
        playerIn.func_71008_a(pistola, this.func_77626_a(pistola));
        return pistola;
    }

    /**
     * When shootingEntity.func_70093_af() is true, only the "extraer" flag is set. The actual
     * removal or insertion happens on a later selected tick in func_77663_a, which reads that flag
     * while "accion" is 0.
     */
    @Override
    public boolean onEntitySwing(EntityLivingBase shootingEntity, ItemStack pistola) {

        shootingEntity.func_130014_f_();
        boolean inicializado = util.getBooleantag(pistola, "inicializado");
        if (!inicializado) { intialize(pistola);}

        if (shootingEntity.func_70093_af()) {
            util.setBooleantag(pistola,"extraer",true);

         }

        util.fantasmaLeftClick(shootingEntity, pistola);
        return false;
    }

    @Override
    public int func_77619_b() {
        return 1;
    }


    /**
     * Shots are fired here, but no ammo is deducted: func_77615_a charges the rounds when use
     * ends, so the firing schedule below and the charge formulas there must stay in step. Any
     * accion above 2 blocks firing.
     */
    @Override
    public void onUsingTick(ItemStack pistola, EntityPlayer playerIn, int count) {
        World worldIn = playerIn.func_130014_f_();
        int tick = 1000 - count;
        int ciclo = 8;
        int municion = util.getInttag(pistola, "municion");
        int tipodisparo = util.getInttag(pistola,"tipodisparo");
        boolean enable = util.getBooleantag(pistola, "enable");

        int accion = util.getInttag(pistola, "accion");
        if (accion > 2) {
            enable = false;
        }
        if ((municion > 0) & enable) {
            // Mode 0 fires once at tick 0. Mode 1 fires at ticks 1, 3 and 5 but stops at tick <
            // municion * 2, so with 2 rounds left only ticks 1 and 3 fire. Mode 2 fires on every
            // even tick from 2 while tick < municion * 2 + 1, so with 3 rounds that is ticks 2, 4
            // and 6.
            switch (tipodisparo) {
                case 0:
                    if (tick == 0) disparo(pistola, playerIn, worldIn);
                    break;
                case 1:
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
                case 2:
                    if (tick != 0 & tick % 2 == 0 & tick < municion * 2 + 1) {
                        if (tick % 2 == 0) disparo(pistola, playerIn, worldIn);
                    }
                    break;
            }
        }
        else {
            playerIn.func_71034_by();
        }
    }

    /**
     * Runs only when worldIn.field_72995_K is false. func_77654_b also calls it with timeLeft 0,
     * which gives tick 1000 and so charges the largest amount for the fire mode.
     */
    @Override
    public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn, int timeLeft) {

        int tick = 1000 - timeLeft;
        int ciclo = 8;

        if (!worldIn.field_72995_K) {
            int municion = util.getInttag(pistola, "municion");
            int tipocargador = util.getInttag(pistola, "tipocargador");
            int tipodisparo = util.getInttag(pistola,"tipodisparo");
            boolean enable = util.getBooleantag(pistola, "enable");


            // Returning here also skips the dummy swap below, so the dummy stays in the slot while
            // "enable" is false.
            if (!enable) return;

            // the dummy is swapped back for the real weapon, keeping its NBT
            if ( esUnDummy() & playerIn instanceof EntityPlayer) {
                NBTTagCompound p00Compound  =pistola.func_77978_p();
                int tipoDePistola = util.getInttag (pistola,"tipoDePistola");
                int metadata = util.getInttag (pistola,"metadata");
                // The replacement is built from the "tipoDePistola" and "metadata" tags written by
                // intialize. It is placed at the slot index held in
                // playerIn.field_71071_by.field_70461_c.
                ItemStack pistola01 = new ItemStack( armasDisparables.demeLaPistola(tipoDePistola) ,1,metadata);
                pistola01.func_77982_d(p00Compound);
                int slot = playerIn.field_71071_by.field_70461_c;

                playerIn.field_71071_by.func_70299_a(slot, pistola01);
            }


            // An accion above 1 skips the charge entirely.
            int accion = util.getInttag(pistola, "accion");
            if (accion > 1) {
                enable = false;
            }

            if ( enable & municion > 0) {
                switch (tipodisparo) {
                    case 0:
                        municion = municion - 1;
                        break;
                    // Mode 1 charges half the release tick, up to 3. A release at tick 4 charges
                    // 2, matching the shots at ticks 1 and 3, and any release from tick 6 on
                    // charges the full burst of 3.
                    case 1:
                        if (tick < 6) {
                            municion = municion - (tick / 2);
                        }
                        else {
                            municion = municion - 3;
                        }
                        break;
                    case 2:
                        // Full-auto charges (tick-1)/2 rounds. Tick 7 costs 3, matching shots at ticks
                        // 2, 4 and 6.
                        municion = municion - ((tick - 1) / 2);
                        break;
                }
                // The clamp is needed because the charge can exceed what is left: a mode 2 use
                // that runs to tick 1000 charges 499.
                if (municion < 0){
                    municion = 0;
                }
                util.setInttag(pistola, "municion", municion);
                util.setBooleantag(pistola,"enable",false);
            }
            // Even when no charge was taken above, a stack carrying the Enchantment.field_77342_w
            // enchantment is topped back up to "municionmaxima" once 1 or fewer rounds remain.
            if ((municion<=1) & (EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x,pistola)>0)){
                int municionmaxima = util.getInttag(pistola,"municionmaxima");
                municion = municionmaxima;
                util.setInttag(pistola, "municion", municionmaxima);
            }

            // An empty weapon raises "reemplazar", which makes func_77663_a try ponerUnCargador as
            // action 4 on a later selected tick.
            if (municion<1) {
                util.setBooleantag(pistola,"reemplazar",true);
            }
            util.setBooleantag(pistola,"enable",true);



        }
    }

    /**
     * On the server side this delegates to func_77615_a with timeLeft 0, so the use is charged as
     * a release at tick 1000. That costs 1 round in mode 0, 3 in mode 1, and up to 499 in mode 2,
     * which empties any magazine intialize can create.
     */
    @Override
    public ItemStack func_77654_b(ItemStack pistola, World worldIn, EntityPlayer playerIn) {

        if (!worldIn.field_72995_K) {
            this.func_77615_a(pistola, worldIn, playerIn, 0);
            util.setBooleantag(pistola,"enable",true);


        }
        return pistola;
    }


    /**
     * The 1000 here is assumed by the tick arithmetic in onUsingTick, func_77615_a and getModel,
     * which all compute 1000 minus the remaining count.
     */
    @Override
    public int func_77626_a(ItemStack pistola) {
        return 1000;
    }

    @Override
    public EnumAction func_77661_b(ItemStack pistola) {
        return EnumAction.NONE;
    }

    /**
     * Calls intialize unconditionally. Every tag is reset, a new serial number is drawn, and
     * metadata 5, 10 and 15 roll a new random load.
     */
    @Override
    public void func_77622_d(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
        intialize(pistola);
    }

    /**
     * Each block of five metadata values picks a magazine: 1 to 5 a 30-round type 1, 6 to 10 a
     * 60-round type 2, and 11 to 15 a 99-round type 3. Anything else, including 0, means no
     * magazine.
     */
    public static void intialize(ItemStack pistola) {
        // metadata picks the magazine type and how it comes loaded
        int mm = 0;
        int tc = 0;
        switch (pistola.func_77960_j()) {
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
        // The position within the block picks the load: first empty with type 1, second full type
        // 1, third full type 2, fourth full type 3, fifth random. Metadata 8 gives 60 of 60 rounds
        // of type 2. The random case gives 0 to mm - 1 rounds of type 1 or 2, and the default
        // leaves tm at 0.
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
                tm = (int) (Math.random() * 2.0) + 1;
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
        // Fire mode starts at 1, the three-shot burst. Its bounds are 0 to 2, the modes handled by
        // onUsingTick.
        util.setInttag(pistola, "tipodisparo", 1);
        util.setInttag(pistola, "tipodisparomin", 0);
        util.setInttag(pistola, "tipodisparomax", 2);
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
        util.setInttag(pistola, "numerodeserie", util.getSerialAlHazar());
        // The "metadata" copy and "tipoDePistola" are what func_77615_a reads to rebuild the
        // weapon stack. "inicializado" stops the lazy setup in the click and swing handlers from
        // running again.
        util.setInttag(pistola, "metadata", pistola.func_77960_j());
        util.setInttag(pistola, "accion", 0);
        // limite and ciclos, both 20, set the length of the getModel animation cycle.
        // ponerUnCargador, sacarElCargador and cargarSuspencionDeRedstone rewrite them to 20
        // whenever they start an action.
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
        // ignorar is copied onto every bullet by disparo through setIgnorar.
        int[] i = {-2};
        util.setIntArraytag(pistola, "ignorar", i);
        util.setInttag(pistola, "tipoDePistola", 22);
    }


    /**
     * Frame codes for taking a magazine out, read by getTextura for ticks 0 to 9. Each type adds
     * 20 to the base codes 3 to 7, landing on the A00 to A04 model cases of that magazine's block.
     * Type 0 or an unknown type uses the _SC_A00 codes. Only the first ten of the twelve entries
     * are reached.
     */
    static int [] getResourcesArraySacar ( int tipo){
        int [] array={3,3,3,4,5,5,6,7,7,7,7,7};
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
        }
        return array;
    }
    /**
     * The same codes in reverse for putting a magazine in, read from tick 10 on. The default array
     * has ten entries while the typed ones have twelve, so at tick 20 the default holds its last
     * frame and the typed arrays still read index 10.
     */
    static int [] getResourcesArrayMeter (int tipo){
        int [] array={3,3,3,4,5,5,6,7,7,7};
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
     * Twenty codes in groups of four, 13 to 17 plus 20 per magazine type, matching the LA00 to
     * LA04 model cases. Unlike the other two arrays, getTextura does not read it.
     */
    static int  [] getRedstoneArray ( int tipo){
        int [] array={13,13,13,13,14,14,14,14,15,15,15,15,16,16,16,16,17,17,17,17};
        switch (tipo) {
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
     * Maps an action and its animation count to a model code for getModel. For accion 2, 3 or 4,
     * ticks 0 to 9 play the removal frames of the previous magazine type and later ticks play the
     * insertion frames of the current one. With tipocargadorAntes 1 and tipocargador 2, tick 3
     * gives 24 (_CC_A01) and tick 12 gives 47 (_CL_A04). Past the array end, the last frame is
     * held.
     */
    static int getTextura(int accion, int tick,ItemStack pistola) {
        int tipocargador = util.getInttag(pistola, "tipocargador");
        int tipocargadorAntes = util.getInttag(pistola, "tipocargadorAntes");


        if (accion == 2|accion==3|accion==4) {
            // first ten ticks take the old magazine out, the rest put the new one in
            if (tick < 10) {
                int[] resources = getResourcesArraySacar(tipocargadorAntes);
                int resourcesSize = resources.length;
                if (tick < resourcesSize) {
                    return resources[tick];
                }
                else return resources[resourcesSize - 1];
            }
            else if (tick > 9){
                int[] resources = getResourcesArrayMeter(tipocargador);
                int resourcesSize = resources.length;
                if ((tick-10) < resourcesSize) {
                    return resources[tick-10];
                }
                else return resources[resourcesSize - 1];

            }
        }
        else if (accion == 5 ) {
            // Actions 5 and 10 show the static model of the current magazine block, at 20 per
            // type. Any other action returns 0, the no-magazine model.
            return tipocargador * 20;

        }

        else if (accion == 10) {
            return tipocargador * 20;
        }
        else { return 0;}

        return 0;
    }



    /**
     * Runs only for the selected stack when worldIn.field_72995_K is false. New actions start only
     * when "accion" is 0, and the local accion is set after each branch, so at most one of the
     * extract, replace or wait branches runs per tick. The helpers store the action on the stack
     * themselves.
     */
    @Override
    public void func_77663_a(ItemStack pistola, World worldIn, Entity playerIn, int itemSlot, boolean isSelected) {
        if (isSelected & !worldIn.field_72995_K) {
            boolean enable = util.getBooleantag(pistola, "enable");
            int accion =util.getInttag(pistola,"accion");
            int tipocargador=0;
            int tipodisparo=0;
            int municion=0;
            boolean stapp = util.getBooleantag(pistola, "stapp");

            if (accion == 0) {
                tipocargador=util.getInttag(pistola,"tipocargador");
                tipodisparo=util.getInttag(pistola, "tipodisparo");
                municion=util.getInttag(pistola, "municion");
                int tipocargadorcambio=util.getInttag(pistola,"tipocargadorcambio");
                boolean extraer = util.getBooleantag(pistola, "extraer");
                boolean reemplazar = util.getBooleantag(pistola, "reemplazar");

                boolean perderTiempo=false;
                // Both branches test the tipocargador read above, which is not refreshed after
                // ponerUnCargador changes the tag, so only one of them runs.
                if ((accion==0)&(extraer)) {
                    if (tipocargador==0){
                        boolean autoRefill = util.getBooleantag(pistola,"autoRefill");
                        int tipocargador00 = util.getInttag(pistola, "tipocargador");

                        // With no magazine in, "extraer" means insert: intercambiar is true and
                        // action 3 is stored on success.
                        if (ponerUnCargador(playerIn, pistola,autoRefill,true,3)) {accion=3;}
                        else {perderTiempo=true;}
                    }
                    if (tipocargador!=0) {
                        int tca = util.getInttag(pistola, "tipocargador");

                        // With a magazine in, "extraer" means taking it out into an empty slot as
                        // action 2. The unload sound plays only when the weapon had a magazine.
                        if (sacarElCargador(playerIn, pistola, 2)) {
                            accion = 2;
                            if (tca>0){worldIn.func_72956_a(playerIn, soundUnload, 0.8F, 0.8F);}

                        } else {perderTiempo=true;}
                    }

                }
                // The "reemplazar" request looks for a magazine with intercambiar false, stored as
                // action 4 on success.
                if ((accion==0)&(reemplazar)) {

                    int tca = util.getInttag(pistola, "tipocargador");
                    boolean autoRefill = util.getBooleantag(pistola,"autoRefill");
                    if (ponerUnCargador(playerIn, pistola,autoRefill,false,4)) {
                        if (tca>0){worldIn.func_72956_a(playerIn, soundUnload, 0.8F, 0.8F);}
                        accion = 4;
                    } else {perderTiempo=true;}
                }
                // When the requested swap found nothing, action 10 still runs a full getModel
                // cycle, so the flags are only cleared once that cycle ends and "stapp" is set.
                if ((accion==0)&(perderTiempo)){

                    accion=10;
                    util.setInttag(pistola, "accion", accion);
                    int tipocargador00 = util.getInttag(pistola, "tipocargador");
                    final int limite = 20;
                    final int ciclos = 20;
                    util.setInttag(pistola, "limite", limite);
                    util.setInttag(pistola, "ciclos", ciclos);
                }

            }

            // Once "stapp" is set, the action is over. Actions 3 and 4 play the reload sound if a
            // magazine ended up in the weapon, then the action and both request flags are cleared
            // so a new action can start.
            if (stapp) {

                switch (accion) {
                    case 3:

                        tipocargador = util.getInttag(pistola, "tipocargador");
                        if (tipocargador>0){
                            worldIn.func_72956_a(playerIn, soundReload, 0.8F, 0.8F);


                        }
                        break;
                    case 4:

                        tipocargador = util.getInttag(pistola, "tipocargador");
                        if (tipocargador>0){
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
     * Swaps the weapon's magazine for one from the array that util.leerInventarioFromNBT reads
     * from the holder, preferring a loaded magazine and then an empty one. The chosen slot
     * receives the weapon's current magazine, or null when it has none. It returns true on a swap,
     * after copying the new magazine's tags onto the weapon and writing the array back.
     */
    public static boolean ponerUnCargador(Entity playerIn, ItemStack pistola00,boolean autoRefill,boolean intercambiar,int accion) {
        // Refilling needs the option to take an empty magazine, so autoRefill forces intercambiar.
        if (autoRefill) intercambiar=true;
        boolean funciono = false;
        int tca = util.getInttag(pistola00, "tipocargador");
        if (playerIn instanceof EntityLivingBase) {
            EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;

            ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
            int ghostInventorySize = ghostInventory.length;

            int cargadorVacio = -1;
            int cargadorListo = -1;
            int municionLista = -1;
            int pc; //Puntero Compartido
            Item ghostItem;
            ItemStack ghostItemStack;
            Item[] municionesAdmitidas = getMunicionesAdmitidas();
            int[] tiposDeCargadorAdmitidos = getTiposDeCargadorAdmitidos();
            Item cargador = getCargadorAdmitido(0);
            ArrayList<Integer> municionListaT1 =new ArrayList<Integer>();
            ArrayList<Integer> municionListaT2 =new ArrayList<Integer>();
            ArrayList<Integer> municionListaT3 =new ArrayList<Integer>();

            boolean breakTheLoop = false;
            // Scans every slot from 0, unlike sacarElCargador, which skips pocket and trailing
            // slots. The first loaded accepted magazine and the first empty one are remembered.
            for (int i = 0; i < ghostInventorySize; i++) {
                ghostItemStack = ghostInventory[i];
                ghostItem = null;

                if (ghostItemStack != null) {
                    ghostItem = ghostItemStack.func_77973_b();
                    if (ghostItem == cargador) {


                        // The inner loop runs once per accepted type, so a magazine of type 1 or 2
                        // is recorded once, and magazines of other types are passed over.
                        for (pc = 0;pc< tiposDeCargadorAdmitidos.length;pc++) {
                            int tipocargador = util.getInttag(ghostItemStack, "tipocargador");
                            if (tipocargador ==tiposDeCargadorAdmitidos[pc]) {
                                int municion = util.getInttag(ghostItemStack, "municion");
                                if (municion > 0) {
                                    if ( cargadorListo< 0) {
                                        cargadorListo = i;
                                        breakTheLoop = true;
                                    }
                                } else {
                                    if (cargadorVacio<0) {
                                        cargadorVacio = i;
                                    }
                                }
                            }
                        }

                    }
                    // Ammo slots are listed per type by their index in getMunicionesAdmitidas, and
                    // municionLista keeps the first ammo slot of any type.
                    if (autoRefill) {
                        for (pc = 0; pc < municionesAdmitidas.length; pc++) {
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

                    // Without autoRefill the scan stops at the first loaded magazine. With it, the
                    // scan must continue to collect all ammo stacks.
                    if (breakTheLoop&!autoRefill) {
                        i = ghostInventorySize;
                    }
            }
            int stackSize1=0;
            int stackSize2=0;
            int stackSize3=0;
            // Totals per ammo type, used only to decide whether the empty magazine's own ammo type
            // is available.
            if (autoRefill){
                for (int m = 0; m < municionListaT1.size(); m++){stackSize1=stackSize1+ghostInventory[municionListaT1.get(m)].field_77994_a;}
                for (int m = 0; m < municionListaT2.size(); m++){stackSize2=stackSize2+ghostInventory[municionListaT2.get(m)].field_77994_a;}
                for (int m = 0; m < municionListaT3.size(); m++){stackSize3=stackSize3+ghostInventory[municionListaT3.get(m)].field_77994_a;}
            }
            // The weapon's current magazine is rebuilt as a stack only when it has one. Otherwise
            // null goes into the slot the new magazine leaves.
            ItemStack cargadorenelArma = null;
            int tipocargador = util.getInttag(pistola00, "tipocargador");
            if (tipocargador > 0) {
                int tipomunicion = util.getInttag(pistola00, "tipomunicion");
                int municion = util.getInttag(pistola00, "municion");
                cargadorenelArma = crearCargador(tipocargador, tipomunicion, municion);
            }

            ItemStack cargadordeReemplazo = null;
            // Without exchange, a weapon that already holds a magazine ignores empty ones, so
            // unless autoRefill forced intercambiar, action 4 never trades for an empty magazine.
            if (!intercambiar) {if(tipocargador>0){cargadorVacio=-1;}}


            // no loaded magazine found: refill an empty one with loose ammo
            if ((cargadorListo<0) & (autoRefill) & (cargadorVacio>-1)){
                // A municionLista of -1 means no loose ammo was found. In that case the empty
                // magazine is dropped as a candidate whenever the weapon already holds a magazine.
                if (municionLista>-1) {
                    cargadordeReemplazo = ghostInventory[cargadorVacio];
                    int ctipomunicion = util.getInttag(cargadordeReemplazo, "tipomunicion");
                    int cmunicion = util.getInttag(cargadordeReemplazo, "municion");
                    int cmunicionmaxima = util.getInttag(cargadordeReemplazo, "municionmaxima");

                    // municionNecesaria is the room left in the magazine, drawn down as stacks are
                    // consumed.
                    int municionNecesaria = cmunicionmaxima - cmunicion;
                    int municionDisponible = 0;
                    ArrayList<Integer> municionAUsar =new ArrayList<Integer>();
                    int tipomunicionAU=0;
                    // Refilling prefers the magazine's current ammo type. If none of that type is
                    // carried, it falls back to the type of the first ammo slot found.
                    switch (ctipomunicion){
                        case 1:
                            if (stackSize1>0){tipomunicionAU=1;}
                            break;
                        case 2:
                            if (stackSize2>0){tipomunicionAU=2;}
                            break;
                        case 3:
                            if (stackSize3>0){tipomunicionAU=3;}
                            break;
                    }
                    if (tipomunicionAU==0) {
                        ItemStack municionStack = ghostInventory[municionLista];
                        if (municionStack != null) {
                            Item municionItem =municionStack.func_77973_b();

                            for (pc = 0; pc < municionesAdmitidas.length; pc++) {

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

                    ItemStack stackT=null;
                    int stackTSize=0;
                    int municionAUsarSize = municionAUsar.size();
                    // Stacks are drawn in inventory order until the magazine is full. For a
                    // 30-round magazine holding 0 with stacks of 20 and 16, the first gives 20,
                    // the second gives 10, and the loop stops, leaving 6 in the second stack.
                    for (int mu =0 ;mu<municionAUsarSize;mu++){
                        stackT= ghostInventory[municionAUsar.get(mu)];
                        stackTSize=stackT.field_77994_a;
                        if (stackTSize>=municionNecesaria){
                            ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT,municionNecesaria);
                            municionDisponible=municionDisponible+municionNecesaria;
                            municionNecesaria=0;
                        }
                        else{
                            ghostInventory[municionAUsar.get(mu)] = util.decrementarStackSize(stackT,stackTSize);
                            municionDisponible=municionDisponible+stackTSize;
                            municionNecesaria=municionNecesaria-stackTSize;
                        }
                        if (municionNecesaria<1){mu=municionAUsarSize;}

                    }
                    // The refilled magazine takes the chosen type, and its count is capped at
                    // municionmaxima. It then counts as the loaded magazine for the swap below.
                    util.setInttag(cargadordeReemplazo,"tipomunicion",tipomunicionAU);
                    int municionAcargar = cmunicion+municionDisponible;
                    if (municionAcargar>cmunicionmaxima){municionAcargar = cmunicionmaxima;}
                    util.setInttag(cargadordeReemplazo,"municion",municionAcargar);
                    ghostInventory[cargadorVacio]=cargadordeReemplazo;
                    cargadorListo=cargadorVacio;
                }
                else {if(tipocargador>0){cargadorVacio=-1;}}
            }







            // The inventory slot and the weapon trade places here, so the weapon's old magazine
            // lands exactly where the new one was.
            if (cargadorListo>-1) {
                cargadordeReemplazo = ghostInventory[cargadorListo];
                ghostInventory[cargadorListo] = cargadorenelArma;
            }
            else {if (cargadorVacio>-1){
                cargadordeReemplazo = ghostInventory[cargadorVacio];
                ghostInventory[cargadorVacio] = cargadorenelArma;
            }}


            // tipocargadorAntes keeps the type before the swap so getTextura can show the old
            // magazine leaving. The array is written back only here, so nothing persists when no
            // replacement was found.
            if (cargadordeReemplazo!=null) {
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
                final int limite = 20;
                final int ciclos = 20;
                util.setInttag(pistola00, "limite", limite);
                util.setInttag(pistola00, "ciclos", ciclos);
                funciono= true;
                util.escribirInventarioToNBT(shootingEntity,ghostInventory);

            }

        }


        return funciono;
    }

    /**
     * Moves the weapon's magazine into the last empty slot of the range and leaves the weapon with
     * tipocargador, municion and municionmaxima at 0, while tipomunicion is kept. When no slot is
     * empty it returns false and changes nothing, which makes func_77663_a fall back to action 10.
     */
    private boolean sacarElCargador(Entity playerIn, ItemStack pistola00,int accion) {
        boolean funciono = false;

        int tca = util.getInttag(pistola00, "tipocargador");
        if (playerIn instanceof EntityLivingBase) {
            EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;

            ItemStack chestItem = shootingEntity.func_71124_b(3);
            int inventarioSize=0;
            ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
            int ghostInventorySize = ghostInventory.length;
            // For an EntityPlayer the last four slots are excluded. Slots below 6 are skipped when
            // armasDisparables.tieneBolsillos reports a value above 0 for the stack from
            // func_71124_b(3).
            if (playerIn instanceof EntityPlayer) {
                ghostInventorySize = ghostInventorySize - 4;
            }

            int startFrom = 0;
            if (chestItem!=null) {
                inventarioSize = armasDisparables.tieneBolsillos(chestItem);
                if (inventarioSize>0){
                    startFrom = 6;
                }
            }

            int espacioVacioU =-1;
            int espacioVacioP = -1;
            Item ghostItem;
            ItemStack ghostItemStack;

            boolean breakTheLoop = false;
            // espacioVacioU ends as the last empty slot in the range, and that is the slot that
            // receives the magazine.
            for (int i = startFrom; i < ghostInventorySize; i++) {
                ghostItemStack = ghostInventory[i];
                ghostItem = null;
                if (ghostItemStack == null) {
                    if (espacioVacioP < 0){espacioVacioP = i;}
                    espacioVacioU = i;
                }
                if (breakTheLoop) {
                    i = ghostInventorySize;
                }
            }
            ItemStack cargadordeReemplazo=null;
            ItemStack cargadorenelArma = null;
            if (espacioVacioU>-1) {
                int tipocargador = util.getInttag(pistola00, "tipocargador");
                int tipomunicion = util.getInttag(pistola00, "tipomunicion");
                int municion = util.getInttag(pistola00, "municion");
                cargadorenelArma = crearCargador(tipocargador,tipomunicion,municion);
                util.setInttag(pistola00, "tipocargador", 0);
                util.setInttag(pistola00, "municion", 0);
                util.setInttag(pistola00, "municionmaxima", 0);
                ghostInventory[espacioVacioU]=cargadorenelArma;
                util.setInttag(pistola00, "accion", accion);
                util.setInttag(pistola00, "tipocargadorAntes", tca);
                final int limite = 20;
                final int ciclos = 20;
                util.setInttag(pistola00, "limite", limite);
                util.setInttag(pistola00, "ciclos", ciclos);
                funciono = true;
                util.escribirInventarioToNBT(shootingEntity,ghostInventory);


            }
        }


        return funciono;
    }

    /**
     * Consumes the first TaldaTroItems.suspensionderedstoneActivada in the same slot range as
     * sacarElCargador and puts a new Items.field_151069_bo stack in that slot. It sets "lmunicion"
     * to 5000 with action 7. Action 7 blocks firing in onUsingTick, and getTextura returns 0 for
     * it, so getModel shows the _SC model until the cycle ends.
     */
    public static boolean cargarSuspencionDeRedstone(Entity playerIn, ItemStack pistola00) {
        boolean funciono = false;

        if (playerIn instanceof EntityLivingBase) {
            EntityLivingBase shootingEntity = (EntityLivingBase) playerIn;

            ItemStack chestItem = shootingEntity.func_71124_b(3);
            int inventarioSize=0;
            ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);
            int ghostInventorySize = ghostInventory.length;
            if (playerIn instanceof EntityPlayer) {
               ghostInventorySize = ghostInventorySize - 4;
            }

            int startFrom = 0;
            if (chestItem!=null) {
                inventarioSize = armasDisparables.tieneBolsillos(chestItem);
                if (inventarioSize>0){
                    startFrom = 6;
                }
            }

            int suspencioRedS =-1;
            Item ghostItem;
            ItemStack ghostItemStack;

            boolean breakTheLoop = false;
            for (int i = startFrom; i < ghostInventorySize; i++) {
                ghostItemStack = ghostInventory[i];
                ghostItem = null;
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


            ItemStack botellaVacia = new ItemStack(Items.field_151069_bo,1,0);
            ItemStack cargadorenelArma = null;
            if (suspencioRedS>-1) {
                util.setInttag(pistola00, "lmunicion", 5000);
                util.setInttag(pistola00, "accion", 7);

                final int limite = 20;
                final int ciclos = 20;
                util.setInttag(pistola00, "limite", limite);
                util.setInttag(pistola00, "ciclos", ciclos);


                ghostInventory[suspencioRedS]=botellaVacia;

                funciono = true;
                util.escribirInventarioToNBT(shootingEntity,ghostInventory);


            }
        }


        return funciono;
    }



    /**
     * Chooses the model from the stack's tags and also drives the action animation: it advances
     * the count from NotificationMercenaria and sends "lmuni_" usage and the "stapp" end signal to
     * the server. The location built first is what gets returned for codes with no case, such as
     * 28.
     */
    @SideOnly(Side.CLIENT)
    public ModelResourceLocation getModel(ItemStack pistola, EntityPlayer playerIn, int useRemaining) {
        ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:fusilMark2Lancer/fusilMark2Lancer_SC", "inventory");

        int tick = 1000 - useRemaining;
        // Any tick above 999, such as the 1000 from a useRemaining of 0, is treated as tick 0.
        if (tick > 999) {
            tick = 0;
        }
        int texturajson = 0;
        boolean enable = true;

        int tipocargador = util.getInttag(pistola, "tipocargador");
        int tipodisparo = util.getInttag(pistola,"tipodisparo");
        int municion = util.getInttag(pistola, "municion");
        int tipocargadorcambio = util.getInttag(pistola,"tipocargadorcambio");
        int accion = util.getInttag(pistola, "accion");




        // With no action and rounds left, modes 1 and 2 show flash frame 1 on the same ticks
        // onUsingTick fires, and mode 0 on ticks 1 and 2. The magazine block is then added: type 1
        // in mode 2 at tick 4 gives 21, _CC_disparo.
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

                    } else {
                        texturajson = 0;
                    }
                    break;
                case 2:
                    if (tick < municion * 2 + 1) {
                        if (tick != 0 & tick % 2 == 0) {
                            texturajson = 1;
                        } else {
                            texturajson = 0;
                        }
                    } else {
                        texturajson = 0;
                    }
                    break;
            }
            texturajson = texturajson + tipocargador * 20;
        }
        // Any action above 1 replaces the firing frame with an animation frame from getTextura,
        // indexed by the NotificationMercenaria count rather than the use tick.
        if (accion > 1) {
            int limite = util.getInttag(pistola, "limite");
            int ciclos = util.getInttag(pistola, "ciclos");
            // The count comes from NotificationMercenaria, not from the stack, and a negative
            // value is reset to 0 before use.
            int conteo100 = NotificationMercenaria.getconteo100();
            if (conteo100 < 0) {
                NotificationMercenaria.setconteo100Zero();
                conteo100 = 0;
            }
            // For action 5, releasing mouse button 0 reports the accumulated use as an "lmuni_"
            // message. Holding the button keeps the local count at 0, so the animation does not
            // advance.
            if (accion == 5) {
                if (!(Mouse.isButtonDown(0))) {
                    int uso = NotificationMercenaria.getlconteoAndSetToZero();

                    if (uso > 0) {
                        Mercenary.network.sendToServer(new mensajeMercenarioalServidor("lmuni_" + uso));
                    }
                } else {
                    conteo100 = 0;
                }
            }
            // The count restarts once it passes limite + 1. conteo101 is the count modulo ciclos,
            // except that exactly ciclos stays ciclos so the final frame is shown. With both at
            // 20, counts 0 to 19 map to themselves, 20 stays 20, 21 gives 1, and 22 resets to 0.
            if (conteo100 > limite + 1) {
                NotificationMercenaria.setconteo100Zero();
                conteo100 = 0;
            }
            int conteo101 = conteo100 % ciclos;
            if (conteo100 == ciclos) {
                conteo101 = ciclos;
            }

            texturajson = 0;
            texturajson = getTextura(accion, conteo101, pistola);

            // animation finished: let the server reset the action
            if (conteo100 == limite) {
                Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
            }
        }




        // Codes are grouped in blocks of 20 per magazine: 0 none (_SC), 20 type 1 (_CC), 40 type 2
        // (_CL), 60 type 3 (_CG). Within a block, +0 is idle, +1 and +2 firing, +3 to +7 the A00
        // to A04 reload frames, and +11 to +17 the L frames. In the first block, 1, 2 and 8 to 10
        // reuse _SC, and 3 to 7 all use _SC_A00.
        switch (texturajson) {
            case 0:
                modelresourcelocation = new ModelResourceLocation( base+"_SC", "inventory");
                break;
            case 1:
                modelresourcelocation = new ModelResourceLocation( base+"_SC", "inventory");
                break;
            case 2:
                modelresourcelocation = new ModelResourceLocation( base+"_SC", "inventory");
                break;
            case 3:
                modelresourcelocation = new ModelResourceLocation( base+"_SC_A00", "inventory");
                break;
            case 4:
                modelresourcelocation = new ModelResourceLocation( base+"_SC_A00", "inventory");
                break;
            case 5:
                modelresourcelocation = new ModelResourceLocation( base+"_SC_A00", "inventory");
                break;
            case 6:
                modelresourcelocation = new ModelResourceLocation( base+"_SC_A00", "inventory");
                break;
            case 7:
                modelresourcelocation = new ModelResourceLocation( base+"_SC_A00", "inventory");
                break;
            case 8:
                modelresourcelocation = new ModelResourceLocation( base+"_SC", "inventory");
                break;
            case 9:
                modelresourcelocation = new ModelResourceLocation( base+"_SC", "inventory");
                break;
            case 10:
                modelresourcelocation = new ModelResourceLocation( base+"_SC", "inventory");
                break;

            case 11:
                modelresourcelocation = new ModelResourceLocation( base+"_SC_Ldisparo", "inventory");
                break;
            case 12:
                modelresourcelocation = new ModelResourceLocation( base+"_SC_Ldisparo01", "inventory");
                break;
            case 13:
                modelresourcelocation = new ModelResourceLocation( base+"_SC_LA00", "inventory");
                break;
            case 14:
                modelresourcelocation = new ModelResourceLocation( base+"_SC_LA01", "inventory");
                break;
            case 15:
                modelresourcelocation = new ModelResourceLocation( base+"_SC_LA02", "inventory");
                break;
            case 16:
                modelresourcelocation = new ModelResourceLocation( base+"_SC_LA03", "inventory");
                break;
            case 17:
                modelresourcelocation = new ModelResourceLocation( base+"_SC_LA04", "inventory");
                break;
            case 18:
                modelresourcelocation = new ModelResourceLocation( base+"_SC", "inventory");
                break;
            case 19:
                modelresourcelocation = new ModelResourceLocation( base+"_SC", "inventory");
                break;



        //////////////////////////
        //                      //
        //   cargador 1         //
        //                      //
        //////////////////////////


            case 20:
                modelresourcelocation = new ModelResourceLocation( base+"_CC", "inventory");
                break;
            case 21:
                modelresourcelocation = new ModelResourceLocation( base+"_CC_disparo", "inventory");
                break;
            case 22:
                modelresourcelocation = new ModelResourceLocation( base+"_CC_disparo01", "inventory");
                break;

            case 23:
                modelresourcelocation = new ModelResourceLocation( base+"_CC_A00", "inventory");
                break;
            case 24:
                modelresourcelocation = new ModelResourceLocation( base+"_CC_A01", "inventory");
                break;
            case 25:
                modelresourcelocation = new ModelResourceLocation( base+"_CC_A02", "inventory");
                break;
            case 26:
                modelresourcelocation = new ModelResourceLocation( base+"_CC_A03", "inventory");
                break;
            case 27:
                modelresourcelocation = new ModelResourceLocation( base+"_CC_A04", "inventory");
                break;

            case 31:
                modelresourcelocation = new ModelResourceLocation( base+"_CC_Ldisparo", "inventory");
                break;
            case 32:
                modelresourcelocation = new ModelResourceLocation( base+"_CC_Ldisparo01", "inventory");
                break;
            case 33:
                modelresourcelocation = new ModelResourceLocation( base+"_CC_LA00", "inventory");
                break;
            case 34:
                modelresourcelocation = new ModelResourceLocation( base+"_CC_LA01", "inventory");
                break;
            case 35:
                modelresourcelocation = new ModelResourceLocation( base+"_CC_LA02", "inventory");
                break;
            case 36:
                modelresourcelocation = new ModelResourceLocation( base+"_CC_LA03", "inventory");
                break;
            case 37:
                modelresourcelocation = new ModelResourceLocation( base+"_CC_LA04", "inventory");
                break;

        //////////////////////////
        //                      //
        //   cargador 2         //
        //                      //
        //////////////////////////




            case 40:
                modelresourcelocation = new ModelResourceLocation( base+"_CL", "inventory");
                break;
            case 41:
                modelresourcelocation = new ModelResourceLocation( base+"_CL_disparo", "inventory");
                break;
            case 42:
                modelresourcelocation = new ModelResourceLocation( base+"_CL_disparo01", "inventory");
                break;

            case 43:
                modelresourcelocation = new ModelResourceLocation( base+"_CL_A00", "inventory");
                break;
            case 44:
                modelresourcelocation = new ModelResourceLocation( base+"_CL_A01", "inventory");
                break;
            case 45:
                modelresourcelocation = new ModelResourceLocation( base+"_CL_A02", "inventory");
                break;
            case 46:
                modelresourcelocation = new ModelResourceLocation( base+"_CL_A03", "inventory");
                break;
            case 47:
                modelresourcelocation = new ModelResourceLocation( base+"_CL_A04", "inventory");
                break;

            case 51:
                modelresourcelocation = new ModelResourceLocation( base+"_CL_Ldisparo", "inventory");
                break;
            case 52:
                modelresourcelocation = new ModelResourceLocation( base+"_CL_Ldisparo01", "inventory");
                break;
            case 53:
                modelresourcelocation = new ModelResourceLocation( base+"_CL_LA00", "inventory");
                break;
            case 54:
                modelresourcelocation = new ModelResourceLocation( base+"_CL_LA01", "inventory");
                break;
            case 55:
                modelresourcelocation = new ModelResourceLocation( base+"_CL_LA02", "inventory");
                break;
            case 56:
                modelresourcelocation = new ModelResourceLocation( base+"_CL_LA03", "inventory");
                break;
            case 57:
                modelresourcelocation = new ModelResourceLocation( base+"_CL_LA04", "inventory");
                break;

        //////////////////////////
        //                      //
        //   cargador 3         //
        //                      //
        //////////////////////////




            case 60:
                modelresourcelocation = new ModelResourceLocation( base+"_CG", "inventory");
                break;
            case 61:
                modelresourcelocation = new ModelResourceLocation( base+"_CG_disparo", "inventory");
                break;
            case 62:
                modelresourcelocation = new ModelResourceLocation( base+"_CG_disparo01", "inventory");
                break;

            case 63:
                modelresourcelocation = new ModelResourceLocation( base+"_CG_A00", "inventory");
                break;
            case 64:
                modelresourcelocation = new ModelResourceLocation( base+"_CG_A01", "inventory");
                break;
            case 65:
                modelresourcelocation = new ModelResourceLocation( base+"_CG_A02", "inventory");
                break;
            case 66:
                modelresourcelocation = new ModelResourceLocation( base+"_CG_A03", "inventory");
                break;
            case 67:
                modelresourcelocation = new ModelResourceLocation( base+"_CG_A04", "inventory");
                break;

            case 71:
                modelresourcelocation = new ModelResourceLocation( base+"_CG_Ldisparo", "inventory");
                break;
            case 72:
                modelresourcelocation = new ModelResourceLocation( base+"_CG_Ldisparo01", "inventory");
                break;
            case 73:
                modelresourcelocation = new ModelResourceLocation( base+"_CG_LA00", "inventory");
                break;
            case 74:
                modelresourcelocation = new ModelResourceLocation( base+"_CG_LA01", "inventory");
                break;
            case 75:
                modelresourcelocation = new ModelResourceLocation( base+"_CG_LA02", "inventory");
                break;
            case 76:
                modelresourcelocation = new ModelResourceLocation( base+"_CG_LA03", "inventory");
                break;
            case 77:
                modelresourcelocation = new ModelResourceLocation( base+"_CG_LA04", "inventory");
                break;
        }

        return modelresourcelocation;
    }

    /**
     * Builds one bala76239mm_entity from the stack's tags and enchantments. It runs only when
     * worldIn.field_72995_K is false and never changes the ammo count, which func_77615_a charges
     * after use.
     */
    public static void disparo(ItemStack pistola, EntityLivingBase playerIn, World worldIn) {
        if (!worldIn.field_72995_K) {


            EnchantmentHelper.func_77509_b(playerIn);
            int spell1 = EnchantmentHelper.func_77517_e(playerIn);

            // The roll is 0 to 19 plus the level from EnchantmentHelper.func_77517_e, and a
            // critical needs more than 19. At level 0 there is no critical, and each level adds a
            // 1 in 20 chance.
            int azar = (int) (Math.random() * 20) + spell1;
            int cantDeEntidadesAfectadas=1;
            float damageM=0.0F;
            float damageI=0.0F;
            float precision = 10.0F;
            int tipomunicion = util.getInttag(pistola, "tipomunicion");
            int tipodisparo = util.getInttag(pistola, "tipodisparo");
            int[] ignorar  = util.getIntArraytag(pistola,"ignorar");

            // The spread passed as precision grows with the fire mode: 1 for single, 3 for burst,
            // 6 for full auto. An unknown mode keeps 10.
            switch (tipodisparo){
                case 0:
                    precision=1.0F;
                    break;
                case 1:
                    precision=3.0F;
                    break;
                case 2:
                    precision=6.0F;
                    break;

            }

            bala76239mm_entity bala76239 = new bala76239mm_entity(worldIn, playerIn,10.0F,precision);
            // Each known ammo type deals 4.5, 5 or 6 with 0.5 extra and affects 2 entities. Any
            // other type leaves every value at 0.
            switch (tipomunicion) {
                case 1:
                    damageM = 4.5F;
                    damageI = 0.5F;
                    cantDeEntidadesAfectadas=2;
                    break;
                case 2:
                    damageM = 5.0F;
                    damageI = 0.5F;
                    cantDeEntidadesAfectadas=2;
                    break;
                case 3:
                    damageM = 6.0F;
                    damageI = 0.5F;
                    cantDeEntidadesAfectadas=2;
                    break;
                default:
                    damageM = 0.0F;
                    damageI = 0.0F;
                    cantDeEntidadesAfectadas=0;
                    break;
            }

            bala76239.setPrecision(precision);
            bala76239.setDamage(damageM);
            bala76239.setDamageI(damageI);
            bala76239.setCantDamage(cantDeEntidadesAfectadas);
            bala76239.setIgnorar(ignorar);

            // The critical doubling comes before the enchantment bonus, so the bonus is not
            // doubled. Type 3 with a critical and level 2 of Enchantment.field_77345_t deals 6 * 2
            // + 1.5 = 13.5.
            if (azar > 19) {
                bala76239.setIsCritical(true);
                bala76239.setDamage( bala76239.getDamage()* 2.0F );
            }
            int spell = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, pistola);
            if (spell > 0) {
                bala76239.setDamage(bala76239.getDamage()+ ((float)spell * 0.5F) + 0.5F);
            }
            spell = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, pistola);
            if (spell > 0) {
                bala76239.setKnockbackStrength(spell);
            }
            // Both enchantment checks write the same knockback setter, so when both are present
            // the second one's level wins.
            spell = EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, pistola);
            if (spell > 0) {
                bala76239.setKnockbackStrength(spell);
            }

            // Setting fire applies only to ammo type 2, and either enchantment is enough.
            if ((tipomunicion==2) & (EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x,pistola)>0)) {
                bala76239.setIsOnFire(true);
            }
            if ((tipomunicion==2) & (EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x,pistola)>0)) {
                bala76239.setIsOnFire(true);
            }


            // With ammo type 0, only the empty sound plays and the bullet built above is never
            // passed to worldIn.func_72838_d. Every other type, even one with zero damage, plays
            // the shot and passes it on.
            if (tipomunicion == 0) {
                worldIn.func_72956_a(playerIn, soundDisparo01, 0.3F, 0.3F);
            }
            else {
                worldIn.func_72956_a(playerIn, soundDisparo00, 0.3F, 0.3F);
                worldIn.func_72838_d(bala76239);
            }
        }

    }

    /**
     * Hits only the first entity from util.getAquienLeEstoyApuntando, called with 3 and 3, and
     * only when both it and the shooter are EntityLivingBase. A hit applies 0.25 through a damage
     * source built from the shooter, then lowers the value from func_110143_aJ by another 0.25
     * through func_70606_j. The return value tells the caller whether anything was hit.
     */
    public static boolean disparoIzq(World worldIn, Entity shootingEntity, ItemStack pistola) {
        boolean cortando = false;

            ArrayList<Entity> entidades = util.getAquienLeEstoyApuntando(worldIn, shootingEntity, 3, 3);
            EntityLivingBase target = null;

            if (entidades.size() > 0) {
                if (entidades.get(0) instanceof EntityLivingBase & shootingEntity instanceof  EntityLivingBase) {


                    cortando = true;

                    target = (EntityLivingBase) entidades.get(0);


                    target.field_70172_ad = 0;
                    target.field_70159_w = 0.0D;
                    target.field_70179_y = 0.0D;
                    DamageSource damagesourceX = DamageSource.func_76358_a((EntityLivingBase) shootingEntity );
                    float damageM = 0.0F;
                    float damageI = 0.0F;
                    damageM = 0.25F;
                    damageI = 0.25F;

                    target.func_70097_a(damagesourceX, damageM);
                    target.func_70606_j(target.func_110143_aJ() - damageI);
                }



            }

        return cortando;
    }


    /**
     * Adds four lines: the round count, the magazine description, the key hint and the ammo
     * description. An unknown magazine or ammo type leaves its line as an empty string.
     */
    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(final ItemStack pistola, final EntityPlayer playerIn, final List list, final boolean b) {
        int municion = util.getInttag(pistola,"municion");
        String lore = "municion="+municion;
        String lore0 = "";
        String lore1 = "press asterix (*) to take out the clip";
        String lore2 = "";
        String lore3 = "Only for Magazines 76239 whith 7.62x39mm Munition";
        int tipomunicion = util.getInttag(pistola,"tipomunicion");
        switch (tipomunicion) {
            case 1:  lore2 = " Standar 7.62x39mm munition"; break;
            case 2:  lore2 = "RedStone 7.62x39mm munition"; break;
            case 3:  lore2 = "Obsidian 7.62x39mm munition"; break;
        }

        switch (util.getInttag(pistola,"tipocargador")){
            case 0: lore0 = "there is no bullet Magazine in this gun";
                break;
            case 1: lore0 = "Standar Magazine";
                break;
            case 2: lore0 = "large Magazine";
                break;
            case 3: lore0 = "Long Magazine";
                break;
        }

        list.add(lore);
        list.add(lore0);
        list.add(lore1);
        list.add(lore2);
    }



}
