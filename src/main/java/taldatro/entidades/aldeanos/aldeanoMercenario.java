/*
 * A villager that fights as well as trades: it picks a target, raises an alert and attacks with a
 * ranged weapon, a melee swing or tentacles. Its pose and combat flags are packed into one int,
 * lrs, and shared through data-watcher slots. func_70071_h_ drives everything: its first run
 * unpacks lrs and, where mundo is false, rolls skin, type and size and equips through
 * equipo.inicial. After that, revizarDataWacher pushes or pulls the packed flags every 2 ticks,
 * and every 30 ticks the mundo-false side chooses an attack, which a swing counter and a 600-tick
 * alert countdown carry out. obtenerLrs and leerValoresDeLrs must share one bit layout, and any
 * flag change meant to reach the other side must set isDirty to 5.
 */
package taldatro.entidades.aldeanos;

import java.util.List;

import taldatro.Mercenary;
import taldatro.entidades.ai.EntityAIHarvestFarmlandM;
import taldatro.entidades.armasDisparables;
import taldatro.entidades.costosyValores;
import taldatro.entidades.equipo;
import taldatro.items.TaldaTroItems;
import taldatro.utilidades.ObjetoObjetivo;
import taldatro.utilidades.util;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIArrowAttack;
import net.minecraft.entity.ai.EntityAIAttackOnCollide;
import net.minecraft.entity.ai.EntityAIFollowGolem;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookAtTradePlayer;
import net.minecraft.entity.ai.EntityAIMoveIndoors;
import net.minecraft.entity.ai.EntityAIMoveTowardsRestriction;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAIOpenDoor;
import net.minecraft.entity.ai.EntityAIPlay;
import net.minecraft.entity.ai.EntityAIRestrictOpenDoor;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAITradePlayer;
import net.minecraft.entity.ai.EntityAIVillagerInteract;
import net.minecraft.entity.ai.EntityAIVillagerMate;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.ai.EntityAIWatchClosest2;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.monster.EntityPigZombie;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.item.ItemTool;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.pathfinding.PathNavigateGround;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.village.Village;
import net.minecraft.world.World;

/**
 * Each boolean and small byte below goes into lrs, so changing one only shows on the other side
 * after obtenerLrs repacks it and isDirty triggers a write.
 */
public class aldeanoMercenario extends EntityVillager implements IRangedAttackMob {
	
	protected boolean exclamacion=false;
	protected boolean isVillagin=true;
	protected boolean isZombye=false;
	protected boolean isRiding=false;
	protected boolean hasTentacules=false;
	protected boolean aimedBow=false;
	public boolean swing=false; 
	protected boolean isSneak=false;
	protected boolean CanBreakDoors=true;
	protected boolean CanOpenDoors=true;
	public boolean female=false;
	/**
	 * Stored in 4 bits of lrs, so only 0 to 15 survive syncing; 0 means unset, and the first
	 * update then picks a size from 2 to 6.
	 */
	protected byte tamaño=0;
	/**
	 * 4 bits in lrs; 0 means not yet chosen, so the first update on the mundo-false side rolls 1
	 * to 7 and equips to match.
	 */
	protected byte piel=0;
	/**
	 * Set by setCombatTask from the held item and stored in 2 bits of lrs.
	 */
	protected byte modoDeAtaque=0;//0:zombye.   1:Melee.   2:Ranged
	protected byte heldItemLeft=0;//0:No visible. 1:Ninguno. 2:Simple elemento en mano 3:Mano ataco 
	protected byte heldItemRight=0;//0:No visible. 1:Ninguno. 2:Ataque derecho   3:Ataque izquierdo.
	protected byte isFalld=0;//0:No caido.  1:Insconsiente.  2:Durmiendo.  3:Congelado.		
	protected byte isFallu=0;//0:No caido.  1:Insconsiente.  2:Durmiendo.  3:Congelado.
	/**
	 * Packed copy of the flags above, built by obtenerLrs and read back by leerValoresDeLrs; the
	 * bit layout is given at obtenerLrs.
	 */
	protected int lrs=0;
	/**
	 * Counts up one per tick while extresProgress is positive: at 1 the alert starts (sound,
	 * exclamation, combat task refresh), at 60 the exclamation clears, and it goes back to 0 when
	 * the alert ends.
	 */
	protected int exclamacionProgress=0;
	/**
	 * Swing counter: it rises by one per tick while swing is true, lands the hit at 9 and resets
	 * once past 10; getSwingProgress maps it to 0..1.
	 */
	protected short field_70733_aJ=0;
	protected float fallProgress=0.0F;
	protected int aimedBowProgress=0;
	protected int onUpdateTick=0;
	/**
	 * Alert countdown, set to 600 every 30-tick check that finds a valid target and lowered once
	 * per tick on the mundo-false side; special steps run at 599, 200 and 1.
	 */
	protected int extresProgress=0;
	/**
	 * Write countdown for revizarDataWacher: set to 5 to publish; at 5 or more the packed state
	 * goes out, each call lowers it, and at 1 the watcher flag is cleared. With calls every 2
	 * ticks, the flag stays raised for about 8 ticks.
	 */
	protected byte isDirty=5;
    /**
     * Reader-side latch so the packed values are read only once for each stretch in which the
     * watcher flag stays positive.
     */
    boolean dirty = false;
    public float field_70131_O = 1.8F;
    /**
     * Damage dealt to each entity hit by attackEntityWithTentacles.
     */
    public float damageM=6.0F;
    /**
     * Base melee damage; attackAsMob adds the held sword's or tool's bonus to it.
     */
    public float attackDamage=2.0F;
    /**
     * When true, atacarSi also treats players as valid targets.
     */
    protected boolean detectarPlayer=true;
	/**
	 * Allows the switch to tentacles once health falls below 80% of its maximum.
	 */
	public boolean puedeTenerTentaculos=false;
	/**
	 * Lets mode 0 (empty hand) still start melee swings.
	 */
	protected boolean atackWbareHands=true;
	protected byte esDisparable=0;
	/**
	 * Copy of the world's field_72995_K, refreshed each tick; it selects which side writes the
	 * watcher (false) and which side reads it (true).
	 */
	protected boolean mundo=true;
	protected EntityLivingBase OwnerEntity;
	/**
	 * Filled by attackEntityWithTentacles and compared with each target's owner ID so that
	 * entities sharing this owner are spared.
	 */
	protected int OwnerID=0;
	protected EntityLivingBase shootingEntity;
	protected int shootingEntityId=0;
    protected Entity targetEntity;
	protected int targetEntityId=0;
	protected int professionId=0;
	private int[] ignorar= {0};
	
    //nuevas variables de aldeano sin tratar
    private int randomTickDivider;
    private boolean isMating;
    private boolean isPlaying;
    Village field_70954_d;
    private EntityPlayer buyingPlayer;
    private MerchantRecipeList buyingList;
    private int timeUntilReset;
    private boolean needsInitilization;
    private boolean isWillingToTrade;
    private int wealth;
    private String lastBuyingPlayer;
    private int careerId;
    private int careerLevel;
    private boolean isLookingForHome;
    /**
     * Guard that lets func_175552_ct add its extra task only once.
     */
    private boolean field_175564_by;
    /**
     * Eight-slot inventory, saved and loaded under the "Inventory" tag.
     */
    protected InventoryBasic field_175560_bz;
    
    private static final EntityVillager.ITradeList[][][][] trades =
    		new EntityVillager.ITradeList[][][][] {{{{
			new EntityVillager.EmeraldForItems(Items.field_151015_O, new EntityVillager.PriceInfo(18, 22)),
			new EntityVillager.EmeraldForItems(Items.field_151174_bG, new EntityVillager.PriceInfo(15, 19)),
			new EntityVillager.EmeraldForItems(Items.field_151172_bF, new EntityVillager.PriceInfo(15, 19)),
			new EntityVillager.ListItemForEmeralds(TaldaTroItems.pistola57NF, new EntityVillager.PriceInfo(-8, -1))}}}};
    private static final String __OBFID = "CL_00001707";
	
    	/**
    	 * Ends the alert and returns to the calm pose. With tentacles it only clears the action
    	 * flags and keeps the zombie pose; otherwise it restores the villager pose, door
    	 * abilities, no fall state, held items left 1 and right 0, and resets attribute
    	 * field_111263_d to 0.5, undoing the 0.25 set at the alert. It does not set isDirty, so
    	 * callers that need a sync must do that themselves.
    	 */
    	public void estadoDeExtresZero()
    	{
    		if(hasTentacules)
    		{
    			isSneak=false;
    			aimedBow=false;
    			swing=false;
    			exclamacion=false;
    			isVillagin=false;
    			isZombye=true;
    			isRiding=false;
    			return;
    		}
    		isSneak=false;
    		aimedBow=false;
    		swing=false;
    		exclamacion=false;
    		isVillagin=true;
    		isZombye=false;
    		isRiding=false;
    		hasTentacules=false;
    		CanBreakDoors=true;
    		CanOpenDoors=true;
    		isFalld=0;
    		isFallu=0;
    		heldItemLeft=1;
    		heldItemRight=0;
    		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.5D);
    	}
	
    	/**
    	 * Sound key played at volume 2 for each entity hit by the tentacles.
    	 */
    	String soundAtack()//Que sonido hace al atacar
    	{
    		return "modmercenario:zombieTentaculoHit";
    	}
    	
    	/**
    	 * Played once, when hasTentacules switches on.
    	 */
    	String soundBreak()//Que sonido hace al romper los brazos.
    	{
    		return "modmercenario:zombieBreak";
    	}
    	
    	/**
    	 * Played at low volume on every 30-tick check while tentacles are out.
    	 */
    	String soundSwing()//Que sonido de arrastre hace arrastrando los brazos
    	{
    		return "modmercenario:zombieTentaculo";
    	}
    	
    	/**
    	 * Played when the exclamation starts, one tick after a new alert begins.
    	 */
    	String soundFind()//Que sonido hace al encontrar al objetivo
    	{
    		return "modmercenario:mgsFind";
    	}
    	
    	/**
    	 * Any EntityMob qualifies, players only while detectarPlayer is true, and anything else
    	 * gives false; a true result is what starts or renews the 600-tick alert.
    	 */
    	public boolean atacarSi(Entity objetivo)
    	{
    		boolean atacar=false;
    		if(objetivo instanceof EntityMob)
    			atacar=true;
    		if(detectarPlayer && objetivo instanceof EntityPlayer)
    			atacar=true;
    		
    		return atacar;
    	}
    
	/**
	 * Melee, swimming and target-finding tasks get lower priority numbers than the trading and
	 * villager-life tasks, so they take precedence.
	 */
	public aldeanoMercenario(World worldIn)
	{
		super(worldIn);
			
		((PathNavigateGround)this.func_70661_as()).func_179688_b(true);
		this.field_70714_bg.func_75776_a(1, new EntityAISwimming(this));
		this.field_70714_bg.func_75776_a(1, new EntityAIAttackOnCollide(this, 1.0D, true));
	    this.field_70714_bg.func_75776_a(2, new EntityAIAttackOnCollide(this, EntityMob.class, 1.0D, false));
	    this.field_70715_bh.func_75776_a(2, new EntityAIHurtByTarget(this, true, new Class[0]));
	    this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntityMob.class, true));
	    this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntityPigZombie.class, true));
	    this.field_70714_bg.func_75776_a(3, new EntityAITradePlayer(this));
	    this.field_70714_bg.func_75776_a(3, new EntityAILookAtTradePlayer(this));
	    this.field_70714_bg.func_75776_a(4, new EntityAIMoveIndoors(this));
	    this.field_70714_bg.func_75776_a(5, new EntityAIRestrictOpenDoor(this));
	    this.field_70714_bg.func_75776_a(6, new EntityAIOpenDoor(this, true));
	    this.field_70714_bg.func_75776_a(7, new EntityAIMoveTowardsRestriction(this, 0.6D));
	    this.field_70714_bg.func_75776_a(8, new EntityAIVillagerMate(this));
	    this.field_70714_bg.func_75776_a(9, new EntityAIFollowGolem(this));
	    this.field_70714_bg.func_75776_a(10, new EntityAIWatchClosest2(this, EntityPlayer.class, 3.0F, 1.0F));
	    this.field_70714_bg.func_75776_a(10, new EntityAIVillagerInteract(this));
	    this.field_70714_bg.func_75776_a(10, new EntityAIWander(this, 0.6D));
	    this.field_70714_bg.func_75776_a(11, new EntityAIWatchClosest(this, EntityLiving.class, 8.0F));
        this.func_98053_h(true);
        // Created after super() returns, so nothing called from the superclass constructor can
        // rely on it.
        this.field_175560_bz = new InventoryBasic("Items", false, 8);
        this.func_70938_b(this.professionId);
        // Only a non-null world whose field_72995_K is false sets up the combat task here; the
        // first update then calls setCombatTask on both sides.
        if (worldIn != null && !worldIn.field_72995_K)
        {
            this.setCombatTask();
        }
	}
	
	 /**
	  * The result is true for every player and the sneak check changes nothing, so interaction is
	  * never refused here.
	  */
	 public boolean func_70085_c(EntityPlayer player)
	    {
	        if (!this.field_70170_p.field_72995_K & !player.func_70093_af())
	        {
	        }

	        return true;
	    }
	
	/**
	 * Removing both tasks first keeps repeated calls (constructor, first update, every new alert)
	 * from stacking duplicates. A ranged item gives the arrow task at priority 0 and mode 2;
	 * anything else gives the collide task at 4 and mode 1. A null stack then forces mode 0,
	 * although the collide task stays added.
	 */
	public void setCombatTask()
	{
    	this.field_70714_bg.func_85156_a(aiAttackOnCollide);
    	this.field_70714_bg.func_85156_a(aiArrowAttack);
    	ItemStack itemstack = this.func_70694_bm();

    	if (armasDisparables.esDisparable(itemstack))
    	{
    		// Priority 0 puts the ranged task ahead of the constructor's melee tasks at 1 and 2,
    		// which would otherwise take the mercenary up to its target.
    		this.field_70714_bg.func_75776_a(0, this.aiArrowAttack);
    		modoDeAtaque=2;
    	}
    	else
    	{
    		this.field_70714_bg.func_75776_a(4, this.aiAttackOnCollide);
    		modoDeAtaque=1;
    	}
    	if(itemstack==null)
    	{
    		modoDeAtaque=0;
    	}
	}
	
	/**
	 * The field_111263_d value set here, 0.5, is the same one estadoDeExtresZero restores and the
	 * alert lowers to 0.25.
	 */
	@Override
    protected void func_110147_ax()
    {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(20D);
        this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(32D);
        this.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(0.5D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.5D);
    }
	
	public boolean isAIEnabled()
	{
		return true;
	}
	
	/**
	 * Slot numbers 21, 22 and 26 must match those used in revizarDataWacher and in the first
	 * update, which reads slot 22 directly.
	 */
	@Override
    protected void func_70088_a()
    {
        super.func_70088_a();
        this.field_70180_af.func_75682_a(18, new Float(this.func_110143_aJ()));
        this.field_70180_af.func_75682_a(21, Byte.valueOf(this.isDirty));//cambios
        this.field_70180_af.func_75682_a(22, Integer.valueOf(this.lrs));
        this.field_70180_af.func_75682_a(26, Integer.valueOf(this.targetEntityId));
    }
	
	/**
	 * Bit layout: 0-3 tamaño, 4-7 piel, 8-18 one bit each from exclamacion through female, 19-20
	 * modoDeAtaque, 21-22 heldItemLeft, 23-24 heldItemRight, 25-26 isFalld, 27-28 isFallu. Each
	 * part is masked to its width, so the additions never carry into a neighbor and act like OR.
	 * Example: size 3, skin 2, villager pose, both door flags, mode 1, left 1 gives
	 * 3+32+512+65536+131072+524288+2097152 = 2818595. The result is also stored in lrs.
	 */
	private int obtenerLrs()
	{
		lrs= tamaño & 15;
		lrs += (piel & 15)<<4;
		lrs += (exclamacion)? 256:0;
		lrs += (isVillagin)? 512:0;
		lrs += (isZombye)? 1024:0;
		lrs += (isRiding)? 2048:0;
		lrs += (hasTentacules)? 4096:0;
		lrs += (aimedBow)? 8192:0;
		lrs += (swing)? 16384:0;
		lrs += (isSneak)? 32768:0;
		lrs += (CanBreakDoors)? 65536:0;
		lrs += (CanOpenDoors)? 131072:0;
		lrs += (female)? 262144:0;
		lrs += (modoDeAtaque & 3) << 19;//0:zombye.   1:Melee.  2:Ranged
		lrs += (heldItemLeft & 3) << 21;//0:No visible.    1:Ninguno.    2:Simple elemento en Mano. 3:ataca
		lrs += (heldItemRight & 3) << 23;//0:No visible. 1:Ninguno. 2 Ataque derecho.  3 ataque izquierdo.
		lrs += (isFalld & 3) << 25;//0:No caido.  1:Insconsiente.  2:durmiendo.  3:Congelado.
		lrs += (isFallu & 3) << 27;//0:No caido.  1:Insconsiente.  2:durmiendo.  3:Congelado.
		
		return lrs;
	}
	
	 /**
	  * Inverse of obtenerLrs; each mask is the field's width shifted into place, e.g. 1572864 is
	  * 3<<19 for the attack mode, and changes to one method must be mirrored in the other.
	  */
	 protected void leerValoresDeLrs(int lrs)
	    {
		 	tamaño=  (byte) (lrs & 15);
		 	piel= (byte)((lrs & 240)>>4);
		    exclamacion= (lrs & 256)>0;	
		    isVillagin= (lrs & 512)>0;	
		    isZombye= (lrs & 1024)>0;	
		    isRiding= (lrs & 2048)>0;	
		    hasTentacules= (lrs & 4096)>0;	
		    aimedBow= (lrs & 8192)>0;	
		    swing= (lrs & 16384)>0;	
		    isSneak= (lrs & 32768)>0;	
		    CanBreakDoors= (lrs & 65536)>0;	
		    CanOpenDoors= (lrs & 131072)>0;	
		    female= (lrs & 262144)>0;
		    modoDeAtaque= (byte)((lrs & 1572864)>>19);//0:zombye.   1:Melee.  2:Ranged	
		    heldItemLeft= (byte)((lrs & 6291456)>>21);//0:No visible.    1:Ninguno.    2:Simple elemento en Mano. 3:ataca		
		    heldItemRight= (byte)((lrs & 25165824)>>23);//0:No visible. 1:Ninguno. 2 Ataque derecho.  3 ataque izquierdo.	
		    isFalld= (byte)((lrs & 100663296)>>25);//0:No caido.  1:Insconsiente.  2:durmiendo.  3:Congelado.
		    isFallu= (byte)((lrs & 402653184)>>27);//0:No caido.  1:Insconsiente.  2:durmiendo.  3:Congelado.	
	    }
	 
	/**
	 * Only non-null stacks are written and no slot index is stored with them, so empty gaps in
	 * field_175560_bz are not kept.
	 */
	@Override
	public void func_70014_b(NBTTagCompound tagCompound)
	{
		super.func_70014_b(tagCompound);
        tagCompound.func_74768_a("Profession", this.func_70946_n());
        tagCompound.func_74768_a("Riches", this.wealth);
        tagCompound.func_74768_a("Career", this.careerId);
        tagCompound.func_74768_a("CareerLevel", this.careerLevel);
        tagCompound.func_74757_a("Willing", this.isWillingToTrade);

        if (this.buyingList != null)
        {
            tagCompound.func_74782_a("Offers", this.buyingList.func_77202_a());
        }

        NBTTagList nbttaglist = new NBTTagList();

        for (int i = 0; i < this.field_175560_bz.func_70302_i_(); ++i)
        {
            ItemStack itemstack = this.field_175560_bz.func_70301_a(i);

            if (itemstack != null)
            {
                nbttaglist.func_74742_a(itemstack.func_77955_b(new NBTTagCompound()));
            }
        }
        // Recomputed here so the saved value reflects the current flags rather than the last
        // synced copy.
        this.lrs= this.obtenerLrs();
        tagCompound.func_74768_a("lrs", lrs);
        tagCompound.func_74782_a("Inventory", nbttaglist);
	}
	
	@Override
	public void func_70037_a(NBTTagCompound tagCompund)
	{
        super.func_70037_a(tagCompund);
        this.func_70938_b(tagCompund.func_74762_e("Profession"));
        this.wealth = tagCompund.func_74762_e("Riches");
        this.careerId = tagCompund.func_74762_e("Career");
        this.careerLevel = tagCompund.func_74762_e("CareerLevel");
        this.isWillingToTrade = tagCompund.func_74767_n("Willing");

        // Type 10 is the NBT compound id, so the offers are read only when a compound tag is
        // present under that key.
        if (tagCompund.func_150297_b("Offers", 10))
        {
            NBTTagCompound nbttagcompound1 = tagCompund.func_74775_l("Offers");
            this.buyingList = new MerchantRecipeList(nbttagcompound1);
        }

        NBTTagList nbttaglist = tagCompund.func_150295_c("Inventory", 10);

        for (int i = 0; i < nbttaglist.func_74745_c(); ++i)
        {
            ItemStack itemstack = ItemStack.func_77949_a(nbttaglist.func_150305_b(i));

            if (itemstack != null)
            {
                this.field_175560_bz.func_174894_a(itemstack);
            }
        }

        this.func_98053_h(true);
        // Adds the extra behaviour task after profession and age are known from the loaded data.
        this.func_175552_ct();
	}
	
	
    /**
     * Runs its body once per entity: a func_70631_g_ entity gets EntityAIPlay at 8, otherwise
     * profession 0 gets EntityAIHarvestFarmlandM at 6, and other professions get nothing.
     */
    private void func_175552_ct()
    {
        if (!this.field_175564_by)
        {
            this.field_175564_by = true;

            if (this.func_70631_g_())
            {
                this.field_70714_bg.func_75776_a(8, new EntityAIPlay(this, 0.32D));
            }
            else if (this.func_70946_n() == 0)
            {
                this.field_70714_bg.func_75776_a(6, new EntityAIHarvestFarmlandM(this, 0.6D));
            }
        }
    }
	
	 /**
	  * When mundo is false, it writes the flag and the packed lrs while isDirty is 5 or more,
	  * counts down, and zeroes the flag at 1. When mundo is true, the first call that sees a
	  * positive flag unpacks slot 22 and loads slot 26; the latch then blocks further reads until
	  * the flag drops to 0.
	  */
	 protected void revizarDataWacher(boolean mundo)
	    {
	        	if (!mundo && this.isDirty > 0)
	             {
	        		if(isDirty>4)
	        		{
	        			this.lrs= this.obtenerLrs();
		                this.field_70180_af.func_75692_b(21, isDirty);
		                this.field_70180_af.func_75692_b(22, lrs);
	        		}
	                if(isDirty==1)
	                {
	                	this.field_70180_af.func_75692_b(21, (byte)0);
	                }
	                --this.isDirty;
	            }
	         
             if (mundo)
             {
            	 isDirty = (byte)this.field_70180_af.func_75683_a(21);
            	 if (this.isDirty > 0 )
            	 {
            		 //Leer los valores sincronizados
            		 if(!dirty)
            		  {
            			 dirty=true;
            			 this.lrs= this.field_70180_af.func_75679_c(22);
            			 this.leerValoresDeLrs(lrs);
                    	 this.targetEntityId=this.field_70180_af.func_75679_c(26);
                    	 // An id of 0 means no target, so the lookup is skipped and the previous
                    	 // targetEntity is kept.
                    	 if(targetEntityId!=0)
                    	 {
                    		this.targetEntity= this.field_70170_p.func_73045_a(targetEntityId);
                    	 }
            		  }
            	 }
            	 else
            	 {
            		 if(dirty)
            		 {
            			 dirty=false;
            		 }
            	 }
             }
             
	    }

	ObjetoObjetivo objetivo=null;
/**
 * Builds a new ObjetoObjetivo on every call, stores it in objetivo and returns it; both attack
 * methods take their candidate entities from it.
 */
public ObjetoObjetivo definirObjetivo() 
{
    objetivo =new ObjetoObjetivo(this.field_70170_p,this,20,3);
	return objetivo;
}

public void func_82196_d(EntityLivingBase target, float distanceFactor)
{
}


/**
 * The target id is recorded even when no arrow is fired. Only the item Items.field_151031_f fires:
 * speed 1.6 and spread 14 - 4*difficulty. Damage is desviacion*2 plus Gaussian noise*0.25 plus
 * difficulty*0.11; the update passes 1, so difficulty 2 gives about 2.22. An enchantment level i
 * adds i*0.5+0.5, so level 1 adds 1.0.
 */
public void attackEntityWithRanged(EntityLivingBase objetivoEntidad, float desviacion)
{
	 ItemStack itemstack = this.func_70694_bm();
	 this.targetEntityId=objetivoEntidad.func_145782_y();
	if(itemstack!=null)
	{
		 Item cosa=itemstack.func_77973_b();
		 if (cosa == Items.field_151031_f)//este es el arco
	     {
	            EntityArrow entityarrow = new EntityArrow(this.field_70170_p, this, objetivoEntidad, 1.6F, (float)(14 - this.field_70170_p.func_175659_aa().func_151525_a() * 4));
	            int i = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, this.func_70694_bm());
	            int j = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, this.func_70694_bm());
	            entityarrow.func_70239_b((double)(desviacion * 2.0F) + this.field_70146_Z.nextGaussian() * 0.25D + (double)((float)this.field_70170_p.func_175659_aa().func_151525_a() * 0.11F));

	            if (i > 0)
	            {
	                entityarrow.func_70239_b(entityarrow.func_70242_d() + (double)i * 0.5D + 0.5D);
	            }

	            if (j > 0)
	            {
	                entityarrow.func_70240_a(j);
	            }

	            this.field_70170_p.func_72838_d(entityarrow);
	       }
	}
	
	 // These pose changes happen for any held item, so a mercenary in ranged mode without that
	 // item still aims and swings.
	 this.targetEntity=objetivoEntidad;
	 this.isVillagin=false;
	 this.aimedBow=true;
	 this.func_71038_i();
}


/**
 * Can hurt several entities in one swing: every living entity in the list that is closer than 6
 * and has a different owner ID takes damageM. targetEntity ends up as the last entity in range.
 */
public void attackEntityWithTentacles()
{
	 ObjetoObjetivo objetivo=this.definirObjetivo();//Tentaculos
    if(objetivo.getHayEntidades())
    {
    	List entidades =objetivo.getEntidadesObjetivo();
    	for(int e=0; e<entidades.size(); e++)
    	{
    		if(entidades.get(e)!=null && entidades.get(e) instanceof EntityLivingBase)
    		{
    			EntityLivingBase tgt=(EntityLivingBase) entidades.get(e);
    			// func_70068_e is passed through a square root here, so the 6 below is compared as
    			// a plain distance.
    			double distancia= Math.sqrt(this.func_70068_e(tgt));
    			if(distancia<6)
    			{
    				this.targetEntity=tgt;
    				OwnerID= util.getEntityOwnerID(this);
    				if(OwnerID!=util.getEntityOwnerID(tgt))
    				{
    					 field_70170_p.func_72956_a(this, soundAtack(), 2.0F, 1.0F);
    					DamageSource damagesourceX = DamageSource.func_76356_a(this, this);
	    				tgt.func_70097_a(damagesourceX,damageM);
    				}
    			}
    		}
    	}
    }
}

	/**
	 * Returns true without dealing damage; melee damage comes from attackAsMob when the swing
	 * counter reaches 9.
	 */
	public boolean func_70652_k(Entity target)//mandar attack
	{
		return true;
	}
	/**
	 * The argument is ignored; the target is the first entity in a fresh ObjetoObjetivo list, and
	 * only if it is an EntityLiving. Damage is attackDamage plus the sword value or the tool
	 * material value, e.g. 2 + 4 = 6, applied only within distance 3. The arm swing plays whenever
	 * the list has entities, even out of range, and the damage call's result is returned.
	 */
	public boolean attackAsMob(Entity objetivoEntidad)//esto es como la funcion attack Mob
	{
        boolean flag = false;
        
     	 ObjetoObjetivo objetivo=this.definirObjetivo();
        if(objetivo.getHayEntidades())
        {
        	List entidades =objetivo.getEntidadesObjetivo();
        	if(entidades.get(0) instanceof EntityLiving)//atacar Pos no puede pegarle a todas las entidades simultaneamente
        	{
        		EntityLiving target = (EntityLiving)entidades.get(0);
        		ItemStack weapon= this.func_70694_bm();
        		float swordDamageDeal=0;
        		if(weapon!=null)
        		{
        			if(weapon.func_77973_b() instanceof ItemSword)
        			{
	        			ItemSword espada= (ItemSword)weapon.func_77973_b();
	        			swordDamageDeal=espada.func_150931_i();
        			}
        			if(weapon.func_77973_b() instanceof ItemTool)
        			{
	        			ItemTool herramienta= (ItemTool)weapon.func_77973_b();
	        			Item.ToolMaterial material= herramienta.func_150913_i();
	        			swordDamageDeal= material.func_78000_c();
        			}
        		}
	    		float ff= this.func_70032_d(target);
			    if (ff < 3.0F)
			    {
			         flag = target.func_70097_a(DamageSource.func_76358_a(this), attackDamage+swordDamageDeal);
			
			         if (flag)
			         {
			        	 func_174815_a(this, target);
			         }

			     }
        	}
        		this.func_71038_i();
        }
        return flag;
    }
	
/**
 * Turns shtA from its eye to tgtB's eye: yaw is atan2(dz,dx) in degrees minus 90, pitch is minus
 * atan(dy/horizontal). Example: a target 10 east at the same eye height gives yaw -90 and pitch 0;
 * 5 up over 5 across gives pitch -45. Below a horizontal distance of 1e-7 the old angles are kept,
 * and the position is passed back unchanged.
 */
public void corregirAim(Entity shtA, Entity tgtB)
{
	if(!(shtA==null || tgtB==null))
	{
		double x=shtA.field_70165_t;
		double y=shtA.field_70163_u;
		double z=shtA.field_70161_v;
		float yaw=shtA.func_70079_am();
		float pitch=shtA.field_70125_A;

        double d0 = tgtB.field_70165_t - shtA.field_70165_t;
        // 0.1 is subtracted from the shooter's eye height, matching the arrow's launch height.
        double d1 = tgtB.field_70163_u + (double)tgtB.func_70047_e() - (shtA.field_70163_u + (double)shtA.func_70047_e() - 0.10000000149011612D);
        double d2 = tgtB.field_70161_v - shtA.field_70161_v;
        double d3 = (double)MathHelper.func_76133_a(d0 * d0 + d2 * d2);

        if (d3 >= 1.0E-7D)
        {
            float f2 = (float)(Math.atan2(d2, d0) * 180.0D / Math.PI) - 90.0F;
            float f3 = (float)(Math.tan(d1/d3) * 180.0D / Math.PI);
            float f4 = (float)((float)(Math.atan(d1/d3) * -1.0F * 180.0D / Math.PI));
            pitch= f4;
            yaw= f2;
        }
        shtA.func_70080_a(x, y, z, yaw, pitch);
	}
}

/**
 * Example: 180 gives about 3.14159; radianesAgrados below is the inverse.
 */
public float gradosAradianes(float x){ 
	return (float)( x* Math.PI /180); 
	}
	
public float radianesAgrados(float x){ 
	return (float)( x* 180/Math.PI); 
	}

	
	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		this.mundo=this.field_70170_p.field_72995_K;
		
		if(onUpdateTick==0)//inicializar//
		{
			//cargar el equipo inicial
			this.lrs=this.field_70180_af.func_75679_c(22);
			this.leerValoresDeLrs(lrs);
			if(!this.field_70170_p.field_72995_K)
			{
				// The random offset staggers the %2 and %30 schedules so that mercenaries spawned
				// together don't all act on the same tick.
				onUpdateTick+=(int) (java.lang.Math.random()*30);//desincronizar//
				if(piel<1)
				{
					piel=(byte) (int)(1+(java.lang.Math.random()*7));
					int aleatorio=(int) (java.lang.Math.random()*10);
					int tipo=0;
					// Skins 1-3 give type 1 for rolls 0-6 and types 2-4 for rolls 7-9; skins 4-7
					// give type 1 for rolls 0-1 and the roll itself (2-9) otherwise.
					if(piel<4)
					{
						if(aleatorio<6)
						{
							tipo= 1;
						}
						else
						{
							tipo= aleatorio-5;
						}
					}
					else
					{
						if(aleatorio<2)
						{
							tipo= 1;
						}
						else
						{
							tipo= aleatorio;
						}
					}
					if( this instanceof aldeanoNinoRata ){
						tipo= 9;
						tamaño= 1;
					}
					
					equipo.inicial(this, piel, tipo);
					
					// Equips a second time with type 12, so the merchant's gear is applied on top
					// of the first kit.
					if( this instanceof aldeanoMercader ){
						tipo=12;//el caso especial de aldeanoMercader();
						tamaño= 4;
						equipo.inicial(this, piel, tipo);
					}
				}
				// Subclasses that set tamaño above keep it; others get 2 to 6.
				if(tamaño<1){
				tamaño=(byte) (int) (2+(java.lang.Math.random()*5));//decidir entre normal y pichon
				}
				estadoDeExtresZero();
			}
			// Runs on both sides after equipping, so modoDeAtaque matches the item just given.
			this.setCombatTask();
		}
		
		//-- tick rate para optimizar--//
		
		if(onUpdateTick % 2==0)
		{
			revizarDataWacher(this.mundo);
		}
		if(onUpdateTick % 120==0 & mundo)
		{
		}
		//-- IA: acciones de ataque y tentaculos --//
		if(onUpdateTick % 30==0 & !mundo)
		{
			
			if(!hasTentacules)
			{
				// Example: with func_110138_aP at 20, the switch happens once func_110143_aJ drops
				// below 16; it does not switch back.
				if(puedeTenerTentaculos && this.func_110143_aJ()<this.func_110138_aP()*0.8)
				{
					isDirty=5;
					hasTentacules=true;
					field_70170_p.func_72956_a(this, soundBreak(), 1.0F, 1.0F);
				}
			}
			else
			{
				field_70170_p.func_72956_a(this, soundSwing(), 0.4F, 1.0F);
			}
			
			targetEntity=this.func_70638_az();
			
			if(targetEntity!=null)
			{
				targetEntityId=targetEntity.func_145782_y();
	
				if(atacarSi(targetEntity))
				{
					// Renewing this at each check keeps the alert alive until 600 ticks after the
					// last valid target was seen.
					this.extresProgress=600;
					if(hasTentacules)//si el aldeano se vuelve MOB
					{
						if(this.func_70032_d(targetEntity)<8)
						 {
							 swing=true;
							 isDirty=5;
						 }
					}
					else//y si aun no se convierte en MOB
					{
					
						// Ranged mode fires once per 30-tick check at any distance, while melee
						// and bare hands need the target within 4 and tentacles within 8.
						if(this.modoDeAtaque==2)
						{
							 attackEntityWithRanged((EntityLivingBase) targetEntity,1);
						}
						if(this.modoDeAtaque==1 && this.func_70032_d(targetEntity)<4)
						 {
							 swing=true;
							 isDirty=5;
						 }
						if(this.modoDeAtaque==0 & atackWbareHands && this.func_70032_d(targetEntity)<4)
						 {
							 swing=true;
							 isDirty=5;
						 }
					}
				}
			}
			else
			{
				targetEntityId=0;
			}
		}
		
		if (swing)
        {
            field_70733_aJ++;

            if(mundo)
            {
            	
            }
            // The hit lands on tick 9 of the swing and only where mundo is false; the other side
            // just advances the counter for the animation.
            if (field_70733_aJ == 9 & targetEntity!=null & !mundo)
            {
            	if(hasTentacules)
            	{
            		attackEntityWithTentacles();
            	}
            	else
            	{
            		attackAsMob((Entity)targetEntity);
            	}
            }

            // The swing lasts 11 ticks: the counter goes 1..11, then resets to 0 and swing turns
            // off.
            if (field_70733_aJ > 10)
            {
            	this.swing=false;
                field_70733_aJ = 0;
                if(!mundo)
                {
                	
                }
                
            }
            
        }
		
		if(extresProgress>0)
		{
			if(targetEntity!=null)
			{
				
				// Runs on both sides so that the facing of an aiming or swinging mercenary also
				// stays on the target locally.
				if((targetEntity!=null && targetEntity.func_70089_S())&(this.aimedBow|this.swing))
				{
					
					this.corregirAim(this, this.targetEntity);
				}
			}
			if(!mundo)
			{
				// A fresh 600 becomes 599 by the next tick, so this runs one tick after each
				// renewal: ranged mode raises the bow, tentacles force the zombie pose without a
				// bow, and the villager pose is dropped.
				if(extresProgress==599)
				{
					isDirty=5;
					if(this.modoDeAtaque==2)
					{
						aimedBow=true;
					}
					else
					{
						aimedBow=false;
					}
					if(hasTentacules)
					{
						aimedBow=false;
						isZombye=true;
					}
					this.isVillagin=false;
				}
				// With 200 ticks of alert left the bow comes down, while the combat pose stays
				// until the reset at 1.
				if(extresProgress==200)
				{
					aimedBow=false;
					this.isVillagin=false;
					this.isDirty=5;
				}
				
				if(this.exclamacionProgress==1)
				{
					this.setCombatTask();
					this.isDirty=5;
					exclamacion=true;
					field_70170_p.func_72956_a(this, soundFind(), 1.0F, 1.0F);
					// Lowers field_111263_d for the alert; estadoDeExtresZero puts back 0.5 when
					// it ends.
					this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.25D);
				}
				if(this.exclamacionProgress==60)
				{
					this.isDirty=5;
					exclamacion=false;
				}
				exclamacionProgress++;
				// The last alert tick restores the calm state and publishes it; the decrement
				// below then leaves extresProgress at 0.
				if(extresProgress==1)
				{
					this.estadoDeExtresZero();
					exclamacionProgress=0;
					isDirty=5;
				}
				extresProgress--;
			}
		}
		onUpdateTick++;
	}
	
	public int getLrs(){
		return lrs;
	}
	
	/**
	 * Only stores the value; the flags change only after leerValoresDeLrs unpacks it.
	 */
	public void setLrs(int l){
		lrs=l;
	}
	
	/**
	 * Returns the entity's own inventory object, so changes made through it affect what gets
	 * saved.
	 */
	public InventoryBasic getInventario(){
		return field_175560_bz;
	}
	
	/**
	 * Clamps the stored counter to 10 and then scales it, so 5 gives 0.5 and anything past 10
	 * gives 1.0.
	 */
	public float getSwingProgress()
	{
		if(field_70733_aJ>10)
		 {//limitar el progreso a 10
			field_70733_aJ=10;
		 }
		return  (float)this.field_70733_aJ / (float)10;
	}
	
	/**
	 * Truncates toward zero, so 0.55 stores 5.
	 */
	public void setSwingProgress(float s)
	{
		this.field_70733_aJ= (short) (int) (s*(float)10);
	}
	
	/**
	 * The stock list comes from the NBT of the stack in slot 3, and an index outside it ends the
	 * call. The item's "costo" tag must be positive and covered by the emeralds read from the
	 * entity's "valores" data, and the player needs a free slot (an index above -1). Only then are
	 * emeralds deducted, the item handed over, the updated values written back and GUI 5 reopened.
	 */
	public void setBuyItem(int iT, EntityPlayer player){
		System.out.println("#####   setBuyItem("+iT + ")" );
		boolean compraExistosa=false;
		ItemStack chestItem= func_71124_b(3);
		ItemStack[] bienes= taldatro.utilidades.util.readFromNBTitem(chestItem);
		int bieneslength= bienes.length;
		if(iT<0 || iT>=bieneslength)
		{
			return;
		}
		ItemStack compra00= bienes[iT];
		
		int costo=0;
		if(compra00!=null){
		costo= util.getInttag(compra00, "costo");
		System.out.println("#####   ComprarItem="+ compra00.func_77977_a());
		System.out.println("#####   Costo  Item="+ costo);
		ItemStack[] valores= taldatro.utilidades.util.readFromEntityNBT(this , 22, "valores");
		int valoreslength= valores.length;
		costosyValores CYV =  new costosyValores(valores);
		int esmeraldas=CYV.getCantidadTotalEsmeralda();
		if(costo>0 & esmeraldas>=costo){//ok hay esmeraldas suficientes para cubrir costo.
			int EmptyStack= player.field_71071_by.func_70447_i();
			if(EmptyStack>-1)//hay un espacio que ofrecer al player 
			{
				CYV.descontarEsmeraldas(costo);
				player.field_71071_by.func_70441_a(compra00);
				valores= CYV.getInventario();
				taldatro.utilidades.util.leerArray(valores, "Valores en la "+" entidad");
				taldatro.utilidades.util.writeToEntityNBT(this,22, valores, "valores");// guardar
				compraExistosa=true;
			}
		}
		}
		if(compraExistosa)
		{
			player.openGui(Mercenary.instance, 5, this.field_70170_p, this.func_145782_y(), 0, 0);
		}
		
		
		
	}
	/**
	 * Index 0 re-equips with type 12 and index 1 with type 13, skin 0 in both; other indexes
	 * change nothing, and GUI 5 is reopened in every case.
	 */
	public void setBotItem(int bT, EntityPlayer player)
	{
		System.out.println("#####   setBotItem("+bT + ")" );
		boolean cambiarPestaña=true;
		ItemStack chestItem= func_71124_b(3);
		ItemStack[] bienes= taldatro.utilidades.util.readFromNBTitem(chestItem);
		int bieneslength= bienes.length;
		ItemStack compra00= (bT>=0 && bT<bieneslength)? bienes[bT] : null;
		
		int costo=0;
		
		switch(bT)
		{
			case 0:
				equipo.inicial(this, 0, 12);
			break;
			case 1:
				equipo.inicial(this, 0, 13);
			break;
			default:
			break;
		}
		if(cambiarPestaña)
		{
			player.openGui(Mercenary.instance, 5, this.field_70170_p, this.func_145782_y(), 0, 0);
		}
	}
	
	/**
	 * Rotates the list stored in the slot-3 item one step toward index 0 and writes it back, e.g.
	 * [A,B,C] becomes [B,C,A]. The list needs at least one entry, because the wrap-around writes
	 * to index length-1.
	 */
	public void setDWapp(boolean b, EntityPlayer player)
	{
		System.out.println("#####   setDWapp" );
		//convertir en un array de Objetos ItemStack, rotar y volver a convertir en inv.
		ItemStack chestIS=this.func_71124_b(3);
		ItemStack[] inventario00=null;
		ItemStack[] inventario01=null;
		armasDisparables.tieneBolsillos(chestIS);
		inventario00=util.readFromNBTitem(chestIS);
		int invL00=inventario00.length;
		inventario01=new ItemStack[invL00];
		for(int v00=0; v00<(invL00-1); v00++)
		{
			inventario01[v00]=inventario00[v00+1];
		}
		inventario01[(invL00-1)]= inventario00[0];
		util.writeToNBTitem(chestIS, inventario01);
				
		player.openGui(Mercenary.instance, 5, this.field_70170_p, this.func_145782_y(), 0, 0);
	}
	
	/**
	 * Rotates the other way, e.g. [A,B,C] becomes [C,A,B], with the same need for at least one
	 * entry.
	 */
	public void setUPapp(boolean b, EntityPlayer player)
	{
		System.out.println("#####   setDWapp" );
		//convertir en un array de Objetos ItemStack, rotar y volver a convertir en inv.
		ItemStack chestIS=this.func_71124_b(3);
		ItemStack[] inventario00=null;
		ItemStack[] inventario01=null;
		armasDisparables.tieneBolsillos(chestIS);
		inventario00=util.readFromNBTitem(chestIS);
		int invL00=inventario00.length;
		inventario01=new ItemStack[invL00];
		for(int v00=0; v00<(invL00-1); v00++)
		{
			inventario01[v00+1]=inventario00[v00];
		}
		inventario01[0]= inventario00[(invL00-1)];
		util.writeToNBTitem(chestIS, inventario01);
				
		player.openGui(Mercenary.instance, 5, this.field_70170_p, this.func_145782_y(), 0, 0);
	}
	
	/**
	 * These field initializers run after super() returns and before the constructor body, so
	 * setCombatTask in the constructor can already remove and re-add these same instances.
	 */
	private EntityAIArrowAttack aiArrowAttack = new EntityAIArrowAttack(this, 1.0D, 20, 60, 15.0F);
    private EntityAIAttackOnCollide aiAttackOnCollide = new EntityAIAttackOnCollide(this, EntityMob.class, 1.2D, false);
    private boolean canPickUpLoot = true;
	
}
