/*
 * Implements a zombie-type hostile that fights with a bow or in melee, and can switch to a
 * tentacle form that hits each listed living entity within 6 blocks whose owner id differs from
 * its own. Its pose and combat flags are packed into one int, lrs. The server publishes lrs
 * through watcher slot 22, and slot 21 acts as a countdown flag that tells the client when to
 * unpack it again. func_70071_h_ drives the behaviour: first-call setup randomizes skin, size and
 * equipment; a check every 30 calls picks a target and starts a 600-call stress period; a swing
 * counter lands the hit on its ninth step; and the stress countdown toggles poses and finally
 * resets state.
 */
package taldatro.entidades.hostiles;

import java.util.List;

import taldatro.Mercenary;
import taldatro.entidades.armasDisparables;
import taldatro.entidades.equipo;
import taldatro.utilidades.ObjetoObjetivo;
import taldatro.utilidades.util;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIArrowAttack;
import net.minecraft.entity.ai.EntityAIAttackOnCollide;
import net.minecraft.entity.ai.EntityAIBreakDoor;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAIMoveThroughVillage;
import net.minecraft.entity.ai.EntityAIMoveTowardsRestriction;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraft.entity.monster.EntityIronGolem;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.monster.EntityPigZombie;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityChicken;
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
import net.minecraft.util.BlockPos;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class zombieMercenario extends EntityZombie implements IRangedAttackMob {
	private boolean exclamacion = false;
	private boolean isVillagin = true;
	private boolean isZombye = false;
	private boolean isRiding = false;
	private boolean hasTentacules = false;
	private boolean aimedBow = false;
	public boolean swing = false;
	private boolean isSneak = false;
	private boolean CanBreakDoors = true;
	private boolean CanOpenDoors = true;
	public boolean female = false;
	private byte tamaño = 0;
	private byte piel = 0;
	private byte modoDeAtaque = 0;
	private byte heldItemLeft = 0;
	private byte heldItemRight = 0;
	private byte isFalld = 0;
	private byte isFallu = 0;
	/**
	 * Packed copy of the flags and small counters above; obtenerLrs builds it and leerValoresDeLrs
	 * unpacks it, so the bit layout in those two methods must stay identical.
	 */
	private int lrs = 0;
	private int exclamacionProgress = 0;
	private short swingProgress = 0;
	private float fallProgress = 0;
	private int aimedBowProgress = 0;
	private int onUpdateTick = 0;
	private int extresProgress = 0;
	/**
	 * Starts at 5 so the first server-side revizarDataWacher call publishes lrs; it is also the
	 * initial value of watcher slot 21.
	 */
	private byte isDirty = 5;// contador de sincronizacion
	/**
	 * Client-side latch: lrs is unpacked only once per server countdown, then the latch clears
	 * when slot 21 drops back to 0.
	 */
	boolean dirty = false;// valores sincronizados ya leidos en el cliente
	public float field_70131_O = 1.8F;
	public float damageM = 6F; // daño en forma de tentaculo
	public float attackDamage = 2.0F; // daño en forma de mob
	public int aimError = 10;
	private boolean detectarPlayer = true;
	public boolean puedeTenerTentaculos = false;
	private boolean atackWbareHands = true;
	private byte esDisparable = 0;
	private boolean mundo = true;
	private EntityLivingBase OwnerEntity;
	private int OwnerID = 0;
	private EntityLivingBase shootingEntity;
	private int shootingEntityId = 0;
	private Entity targetEntity;
	private int targetEntityId = 0;
	private int professionId = 0;
	/**
	 * Entity ids that excepciones rejects, along with shootingEntityId; the default single entry
	 * is 0.
	 */
	private int[] ignorar = { 0 };
	protected InventoryBasic villagerInventory;
	ObjetoObjetivo objetivo = null;
	private EntityAIArrowAttack aiArrowAttack = new EntityAIArrowAttack(this, 1.0D, 20, 60, 15.0F);
	private EntityAIAttackOnCollide aiAttackOnCollide = new EntityAIAttackOnCollide(this, EntityMob.class, 1.2D, false);
	private boolean canPickUpLoot = true;
	/**
	 * Ranged attribute limited to 0 to 1 with a default of 0.
	 */
	protected static final IAttribute reinforcementChance = (new RangedAttribute((IAttribute) null,
			"zombie.spawnReinforcements", 0.0D, 0.0D, 1.0D)).func_111117_a("Spawn Reinforcements Chance");
	private final EntityAIBreakDoor breakDoor = new EntityAIBreakDoor(this);
	private int conversionTime;
	private boolean field_146076_bu = false;
	private float zombieWidth = -1.0F;
	private float zombieHeight;

	String soundAtack() {
		return "modmercenario:zombieTentaculoHit";
	}

	String soundBreak() {
		return "modmercenario:zombieBreak";
	}

	String soundSwing() {
		return "modmercenario:zombieTentaculo";
	}

	String soundFind() {
		return "modmercenario:mgsFind";
	}

	/**
	 * Registers the movement and attack tasks, and sizes the hitbox to 0.6 by 1.95. setCombatTask
	 * runs here only on the server, because the client never schedules the attack tasks. The
	 * 8-slot inventory is created last and is what func_70014_b and func_70037_a save and load.
	 */
	public zombieMercenario(World worldIn) {
		super(worldIn);
		((PathNavigateGround) this.func_70661_as()).func_179688_b(true);
		this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
		this.field_70714_bg.func_75776_a(2,
				new EntityAIAttackOnCollide(this, EntityPlayer.class, 1.0D, false));
		this.field_70714_bg.func_75776_a(2, this.field_175455_a);
		this.field_70714_bg.func_75776_a(5, new EntityAIMoveTowardsRestriction(this, 1.0D));
		this.field_70714_bg.func_75776_a(7, new EntityAIWander(this, 1.0D));
		this.field_70714_bg.func_75776_a(8,
				new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
		this.field_70714_bg.func_75776_a(8, new EntityAILookIdle(this));
		this.func_175456_n();
		this.func_70105_a(0.6F, 1.95F);
		if (worldIn != null) {
			if ((!worldIn.field_72995_K)) {
				this.setCombatTask();
			}
		}
		this.villagerInventory = new InventoryBasic("Items", false, 8);
	}

	/**
	 * Adds melee tasks against villagers and iron golems at priority 4, plus targeting tasks:
	 * retaliation at priority 1 and nearest player, villager or golem at priority 2.
	 */
	protected void func_175456_n() {

		this.field_70714_bg.func_75776_a(4,
				new EntityAIAttackOnCollide(this, EntityVillager.class, 1.0D, true));
		this.field_70714_bg.func_75776_a(4,
				new EntityAIAttackOnCollide(this, EntityIronGolem.class, 1.0D, true));
		this.field_70714_bg.func_75776_a(6, new EntityAIMoveThroughVillage(this, 1.0D, false));
		this.field_70715_bh.func_75776_a(1,
				new EntityAIHurtByTarget(this, true, new Class[] { EntityPigZombie.class }));
		this.field_70715_bh.func_75776_a(2,
				new EntityAINearestAttackableTarget(this, EntityPlayer.class, true));
		this.field_70715_bh.func_75776_a(2,
				new EntityAINearestAttackableTarget(this, EntityVillager.class, false));
		this.field_70715_bh.func_75776_a(2,
				new EntityAINearestAttackableTarget(this, EntityIronGolem.class, true));
	}

	/**
	 * Calls super first, then replaces four attribute base values. The 0.23 value set here is the
	 * same one that estadoDeExtresZero and the exclamation step in func_70071_h_ reapply.
	 */
	protected void func_110147_ax() {
		super.func_110147_ax();
		this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(35D);
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.23000000417232513D);
		this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3.0D);
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(20.0D);
	}

	/**
	 * Ends a stress period. In tentacle form only the pose flags are cleared, so doors, fall
	 * bytes, held items and the attribute stay as they are. Otherwise the method also restores
	 * door flags, zeroes both fall bytes, sets the held-item codes to 1 and 0, and reapplies the
	 * 0.23 attribute.
	 */
	public void estadoDeExtresZero() {
		if (this.hasTentacules) {
			this.isSneak = false;
			this.aimedBow = false;
			this.swing = false;
			this.exclamacion = false;
			this.isVillagin = false;
			this.isZombye = true;
			this.isRiding = false;
			return;
		}

		this.isSneak = false;
		this.aimedBow = false;
		this.swing = false;
		this.exclamacion = false;
		this.isVillagin = false;
		this.isZombye = true;
		this.isRiding = false;
		this.hasTentacules = false;
		this.CanBreakDoors = true;
		this.CanOpenDoors = true;
		this.isFalld = 0;
		this.isFallu = 0;
		this.heldItemLeft = 1;
		this.heldItemRight = 0;
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.23000000417232513D);
	}

	public void func_70624_b(EntityLivingBase atacante) {
		super.func_70624_b(atacante);
	}

	/**
	 * Overrides without calling super; the only effect is to copy func_110143_aJ() into watcher
	 * slot 18.
	 */
	protected void func_70619_bc() {
		this.field_70180_af.func_75692_b(18, Float.valueOf(this.func_110143_aJ()));
	}

	/**
	 * Removes both attack tasks before adding one back, so only one of the two is ever registered:
	 * the ranged one at priority 1 or the melee one at priority 4.
	 */
	public void setCombatTask() {
		this.field_70714_bg.func_85156_a(this.aiAttackOnCollide);
		this.field_70714_bg.func_85156_a(this.aiArrowAttack);
		ItemStack itemstack = this.func_70694_bm();
		if ((armasDisparables.esDisparable(itemstack) & Mercenary.getZombieCanShoot())) {
			// Priority 1 puts the ranged task ahead of the melee tasks from the constructor (2) and
			// func_175456_n (4), which would otherwise take the zombie up to its target.
			this.field_70714_bg.func_75776_a(1, this.aiArrowAttack);
			this.modoDeAtaque = 2;
		} else {
			this.field_70714_bg.func_75776_a(4, this.aiAttackOnCollide);
			this.modoDeAtaque = 1;
		}
		// An empty hand still leaves the melee task registered but sets mode 0, and in
		// func_70071_h_ that mode swings only when atackWbareHands is true.
		if (itemstack == null) {
			this.modoDeAtaque = 0;
		}
	}

	/**
	 * The body is empty, so nothing from the parent runs for this call.
	 */
	protected void func_180429_a(BlockPos posicion, Block bloque) {
	}

	/**
	 * While the mount is an EntityCreature, its field_70761_aq is copied every call, so the
	 * rider's body rotation follows the mount.
	 */
	public void func_70098_U() {
		super.func_70098_U();

		if (this.field_70154_o instanceof EntityCreature) {
			EntityCreature entitycreature = (EntityCreature) this.field_70154_o;
			this.field_70761_aq = entitycreature.field_70761_aq;
		}
	}

	public void func_70645_a(DamageSource cause) {
	}

	/**
	 * Java gives | higher precedence than &&, so the combat task is rebuilt on the server when
	 * slot 0 changes or whenever the tentacle form is active.
	 */
	public void func_70062_b(int slotIn, ItemStack stack) {
		super.func_70062_b(slotIn, stack);

		if ((!this.field_70170_p.field_72995_K) && (slotIn == 0) | this.hasTentacules) {
			this.setCombatTask();
		}
	}

	protected Item func_146068_u() {
		return Item.func_150899_d(-1);
	}

	/**
	 * Registers the watcher slots this class uses: 18 holds a float, 21 a byte countdown, 22 the
	 * packed lrs and 26 a target id. Each slot keeps the type it is registered with here.
	 */
	protected void func_70088_a() {
		super.func_70088_a();
		this.field_70180_af.func_75682_a(18, new Float(this.func_110143_aJ()));
		this.field_70180_af.func_75682_a(21, this.isDirty);
		this.field_70180_af.func_75682_a(22, Integer.valueOf(this.lrs));
		this.field_70180_af.func_75682_a(26, Integer.valueOf(this.targetEntityId));
	}

	/**
	 * Each field is masked before it is shifted, so no two fields overlap and += behaves like a
	 * bitwise OR. Example: tamaño 4, piel 2, isZombye and modoDeAtaque 1 give 4 + 0x20 + 0x400 +
	 * 0x80000 = 0x80424.
	 */
	private int obtenerLrs() {
		this.lrs = this.tamaño & 0xF;
		this.lrs += (this.piel & 0xF) << 4;
		this.lrs += this.exclamacion ? 0x100 : 0;
		this.lrs += this.isVillagin ? 0x200 : 0;
		this.lrs += this.isZombye ? 0x400 : 0;
		this.lrs += this.isRiding ? 0x800 : 0;
		this.lrs += this.hasTentacules ? 0x1000 : 0;
		this.lrs += this.aimedBow ? 0x2000 : 0;
		this.lrs += this.swing ? 0x4000 : 0;
		this.lrs += this.isSneak ? 0x8000 : 0;
		this.lrs += this.CanBreakDoors ? 0x10000 : 0;
		this.lrs += this.CanOpenDoors ? 0x20000 : 0;
		this.lrs += this.female ? 0x40000 : 0;
		this.lrs += (this.modoDeAtaque & 3) << 19;
		this.lrs += (this.heldItemLeft & 3) << 21;
		this.lrs += (this.heldItemRight & 3) << 23;
		this.lrs += (this.isFalld & 3) << 25;
		this.lrs += (this.isFallu & 3) << 27;
		return this.lrs;
	}

	/**
	 * Reverses obtenerLrs with the same masks and shifts. Example: 0x80424 gives back tamaño 4,
	 * piel 2, isZombye true, modoDeAtaque 1, and every other flag false or 0.
	 */
	private void leerValoresDeLrs(int lrs) {
		this.tamaño = (byte) (lrs & 0xF);
		this.piel = (byte) ((lrs & 0xF0) >> 4);
		this.exclamacion = (lrs & 0x100) > 0;
		this.isVillagin = (lrs & 0x200) > 0;
		this.isZombye = (lrs & 0x400) > 0;
		this.isRiding = (lrs & 0x800) > 0;
		this.hasTentacules = (lrs & 0x1000) > 0;
		this.aimedBow = (lrs & 0x2000) > 0;
		this.swing = (lrs & 0x4000) > 0;
		this.isSneak = (lrs & 0x8000) > 0;
		this.CanBreakDoors = (lrs & 0x10000) > 0;
		this.CanOpenDoors = (lrs & 0x20000) > 0;
		this.female = (lrs & 0x40000) > 0;
		this.modoDeAtaque = (byte) ((lrs & 0x180000) >> 19);
		this.heldItemLeft = (byte) ((lrs & 0x600000) >> 21);
		this.heldItemRight = (byte) ((lrs & 0x1800000) >> 23);
		this.isFalld = (byte) ((lrs & 0x6000000) >> 25);
		this.isFallu = (byte) ((lrs & 0x18000000) >> 27);

	}

	/**
	 * The daylight branch runs only on the server, for non-child entities, when light is above 0.5
	 * and a random roll passes. At full light the roll succeeds when nextFloat()*30 < 1.2, which
	 * is about 4 percent of calls. An item in slot 4 absorbs the hit instead.
	 */
	public void func_70636_d() {
		if (this.field_70170_p.func_72935_r())
			if ((!this.field_70170_p.field_72995_K) && (!this.func_70631_g_())) {
				float luz = this.func_70013_c(1.0F);
				// The Y coordinate is rounded, so the sky check uses the block nearest the feet
				// rather than the floored one.
				BlockPos blockpos = new BlockPos(this.field_70165_t, (Math.round(this.field_70163_u)), this.field_70161_v);
				if ((luz > 0.5F) && (this.field_70146_Z.nextFloat() * 30.0F < (luz - 0.4F) * 2.0F)
						&& this.field_70170_p.func_175678_i(blockpos)) {
					boolean flag = true;
					ItemStack itemstack = this.func_71124_b(4);
					if (itemstack != null) {
						if (itemstack.func_77984_f()) {
							// Wear is 0 or 1 per passing roll. Once it reaches the maximum, the
							// item goes to func_70669_a and the slot is cleared.
							itemstack.func_77964_b(itemstack.func_77952_i() + this.field_70146_Z.nextInt(2));
							if (itemstack.func_77952_i() >= itemstack.func_77958_k()) {
								this.func_70669_a(itemstack);
								this.func_70062_b(4, null);
							}
						}
						flag = false;
					}
					if (flag) {
						this.func_70015_d(8);
					}
				}
			}
		// A chicken mount cannot path on its own here, so it is steered along this entity's
		// current path at speed 1.5 while an attack target exists.
		if ((this.func_70115_ae()) && (this.func_70638_az() != null)) {
			if (this.field_70154_o instanceof EntityChicken) {
				((EntityLiving) this.field_70154_o).func_70661_as().func_75484_a(
						this.func_70661_as().func_75505_d(), 1.5D);
			}
		}
		super.func_70636_d();
	}

	/**
	 * Returns false for shootingEntityId and for any id listed in ignorar; every other entity
	 * passes. With the default list, an entity whose id is 0 is also rejected.
	 */
	boolean excepciones(Entity ent) {
		int ignLength;
		int entId = ent.func_145782_y();
		if (entId == this.shootingEntityId)
			return false;
		ignLength = this.ignorar.length;
		for (int ig = 0; ig < ignLength; ++ig) {
			if (entId == this.ignorar[ig])
				return false;
		}
		return true;
	}

	/**
	 * corregirAim uses this value for the shooter's eye level when it computes pitch.
	 */
	public float func_70047_e() {
		return 1.74F;
	}

	public int func_70646_bf() {
		return super.func_70646_bf();
	}

	/**
	 * Damage whose source entity is neither a player nor an arrow is roughly halved after adding
	 * 1. For example, 7 becomes 4 and 1 stays 1. Damage with no source entity passes through
	 * unchanged.
	 */
	public boolean func_70097_a(DamageSource source, float amount) {
		if (this.func_180431_b(source)) {
			return false;
		}
		Entity entity = source.func_76346_g();

		if ((entity != null) && (!(entity instanceof EntityPlayer)) && (!(entity instanceof EntityArrow))) {
			amount = (amount + 1.0F) / 2.0F;
		}

		return super.func_70097_a(source, amount);
	}

	public int func_70641_bl() {
		return 8;
	}

	protected boolean func_70692_ba() {
		return true;
	}

	public boolean func_110164_bC() {
		return super.func_110164_bC();
	}

	/**
	 * The result is true for any entity, so in func_70071_h_ every non-null attack target starts a
	 * stress period.
	 */
	public boolean atacarSi(Entity objetivo) {
		boolean atacar = false;
		if ((objetivo instanceof EntityMob)) {
			atacar = true;
		}
		if ((objetivo instanceof EntityVillager)) {
			atacar = true;
		}
		if ((this.detectarPlayer)) {
			if ((objetivo instanceof EntityPlayer)) {
				atacar = true;
			}
		}
		return true;
	}

	public void setProfession(int professionId) {
		this.field_70180_af.func_75692_b(16, Integer.valueOf(professionId));
	}

	/**
	 * The remainder is taken modulo 5, and Math.max turns a negative remainder into 0. For
	 * example, 7 maps to 2 and -3 maps to 0.
	 */
	public int getProfession() {
		return Math.max(this.field_70180_af.func_75679_c(16) % 5, 0);
	}

	/**
	 * Only non-null stacks are written, so the saved list is compacted and the slot positions are
	 * not kept.
	 */
	public void func_70014_b(NBTTagCompound tagCompound) {
		super.func_70014_b(tagCompound);

		if (func_70631_g_()) {
			tagCompound.func_74757_a("IsBaby", true);
		}

		this.lrs = obtenerLrs();
		tagCompound.func_74768_a("lrs", this.lrs);

		this.func_82229_g(true);
		tagCompound.func_74768_a("ConversionTime", this.func_82230_o() ? this.conversionTime : -1);
		tagCompound.func_74757_a("CanBreakDoors", this.func_146072_bX());
		tagCompound.func_74768_a("aimError", this.aimError);

		NBTTagList nbttaglist = new NBTTagList();

		for (int i = 0; i < this.villagerInventory.func_70302_i_(); ++i) {
			ItemStack itemstack = this.villagerInventory.func_70301_a(i);

			if (itemstack != null) {
				nbttaglist.func_74742_a(itemstack.func_77955_b(new NBTTagCompound()));
			}
		}

		tagCompound.func_74782_a("Inventory", nbttaglist);
	}

	/**
	 * A missing aimError key reads as 0. ConversionTime is applied only when the key holds a
	 * number above -1, which matches the -1 that func_70014_b writes when func_82230_o() is false.
	 */
	public void func_70037_a(NBTTagCompound tagCompund) {
		super.func_70037_a(tagCompund);

		if (tagCompund.func_74767_n("IsBaby")) {
			this.func_82227_f(true);
		}

		this.func_82229_g(true);

		if ((tagCompund.func_150297_b("ConversionTime", 99))
				&& (tagCompund.func_74762_e("ConversionTime") > -1)) {
			this.func_82228_a(tagCompund.func_74762_e("ConversionTime"));
		}
		this.func_146070_a(tagCompund.func_74767_n("CanBreakDoors"));
		this.aimError = tagCompund.func_74762_e("aimError");
		NBTTagList nbttaglist = tagCompund.func_150295_c("Inventory", 10);

		for (int i = 0; i < nbttaglist.func_74745_c(); ++i) {
			ItemStack itemstack = ItemStack.func_77949_a(nbttaglist.func_150305_b(i));

			if (itemstack != null) {
				this.villagerInventory.func_174894_a(itemstack);
			}
		}

		this.func_98053_h(true);
	}

	/**
	 * The flag is true on the client. On the server a countdown of 5 publishes lrs once, then
	 * after four more calls writes 0 to slot 21. Because this runs on every second update call,
	 * slot 21 reads 5 for about eight update calls. The client unpacks lrs and target id 26 on the
	 * first nonzero read and rearms only after it sees 0 again.
	 */
	private void revizarDataWacher(boolean mundo) {

		if ((!mundo) && (this.isDirty > 0)) {
			if (this.isDirty > 4) { // publicar el estado solo al marcarse como sucio
				this.lrs = obtenerLrs();
				this.field_70180_af.func_75692_b(21, Byte.valueOf(this.isDirty));
				this.field_70180_af.func_75692_b(22, Integer.valueOf(this.lrs));
			}
			if (this.isDirty == 1) {
				this.field_70180_af.func_75692_b(21, Byte.valueOf((byte) 0));
			}
			this.isDirty--;
		}
		if (mundo) {
			this.isDirty = this.field_70180_af.func_75683_a(21);
			if (this.isDirty > 0) {
				if (!this.dirty) {
					this.dirty = true;
					this.lrs = this.field_70180_af.func_75679_c(22);
					leerValoresDeLrs(this.lrs);
					this.targetEntityId = this.field_70180_af.func_75679_c(26);
					if (this.targetEntityId != 0) {
						this.targetEntity = this.field_70170_p.func_73045_a(this.targetEntityId);
					}
				}
			} else if (this.dirty) {
				this.dirty = false;
			}
		}

	}

	/**
	 * Each call builds a new ObjetoObjetivo with arguments 20 and 3 and stores it in the objetivo
	 * field; both attack methods read its entity list.
	 */
	public ObjetoObjetivo definirObjetivo() {
		this.objetivo = new ObjetoObjetivo(this.field_70170_p, this, 20, 3);
		return this.objetivo;
	}

	public void func_82196_d(EntityLivingBase target, float potencia) {

	}

	/**
	 * Only a bow spawns an arrow. Any other item still records the target and sets the aimed-bow
	 * pose. Arrow spread is 14 minus four times the world's func_175659_aa().func_151525_a()
	 * value, so a value of 2 gives 6.
	 */
	public void attackEntityWithRanged(EntityLivingBase target, float potencia) {
		ItemStack itemstack = this.func_70694_bm();
		this.targetEntityId = target.func_145782_y();
		if (itemstack != null) {
			Item cosa = itemstack.func_77973_b();
			if (cosa == Items.field_151031_f) { // arco
				EntityArrow entityarrow = new EntityArrow(this.field_70170_p, this, target, 1.6F, 14 - this.field_70170_p
						.func_175659_aa().func_151525_a() * 4);
				int i = EnchantmentHelper.func_77506_a(
						Enchantment.field_77345_t.field_77352_x, this.func_70694_bm());
				int j = EnchantmentHelper.func_77506_a(
						Enchantment.field_77344_u.field_77352_x, this.func_70694_bm());
				// The base damage is potencia*2 plus Gaussian noise of 0.25 scale plus 0.11 per
				// step of that same world value. Called from func_70071_h_ with potencia 1.0 and a
				// value of 2, it averages 2.22.
				entityarrow.func_70239_b(potencia * 2.0F + this.field_70146_Z.nextGaussian() * 0.25D + this.field_70170_p
						.func_175659_aa().func_151525_a() * 0.11F); // daño de la flecha
				// The first enchantment level i adds i*0.5+0.5 on top. For example, level 2 adds
				// 1.5. A positive second level j is passed straight to func_70240_a.
				if (i > 0) {
					entityarrow.func_70239_b(entityarrow.func_70242_d() + i * 0.5D + 0.5D);
				}
				if (j > 0) {
					entityarrow.func_70240_a(j);
				}
				this.field_70170_p.func_72838_d(entityarrow);
			}
		}
		this.targetEntity = target;
		this.isVillagin = false;
		this.aimedBow = true;
		if (Mercenary.getZombieCanShoot()) {
			this.func_71038_i();
		}
	}

	/**
	 * Checks each living entity in the list against a 6-block straight-line distance and hits
	 * every one in range with damageM. An entity with the same owner id as this one is skipped,
	 * including this entity if the list holds it. targetEntity ends on the last in-range entity
	 * examined.
	 */
	public void attackEntityWithTentacles() {
		ObjetoObjetivo objetivo = this.definirObjetivo();
		if ((objetivo.getHayEntidades())) {
			List entidades = objetivo.getEntidadesObjetivo();
			for (int e = 0; e < entidades.size(); ++e) {
				if ((entidades.get(e) != null)) {
					if ((entidades.get(e) instanceof EntityLivingBase)) {
						EntityLivingBase tgt = (EntityLivingBase) entidades.get(e);
						double distancia = Math.sqrt(this.func_70068_e(tgt));
						if (distancia < 6.0D) {
							this.targetEntity = tgt;
							this.OwnerID = util.getEntityOwnerID(this);
							if (this.OwnerID != util.getEntityOwnerID(tgt)) {
								this.field_70170_p.func_72956_a(this, soundAtack(), 2.0F,
										1.0F);
								DamageSource damagesourceX = DamageSource.func_76356_a(this,
										this);
								tgt.func_70097_a(damagesourceX, this.damageM);
							}
						}
					}
				}
			}
		}
	}

	public boolean func_70652_k(Entity targetP_) {
		return true;
	}

	/**
	 * Only the first listed entity is considered, not targetP_, and it is hit only when closer
	 * than 3 blocks. A sword adds func_150931_i() and a tool adds its material's func_78000_c().
	 * With attackDamage 2 and a bonus of 4, the hit deals 6.
	 */
	public boolean attackAsMob(Entity targetP_) {
		boolean flag = false;
		ObjetoObjetivo objetivo = this.definirObjetivo();
		if ((objetivo.getHayEntidades())) {
			List entidades = objetivo.getEntidadesObjetivo();
			if ((entidades.get(0) instanceof EntityLivingBase)) {
				EntityLivingBase target = (EntityLivingBase) entidades.get(0);
				ItemStack weapon = this.func_70694_bm();
				float swordDamageDeal = 0.0F;
				if (weapon != null) {
					if ((weapon.func_77973_b() instanceof ItemSword)) {
						ItemSword espada = (ItemSword) weapon.func_77973_b();
						swordDamageDeal = espada.func_150931_i();
					}
					if (weapon.func_77973_b() instanceof ItemTool) {
						ItemTool herramienta = (ItemTool) weapon.func_77973_b();
						Item.ToolMaterial material = herramienta.func_150913_i();
						swordDamageDeal = material.func_78000_c();
					}
				}
				if ((this.func_70032_d(target) < 3.0F)) {
					flag = target.func_70097_a(DamageSource.func_76358_a(this),
							this.attackDamage + swordDamageDeal);
					if (flag) {
						func_174815_a(this, target);
					}
				}
			}
			if (Mercenary.getZombieCanShoot()) {
				this.func_71038_i();
			}
		}
		return flag;
	}

	/**
	 * Turns the shooter toward the target's eye level, measured from 0.1 below the shooter's eye.
	 * yaw is atan2(dz,dx) in degrees minus 90, and pitch is the negated atan(dy/horizontal).
	 * Example: dx 5, dz 0, dy 5 gives yaw -90 and pitch -45. Below 1e-7 horizontal distance the
	 * division is skipped and the current angles are kept.
	 */
	private void corregirAim(Entity tirador, Entity blanco) {
		if ((tirador != null) & (blanco != null)) {
			double x = tirador.field_70165_t;
			double y = tirador.field_70163_u;
			double z = tirador.field_70161_v;
			float yaw = tirador.func_70079_am();
			float pitch = tirador.field_70125_A;
			double difX = blanco.field_70165_t - tirador.field_70165_t;
			double difY = blanco.field_70163_u + blanco.func_70047_e() - (tirador.field_70163_u + tirador.func_70047_e() - 0.10000000149011612D);
			double difZ = blanco.field_70161_v - tirador.field_70161_v;
			double distanciaHorizontal = MathHelper.func_76133_a(difX * difX + difZ * difZ);
			if (distanciaHorizontal >= 0.0000001D) {
				float yawCalculado = (float) (Math.atan2(difZ, difX) * 180.0D / 3.141592653589793D) - 90.0F;
				float pitchTangente = (float) (Math.tan(difY / distanciaHorizontal) * 180.0D / 3.141592653589793D);
				float pitchCalculado = (float) (Math.atan(difY / distanciaHorizontal) * -1 * 180.0D / 3.141592653589793D);
				pitch = pitchCalculado;
				yaw = yawCalculado;
			}
			tirador.func_70080_a(x, y, z, yaw, pitch);
		}
	}

	/**
	 * Example: 180 degrees gives about 3.14159.
	 */
	public float gradosAradianes(float x) {
		return (float) (x * 3.141592653589793D / 180.0D);
	}

	public float radianesAgrados(float x) {
		return (float) (x * 180.0F / 3.141592653589793D);
	}

	/**
	 * Runs on both sides. mundo holds the world's client flag, so the server-only branches test
	 * !mundo.
	 */
	public void func_70071_h_() {
		super.func_70071_h_();
		this.mundo = this.field_70170_p.field_72995_K;
		// The onUpdateTick == 0 block runs once per entity, because the counter only grows
		// afterwards. On the server, the random 0 to 29 offset shifts this entity's %2 and %30
		// schedule away from other entities'.
		if (this.onUpdateTick == 0) {
			this.lrs = this.field_70180_af.func_75679_c(22);
			leerValoresDeLrs(this.lrs);
			if (!this.field_70170_p.field_72995_K) { // SERVERSIDE
				this.onUpdateTick += (int) (Math.random() * 30.0D);
				// A skin of 0 marks an entity that has not been set up yet; this happens because
				// watcher slot 22 starts at 0. Skin becomes 1 to 7. For skins below 4, rolls 0 to
				// 5 give type 1 and rolls 6 to 9 give types 1 to 4; for higher skins, rolls 0 and
				// 1 give type 1 and any other roll is used as the type. Example: skin 2 with roll
				// 8 gives type 3.
				if (this.piel < 1) {
					estadoDeExtresZero();
					this.piel = (byte) (int) (1.0D + Math.random() * 7.0D);
					int azar = (int) (Math.random() * 10.0D);
					int tipo = 0;
					if (this.piel < 4) {
						if (azar < 6) {
							tipo = 1;
						} else
							tipo = azar - 5;
					} else {
						if (azar < 2)
							tipo = 1;
						else
							tipo = azar;
					}
					equipo.inicial(this, this.piel, tipo);
				}
				if (this.tamaño < 1) {
					// Size becomes 3, 4 or 5, which fits in the 4 bits lrs reserves for it.
					this.tamaño = (byte) (int) (3.0D + Math.random() * 3.0D);
				}
			}
			// ambos
			this.setCombatTask();
		} // FIN IF ONUPDATETICK==0
		if (this.onUpdateTick % 2 == 0) {
			revizarDataWacher(this.mundo);
		}
		if (this.onUpdateTick % 120 == 0 & this.mundo) {
		}
		// Every 30 calls the server grows tentacles once health falls below three quarters of
		// func_110138_aP(); with a maximum of 20, that means under 15. Setting extresProgress to
		// 600 on each pass keeps a persisting target from ever letting the count reach 200.
		if ((this.onUpdateTick % 30 == 0) & !this.mundo) {
			if (!this.hasTentacules) {
				if ((this.puedeTenerTentaculos)) {
					if (this.func_110143_aJ() < this.func_110138_aP() * 0.75D) {
						this.isDirty = 5;
						this.hasTentacules = true;
						this.field_70170_p.func_72956_a(this, soundBreak(), 1.0F, 1.0F);
					}
				}
			} else {
				this.field_70170_p.func_72956_a(this, soundSwing(), 0.4F, 1.0F);
			}
			this.targetEntity = this.func_70638_az();
			if (this.targetEntity != null) {
				this.targetEntityId = this.targetEntity.func_145782_y();
				if (this.atacarSi(this.targetEntity)) {
					this.extresProgress = 600;
					if (this.hasTentacules) {
						if (this.func_70032_d(targetEntity) < 8.0F) {
							this.swing = true;
							this.isDirty = 5;
						}
					} else {
						if (this.modoDeAtaque == 2) {
							this.attackEntityWithRanged(((EntityLivingBase) this.targetEntity),
									1.0F);
						}
						if (this.modoDeAtaque == 1) {
							if (this.func_70032_d(targetEntity) < 4.0F) {
								this.swing = true;
								this.isDirty = 5;
							}
						}
						if (((this.modoDeAtaque == 0 & this.atackWbareHands)) && (this.func_70032_d(targetEntity) < 4.0F)) {
							this.swing = true;
							this.isDirty = 5;
						}
					}
				}
			} else
				this.targetEntityId = 0;
		}
		// swingProgress rises by one per call and the attack fires on the server when it reaches
		// 9. Because the counter resets only after passing 10, one swing lasts 11 calls.
		if (this.swing) {
			this.swingProgress += 1;
			if (this.mundo) {
			}
			if ((this.swingProgress == 9) & (this.targetEntity != null & !this.mundo)) {
				if (this.hasTentacules)
					this.attackEntityWithTentacles();
				else
					this.attackAsMob(this.targetEntity);
			}
			if (this.swingProgress > 10) {
				this.swing = false;
				this.swingProgress = 0;
				if (!this.mundo) {
				}
			}
		}
		// On the client extresProgress is only ever set by the server-only branch, so it stays 0
		// there and the aim correction runs only on the server.
		if (this.extresProgress > 0) {
			if (this.targetEntity != null && this.targetEntity.func_70089_S()) {
				if (this.aimedBow | this.swing) {
					this.corregirAim(this, this.targetEntity);// yaw&pitch para bow;
				}
			}
			if (!this.mundo) {
				// The value is 599 on the call after the 600 reset, because the decrement below
				// runs in the same call that set it. exclamacionProgress reaches 1 on that call
				// too, so the find sound, attribute reset and exclamation pose begin together, and
				// the pose clears 59 calls later.
				if (this.extresProgress == 599) {
					this.isDirty = 5;
					if (this.modoDeAtaque == 2) {
						this.aimedBow = true;
					} else
						this.aimedBow = false;
					if (this.hasTentacules) {
						this.aimedBow = false;
						this.isZombye = true;
					}
					this.isVillagin = false;
				}
				if (this.extresProgress == 200) {
					this.aimedBow = false;
					this.isVillagin = false;
					this.isDirty = 5;
				}
				if (this.exclamacionProgress == 1) {
					this.setCombatTask();
					this.isDirty = 5;
					this.exclamacion = true;
					this.field_70170_p.func_72956_a(this, soundFind(), 1.0F, 1.0F);
					this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.23000000417232513D);
				}
				if (this.exclamacionProgress == 60) {
					this.isDirty = 5;
					this.exclamacion = false;
				}
				this.exclamacionProgress += 1;
				// exclamacionProgress goes back to 0 only here, so the exclamation plays once per
				// stress period even while the target keeps renewing it.
				if (this.extresProgress == 1) {
					this.estadoDeExtresZero();
					this.exclamacionProgress = 0;
					this.isDirty = 5;
				}
				this.extresProgress -= 1;
			}
		}// FIN IF EXTRESPROGRESS>0
		this.onUpdateTick++;
	}// FIN METODO ONUPDATE

	/**
	 * Returns false for every player.
	 */
	public boolean func_70085_c(EntityPlayer player) {
		player.field_71071_by.func_70448_g();
		if ((!this.field_70170_p.field_72995_K)) {
		}
		return false;
	}

	public int getLrs() {
		return this.lrs;
	}

	public void setLrs(int l) {
		this.lrs = l;
	}

	public byte getTamaño() {
		return this.tamaño;
	}

	/**
	 * Clamps the counter to 10 and scales it to the range 0 to 1. For example, a progress of 9
	 * gives 0.9.
	 */
	public float getSwingProgress() {
		if (this.swingProgress > 10)
			this.swingProgress = (short) 10;
		return this.swingProgress / (float) 10;
	}

	/**
	 * Truncates to a whole step. For example, 0.95 becomes 9.
	 */
	public void setSwingProgress(float s) {
		this.swingProgress = (short) (int) (s * 10.0F);
	}
}// FIN CLASE
