/*
 * A magazine item whose bullet count, capacity, ammo type, size and load/unload flags all live in
 * the stack's NBT tags, read and written through the static get/set helpers at the bottom. Right
 * click starts a 1000-tick use, and onUsingTick, getModel and func_77615_a each turn the remaining
 * use time into the ticks held, completed 5-tick cycles and a phase. When the use ends, the number
 * of completed cycles becomes the number of bullets moved. A sneaking swing arms or cancels
 * unloading, and each release advances func_77615_a through prepare-reload, load, prepare-unload
 * and unload. Metadata 0 to 15 fixes the size and starting fill through inicializar, which
 * crearCargador, func_77622_d and the first server update call.
 */
package taldatro.items.armasdefuego.cargadorredclub;

import java.util.ArrayList;
import java.util.List;

import taldatro.Mercenary;
import taldatro.items.TaldaTroItems;

import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class cargadorRedClub extends Item {
    private int tick100=0;
    public cargadorRedClub() {
        String name = "cargadorRedClub";

        func_77655_b("modmercenario_"+ name);
        // Registration happens inside the constructor, so building a second instance would
        // register the same name again.
        GameRegistry.registerItem(this,name);
        func_77637_a(Mercenary.herramientas);
        // Metadata subtypes are what func_77667_c, inicializar and the tooltip switch on, in the
        // range 0 to 15.
        func_77627_a(true);
        // One magazine per stack: all state is per-stack NBT, so stacking would make several
        // magazines share one set of counts.
        field_77777_bU = 1;
    }

    /**
     * Maps an ammo-type number to a bullet item; every value of t gives balaRedClub, so the type
     * cycling in calcularMunicion keeps looking for that same item.
     */
    Item tipomunicion(int t){
        Item bala =  TaldaTroItems.balaRedClub;

        return bala;
    }

    // retorna el nombre del modelo para desplegarlo en render
    public ModelResourceLocation getModel(ItemStack cargador, EntityPlayer playerIn, int useRemaining) {
        // obtiene el nombre del modelo para ese item
        ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:cargador5728/cargador5728_CCe", "inventory");
        // ciclo es el numero de ticks de cada ciclo de animacion
        int ciclo=5;
        int texturajson = 0;


        // tick es la propiedad del item que lo hace girar en mano
        int tick = 1000 - useRemaining;
        // useRemaining counts down from the 1000 of func_77626_a, so tick is the time held; 1000
        // or more wraps to 0, e.g. useRemaining 0 or below gives tick 0.
        if (tick > 999) tick = 0;

        // ciclos permitira cambiar el modelo , tick sera muy rapido
        int ciclos = tick / ciclo;
        // ciclos counts completed 5-tick cycles and tick becomes the phase 0 to 4 inside the
        // current cycle; e.g. useRemaining 988 gives tick 12, so ciclos 2 at phase 2.
        tick = tick % ciclo;// devuelve el resto de la anterior division.

        // Only the first read on a stack with no tag compound returns 9999; that call attaches an
        // empty compound, so the later reads here get the compound's value for a missing key.
        int tipocargador = getInttag(cargador, "tipocargador");
        int tipomunicion = getInttag(cargador, "tipomunicion");
        int municion = getInttag(cargador, "municion");

        int ciclosMaximos = getInttag(cargador, "ciclosMaximos");
        boolean descargando = getBooleantag(cargador, "descargando");
        boolean recargando = getBooleantag(cargador, "recargando");

        // While reloading, each cycle steps the frame down: phases 0 and 1 give 5, then 4, 3 and
        // 2, which select models _03 down to _00 below.
        if (recargando) {
            switch (tick) {
                case 0:
                    texturajson = 5;
                    break;
                case 1:
                    texturajson = 5;
                    break;
                case 2:
                    texturajson = 4;
                    break;
                case 3:
                    texturajson = 3;
                    break;
                case 4:
                    texturajson = 2;
                    break;
                case 5:
                    texturajson = 2;
                    break;
                default:
                    texturajson = 2;
                    break;
            }
        }

        // Unloading plays the same frames in the opposite order (2, 2, 3, 4, 5); since it is
        // checked second, it wins when both flags are set.
        if (descargando) {
            switch (tick) {
                case 0:
                    texturajson = 2;
                    break;
                case 1:
                    texturajson = 2;
                    break;
                case 2:
                    texturajson = 3;
                    break;
                case 3:
                    texturajson = 4;
                    break;
                case 4:
                    texturajson = 5;
                    break;
                case 5:
                    texturajson = 5;
                    break;
                default:
                    texturajson = 5;
                    break;
            }
        }

        //  fin de proceso de carga del cargador

        // carga de las miniaturas en base a la cantidad de municion
        if (ciclos > ciclosMaximos) {
            // Once the held cycles pass ciclosMaximos (the bullet count set by calcularMunicion or
            // by the unload preparation), the animation stops: 1 picks the loaded model, 0 the
            // empty one, and an unloading magazine gets 0 even if bullets remain.
            texturajson = 0;
            if ((municion > 0) & (!descargando)) texturajson = 1;
        }
        // With neither flag set the animation is bypassed, and only whether the magazine holds at
        // least one bullet matters.
        if (!descargando & !recargando) {
            texturajson = 0;
            if (municion > 0) texturajson = 1;
        }

        //////////////////////////////////////////////////////////  SELECCION DEL MODELO JSON
        switch (tipocargador){
            // tipocargador 2 (metadata 6 to 10) uses the CL models, 3 (metadata 11 to 15) the CG
            // models, and any other value the CC models; inside each, tipomunicion 2 and 3 have
            // their own sets, texturajson 1 gives the loaded model, 2 to 5 frames _00 to _03, 6 to
            // 8 frame _04 and anything else the empty model.
            case 2:
                switch (tipomunicion) {
                    case 2:switch (texturajson){
                        case 1: modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorRedClub/cargadorRedClub_CLrb","inventory");break;
                        case 2: modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorRedClub/cargadorRedClub_CLr_00","inventory");break;
                        case 3: modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorRedClub/cargadorRedClub_CLr_01","inventory");break;
                        case 4: modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorRedClub/cargadorRedClub_CLr_02","inventory");break;
                        case 5: modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorRedClub/cargadorRedClub_CLr_03","inventory");break;
                        case 6: case 7: case 8: modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorRedClub/cargadorRedClub_CLr_04","inventory");break;
                        default: modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorRedClub/cargadorRedClub_CLe","inventory");break;
                    }break;
                    case 3:switch (texturajson){
                        case 1: modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorRedClub/cargadorRedClub_CLob","inventory");break;
                        case 2: modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorRedClub/cargadorRedClub_CLo_00","inventory");break;
                        case 3: modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorRedClub/cargadorRedClub_CLo_01","inventory");break;
                        case 4: modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorRedClub/cargadorRedClub_CLo_02","inventory");break;
                        case 5: modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorRedClub/cargadorRedClub_CLo_03","inventory");break;
                        case 6: case 7: case 8: modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorRedClub/cargadorRedClub_CLo_04","inventory");break;
                        default: modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorRedClub/cargadorRedClub_CLe","inventory");break;
                    }break;
                    default: switch (texturajson){
                        case 1: modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorRedClub/cargadorRedClub_CLab","inventory");break;
                        case 2: modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorRedClub/cargadorRedClub_CLa_00","inventory");break;
                        case 3: modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorRedClub/cargadorRedClub_CLa_01","inventory");break;
                        case 4: modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorRedClub/cargadorRedClub_CLa_02","inventory");break;
                        case 5: modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorRedClub/cargadorRedClub_CLa_03","inventory");break;
                        case 6: case 7: case 8: modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorRedClub/cargadorRedClub_CLa_04","inventory");break;
                        default: modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorRedClub/cargadorRedClub_CLe","inventory");break;
                    }break;
                }
                break;

            case 3:
                switch (tipomunicion){
                    case 2:switch (texturajson){
                        case 1: modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorRedClub/cargadorRedClub_CGrb","inventory");break;
                        case 2: modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorRedClub/cargadorRedClub_CGr_00","inventory");break;
                        case 3: modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorRedClub/cargadorRedClub_CGr_01","inventory");break;
                        case 4: modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorRedClub/cargadorRedClub_CGr_02","inventory");break;
                        case 5: modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorRedClub/cargadorRedClub_CGr_03","inventory");break;
                        case 6: case 7: case 8: modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorRedClub/cargadorRedClub_CGr_04","inventory");break;
                        default: modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorRedClub/cargadorRedClub_CGe","inventory");break;
                    }break;
                    case 3:switch (texturajson){
                        case 1: modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorRedClub/cargadorRedClub_CGob","inventory");break;
                        case 2: modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorRedClub/cargadorRedClub_CGo_00","inventory");break;
                        case 3: modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorRedClub/cargadorRedClub_CGo_01","inventory");break;
                        case 4: modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorRedClub/cargadorRedClub_CGo_02","inventory");break;
                        case 5: modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorRedClub/cargadorRedClub_CGo_03","inventory");break;
                        case 6: case 7: case 8: modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorRedClub/cargadorRedClub_CGo_04","inventory");break;
                        default: modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorRedClub/cargadorRedClub_CGe","inventory");break;
                    }break;
                    default: switch (texturajson){
                        case 1: modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorRedClub/cargadorRedClub_CGab","inventory");break;
                        case 2: modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorRedClub/cargadorRedClub_CGa_00","inventory");break;
                        case 3: modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorRedClub/cargadorRedClub_CGa_01","inventory");break;
                        case 4: modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorRedClub/cargadorRedClub_CGa_02","inventory");break;
                        case 5: modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorRedClub/cargadorRedClub_CGa_03","inventory");break;
                        case 6: case 7: case 8: modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorRedClub/cargadorRedClub_CGa_04","inventory");break;
                        default: modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorRedClub/cargadorRedClub_CGe","inventory");break;
                    }break;
                }
            break;
            default:// cargador Standar
                switch (tipomunicion) {
                    case 2: switch (texturajson){
                        case 1:modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorredclub/cargadorRedClub_CCdb", "inventory");break;
                        case 2:modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorredclub/cargadorRedClub_CCd_00", "inventory");break;
                        case 3:modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorredclub/cargadorRedClub_CCd_01", "inventory");break;
                        case 4:modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorredclub/cargadorRedClub_CCd_02", "inventory");break;
                        case 5:modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorredclub/cargadorRedClub_CCd_03", "inventory");break;
                        case 6:
                        case 7:
                        case 8:modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorredclub/cargadorRedClub_CCd_04", "inventory");break;
                        default: modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorredclub/cargadorRedClub_CCe", "inventory");break;
                    }break;
                    case 3: switch (texturajson){
                        case 1:modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorredclub/cargadorRedClub_CCob", "inventory");break;
                        case 2:modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorredclub/cargadorRedClub_CCo_00", "inventory");break;
                        case 3:modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorredclub/cargadorRedClub_CCo_01", "inventory");break;
                        case 4:modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorredclub/cargadorRedClub_CCo_02", "inventory");break;
                        case 5:modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorredclub/cargadorRedClub_CCo_03", "inventory");break;
                        case 6:
                        case 7:
                        case 8:modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorredclub/cargadorRedClub_CCo_04", "inventory");break;
                        default: modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorredclub/cargadorRedClub_CCe", "inventory");break;
                    }break;
                    // Worked case: a reloading standard magazine with tipomunicion 1 at phase 2
                    // has texturajson 4 and lands here on cargadorRedClub_CCr_02.
                    default: switch (texturajson){
                        case 1:modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorredclub/cargadorRedClub_CCrb", "inventory");break;
                        case 2:modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorredclub/cargadorRedClub_CCr_00", "inventory");break;
                        case 3:modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorredclub/cargadorRedClub_CCr_01", "inventory");break;
                        case 4:modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorredclub/cargadorRedClub_CCr_02", "inventory");break;
                        case 5:modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorredclub/cargadorRedClub_CCr_03", "inventory");break;
                        case 6:
                        case 7:
                        case 8:modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorredclub/cargadorRedClub_CCr_04", "inventory");break;
                        default: modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorredclub/cargadorRedClub_CCe", "inventory");break;
                    }break;

                }
                break;

        }
//////////////////////////////////////////////////////////////////////////////////// FIN SELECCION JSON

        return modelresourcelocation;

    }


    /**
     * Name key by metadata: 0 empty, 1 to 5 standard, 6 to 10 long, 11 to 15 the plain name; any
     * other value falls back to the empty name.
     */
    @Override
    public String func_77667_c(ItemStack stack) {
        switch (stack.func_77960_j()) {
            case 0:return "cargadorRedClub_Vacio";
            case 1:return "cargadorRedClub_Standar";
            case 2:return "cargadorRedClub_Standar";
            case 3:return "cargadorRedClub_Standar";
            case 4:return "cargadorRedClub_Standar";
            case 5:return "cargadorRedClub_Standar";
            case 6:return "cargadorRedClub_Largo";
            case 7:return "cargadorRedClub_Largo";
            case 8:return "cargadorRedClub_Largo";
            case 9:return "cargadorRedClub_Largo";
            case 10:return "cargadorRedClub_Largo";
            case 11:return "cargadorRedClub";
            case 12:return "cargadorRedClub";
            case 13:return "cargadorRedClub";
            case 14:return "cargadorRedClub";
            case 15:return "cargadorRedClub";
        }
        return "cargadorRedClub_Vacio";
    }


    /**
     * The creative list offers only metadata 1 and 2, which inicializar turns into an empty and a
     * full (24 bullets) standard magazine.
     */
    @Override
    @SideOnly(Side.CLIENT)
     /* aparece en el creative */
    public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems) {
        subItems.add(new ItemStack(itemIn,1,1));
        subItems.add(new ItemStack(itemIn,1,2));
    }





    /**
     * Right click only starts using the stack for the 1000 ticks of func_77626_a; all loading and
     * unloading happens while that use ticks and when it ends.
     */
    @Override
    public ItemStack func_77659_a(ItemStack cargador, World worldIn, EntityPlayer playerIn) {
        playerIn.func_71008_a(cargador, this.func_77626_a(cargador));
        return cargador;
    }

    /**
     * A sneaking swing on the server toggles unload mode: if unloading is armed or running it is
     * cancelled, otherwise it is armed only when the magazine holds a bullet. In both cases the
     * reload flags are cleared, so a reload in progress is dropped. It returns false in every
     * case.
     */
    @Override
    public boolean onEntitySwing(EntityLivingBase entityLiving, ItemStack stack) {
        World worldIn = entityLiving.func_130014_f_();
        if(!worldIn.field_72995_K & entityLiving.func_70093_af()) { // Se activa si es en el servidor y agachado

            // leer y carga las propiedades

            boolean descargar= getBooleantag(stack, "descargar");
            boolean descargando = getBooleantag(stack, "descargando");
            int municion = getInttag(stack, "municion");
            if (descargar | descargando) { // logica de inviercion de estados
                setBooleantag(stack,"descargar",false);
                setBooleantag(stack,"descargando",false);
            } else {
                // An empty magazine has nothing to unload, so both flags stay off.
                if (municion < 1) {
                    descargar = false;
                    descargando = false;
                } else {
                    descargar = true;
                    descargando = false;
                }
                setBooleantag(stack,"descargar",descargar);
                setBooleantag(stack,"descargando",descargando);
            }
            setBooleantag(stack,"recargar",false);
            setBooleantag(stack,"recargando",false);
        }
        return false;
    }






    // crea un cargador. con tipoC=0: vacio, 1=estandar, 2=largo, 3=Gigante.
    public static ItemStack crearCargador(int tipoC,int tipoM, int municion){
        // tipoC 0 yields null instead of a stack, so callers must handle that.
        if (tipoC == 0) return null;
            int meta=0;
            switch (tipoC){
                // Metadata is the size group's base (0, 5 or 10) plus 1 plus tipoM, so tipoM 0 to
                // 4 picks one of the group's five variants; e.g. tipoC 2 with tipoM 1 gives 7. A
                // tipoC outside 1 to 3 leaves meta 0, which inicializar gives capacity 0.
                case 1:meta = 0 + 1+tipoM;
                    break;
                case 2:meta = 5 + 1+tipoM;
                    break;
                case 3:meta = 10 + 1+tipoM;
                    break;
            }

        ItemStack salida = new ItemStack(TaldaTroItems.cargadorRedClub, 1, meta);
        // inicializar overwrites municion with the metadata default, so the requested count is
        // applied only after it.
        inicializar(salida);
        // se copiaran los resto de propiedades, luego del inizilar:
        int municionmaxima = getInttag(salida, "municionmaxima");
        // The request is clamped to capacity, e.g. 30 becomes 24; at meta 0 any positive request
        // becomes 0.
        if (municion>municionmaxima)municion=municionmaxima;
        setInttag(salida,"municion",  municion);

        return salida;
    }





    /*
    Controla las propiedades segun el tiempo de uso
     */
    @Override
    public void onUsingTick(ItemStack cargador, EntityPlayer playerIn, int count) {
        // Recomputes the same held ticks, cycles and phase as getModel from the remaining count,
        // and decides from the cycles and flags whether to end the use early.
        int ciclo=5;
        int texturajson = 0;
        int tick = 1000 - count ;
        if(tick>999)tick=0;
        int ciclos = tick / ciclo;
        tick = tick % ciclo;
        int tipocargador = getInttag(cargador,"tipocargador");
        int tipomunicion = getInttag(cargador, "tipomunicion");
        int municion = getInttag(cargador, "municion");
        int ciclosMaximos = getInttag(cargador, "ciclosMaximos");
        boolean descargando = getBooleantag(cargador, "descargando");
        boolean recargando = getBooleantag(cargador, "recargando");


        if(recargando){
            switch (tick){
                case 0: texturajson =5;break;
                case 1: texturajson =5;break;
                case 2: texturajson =4;break;
                case 3: texturajson =3;break;
                case 4: texturajson =2;break;
                case 5: texturajson =2;break;
                default : texturajson =2;break;
            }
        }

        if(descargando){
            switch (tick){
                case 0: texturajson =2;break;
                case 1: texturajson =2;break;
                case 2: texturajson =3;break;
                case 3: texturajson =4;break;
                case 4: texturajson =5;break;
                case 5: texturajson =5;break;
                default : texturajson =5;break;
            }
        }
        // Reloading stops once the held cycles exceed ciclosMaximos, e.g. ciclosMaximos 14 ends
        // the use at tick 75 (cycle 15). Neither check here applies while unloading, so an unload
        // lasts as long as the player holds.
        if((ciclos > ciclosMaximos ) & (!descargando)  ) {
            playerIn.func_71034_by();
        }

        // With no reload or unload under way, the use ends at the latest once ciclos passes 1
        // (tick 10), and already at tick 5 if ciclosMaximos is 0.
        if((ciclos > 1) & (!recargando) & (!descargando)) {
            playerIn.func_71034_by();
        }
    }


    /**
     * Runs when the use ends, with timeLeft counting down from 1000, and on the server moves the
     * magazine one step through its states. Each step's condition excludes the states the others
     * leave behind, and habilitar is cleared by whichever step acts, so at most one step acts per
     * release.
     */
    public void func_77615_a(ItemStack cargador, World worldIn, EntityPlayer playerIn, int timeLeft) {
        int ciclo=5;
        int texturajson = 0;
        int tick = 1000 - timeLeft ;
        // Same wrap as getModel: a timeLeft of 0 or less counts as tick 0.
        if(tick>999)tick=0;
        int ciclos = tick / ciclo;
        if(!worldIn.field_72995_K){ // si es en el servidor

            boolean habilitar =true ;
            boolean habilitado =getBooleantag(cargador,"habilitado");
            boolean descargar =getBooleantag(cargador,"descargar");
            boolean descargando =getBooleantag(cargador,"descargando");
            boolean recargar =getBooleantag(cargador,"recargar");
            boolean recargando =getBooleantag(cargador,"recargando");

            int ciclosMaximos =getInttag(cargador,"ciclosMaximos");
            int municion =getInttag(cargador,"municion");
            int municionmaxima =getInttag(cargador,"municionmaxima");
            int municiondisponible =getInttag(cargador,"municiondisponible");
            int tipomunicion =getInttag(cargador,"tipomunicion");

            ArrayList<Integer> municiones = new ArrayList<Integer>();
            municiones.clear();

                // Step 1: a magazine that is not full and not busy looks for bullets; on success
                // recargando is stored and ciclosMaximos holds how many to load, so the next hold
                // plays the reload animation.
                if(habilitar & municion < municionmaxima & !descargar & !descargando & !recargando) { // CARGAR MUNICION AL CARGADOR
                    if(calcularMunicion(playerIn, cargador))
                    {
                        habilitar = false;
                        recargando = true;

                    }
                    setBooleantag(cargador,"recargar",false);
                    setBooleantag(cargador,"recargando",recargando);
                }
                
                // Step 2: with a reload prepared and at least one cycle held, up to ciclos bullets
                // move in; e.g. released at tick 30 (ciclos 6) with 14 missing, it loads 6 and
                // ends the reload, so the rest needs a new preparation. Released before tick 5,
                // nothing happens and the reload stays pending.
                if(habilitar & !descargando & !descargar & recargando & ciclos > 0){  // gastar municion y cargar el cargador

                    if(cargarMunicion(playerIn, cargador, ciclos)) {
                        habilitar = false;
                        recargando = false;
                    }
                    setBooleantag(cargador,"recargando",recargando);
                    setBooleantag(cargador,"recargar",false);
                    // habilitar is cleared even when nothing was loaded, so the unload checks
                    // never run in the same release.
                    habilitar= false;
                }
                
                // Step 3: after a swing armed unloading, the release checks free inventory room;
                // unloading starts only if there is room, ciclosMaximos takes the bullet count,
                // and descargar is cleared in both cases.
                if(habilitar & municion > 0  &!recargar & descargar & !recargando  ) {  // DESCARGAR EL CARGADOR
                    Item bala = tipomunicion(tipomunicion);
                    municiones = cuantosHayCuantosCaben(playerIn, bala);
                    int espacioDisponible = municiones.get(1);
                    descargar=false;
                    descargando=false;
                    if(espacioDisponible >0)descargando=true;

                    setInttag(cargador,"ciclosMaximos",municion);
                    setBooleantag(cargador,"descargar",descargar);
                    setBooleantag(cargador,"descargando",descargando);
                    habilitar=false;
                }

                // Step 4: hands back min(ciclos, municion, room) bullets as one stack, e.g. 24
                // loaded, 10 cycles held and room for 100 returns 10 and leaves 14. Both unload
                // flags clear, so unloading the rest needs another sneaking swing.
                if(habilitar & descargando &  !recargando    & ciclos > 0 ){  // descargar el cargador
                    Item bala = tipomunicion(tipomunicion);
                    municiones = cuantosHayCuantosCaben(playerIn, bala);
                    int espacioDisponible = municiones.get(1);
                    int cantidad = ciclos;
                    if(cantidad > municion) cantidad = municion;
                    if(cantidad > espacioDisponible) cantidad = espacioDisponible;
                    playerIn.field_71071_by.func_70441_a(new ItemStack(bala,cantidad,0));
                    municion=municion - cantidad;
                    if(municion <0)municion =0;
                    setInttag(cargador,"municion",municion);
                    setBooleantag(cargador,"descargar",false);
                    setBooleantag(cargador,"descargando",false);
                    habilitar=false;
                }


        }
    }

    /*  Busca en el inventario un tipo de municion disponible y calcula cuanta municion
    falta para llenar el cargador; la guarda como ciclosMaximos.
    Retorna false si no hay municion utilizable.
     */
    public boolean calcularMunicion(EntityPlayer playerIn, ItemStack cargador ) {
        boolean bbo=true;
        int municion= getInttag(cargador,"municion");
        int municionmaxima= getInttag(cargador,"municionmaxima");
        int municionFaltante =0;
        int tipomunicion= getInttag(cargador,"tipomunicion");
        int tipomunicionmin= getInttag(cargador,"tipomunicionmin");
        int tipomunicionmax= getInttag(cargador,"tipomunicionmax");
        int ciclosMaximos= getInttag(cargador,"ciclosMaximos");
        ArrayList<Integer> municiones = new ArrayList<Integer>();
        municiones.clear();
        Item bala = tipomunicion(tipomunicion);
        int conteo=0;
        bbo=true;
        // Checks the inventory for the current ammo type. A magazine that already holds bullets
        // may not switch type, so it fails at once, while an empty one steps tipomunicion from
        // tipomunicionmin to tipomunicionmax, wrapping, and saves each choice. The loop runs at
        // most four passes before failing.
        while(bbo){
            if(playerIn.field_71071_by.func_146028_b(bala)) bbo=false;
            else{
                if(municion >0){
                    bbo =false;
                    return false;
                }else {
                    tipomunicion++;
                    if (tipomunicion > tipomunicionmax) tipomunicion = tipomunicionmin;
                    bala = tipomunicion(tipomunicion);
                    setInttag(cargador, "tipomunicion", tipomunicion);
                }
            }conteo++;
            if (conteo>3){
            bbo=false;
            return false; /// no hay balas
            }
        }
        municiones = cuantosHayCuantosCaben(playerIn, bala);
        int municionDisponible = municiones.get(0);
        int espaciosLibres = municiones.get(1);

        setInttag(cargador,"municiondisponible",municionDisponible);

        // Missing bullets are capacity minus load, capped by what the inventory holds; e.g. 10 of
        // 24 loaded with 30 carried gives 14, and with 5 carried gives 5. That number is the cycle
        // count the reload animation and onUsingTick wait for.
        if (municion < municionmaxima ) municionFaltante = municionmaxima - municion;
        if (municionDisponible < municionFaltante) municionFaltante = municionDisponible;

        setInttag(cargador,"ciclosMaximos",municionFaltante);
        return true;
    }

    /**
     * Moves bullets one at a time from the inventory into the count, at most cantidad, stopping
     * early when the magazine is full or the item runs out; e.g. cantidad 3 with room and bullets
     * runs three passes and loads 3. It returns true in every case, so the caller always ends the
     * reload.
     */
    boolean cargarMunicion(EntityPlayer playerIn, ItemStack cargador , int cantidad){
        boolean bbo=true;
        int municion= getInttag(cargador,"municion");
        int municionmaxima= getInttag(cargador,"municionmaxima");
        int tipomunicion= getInttag(cargador,"tipomunicion");
        int ciclosMaximos= getInttag(cargador,"ciclosMaximos");
        Item bala = tipomunicion(tipomunicion);
        bbo=true;

        while(bbo){
            cantidad--;
            if (municion>=municionmaxima) bbo=false;
            else if (playerIn.field_71071_by.func_146028_b(bala)) {
                playerIn.field_71071_by.func_146026_a(bala);
                municion+=1;
            }else bbo=false;
            if(cantidad<1) bbo=false;
        }


        setInttag(cargador,"municion",municion);

        return true;
    }



    // retorna en [0] la cantidad total de este item y luego los casilleros donde se encuentra
    public static ArrayList<Integer> cantidaDeEsteItem(EntityPlayer playerIn, Item cosa) {
        ArrayList<Integer> salida = new ArrayList<Integer>();
        salida.clear();
        salida.add(0);
        int cantidad = 0;
        int invSize = 0;
        ItemStack invStack = null;
        Item invItem = null;
        // Scans every slot except the last four, matching on the Item alone, so stack metadata and
        // tags make no difference.
        invSize = playerIn.field_71071_by.func_70302_i_() - 4;
        for (int invSlot = 0; invSlot < invSize; invSlot++) {
            invStack = playerIn.field_71071_by.func_70301_a(invSlot);
            if (invStack != null) {
                invItem = invStack.func_77973_b();
                if (invItem.equals(cosa)) {
                    salida.add(invSlot);
                    cantidad += invStack.field_77994_a;
                }
            }
        }
        salida.set(0, cantidad);
        return salida;
    }

    // retorna [cantidad de este item en el inventario, cantidad que aun cabe]
    public static ArrayList<Integer> cuantosHayCuantosCaben(EntityPlayer playerIn, Item cosa) {
        ArrayList<Integer> salida = new ArrayList<Integer>();
        ArrayList<Integer> vacio = new ArrayList<Integer>();
        ArrayList<Integer> conteos= new ArrayList<Integer>();
        conteos.clear();
        vacio.clear();
        vacio.add(0);
        salida.clear();
        salida.add(0);
        int cantidad = 0;
        int invSize = 0;
        ItemStack invStack = null;
        Item invItem = null;
        // Uses the same slot range as cantidaDeEsteItem, and also counts the empty slots in the
        // vacio list.
        invSize = playerIn.field_71071_by.func_70302_i_() - 4;
        for (int invSlot = 0; invSlot < invSize; invSlot++) {
            invStack = playerIn.field_71071_by.func_70301_a(invSlot);
            if (invStack != null) {
                invItem = invStack.func_77973_b();
                if (invItem.equals(cosa)) {
                    salida.add(invSlot);
                    cantidad += invStack.field_77994_a;
                }
            } else {
                vacio.add(invSlot);
            }
        }
        salida.set(0, cantidad);
        vacio.set(0,vacio.size()-1);
        int maxStaacksize=cosa.func_77639_j();
        // Room is the unfilled part of each matching stack plus one whole stack per empty slot;
        // e.g. stacks of 40 and 64 with a limit of 64 and 3 empty slots give 2*64 - 104 + 3*64 =
        // 216. Only these two counts are returned, as [total, room].
        int cantidadUbicable=(salida.size()-1)*maxStaacksize - cantidad + maxStaacksize*vacio.get(0);
        conteos.add(cantidad);
        conteos.add(cantidadUbicable);
        return conteos;
    }




    /**
     * Returns the stack unchanged, so letting the full use duration run out consumes or changes
     * nothing here.
     */
    public ItemStack func_77654_b(ItemStack cargador, World worldIn, EntityPlayer playerIn)
    {
        return cargador;
    }





    /**
     * Every tick computation in this class (1000 minus the remaining time) assumes this 1000;
     * changing it alone would shift every cycle count.
     */
    @Override
    public int func_77626_a(ItemStack stack)
    {
        return 1000;
    }

    /**
     * No use action, so holding the item plays no hand animation of its own.
     */
    @Override
    public EnumAction func_77661_b(ItemStack stack)
    {
        return EnumAction.NONE;
    }

    /**
     * Initializes on creation, which sets municion to the metadata default.
     */
    public void func_77622_d(ItemStack cargador, World worldIn, EntityPlayer playerIn) {
        inicializar(cargador);
    }

    public void func_77663_a(ItemStack cargador, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        // On the server, any stack lacking the inicializado flag, including one with no tag
        // compound at all, is initialized on its next update.
        if (!worldIn.field_72995_K && !getBooleantag(cargador, "inicializado")) inicializar(cargador);
    }




    /**
     * Derives all state from metadata and overwrites every tag, including municion, so calling it
     * on a used magazine resets it.
     */
    public static void inicializar(ItemStack cargador){

        int mm=0;
        int tc=0;
        switch (cargador.func_77960_j()) {
            // Capacity is 24 for every metadata from 1 to 15, and the size group sets tipocargador
            // to 1, 2 or 3; metadata 0 or above 15 gives capacity 0 and type 0.
            case 1:case 2:case 3:case 4:case 5: mm =24;tc=1;break;
            case 6:case 7:case 8:case 9:case 10: mm =24;tc=2;break;
            case 11:case 12:case 13:case 14:case 15: mm =24;tc=3;break;
            default:mm =0;tc=0;break;
        }

        int m=0;
        int tm=0;
        // In each group of five, the first variant starts empty, the next three full, and the last
        // with a random 0 to 23 bullets (Math.random()*24 truncated).
        switch (cargador.func_77960_j()) {
            case 1:
            case 6:
            case 11:m=0;tm=1;
                break;
            case 2:case 7:case 12:
                m=mm;tm=1;
                break;
            case 3:case 8:case 13:
                m=mm;tm=2;
                break;
            case 4:case 9:case 14:
                m=mm;tm=3;
                break;
            case 5:case 10:case 15:
                m=(int)(Math.random()*(mm));tm=(int)(Math.random()*2 ) +1;
                break;
            default:m=0;
                break;
        }

        // Integer tags are written first because setInttag attaches a tag compound when the stack
        // has none, and the boolean writes below depend on one being there.
        setInttag(cargador,"municion",m);
        setInttag(cargador,"municionmaxima",mm);
        setInttag(cargador,"municiondisponible",0);
        setInttag(cargador,"ciclosMaximos",0);
        // With min and max both 1, the type cycling in calcularMunicion always stays on type 1.
        setInttag(cargador,"tipomunicion",1);
        setInttag(cargador,"tipomunicionmin",1);
        setInttag(cargador,"tipomunicionmax",1);
        setInttag(cargador,"tipocargador",tc);

        setBooleantag(cargador,"enable",false);
        setBooleantag(cargador,"inicializado",true);

        setBooleantag(cargador,"habilitar",false);
        setBooleantag(cargador,"habilitado",false);

        setBooleantag(cargador,"descargar",false);
        setBooleantag(cargador,"descargando",false);

        setBooleantag(cargador,"recargar",false);
        setBooleantag(cargador,"recargando",false);

    }


    // para el NTB en un array:
    public static int[] getIntArraytag(ItemStack item, String tag) {
        // A stack without a compound gets an empty one attached and returns a fresh five-element
        // array with 9999 in slot 0 as its marker; otherwise the stored array is returned as read.
        int[] array = new int[5];
        NBTTagCompound etiquetas = item.func_77978_p();
        if (etiquetas == null) {
            etiquetas = new NBTTagCompound();
            item.func_77982_d(etiquetas);
            array[0] = 9999;
            return array;
        }
        array = etiquetas.func_74759_k(tag);
        return array;
    }

    // para el NTB en un array: vuelve a guardar
    public static void setIntArraytag(ItemStack item, String tag, int[] value) {
        // Creates a compound when missing and reattaches it after the write.
        NBTTagCompound etiquetas = item.func_77978_p();
        if (etiquetas == null) {
            etiquetas = (new NBTTagCompound());
        }
        etiquetas.func_74783_a(tag, value);
        item.func_77982_d(etiquetas);
    }


    // para obtener NTB Float
    public static float getFloattag(ItemStack item, String tag) {
        // Same pattern as the other getters: no compound means an empty one is attached and 999.9f
        // comes back.
        NBTTagCompound etiquetas = item.func_77978_p();
        if (etiquetas == null) {
            etiquetas = new NBTTagCompound();
            item.func_77982_d(etiquetas);
            return 999.9f;
        }
        float ex = etiquetas.func_74760_g(tag);
        return ex;
    }

    // para el NTB tipo Float,  guarda o crea
    public static void setFloattag(ItemStack item, String tag, float value) {
        NBTTagCompound etiquetas = item.func_77978_p();
        if (etiquetas == null) {
            etiquetas = new NBTTagCompound();
        }
        etiquetas.func_74776_a(tag, value);
        item.func_77982_d(etiquetas);
    }

    // para el NTB  Int / leer NTB / para obtener NTB INT del item NBT:
    public static int getInttag(ItemStack item, String tag) {
        // Returns 9999 only for a stack with no compound, and attaches an empty one, so a second
        // read on the same stack returns the stored value, 0 when the key is absent.
        NBTTagCompound etiquetas = item.func_77978_p();
        if (etiquetas == null) {
            etiquetas = new NBTTagCompound();
            item.func_77982_d(etiquetas);
            return 9999;
        }
        int ex = etiquetas.func_74762_e(tag);
        return ex;
    }

    // para el NTB tipo INT   guarda o crea
    public static void setInttag(ItemStack item, String tag, int value) {
        // Attaches a new compound when missing, which is what makes later boolean writes on a
        // fresh stack possible.
        NBTTagCompound etiquetas = item.func_77978_p();
        if (etiquetas == null) {
            etiquetas = new NBTTagCompound();
        }
        etiquetas.func_74768_a(tag, value);
        item.func_77982_d(etiquetas);
    }

    // para obtener NTB Booleano
    public static Boolean getBooleantag(ItemStack item, String tag) {
        // No compound reads as false, after an empty compound is attached.
        NBTTagCompound etiquetas = item.func_77978_p();
        if (etiquetas == null) {
            etiquetas = new NBTTagCompound();
            item.func_77982_d(etiquetas);
            return false;
        }
        boolean ex = etiquetas.func_74767_n(tag);
        return ex;
    }

    // para el NTB tipo booleano, guarda
    public static void setBooleantag(ItemStack item, String tag, boolean value) {
        // Writes into the stack's existing compound; each caller in this class reads or writes a
        // tag on the stack before reaching this, which attaches one.
        NBTTagCompound etiquetas = item.func_77978_p();
        if (etiquetas == null) etiquetas = item.func_77978_p();
        etiquetas.func_74757_a(tag, value);
        item.func_77982_d(etiquetas);
    }




    @Override
    public int func_77619_b() {
        return 1;
    }

    /**
     * Lazily initializes a stack shown before its first server update; municion is read before
     * that call, so on that pass the line shows the value from before initialization.
     */
    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, EntityPlayer playerIn, List list, boolean aBoolean) {
        String lore, lore0, lore1, lore2;

        int municion =getInttag(stack,"municion");
        boolean inicializado= getBooleantag(stack, "inicializado");

        if (!inicializado) {
            inicializar(stack);
        }
        lore = "municion="+municion;
        lore0 = "Only RedClub Explosive Munition";
        lore1 = "to load bullets Hold RigthClick , to unload Bullets first press [*] then hold rigth click ";
        lore2 = "";

        lore2 = "Explosive RedClub munition";

        // The size text replaces lore0 for metadata 0 to 15; any other metadata keeps the
        // ammo-restriction text.
        switch (stack.func_77960_j()) {
            case 0: lore0= "Empty Magazine";break;
            case 1:case 2:case 3:case 4:case 5: lore0= "Standar Magazine";break;
            case 6:case 7:case 8:case 9:case 10: lore0= "large Magazine";break;
            case 11:case 12:case 13:case 14:case 15: lore0= "Big Magazine";break;
        }

        list.add(lore);
        list.add(lore0);
        list.add(lore1);
        list.add(lore2);
    }
}
