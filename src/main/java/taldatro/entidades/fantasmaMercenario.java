/*
 * A tameable ghost entity that follows a shooting entity, which may be a player or any other
 * living entity, copies its position every tick and drives the firing cycle of the gun that
 * shooter holds. On the server, the update loop resolves the shooter and pushes state into
 * data-watcher slots. While a click flag is set, it calls an ArmaBase subclass picked by checkGun,
 * then swaps animation frames from itemArray into the shooter's hand; the client reads the same
 * slots back. The weapon object and this class share state through tags on the held gun stack
 * (accion, limite, ciclos, numerodeserie). A second path heals the shooter: readFromNBT merges
 * chest-item pockets and the main inventory into ghostInventory, buscar finds a healing item, and
 * decrStackSize writes the result back through writeToNBT.
 */
package taldatro.entidades;

import java.util.ArrayList;

import taldatro.entidades.comportamientodearmas.ArcoBase;
import taldatro.entidades.comportamientodearmas.ArmaBase;
import taldatro.entidades.comportamientodearmas.EscopetaBase;
import taldatro.entidades.comportamientodearmas.MarkBase;
import taldatro.entidades.comportamientodearmas.PistolaBase;
import taldatro.items.TaldaTroItems;
import taldatro.utilidades.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackOnCollide;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class fantasmaMercenario extends EntityTameable
{
    private InventoryBasic mercenaryInventory;
    /**
     * This class's own tick counter, reset to 0 in func_70088_a and incremented at the end of each
     * update; the 2, 20, 40, 60 and 2400 tick thresholds below count from it.
     */
    private int ticksExisted;
    /**
     * Tick index within the current gun action; it wraps to 0 once it passes limite + 1 and is
     * passed to armaTipo1.atacar.
     */
    private int accionTick;
    /**
     * Packed together with accion into watcher slot 14 as accion*100 + texturajson, so texturajson
     * only survives the round trip while it stays within 0-99.
     */
    private int texturajson =0;
    private int accion = 0;
    /**
     * Click flags set from outside through setLeftClick and setRigthClick; while either is true
     * the server runs the gun action, and both are cleared when stapp ends it.
     */
    private boolean leftClick= false;
    private boolean rigthClick = false;
    private int ticksMaximos = 0;
    /**
     * The entity this ghost follows and shoots for; on the server it must be set with
     * setShootingEntity, on the client it is looked up from the entity id in watcher slot 29.
     */
    private EntityLivingBase shootingEntity;
    private int shootingEntityId = 0;
    private float maxHealth = 0;
    private float health = 0;
    private Entity targetEntity;
    private int targetEntityId = 0;
    private EntityLivingBase OwnerEntity ;
    private int OwnerID = 0;
    private int fantasmaId = 0;
    private ItemStack heldItemStack;//lo que sostiene el usuario en la mano
    private Item heldItem;


    private ItemStack  subArma;//lo que lleva cargado la pistola

    private Item subArmaItem;

    private ItemStack pistola00;//lo que traia en la mano
    private Item pistolaItem00;
    private ItemStack pistola01;//lo que ya habia en el dwatcher
    private Item pistolaItem01;

    private String OwnerUUID ="" ;
    private String ShootUUID ="" ;
    private String TargetUUID  ="";
    /**
     * Weapon type reported by armasDisparables.tipodePistola; checkGun maps it to an ArmaBase
     * subclass and the full sync packs it into the two lowest decimal digits of slot 10.
     */
    private int tipoDePistola = 0;
    /**
     * Serial tag of the gun being driven; frames go into the shooter's hand only while the held
     * stack still carries this serial, so switching items aborts the action.
     */
    private int numerodeserie = 0;
    private int lmuniciondisponible = 0;
    private int municiondisponible = 0;
    private int municion = 0;
    private int municionmaxima = 0;
    private int tipodisparo = 0;
    private int tipomunicion = 0;
    private int tipocargador = 0;
    private int tipocargadorcambio = 0;

    private int lmunicion = 0;
    private int lmunicionmaxima = 0;
    private int ltipodisparo = 0;
    private int ltipomunicion = 0;
    private int ltipocargador = 0;
    private int ltipocargadorcambio = 0;


    private int nDeDisparos = 0;
    private int cuantosDisparos;
    private boolean hacerNada = false;
    private boolean exorcisar = false;
    private boolean esElHumano = false;
	
    
    private boolean recargar = false;
    /**
     * Set when the current action should stop (tick limit reached, serial mismatch or GUI
     * opening); the update loop consumes it, restores the first frame and clears the gun's action
     * tags.
     */
    private boolean stapp = false;
    /**
     * guiOpen is a one-shot request from setGuiOpen; the update loop turns it into blockActions,
     * which suppresses click handling while guiTick counts up to 20.
     */
    private boolean guiOpen= false;
    private boolean blockActions = false;
    private int guiTick = 0;
    private int[] comandos ={0,0,0};//que hacer, a que coordenadas, y para que player
    private int[] ignorar={0};//id de entidades similares que ignorara. Si EntityPlayer -2

	/**
	 * inventario holds the pockets of the shooter's chest-slot item, mainInventory the shooter's
	 * own inventory, and ghostInventory both back to back; readFromNBT resizes all three.
	 */
	private int inventarioSize = 36;
	private ItemStack[] inventario = new ItemStack[inventarioSize];
	private ItemStack chestItem = null;
	private int mainInventorySize = 36;
	private ItemStack[] mainInventory = new ItemStack[mainInventorySize];
	private int ghostInventorySize = 36;
	private ItemStack[] ghostInventory = new ItemStack[mainInventorySize];
    private int conteodeEtiquetas = 0;
    private World worldIn = null;
    private String customName = "algo";
    /**
     * Magazine and cartridge items that buscar recognises in ghostInventory.
     */
    static Item[] cargadoresCompatibles = {TaldaTroItems.cargador55645};
    static Item[]  municionesCompatibles = {TaldaTroItems.bala55645mm_Standar , TaldaTroItems.bala55645mm_Redstone, TaldaTroItems.bala55645mm_Obsidiana};
    /**
     * Indexes into ghostInventory filled by buscar, where -1 means none found; with several
     * matches the highest index wins because the scan keeps overwriting.
     */
    private int cargadorListo = -1;
    private int cargadorVacio = -1;
    private int MunicionLista = -1;//<-un stack de municiones, disponible para recargar
    private int hierba = -1;
    /**
     * Animation frames for the current action: index 0 is the resting stack restored when the
     * action stops, and the other indexes are shown in turn while accion > 0.
     */
    private ArrayList<ItemStack> itemArray = new ArrayList<>();
    private int localGtick = 0;

    /**
     * Behaviour object chosen by checkGun; when it is null, actions fall back to accion 0 and a
     * 20-tick limit.
     */
    private ArmaBase armaTipo1 = null;
    /**
     * limite is the tick count after which an action stops and ciclos the length of one frame
     * cycle; both default to 20 and are re-read from the gun's tags after every atacar call.
     */
    private int limite = 20;
    private int ciclos = 20;

	private EntityAIAttackOnCollide aiAttackOnCollide = new EntityAIAttackOnCollide(this, EntityMob.class, 1.2D, false);

    public fantasmaMercenario(World worldIn) {
        super(worldIn);
        // Zero width and height, so the ghost has no collision box of its own.
        this.func_70105_a(0.0f, 0.0f);
        this.func_180431_b(DamageSource.field_76369_e);//drown
        this.func_180431_b(DamageSource.field_76379_h);//fall
        this.func_180431_b(DamageSource.field_76377_j);//generic
        this.func_180431_b(DamageSource.field_76368_d);//inWall
        this.func_180431_b(DamageSource.field_76371_c);//lava
        this.func_180431_b(DamageSource.field_82729_p);//fallingBlock
        
    }

    /**
     * Speed 1.0, max health 9999 and attack damage 2.0; the 9999 matches the value the update loop
     * restores health to every 40 ticks. If func_70903_f is called it replaces these with 20 or 8
     * health and 4 damage.
     */
    protected void func_110147_ax()
    {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(1.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a( 9999.0f);
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(2.0D);
    }  
    protected void func_70088_a()
    {
        super.func_70088_a();
        this.ticksExisted = 0;
        // Registers watcher slots: 5 and 11 hold ammo counts, 10 and 13 decimal-packed weapon
        // settings, 14 an action code, 19-23 position and rotation, 26-28 motion, 24 and 25 flags,
        // 29 the shooter's entity id and 31 its UUID. Slot 17, used below as the owner UUID
        // string, is not registered here.
        this.field_70180_af.func_75682_a(5, Integer.valueOf(0));//municion 
        this.field_70180_af.func_75682_a(10, Integer.valueOf(0));
        this.field_70180_af.func_75682_a(11, Integer.valueOf(0));//lmunicion
        this.field_70180_af.func_75682_a(13, Integer.valueOf(0));
        this.field_70180_af.func_75682_a(14, Integer.valueOf(0));//acciones asignadas
        this.field_70180_af.func_75682_a(31, "");
        // Slot 18 is a byte, read only by the begging query and never written after registration.
        this.field_70180_af.func_75682_a(18, Byte.valueOf((byte)0));
        this.field_70180_af.func_75682_a(19, Float.valueOf(0f));//x
        this.field_70180_af.func_75682_a(20, Float.valueOf(0f));//y
        this.field_70180_af.func_75682_a(21, Float.valueOf(0f));//z
        this.field_70180_af.func_75682_a(22, Float.valueOf(0f));//pitch
        this.field_70180_af.func_75682_a(23, Float.valueOf(0f));//yaw
        this.field_70180_af.func_75682_a(24, Integer.valueOf(0));//hacerNada
        this.field_70180_af.func_75682_a(25, Integer.valueOf(0));//exorcisar
        this.field_70180_af.func_75682_a(26, Float.valueOf(0f));//motionX
        this.field_70180_af.func_75682_a(27, Float.valueOf(0f));//motionY
        this.field_70180_af.func_75682_a(28, Float.valueOf(0f));//motionZ
        this.field_70180_af.func_75682_a(29, Integer.valueOf(0));//Id de la shootingEntity
        this.field_70180_af.func_75682_a(30, Integer.valueOf(0));
    }
    /**
     * Links the ghost to its shooter. On the server it needs shootingEntity already set: it
     * publishes the shooter UUID (slot 31), entity id (slot 29) and owner UUID (slot 17), and
     * builds the ignore list {-2, owner id}. On the client it rebuilds shootingEntity from slot
     * 29. Both sides then stamp OwnerUUID into the shooter's entity data.
     */
    void actualizarValoresEstablesDesdeShootingEntity(){
        if(shootingEntity != null & !field_70170_p.field_72995_K) {
            this.getEntityData().func_74778_a("ShootUUID", shootingEntity.func_110124_au().toString());
            this.ShootUUID = shootingEntity.func_110124_au().toString();

            this.esElHumano = false;
            if(shootingEntity instanceof EntityPlayer){
                this.esElHumano = true;
            }

            this.OwnerUUID = util.getEntityOwnerUUID(shootingEntity);
            this.OwnerID =util.getEntityOwnerID(shootingEntity);
            
            int[] ignorarN={-2,this.OwnerID};
            this.ignorar = ignorarN;

            field_70180_af.func_75692_b(31, this.ShootUUID);
            field_70180_af.func_75692_b(17, this.OwnerUUID);
            this.shootingEntityId = shootingEntity.func_145782_y();
            this.field_70180_af.func_75692_b(29, this.shootingEntityId);
        }
        if(this.field_70170_p.field_72995_K){
            this.ShootUUID  = field_70180_af.func_75681_e(31);
            this.OwnerUUID  = field_70180_af.func_75681_e(17);
            this.shootingEntityId = field_70180_af.func_75679_c(29);                          
            this.shootingEntity = null;
            // An id of 0 means the server has not published a shooter yet, so no lookup is tried
            // and shootingEntity stays null; it also stays null if the id is not found in the
            // world.
            if(shootingEntityId > 0){
                Entity tempEntity00 = this.field_70170_p.func_73045_a(this.shootingEntityId);
                if(tempEntity00 != null & tempEntity00 instanceof EntityLivingBase){
                    this.shootingEntity = (EntityLivingBase) tempEntity00;
                }
            }
        }
        if(this.shootingEntity != null){
            this.shootingEntity.getEntityData().func_74778_a("OwnerUUID", this.OwnerUUID);
            this.esElHumano = false;
            if(shootingEntity instanceof EntityPlayer){
                this.esElHumano = true;
            }
        }
    }

    /**
     * Full two-way sync that also carries the packed weapon settings: on each call the server
     * writes, and the client reads, the same slots.
     */
    void leerEscribirElDatawacherTodo(){
    //------------------------------------------------------Lo que es Gestionado en el GUI
        if(!this.field_70170_p.field_72995_K){//<-Servidor
            field_70180_af.func_75692_b(5, Integer.valueOf(this.municion));
                // Each setting takes one decimal digit above the two-digit weapon type, with
                // municionmaxima from the millions up. Example: type 12, tipodisparo 1,
                // tipomunicion 2, tipocargador 0, tipocargadorcambio 1, municionmaxima 30 gives 12
                // + 100 + 2000 + 0 + 100000 + 30000000 = 30102112. Values round-trip only while
                // each digit field stays within 0-9 and the total fits an int.
                int BCMG =0;
                BCMG = this.tipoDePistola;//eso va en la decena y unidad
                BCMG +=this.tipodisparo*100;
                BCMG +=this.tipomunicion*1000;
                BCMG +=this.tipocargador*10000;
                BCMG +=this.tipocargadorcambio*100000;
                BCMG += this.municionmaxima*1000000;
            field_70180_af.func_75692_b(10, Integer.valueOf(BCMG)  );

            field_70180_af.func_75692_b(11, Integer.valueOf(this.lmunicion));//lmunicion
                // Same layout for the l-prefixed set; the two low digits repeat tipoDePistola, and
                // the client skips them when unpacking slot 13.
                int LBCMG =0;
                LBCMG = this.tipoDePistola;//eso va en la decena y unidad
                LBCMG +=this.ltipodisparo*100;
                LBCMG +=this.ltipomunicion*1000;
                LBCMG +=this.ltipocargador*10000;
                LBCMG +=this.ltipocargadorcambio*100000;
                LBCMG += this.lmunicionmaxima*1000000;
            field_70180_af.func_75692_b(13, Integer.valueOf(LBCMG));
            int BOOL=0;
            if (this.stapp) BOOL = 1;

            field_70180_af.func_75692_b( 14, Integer.valueOf(BOOL));//acciones asignadas

            if(hacerNada )field_70180_af.func_75692_b( 24, Integer.valueOf(1));
            else field_70180_af.func_75692_b( 24, Integer.valueOf(0));
            if(exorcisar )field_70180_af.func_75692_b( 25, Integer.valueOf(1));
            else field_70180_af.func_75692_b( 25, Integer.valueOf(0));
            field_70180_af.func_75692_b( 17, this.OwnerUUID);
            // The shooter's id and held stack are refreshed only during the first 20 ticks.
            if(this.shootingEntity != null & this.ticksExisted<20){
                this.shootingEntityId = this.shootingEntity.func_145782_y();
                this.heldItemStack = shootingEntity.func_70694_bm();
            };
            field_70180_af.func_75692_b( 29, this.shootingEntityId);

                //----posiciones
            if(this.shootingEntity!=null){
                // The ghost is placed at the shooter's head height (feet y plus the shooter's
                // height, e.g. 64.0 + 1.8 = 65.8) when pitch is zero or positive, and at feet
                // level when pitch is negative, i.e. looking up; the shooter's motion is copied so
                // the client can follow it.
                double x =this.shootingEntity.field_70165_t;
                double y =this.shootingEntity.field_70163_u+ this.shootingEntity.field_70131_O;
                double z =this.shootingEntity.field_70161_v;
                float yaw = this.shootingEntity.field_70177_z;
                float pitch = this.shootingEntity.field_70125_A;
                if(pitch < 0) y = this.shootingEntity.field_70163_u;
                this.field_70159_w = this.shootingEntity.field_70159_w;
                this.field_70181_x = this.shootingEntity.field_70181_x;
                this.field_70179_y = this.shootingEntity.field_70179_y;
                func_70080_a(x, y, z, yaw, pitch);
                field_70180_af.func_75692_b(19, (float)x);
                field_70180_af.func_75692_b(20, (float)y);
                field_70180_af.func_75692_b(21, (float)z);
                field_70180_af.func_75692_b(22, pitch);
                field_70180_af.func_75692_b(23, yaw);

                field_70180_af.func_75692_b(26, (float)this.field_70159_w);
                field_70180_af.func_75692_b(27, (float)this.field_70181_x);
                field_70180_af.func_75692_b(28, (float)this.field_70179_y);

            }
        }
        else{//<-Cliente
            this.municion = field_70180_af.func_75679_c(5);

            // Reverse of the server packing: 30102112 % 100 = 12, (30102112 % 1000) / 100 = 1, (%
            // 10000) / 1000 = 2, (% 100000) / 10000 = 0, (% 1000000) / 100000 = 1 and / 1000000 =
            // 30.
            int BCMG = field_70180_af.func_75679_c(10);
            this.tipoDePistola = BCMG%100;
            this.tipodisparo = (BCMG%1000)/100;
            this.tipomunicion = (BCMG%10000)/1000;
            this.tipocargador = (BCMG%100000)/10000;
            this.tipocargadorcambio = (BCMG%1000000)/100000;
            this.municionmaxima = BCMG/1000000;

            this.lmunicion = field_70180_af.func_75679_c(11);
            
            int LBCMG = field_70180_af.func_75679_c(13);
            this.ltipodisparo = (LBCMG%1000)/100;
            this.ltipomunicion = (LBCMG%10000)/1000;
            this.ltipocargador = (LBCMG%100000)/10000;
            this.ltipocargadorcambio = (LBCMG%1000000)/100000;
            this.lmunicionmaxima = LBCMG/1000000;
            
            int BOOL =field_70180_af.func_75679_c(14);//acciones asignadas
            
            this.stapp = false;
            if(BOOL%10==1)this.stapp = true;

            this.hacerNada = false;
            BOOL =field_70180_af.func_75679_c(24);//hacerNada
            if( BOOL > 0)this.hacerNada = true;
            this.exorcisar = false;
            BOOL =field_70180_af.func_75679_c(25);//exorcisar
            if( BOOL > 0)this.exorcisar = true;
            this.OwnerUUID =  field_70180_af.func_75681_e(17);
            this.shootingEntityId = field_70180_af.func_75679_c(29);
            // The client resolves the shooter from slot 29 once, within the first 20 ticks, and
            // only while it is still unknown.
            if(this.shootingEntity == null & this.shootingEntityId > 0& this.ticksExisted<20){
                Entity tempEntity00 = this.field_70170_p.func_73045_a(this.shootingEntityId);
                if(tempEntity00 != null & tempEntity00 instanceof EntityLivingBase){
                    this.shootingEntity = (EntityLivingBase) tempEntity00;
                    this.heldItemStack = shootingEntity.func_70694_bm();
                }
            }

            // Position, rotation and motion come straight from the server-written slots, so the
            // client copy tracks the shooter without physics of its own.
            this.field_70165_t = field_70180_af.func_111145_d(19);
            this.field_70163_u = field_70180_af.func_111145_d(20);
            this.field_70161_v = field_70180_af.func_111145_d(21);
            this.field_70125_A = field_70180_af.func_111145_d(22);
            this.field_70177_z = field_70180_af.func_111145_d(23);
            this.field_70159_w = field_70180_af.func_111145_d(26);
            this.field_70181_x = field_70180_af.func_111145_d(27);
            this.field_70179_y = field_70180_af.func_111145_d(28);

        }
    //------------------------------------------------------//

    }

    /**
     * Per-tick sync called from the update loop; unlike leerEscribirElDatawacherTodo it leaves
     * slots 10 and 13 alone and uses slot 14 for the action code.
     */
    void leerEscribirElDatawacher(){
        //------------------------------------------------------Lo que es Gestionado en el GUI
            if(!this.field_70170_p.field_72995_K){//<-Servidor
                field_70180_af.func_75692_b(5, Integer.valueOf(this.municion));
                field_70180_af.func_75692_b(11, Integer.valueOf(this.lmunicion));//lmunicion
                int BOOL=0;
                if (this.stapp) BOOL = 1;
                field_70180_af.func_75692_b( 14, Integer.valueOf(BOOL));//acciones asignadas
                if(hacerNada )field_70180_af.func_75692_b( 24, Integer.valueOf(1));
                else field_70180_af.func_75692_b( 24, Integer.valueOf(0));
                if(exorcisar )field_70180_af.func_75692_b( 25, Integer.valueOf(1));
                else field_70180_af.func_75692_b( 25, Integer.valueOf(0));
                // The value left in slot 14 is this one, accion*100 + texturajson; for example
                // accion 3 and texturajson 7 give 307.
                int taac= this.accion*100 + this.texturajson;
                field_70180_af.func_75692_b( 14, Integer.valueOf(taac));//accion y texturajson


                    //----posiciones
                if(this.shootingEntity!=null){
                    double x =this.shootingEntity.field_70165_t;
                    // Here the ghost sits a fixed 2.0 above the shooter's feet, again dropping to
                    // feet level when pitch is negative.
                    double y =this.shootingEntity.field_70163_u+ 2.0;
                    double z =this.shootingEntity.field_70161_v;
                    float yaw = this.shootingEntity.field_70177_z;
                    float pitch = this.shootingEntity.field_70125_A;
                    if(pitch < 0) y = this.shootingEntity.field_70163_u;
                    this.field_70159_w = this.shootingEntity.field_70159_w;
                    this.field_70181_x = this.shootingEntity.field_70181_x;
                    this.field_70179_y = this.shootingEntity.field_70179_y;
                    func_70080_a(x, y, z, yaw, pitch);
                    field_70180_af.func_75692_b(19, (float)x);
                    field_70180_af.func_75692_b(20, (float)y);
                    field_70180_af.func_75692_b(21, (float)z);
                    field_70180_af.func_75692_b(22, pitch);
                    field_70180_af.func_75692_b(23, yaw);

                    field_70180_af.func_75692_b(26, (float)this.field_70159_w);
                    field_70180_af.func_75692_b(27, (float)this.field_70181_x);
                    field_70180_af.func_75692_b(28, (float)this.field_70179_y);
                    // Clearing the fall distance on every sync keeps fall damage from building up
                    // while the ghost is moved along with the shooter.
                    this.field_70143_R=0;

                }
            }
            else{//<-Cliente
                this.municion = field_70180_af.func_75679_c(5);
                this.lmunicion = field_70180_af.func_75679_c(11);
                int BOOL =field_70180_af.func_75679_c(14);//acciones asignadas
                
                this.stapp = false;
                // stapp is true only when the last digit of slot 14 is 1; with the action code 307
                // in that slot the digit is 7, so stapp is false.
                if(BOOL%10==1)this.stapp = true;

                this.hacerNada = false;
                BOOL =field_70180_af.func_75679_c(24);//hacerNada
                if( BOOL > 0)this.hacerNada = true;
                this.exorcisar = false;
                BOOL =field_70180_af.func_75679_c(25);//exorcisar
                if( BOOL > 0)this.exorcisar = true;

                // Decodes the action code: 307 / 100 = 3 for accion and 307 % 100 = 7 for
                // texturajson.
                int taac = field_70180_af.func_75679_c(14);
                accion = taac/100;
                this.texturajson = taac%100;

                this.field_70165_t = field_70180_af.func_111145_d(19);
                this.field_70163_u = field_70180_af.func_111145_d(20);
                this.field_70161_v = field_70180_af.func_111145_d(21);
                this.field_70125_A = field_70180_af.func_111145_d(22);//pitch
                this.field_70177_z = field_70180_af.func_111145_d(23);//yaw
                this.field_70159_w = field_70180_af.func_111145_d(26);
                this.field_70181_x = field_70180_af.func_111145_d(27);
                this.field_70179_y = field_70180_af.func_111145_d(28);
                this.field_70143_R=0;
            }
        //------------------------------------------------------// 
    }
	/**
	 * Owner UUID accessors backed by watcher slot 17, the same slot that
	 * actualizarValoresEstablesDesdeShootingEntity fills.
	 */
	public String func_152113_b()
	{
		return this.field_70180_af.func_75681_e(17);
	}

	public void func_152115_b(String ownerUuid)
	{
		this.field_70180_af.func_75692_b(17, ownerUuid);
	}
    
    /**
     * Empty override: the inherited death handling does not run.
     */
    public void func_70645_a(DamageSource cause)
    {
    }

    /**
     * No hurt sound; death plays the wolf death sound, and sounds play at volume 0.4.
     */
    protected String func_70621_aR()
    {
        return null;
    }

    protected String func_70673_aS()
    {
        return "mob.wolf.death";
    }

    protected float func_70599_aP()
    {
        return 0.4F;
    }

    protected Item func_146068_u()
    {
        return Item.func_150899_d(-1);
    }
    public void func_70636_d()
    {
        super.func_70636_d();
    }

    public void setCombatTask()
    {
    }


    /**
     * Returns true only when the shooter is holding something that armasDisparables accepts as a
     * firearm. As a side effect it stamps the held stack with a serial number (when the current
     * one is below 1) and with the ignore list, then chooses the behaviour object from
     * tipoDePistola. Weapon types that appear in none of the case groups, such as anything above
     * 35, leave armaTipo1 null.
     */
    boolean checkGun(){
        boolean salida = false;
        // -1 marks "no gun"; it stays so when the shooter is null or holds nothing firable.
        this.numerodeserie = -1;
        if(shootingEntity!=null) {
            this.heldItemStack = this.shootingEntity.func_70694_bm();
            if (this.heldItemStack != null) {
                this.heldItem = this.heldItemStack.func_77973_b();
                boolean esDisparable = armasDisparables.esDisparable(this.heldItemStack);
                if (esDisparable) {
                    this.tipoDePistola = armasDisparables.tipodePistola(this.heldItemStack);
                    this.pistola00 = this.heldItemStack;
                    // The stored serial lets the update loop check later that the shooter still
                    // holds this exact stack before putting frames into its hand.
                    this.numerodeserie = util.getInttag(this.pistola00,"numerodeserie");
                    if(this.numerodeserie <1){
                        this.numerodeserie = util.getSerialAlHazar();
                        util.setInttag(this.pistola00,"numerodeserie",this.numerodeserie);
                    }
                    this.OwnerID = util.getEntityOwnerID(shootingEntity);
                    // A negative owner id is stored as 0 in the ignore list.
                    if(this.OwnerID <0)this.OwnerID = 0;
                    int[] ignorarN={-2,this.OwnerID};
                    util.setIntArraytag(this.pistola00,"ignorar",ignorarN);
                    salida = true;
                    switch(tipoDePistola){
                    	case 1:
                    	case 2://mark
                    	{
                    		armaTipo1 = new MarkBase(this.field_70170_p,shootingEntity,this);
                    		break;
                    	}
                    	case 3:
                    	case 4://revolver escopeta
                    	case 5:
                    	{
                    		armaTipo1 = new EscopetaBase(this.field_70170_p,shootingEntity,this);
                    		break;
                    	}
                    	case 6://arco
                    	case 16:
                    	case 17:
                    	case 18:
                    	case 19:
                    	{
                    		armaTipo1 = new ArcoBase(this.field_70170_p,shootingEntity,this);
                    		break;
                    	}
                    	case 7:
                    	case 8:
                    	case 9:
                    	case 10:
                    	case 11:
                    	case 12:
                    	case 13:
                    	case 14:
                    	case 15:
                    	
                    	case 20:
                    	case 21:
                    	case 22:
                    	case 23:
                    	case 24:
                    	case 25:
                    	case 26:
                    	case 27:
                    	case 28:
                    	case 29:
                    	case 30:
                    	case 31:
                    	case 32:
                    	case 33:
                    	case 34:
                    	case 35:
                    	{
                    		armaTipo1 = new PistolaBase(this.field_70170_p,shootingEntity,this);
                    		break;
                    	}

                    	default:armaTipo1 = null;
                    }
                    // Starts the new action from a clean state; atacar overwrites accion and
                    // limite through the gun's tags on its first call.
                    accion = 0;
                    limite = 20;
                }
            }
        }

        if(!salida){
            // With pistola00 cleared, the update loop skips atacar and the frame logic.
            this.pistola00 = null;
            this.pistolaItem00 = null;
        }
        return salida;
    }
    /**
     * Called to update the entity's position/logic.
     */
    public void func_70071_h_()
    {
        super.func_70071_h_();
        // During the first two ticks, and whenever the shooter is still unknown, the link to the
        // shooter is rebuilt before syncing.
        if(this.ticksExisted < 2){
            targetEntity = null;
            actualizarValoresEstablesDesdeShootingEntity();
        }
        if(this.shootingEntity==null){
            targetEntity = null;
            actualizarValoresEstablesDesdeShootingEntity();
        }
        // Sync runs every tick on both sides, after the shooter has been resolved.
        leerEscribirElDatawacher();
        if(this.ticksExisted % 40 == 0 ) {
            // Every 40 ticks, health below 5000 is set back to 9999, undoing damage taken between
            // checks.
            if (this.func_110143_aJ() < 5000f) this.func_70606_j(9999f);
        }
        if(this.shootingEntity!=null & this.ticksExisted % 20 == 0 ) {

        }

        // hacerNada is set true on every tick, and the next sync publishes it to slot 24.
        this.hacerNada =true;
        if(this.shootingEntity!=null &! this.field_70170_p.field_72995_K) {//<-Servidor
            this.esElHumano = false;
            if(!this.esElHumano &! this.field_70170_p.field_72995_K) {//<-territorio ajeno
                // Every 40 ticks, if the shooter is alive and below a quarter of its max health
                // (e.g. under 5 of 20), the inventories are reloaded and buscar looks for a
                // healing item.
                if(this.ticksExisted % 40 == 0 ) {
                    this.maxHealth = shootingEntity.func_110138_aP();
                    this.health = this.shootingEntity.func_110143_aJ();
                    if (this.health < this.maxHealth/4 & this.shootingEntity.func_70089_S()) {
                        this.readFromNBT();
                        this.buscar();
                        if (this.hierba > -1 &! this.field_70128_L ) {
                            if (ghostInventory[hierba] != null) {
                                float curar = armasDisparables.esCurativo(ghostInventory[hierba]);
                                // A healing value above 9 also cures potion effects; 10 is
                                // subtracted and the rest is the fraction of max health restored.
                                // Example: 10.25 with max 20 and health 4 cures effects and gives
                                // 4 + 20*0.25 = 9, capped at max.
                                if (curar > 9) {
                                    curar = curar - 10f;
                                    this.shootingEntity.curePotionEffects(new ItemStack(Items.field_151117_aB, 1, 0));
                                }
                                float nhealth = this.shootingEntity.func_110143_aJ() + this.maxHealth * curar;
                                if (nhealth > this.maxHealth) nhealth = this.maxHealth;

                                this.shootingEntity.func_70606_j(nhealth);
                                // Players also get (int)(10*curar) as both arguments of the
                                // food-stats call, e.g. 2 for curar 0.25.
                                if (this.shootingEntity instanceof EntityPlayer) {
                                    ((EntityPlayer)this.shootingEntity).func_71024_bL().func_75122_a((int) (0 + 10f * curar), (int) (0 + 10f * curar));
                                }
                                // One item is consumed, and decrStackSize writes the changed ghost
                                // inventory back to the shooter and its chest item.
                                decrStackSize(hierba, 1);
                                this.field_70170_p.func_72956_a((Entity)shootingEntity, "modmercenario:eat00", 0.8f, 0.8f);
                            }
                        }
                    }
                }
                // Every 2400 ticks a wounded shooter regains 0.5 health.
                if(this.ticksExisted % 2400 == 0 ) {
                    this.maxHealth = shootingEntity.func_110138_aP();
                    this.health = this.shootingEntity.func_110143_aJ();
                    if (this.health < this.maxHealth) {
                        this.shootingEntity.func_70606_j(this.shootingEntity.func_110143_aJ() + 0.5f);
                    }
                }
            }

                if(guiOpen) {
                    blockActions = true;
                    if(guiTick>2)guiTick=2;
                    guiOpen = false;
                }
                // Sequence: at guiTick 1 stapp is set, ending any running action, and at 21 the
                // block lifts. A new request while blocked rewinds guiTick to at most 2,
                // restarting most of the 20-tick window.
                if(blockActions){
                    guiTick++;
                    if(guiTick==1) {
                        this.stapp = true;//solo por las puras
                    }
                    if (guiTick > 20){ guiTick=0;this.blockActions=false;
                        this.guiOpen=false;
                    }
                 }
                // abortar records that the held stack no longer matches the gun's serial, so frame
                // 0 is not put back in that case unless accion is 11.
                boolean abortar = false;
                if(!this.field_70170_p.field_72995_K & ! blockActions) {
                    if (leftClick|rigthClick){
                        ItemStack itemJson = null;
                        if(accionTick > 1& pistola00!= null){
                        }
                        // accionTick is clamped at 0 and wraps to 0 once it exceeds limite + 1;
                        // with limite 20, tick 22 starts a new action.
                        if(accionTick<0) accionTick=0;
                        if(accionTick>limite+1){accionTick=0;}
                        // The gun is checked only when an action starts; failing the check resets
                        // accion to 0 and both lengths to 20.
                        if (accionTick == 0 ) {
                                if(!checkGun()){
                                    this.accion = 0;
                                    this.limite = 20;this.ciclos=20;
                                }
                        }
                        if(pistola00 != null){
                            if(this.armaTipo1!=null){
                                // The weapon object communicates through tags on pistola00: after
                                // atacar, accion, limite and ciclos are read back from the stack.
                                armaTipo1.atacar(this.field_70170_p,this.shootingEntity,this.pistola00,this.accionTick,this);
                                accion = util.getInttag(this.pistola00, "accion");
                                limite = util.getInttag(this.pistola00, "limite");
                                ciclos = util.getInttag(this.pistola00, "ciclos");
                            }else {accion=0;limite=20;this.ciclos=limite;}
                            // Reaching limite ends the action on this tick.
                            if (accionTick >= limite)
                                stapp = true;
                            if (accion > 0 &!stapp) {
                                
                                int arraySize = itemArray.size();
                                // The frame index is accionTick modulo ciclos, except that
                                // accionTick equal to ciclos keeps ciclos itself; indexes past the
                                // end fall back to the last frame. Example with ciclos 5 and three
                                // frames: ticks 0-2 show frames 0-2, ticks 3-5 show frame 2, and
                                // tick 6 shows frame 1.
                                int conteo101 = accionTick%ciclos;
                                if(accionTick==ciclos)conteo101 = accionTick;
                                texturajson =0;
                                if (arraySize > 0) {
                                    if (conteo101 < arraySize) {
                                        itemJson = itemArray.get(conteo101);
                                    } else {
                                        itemJson = itemArray.get(arraySize - 1);
                                    }
                                    if (itemJson != null & this.shootingEntity != null) {
                                        ItemStack temp00 = shootingEntity.func_70694_bm();
                                        if(temp00!=null) {
                                            int tempNumerodeserie = util.getInttag(temp00, "numerodeserie");
                                            // The frame replaces the held stack only while the
                                            // shooter still holds the gun with the same serial;
                                            // otherwise the action is aborted and stopped.
                                            if(numerodeserie == tempNumerodeserie) {
                                                shootingEntity.func_70062_b(0, itemJson);
                                                this.pistola00 = itemJson;
                                            }else {abortar = true;this.stapp= true;}
                                        }else{abortar = true;this.stapp= true;}
                                    }
                                }
                            }//fin if accion
                        }
                    }
                }
                // Stopping clears both clicks and puts frame 0 back as pistola00. It resets the
                // stapp, accion, extraer and reemplazar tags on that stack and returns it to the
                // shooter's hand only if the held serial still matches.
                if (this.stapp) {
                    this.leftClick = false;
                    this.rigthClick = false;
                    this.stapp = false;
                    if(pistola00!=null){
                        int arraySize = itemArray.size();
                        if (arraySize > 0) {
                            ItemStack itemJson = itemArray.get(0);
                            // & binds tighter than |, so the first frame is restored when it is
                            // non-null and the action was not aborted, or when accion is 11.
                            if (itemJson != null & !abortar|this.accion==11 ) {

                                this.pistola00 = itemJson;
                            }
                        }

                        util.setBooleantag(this.pistola00, "stapp", false);
                        util.setInttag(this.pistola00, "accion", 0);
                        util.setBooleantag(this.pistola00, "extraer", false);
                        util.setBooleantag(this.pistola00, "reemplazar", false);
                        ItemStack temp01 = this.shootingEntity.func_70694_bm();
                        if(temp01 != null && util.getInttag(temp01, "numerodeserie") == numerodeserie)
                            this.shootingEntity.func_70062_b(0, this.pistola00);
                    }
                    this.accion = 0;
                }
        }
        // At tick 60 the server marks the ghost for removal if it has no shooter or the shooter is
        // dead.
        if(ticksExisted == 60 & !field_70170_p.field_72995_K){
            if(this.shootingEntity==null) exorcisar = true;
            else if(!this.shootingEntity.func_70089_S()) exorcisar = true;
        }
        // exorcisar can also arrive from slot 25 on the client, so removal happens on whichever
        // side sees the flag.
        if(exorcisar) func_70106_y();
        // accionTick advances every tick even without a click, so after an idle gap the next click
        // finds it above limite + 1 and restarts from 0.
        accionTick++;
        this.ticksExisted++;
        
    }
    void sacarCargador(){
    }
    void meterCargador(){
    }
    void searchValues(){
    }


    /**
     * Returns the eye height of this entity.
     */
    public float func_70047_e()
    {
        return 1.74F;
    }

    /**
     * Scans the player's inventory except its last four slots and returns two numbers: the total
     * count of cosa, and how many more fit into the matching stacks plus the empty slots. Example
     * with a max stack of 64, stacks of 40 and 64 and three empty slots: 104 held, (2*64 - 104) +
     * 64*3 = 216 placeable.
     */
    public static ArrayList<Integer> cuantosHayCuantosCaben (EntityPlayer playerIn, Item cosa){
        ArrayList<Integer> salida = new ArrayList<>();
        ArrayList<Integer> vacio = new ArrayList<>();
        ArrayList<Integer> conteos = new ArrayList<>();
        conteos.clear();
        vacio.clear();
        vacio.add(Integer.valueOf(0));
        salida.clear();
        salida.add(Integer.valueOf(0));
        int cantidad = 0;
        int invSize = playerIn.field_71071_by.func_70302_i_()-4;
        ItemStack invStack=null;
        Item invItem = null;
        for (int invSlot =0;invSlot<invSize;invSlot++){
            invStack = playerIn.field_71071_by.func_70301_a(invSlot);
            if (invStack!=null) {
                invItem = invStack.func_77973_b();
                if (invItem.equals(cosa)) {
                    salida.add(Integer.valueOf(invSlot));
                    cantidad += invStack.field_77994_a;
                }
            }else{
                vacio.add(Integer.valueOf(invSlot));
            }
        }
        salida.set(0,cantidad);
        vacio.set(0,vacio.size()-1);
        int maxStaacksize = cosa.func_77639_j();
        int cantidadUbicable = (salida.size()-1)*maxStaacksize - cantidad + maxStaacksize * vacio.get(0).intValue();
        conteos.add(Integer.valueOf(cantidad));
        conteos.add(Integer.valueOf(cantidadUbicable));
        return conteos;
    }
    

    /**
     * Deals the attack-damage attribute truncated to int (4.0 becomes 4) from this entity. The
     * func_174815_a hook runs only on a hit, and the target is set on fire for 10 seconds whether
     * or not it was hit.
     */
    public boolean func_70652_k(Entity p_70652_1_)
    {
        boolean flag = p_70652_1_.func_70097_a(DamageSource.func_76358_a(this), (int)this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e());

        if (flag)
        {
            func_174815_a(this, p_70652_1_);
        }
        p_70652_1_.func_70015_d((int)10);
        return flag;
    }


    /**
     * Sets max health to 20 when tamed or 8 when not, and attack damage to 4, replacing the 9999
     * and 2.0 from func_110147_ax.
     */
    public void func_70903_f(boolean tamed)
    {
        super.func_70903_f(tamed);

        if (tamed)
        {
            this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(20.0D);
        }
        else
        {
            this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(8.0D);
        }

        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(4.0D);
    }

    @SuppressWarnings("static-access")
	public boolean func_70085_c(EntityPlayer player)
    {
        return super.func_70085_c(player);
    }

    public int func_70641_bl()
    {
        return 20;
    }

    protected boolean func_70692_ba()
    {
        return true;
    }

    public EntityAgeable func_90011_a(EntityAgeable ageable)
    {
        return  null;
    }

    public boolean func_70922_bv()
    {
        return this.field_70180_af.func_75683_a(18) == 1;
    }
    
    
    public int getinventarioSize(){
        return inventarioSize;
        
    }
    /**
     * These setters change only the recorded sizes, not the arrays; readFromNBT recomputes both
     * sizes from the shooter anyway.
     */
    public void setinventarioSize(int z){
        this. inventarioSize = z;
        
    }
    public int getMainInventorySize(){
        return mainInventorySize;
        
    }
    public void setMainInventorySize(int z){
        this. mainInventorySize = z;
        
    }
    
    
    /**
     * Serialises only the chest-pocket array into an "Inventory" list with a byte Slot tag per
     * non-null stack, plus customName when the entity reports a custom name. Slot bytes above 127
     * come out negative, and readers mask them with & 255 to get the index back.
     */
    public NBTTagCompound getthisCompound(){
        NBTTagCompound compound = new NBTTagCompound();
        NBTTagList nbttaglist = new NBTTagList();
        for (int i = 0; i < inventario.length; ++i){
            if (inventario[i] != null) {
                NBTTagCompound nbttagcompound1 = new NBTTagCompound();
                nbttagcompound1.func_74774_a("Slot", (byte) i);
                inventario[i].func_77955_b(nbttagcompound1);
                nbttaglist.func_74742_a(nbttagcompound1);
            }
        }
        compound.func_74782_a("Inventory", nbttaglist);
        if (this.func_145818_k_()){compound.func_74778_a("CustomName", this.customName);}
        return compound;
    }
    

    
    /**
     * Removes up to count items from ghostInventory[index]: a stack of count or fewer is taken
     * whole and the slot emptied, while a larger one is split (5 minus 1 leaves 4). Either way
     * writeToNBT pushes the change back to the shooter. An empty slot returns null and writes
     * nothing. index must lie inside the ghost array built by readFromNBT.
     */
    ItemStack decrStackSize(int index, int count){
        if (this.ghostInventory[index] != null){
            if (this.ghostInventory[index].field_77994_a <= count){
                ItemStack itemstack = this.ghostInventory[index];
                this.ghostInventory[index] = null;
                this.writeToNBT();
                return itemstack;
            }else{
                ItemStack itemstack = this.ghostInventory[index].func_77979_a(count);
                if (this.ghostInventory[index].field_77994_a <= 0){
                    this.ghostInventory[index] = null;
                }
                this.writeToNBT();
                return itemstack;
            }
        }
        else{
            return null;
        }
    }
    
    /**
     * Empties inventario and mainInventory only; ghostInventory keeps its references until
     * readFromNBT rebuilds it.
     */
    public void clear(){
        for (int i = 0; i < this.inventario.length; ++i){
            this.inventario[i] = null;
        }
        for (int i = 0; i < this.mainInventory.length; ++i){
            this.mainInventory[i] = null;
        }
    }
    /**
     * Scans ghostInventory for cartridges, magazines and healing items, keeping the last index of
     * each. Every compatible magazine also overwrites municion with its "municion" tag, so
     * municion ends as the last magazine's count. cargadorListo points at the last magazine
     * holding more than 0.
     */
    void buscar(){
        MunicionLista = -1;
        cargadorVacio = -1;
        cargadorListo = -1;

        hierba = -1;
        
        for (int i = 0; i < this.ghostInventorySize; ++i){
            ItemStack ghostItemStack = this.ghostInventory[i];
            Item ghostItem = null;
            if(ghostItemStack != null){
                ghostItem = ghostItemStack.func_77973_b();
                for (int pc=0; pc<municionesCompatibles.length; pc++){//municiones
                    if(ghostItem == municionesCompatibles[pc])MunicionLista = i;
                }
                for (int pc = 0; pc<cargadoresCompatibles.length; pc++){//cargadores
                    if(ghostItem == cargadoresCompatibles[pc]) {
                        cargadorVacio = i;
                        this.municion = util.getInttag(ghostItemStack, "municion");
                        if(municion>0)cargadorListo = i;
                    }
                }
                if(armasDisparables.esCurativo(ghostItemStack)>0){//cicatrisante
                    hierba = i;
                }
            }
        }
    }
    /**
     * Rebuilds all three arrays from the shooter. A player's inventory slots are copied by
     * reference, while any other shooter's 36-slot inventory is read from an "Inventory" list in
     * its entity data. ghostInventory then holds the pockets first and the main inventory after:
     * with 9 pocket slots, ghost index 9 is main slot 0.
     */
    public void readFromNBT() {
        clear();
        if(this.shootingEntity!=null){
        	NBTTagCompound compound3= shootingEntity.getEntityData();
        	if(this.shootingEntity instanceof EntityPlayer){
        		EntityPlayer playerIn = (EntityPlayer)this.shootingEntity;
        		this.mainInventorySize = playerIn.field_71071_by.func_70302_i_();
            	this.mainInventory = new ItemStack[this.mainInventorySize];
            	for (int i = 0; i < this.mainInventorySize; ++i){
            		ItemStack plInvStack = playerIn.field_71071_by.func_70301_a(i);
            		this.mainInventory[i] = plInvStack;
            		if(this.mainInventory[i] != null);
            	}
                
            }
            else if(compound3 != null){
            	this.mainInventorySize = 36;
            	this.mainInventory = new ItemStack[this.mainInventorySize];
            	NBTTagList nbttaglist3 = compound3.func_150295_c("Inventory", 10);

            	for (int i = 0; i < nbttaglist3.func_74745_c(); ++i){
            		NBTTagCompound nbttagcompound3 = nbttaglist3.func_150305_b(i);
            		int j = nbttagcompound3.func_74771_c("Slot") & 255;
            		// Slot indexes outside the array are skipped.
            		if (j >= 0 & j < this.mainInventorySize){
            			this.mainInventory[j] = ItemStack.func_77949_a(nbttagcompound3);
            			if(this.mainInventory[j] != null);
            		}
            	}
            }
        }
        //===================================
        if(this.shootingEntity!=null){
	        // Pocket contents come from the "Items" list of equipment slot 3, sized tieneBolsillos
	        // + 5; without that stack or its tag, inventario keeps its earlier size and stays
	        // empty after clear().
	        chestItem = this.shootingEntity.func_71124_b(3);
	        if(chestItem!=null){
	            NBTTagCompound compound2 = chestItem.func_77978_p();
	            if(compound2 != null){
	                this.inventarioSize = armasDisparables.tieneBolsillos(chestItem)+5;
	                this.inventario= new ItemStack[this.inventarioSize];
		            NBTTagList nbttaglist2 = compound2.func_150295_c("Items", 10);
		            for (int i = 0; i < nbttaglist2.func_74745_c(); ++i){
		                NBTTagCompound nbttagcompound1 = nbttaglist2.func_150305_b(i);
		                int j = nbttagcompound1.func_74771_c("Slot") & 255;
		                if (j >= 0 & j < this.inventarioSize){
		                    inventario[j] = ItemStack.func_77949_a(nbttagcompound1);
		                    if(inventario[j] != null);
		                }
		            }
	            }
	        }
	        this.ghostInventorySize = this.inventarioSize+this.mainInventorySize;
	        this.ghostInventory = new ItemStack[this.ghostInventorySize];
	        for (int i = 0; i < this.ghostInventorySize; ++i){
	        	if(i<this.inventarioSize)ghostInventory[i]=inventario[i];
	        	else ghostInventory[i] = this.mainInventory[i-this.inventarioSize];
	        }
        }
    }
    
    /**
     * Inverse of readFromNBT and valid only right after it, since it splits ghostInventory using
     * the current inventarioSize. A player gets its slots set directly; other shooters get a fresh
     * "Inventory" list in their entity data. The pockets go back into the chest stack's "Items"
     * list, creating the tag if missing, and the chest stack is re-equipped in slot 3.
     */
    public void writeToNBT() {
        if(this.shootingEntity!=null){
            for (int i = 0; i < this.ghostInventorySize; ++i){
                if(i<this.inventarioSize)inventario[i] = this.ghostInventory[i];
                else this.mainInventory[i-this.inventarioSize] = this.ghostInventory[i];
            }
            if(this.shootingEntity instanceof EntityPlayer){
                EntityPlayer playerIn = (EntityPlayer)this.shootingEntity;
                int playerInvSize = playerIn.field_71071_by.func_70302_i_();
                int mainInvSize = this.mainInventory.length;
                // Copies no more slots than the player inventory has.
                if(playerInvSize <mainInvSize)mainInvSize = playerInvSize;
                for (int i = 0; i < mainInvSize; ++i){
                    playerIn.field_71071_by.func_70299_a(i , this.mainInventory[i]);
                    if(this.mainInventory[i] != null);
                }

            }
            else {
                NBTTagList nbttaglist3 = new NBTTagList();
                for (int i = 0; i < this.mainInventory.length; ++i){//<-Grabar el inventario
                    if (this.mainInventory[i] != null) {
                        NBTTagCompound nbttagcompound3 = new NBTTagCompound();
                        nbttagcompound3.func_74774_a("Slot", (byte) i);
                        this.mainInventory[i].func_77955_b(nbttagcompound3);
                        nbttaglist3.func_74742_a(nbttagcompound3);
                    }
                }
                NBTTagCompound shootingEntityData = shootingEntity.getEntityData();
                shootingEntityData.func_74782_a("Inventory", nbttaglist3);
            }
        this.chestItem = this.shootingEntity.func_71124_b(3);
        if(this.chestItem!=null){
            NBTTagList nbttaglist = new NBTTagList();
            for (int i = 0; i < this.inventario.length; ++i){
                if (this.inventario[i] != null) {
                    NBTTagCompound nbttagcompound1 = new NBTTagCompound();
                    nbttagcompound1.func_74774_a("Slot", (byte) i);
                    this.inventario[i].func_77955_b(nbttagcompound1);
                    nbttaglist.func_74742_a(nbttagcompound1);
                }
            }
            NBTTagCompound chestcompound = this.chestItem.func_77978_p();
            if(chestcompound==null)chestcompound = new NBTTagCompound();
                chestcompound.func_74782_a("Items", nbttaglist);
                this.chestItem.func_77982_d(chestcompound);
            this.inventario[3] = this.chestItem;
            this.shootingEntity.func_70062_b(3, this.inventario[3]);
            }
        }
    }
    /**
     * Must be called on the server before the first update;
     * actualizarValoresEstablesDesdeShootingEntity then publishes everything else from it.
     */
    public void setShootingEntity(EntityLivingBase entidad){
        this.shootingEntity  = entidad;
    }
    public Entity getShootingEntity(){
        return this.shootingEntity;
    }
    public Entity getTargetEntity(){
        return this.targetEntity;
    }

    public void setTargetEntity(Entity targetEntity2) {
        this.targetEntity =  targetEntity2;
    }
    public void setHeldItemStack(ItemStack p){
    	this.heldItemStack = p;
    }
    public ItemStack getHeldItemStack(){
        return this.heldItemStack;
    }
    public int getTicksExisted(){
        return ticksExisted;
    }

    public int getTexturajson(){
        return this.texturajson;
    }
    public void setTexturajson(int t){
        this.texturajson = t;
    }

    public int getAccionTick(){
        return accionTick;
    }
    /**
     * Values below 0 are clamped to 0, and values above limite + 1 wrap to 0, on the next clicked
     * tick.
     */
    public void setAccionTick(int t){
        accionTick = t;
    }


    public int getAccion(){
        return accion;
    }
    public void setAccion(int t){
        accion = t;
    }


    public boolean getLeftClick(){
        return leftClick;
    }
    /**
     * The click flags exclude each other: while the right click is active a left click is forced
     * false, and setRigthClick does the same the other way round; the update loop clears both when
     * an action stops.
     */
    public void setLeftClick(boolean l){
    	if(rigthClick)this.leftClick = false;
        else  this.leftClick = l;
    }
    public boolean getRigthClick(){
        return rigthClick;
    }
    public void setRigthClick(boolean r){
    	if(leftClick)this.rigthClick = false;
        else  this.rigthClick = r;
    }

    public boolean getStapp(){
        return this.stapp;
    }
    /**
     * Setting true ends the running action, restoring frame 0, on the next server tick.
     */
    public void setStapp(boolean s){
        this.stapp = s;
    }

    /**
     * A request blocks click handling for about 20 ticks and stops any running action, as traced
     * in the guiTick sequence of the update loop.
     */
    public void setGuiOpen(boolean g){ this.guiOpen = g; }
    
    public boolean getesElHumano(){
        return esElHumano;
        }
    public void setesElHumano(boolean s){
        this.esElHumano = s;
        }
    public String getOwnerUUID() {
        return this.OwnerUUID;
    }
    public void setOwnerUUID(String uu) {
        this.OwnerUUID = uu;
    }
    public String getShootUUID() {
        return this.ShootUUID;
    }
    public void setShootUUID(String uu) {
        this.ShootUUID = uu;
    }

    public ArrayList<ItemStack> getItemArray(){
        return itemArray;
    }

    /**
     * The list is kept as given, not copied; index 0 must be the resting gun stack because it is
     * restored when an action stops.
     */
    public void setItemArray(ArrayList<ItemStack> i){
        this.itemArray=i;
    }
}
