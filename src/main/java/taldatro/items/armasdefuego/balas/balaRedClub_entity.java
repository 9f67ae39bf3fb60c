/*
 * A projectile entity for fired bullets. The constructors place it at the shooter's eye or aim it
 * at a target, and read the serial number and fire mode from the held gun stack; func_70071_h_
 * then advances it each update. In flight it ray-traces each step against blocks and nearby
 * entities, and lodges in the nearest entity that excepciones allows, or otherwise in the block it
 * struck. Once lodged it counts ticks and, every 10 ticks, rereads tipodisparo from the gun stack
 * to decide when to call explosion or the block detonation path. On the server, pistola00 and
 * shootingEntity must both be set, or the update calls func_70106_y and does nothing else.
 */
package taldatro.items.armasdefuego.balas;

import java.util.ArrayList;
import java.util.List;

import taldatro.items.TaldaTroItems;
import taldatro.items.armasdefuego.tickHandlerArmas;
import taldatro.utilidades.util;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IProjectile;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityMinecartTNT;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class balaRedClub_entity extends Entity implements IProjectile {

	/**
	 * Block coordinates of the last block hit, -1 until a block is struck. Each update tests the
	 * block at these coordinates for containing the bullet.
	 */
	private int xTile = -1;
	private int yTile = -1;
	private int zTile = -1;
	/**
	 * Block and metadata recorded at impact. While lodged, a change in either at xTile/yTile/zTile
	 * knocks the bullet loose.
	 */
	private Block inTile;
	private int inData;
	private boolean inGround;

	/**
	 * Pickup mode read by func_70100_b_. With 1 any player may collect it if one bala9mm_standar
	 * fits, with 2 only when entityIn.field_71075_bZ.field_75098_d is true, and with any other
	 * value never. The two look-direction constructors leave it at 0; only the aiming constructor
	 * sets 1.
	 */
	public int canBePickedUp;

	/**
	 * Set to 7 at block impact and decremented each update; pickup is refused until it reaches 0.
	 */
	public int arrowShake;

	public Entity shootingEntity;

	private String OwnerUUID = "";

	/**
	 * Shooter UUID as text; the four-argument constructor leaves it empty for non-player shooters.
	 */
	private String ShootUUID = "";

	private String TargetUUID = "";

	/**
	 * The three-argument constructor writes this to slot 29 while it is still 0; the four-argument
	 * constructor sets it to the shooter's entity id.
	 */
	private int ShootID = 0;
	private int shootingEntityB = 0;

	/**
	 * Entity the bullet is lodged in. An in-flight scan selects it, and the bullet follows it
	 * every update while inEntity is true.
	 */
	public Entity targetEntity;

	private boolean inEntity = false;

	/**
	 * Ticks since lodging in targetEntity, reset to 0 at the hit. targetPos* and targetRotY record
	 * where the target stood then, so it can be moved back there.
	 */
	private int ticksInEntity = 0;
	private Double targetPosX = 0.0D;
	private Double targetPosY = 0.0D;
	private Double targetPosZ = 0.0D;
	private float targetRotY = 0F;

	/**
	 * Ticks spent lodged in the same block, saved as "life" in NBT; mode 0 waits for this to reach
	 * 100.
	 */
	private int ticksInGround;

	/**
	 * Counts updates in flight; during the first 5 the shooter cannot be selected as a hit.
	 */
	private int ticksInAir;

	/**
	 * Only saved to and loaded from NBT; setDamage and getDamage use damageM instead.
	 */
	private double damage = 2.0D;

	private boolean arco = true;

	/**
	 * damageE is added to a roll of 1 to 9 when explosion hits an enderman.
	 */
	private float damageE = 0.0F;
	private float damageI = 0.0F;
	private float damageM = 0.0F;

	/**
	 * Upper bound on how many distance-sorted hit candidates are examined per update; default 1.
	 */
	private int cantDeEntidadesAfectadas = 1;

	/**
	 * Block face code 0 to 5, worked out on the first update in a block and synced through slot
	 * 27.
	 */
	private int facing = 0;

	/**
	 * Fire mode copied from the gun stack's tipodisparo tag. Mode 1 detonates at the first 10-tick
	 * check, 0 only after about 100 ticks, and 2 keeps an enderman from being moved back; any
	 * other value never reaches these detonations. It is reread every 10 ticks, so a change on the
	 * gun reaches bullets already lodged.
	 */
	private int tipodisparo = 1;

	/**
	 * Serial number from the gun stack; stays -1 when the shooter holds no stack.
	 */
	private int numerodeserie = -1;
	
	/**
	 * Gun stack held by the shooter at firing. A null here makes the server call func_70106_y on
	 * the first update.
	 */
	private ItemStack pistola00;
	private Item pistolaItem00;
	/**
	 * One-slot array that the four-argument constructor fills with the gun stack.
	 */
	private ItemStack inventario[] = new ItemStack[1];

	/**
	 * Spread passed as inaccuracy by the three-argument constructor.
	 */
	private float precision = 1.0F;

	/**
	 * Flags set by the owner through setters; explotarTnt and romperVidrio act on the first update
	 * lodged in a block.
	 */
	private Boolean isVenomus = false;
	private Boolean isOnFire = false;
	private Boolean headShootEnable = false;
	private Boolean explotarTnt = false;
	private Boolean romperVidrio = false;

	private int knockbackStrength = 0;

	private static final String __OBFID = "CL_00001715";

	/**
	 * These bare constructors set the size and field_70155_l but no shooter or gun stack, so on
	 * the server the first update calls func_70106_y.
	 */
	public balaRedClub_entity(World worldIn) {
		super(worldIn);
		this.field_70155_l = 10.0D;
		this.func_70105_a(0.5F, 0.5F);
	}

	public balaRedClub_entity(World worldIn, double x, double y, double z) {
		super(worldIn);
		this.field_70155_l = 10.0D;
		this.func_70105_a(0.5F, 0.5F);
		this.func_70107_b(x, y, z);
	}	

	/**
	 * Aims at a target instead of along the shooter's look. It starts at the shooter's eye height
	 * minus 0.1, one block horizontally toward the target, and aims at a point a third of
	 * field_70131_O above the target's field_72338_b. It then raises the aim by 0.2 per block of
	 * horizontal distance, so a target 10 blocks away is aimed 2 blocks higher. A target straight
	 * above or below (horizontal distance under 1e-7) leaves position and motion unset.
	 */
	public balaRedClub_entity(World worldIn, EntityLivingBase shooter, EntityLivingBase target, float velocity, float inaccuracy) {
		super(worldIn);
		this.field_70155_l = 10.0D;
		this.shootingEntity = shooter;
		// These cached ids are the ones excepciones compares against, so the bullet never counts
		// itself or this shooter as a hit.
		this.thisId = func_145782_y();
		this.shootingEntityId = shooter.func_145782_y();
		
		this.pistola00 = shooter.func_70694_bm();
		if (shooter instanceof EntityPlayer) {
			this.canBePickedUp = 1;
		}
		
		this.field_70163_u = shooter.field_70163_u + shooter.func_70047_e() - 0.10000000149011612D;
		double dX = target.field_70165_t - shooter.field_70165_t;
		double dY = target.func_174813_aQ().field_72338_b + target.field_70131_O / 3.0F - this.field_70163_u;
		double dZ = target.field_70161_v - shooter.field_70161_v;
		double horizontalDist = MathHelper.func_76133_a(dX * dX + dZ * dZ);
		
		if (horizontalDist >= 1.0E-7D) {
			float yaw = (float) (Math.atan2(dZ, dX) * 180.0D / Math.PI) - 90.0F;
			float pitch = (float) -(Math.atan2(dY, horizontalDist) * 180.0D / Math.PI);
			double normX = dX / horizontalDist;
			double normZ = dZ / horizontalDist;
			this.func_70012_b(shooter.field_70165_t + normX, this.field_70163_u, shooter.field_70161_v + normZ, yaw, pitch);
			float offset = (float) (horizontalDist * 0.2F);
			this.func_70186_c(dX, dY + offset, dZ, velocity, inaccuracy);
		}
	}

	/**
	 * Fires along the shooter's look direction at speed fuerza * 1.5, using the precision field as
	 * spread. It reads numerodeserie and tipodisparo from the held gun stack, publishes ShootID,
	 * ShootUUID and the serial number in slots 29 to 31, and leaves canBePickedUp at 0.
	 */
	public balaRedClub_entity(World worldIn, EntityLivingBase shooter, float fuerza) {
		super(worldIn);
		this.field_70155_l = 100.0D;
		this.shootingEntity = shooter;
		this.thisId = func_145782_y();
		// shooter must be non-null, because it is read here and again when placing the bullet
		// below.
		this.shootingEntityId = shooter.func_145782_y();

		if (shooter != null) {
			this.shootingEntity = shooter;
			this.ShootUUID = shooter.func_110124_au().toString();
			this.field_70180_af.func_75692_b(29, Integer.valueOf(this.ShootID));
			this.field_70180_af.func_75692_b(30, this.ShootUUID);
			this.pistola00 = shooter.func_70694_bm();

			if (this.pistola00 != null) {
				this.pistolaItem00 = this.pistola00.func_77973_b();
				
				this.numerodeserie = util.getInttag(this.pistola00, "numerodeserie");
				this.tipodisparo = util.getInttag(this.pistola00, "tipodisparo");

				this.field_70180_af.func_75692_b(31, Integer.valueOf(this.numerodeserie));
			}
		}

		// vallesta is false, so the sideways offset below always applies.
		boolean vallesta = false;

		if (shooter instanceof EntityPlayer) {
			this.canBePickedUp = 0;
		}

		this.func_70105_a(0.5F, 0.5F);
		// Start at the shooter's eye with its yaw and pitch, then shift 0.16 sideways by cos and
		// sin of the yaw and 0.1 down. At yaw 0 this moves x by -0.16 only.
		this.func_70012_b(shooter.field_70165_t, shooter.field_70163_u + shooter.func_70047_e(), shooter.field_70161_v, shooter.field_70177_z, shooter.field_70125_A);
		if (!vallesta) {
			this.field_70165_t -= (MathHelper.func_76134_b(this.field_70177_z / 180.0F * 3.1415927F) * 0.16F);
			this.field_70161_v -= (MathHelper.func_76126_a(this.field_70177_z / 180.0F * 3.1415927F) * 0.16F);
		}
		this.field_70163_u -= 0.10000000149011612D;
		func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
		// Unit look vector from yaw and pitch: x = -sin(yaw)cos(pitch), z = cos(yaw)cos(pitch), y
		// = -sin(pitch). Yaw 0 and pitch 0 give (0, 0, 1), so fuerza 2 moves 3 blocks along z in
		// the first update, before drag and gravity.
		this.field_70159_w = (-MathHelper.func_76126_a(this.field_70177_z / 180.0F * 3.1415927F) * MathHelper.func_76134_b(this.field_70125_A / 180.0F * 3.1415927F));
		this.field_70179_y = (MathHelper.func_76134_b(this.field_70177_z / 180.0F * 3.1415927F) * MathHelper.func_76134_b(this.field_70125_A / 180.0F * 3.1415927F));
		this.field_70181_x = (-MathHelper.func_76126_a(this.field_70125_A / 180.0F * 3.1415927F));
		func_70186_c(this.field_70159_w, this.field_70181_x, this.field_70179_y, fuerza * 1.5F, this.precision);
		}
	

	/**
	 * Same firing path as the three-argument constructor, with these differences: the spread comes
	 * from the caller's precisionX, ShootID is the shooter's id, and ShootUUID is set only for
	 * players. When a gun stack is held, it also writes a snapshot of the initial state into
	 * getEntityData().
	 */
	public balaRedClub_entity(World worldIn, EntityLivingBase shooter, float fuerza, float precisionX) {
		super(worldIn);
		this.field_70155_l = 100.0D;

		this.thisId = func_145782_y();
		this.shootingEntityId = shooter.func_145782_y();
		
		if (shooter != null) {
			this.shootingEntity = shooter;
			this.ShootUUID = "";
			if (shootingEntity instanceof EntityPlayer){
				this.ShootUUID = shooter.func_110124_au().toString();
			}
			this.ShootID = shooter.func_145782_y();
			this.field_70180_af.func_75692_b(30, this.ShootUUID);
			this.pistola00 = shooter.func_70694_bm();

			if (this.pistola00 != null) {				
				this.inventario[0] = this.pistola00;

				this.pistolaItem00 = this.pistola00.func_77973_b();
				
				this.numerodeserie = util.getInttag(this.pistola00, "numerodeserie");
				this.tipodisparo = util.getInttag(this.pistola00, "tipodisparo");

				this.field_70180_af.func_75692_b(31, Integer.valueOf(this.numerodeserie));

				// These NBT values are taken before the positioning code below runs, so
				// posX/posY/posZ and the rotations are whatever the entity holds at this point.
				NBTTagCompound nbt = getEntityData();

				nbt.func_74778_a("ShootUUID", this.ShootUUID);

				nbt.func_74757_a("inGround", false);

				nbt.func_74757_a("inEntity", false);

				nbt.func_74768_a("numerodeserie", this.numerodeserie);

				nbt.func_74776_a("posX", (float) this.field_70165_t);
				nbt.func_74776_a("posY", (float) this.field_70163_u);
				nbt.func_74776_a("posZ", (float) this.field_70161_v);
				nbt.func_74776_a("rotationPitch", this.field_70125_A);
				nbt.func_74776_a("rotationYaw", this.field_70177_z);

				nbt.func_74768_a("facing", this.facing);
			}
		}

		boolean vallesta = false;

		if (shooter instanceof EntityPlayer) {
			this.canBePickedUp = 0;
		}

		this.func_70105_a(0.5F, 0.5F);
		this.func_70012_b(shooter.field_70165_t, shooter.field_70163_u + shooter.func_70047_e(), shooter.field_70161_v, shooter.field_70177_z, shooter.field_70125_A);

		if (!vallesta) {
			this.field_70165_t -= (MathHelper.func_76134_b(this.field_70177_z / 180.0F * 3.1415927F) * 0.16F);
			this.field_70161_v -= (MathHelper.func_76126_a(this.field_70177_z / 180.0F * 3.1415927F) * 0.16F);
		}
		this.field_70163_u -= 0.10000000149011612D;
		func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
		this.field_70159_w = (-MathHelper.func_76126_a(this.field_70177_z / 180.0F * 3.1415927F) * MathHelper.func_76134_b(this.field_70125_A / 180.0F * 3.1415927F));
		this.field_70179_y = (MathHelper.func_76134_b(this.field_70177_z / 180.0F * 3.1415927F) * MathHelper.func_76134_b(this.field_70125_A / 180.0F * 3.1415927F));
		this.field_70181_x = (-MathHelper.func_76126_a(this.field_70125_A / 180.0F * 3.1415927F));
		func_70186_c(this.field_70159_w, this.field_70181_x, this.field_70179_y, fuerza * 1.5F, precisionX);
		}

	/**
	 * Default values for slots 16 to 31 of field_70180_af. Slot 16 is the flag byte whose bit 0
	 * getIsCritical reads. Slots 17 to 26 hold floats for position, pitch, yaw, previous pitch and
	 * yaw, and motion. Slots 27 to 29 hold ints for facing, tipodisparo and ShootID, 30 holds the
	 * shooter UUID string, and 31 the serial number.
	 */
	@Override
	protected void func_70088_a() {
		this.field_70180_af.func_75682_a(16, Byte.valueOf((byte) 0));
		this.field_70180_af.func_75682_a(17, Float.valueOf(0.0F));
		this.field_70180_af.func_75682_a(18, Float.valueOf(0.0F));
		this.field_70180_af.func_75682_a(19, Float.valueOf(0.0F));
		this.field_70180_af.func_75682_a(20, Float.valueOf(0.0F));
		this.field_70180_af.func_75682_a(21, Float.valueOf(0.0F));
		this.field_70180_af.func_75682_a(22, Float.valueOf(0.0F));
		this.field_70180_af.func_75682_a(23, Float.valueOf(0.0F));
		this.field_70180_af.func_75682_a(24, Float.valueOf(0.0F));
		this.field_70180_af.func_75682_a(25, Float.valueOf(0.0F));
		this.field_70180_af.func_75682_a(26, Float.valueOf(0.0F));

		this.field_70180_af.func_75682_a(27, Integer.valueOf(0));
		this.field_70180_af.func_75682_a(28, Integer.valueOf(0));
		this.field_70180_af.func_75682_a(29, Integer.valueOf(0));
		this.field_70180_af.func_75682_a(30, "UUID");
		this.field_70180_af.func_75682_a(31, Integer.valueOf(0));
	}

	/**
	 * Normalises the direction, adds Gaussian noise of 0.0075 * inaccuracy with a random sign on
	 * each axis, and scales by velocity. It then sets motion, yaw and pitch, and their previous
	 * values, from the result. Example: (3, 0, 4) normalises to (0.6, 0, 0.8); with no noise and
	 * velocity 3 the motion is (1.8, 0, 2.4), yaw atan2(1.8, 2.4) = 36.87 degrees, pitch 0. An
	 * all-zero direction divides 0 by 0 and gives NaN motion.
	 */
	public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy) {
		float length = MathHelper.func_76133_a(x * x + y * y + z * z);
		x /= length;
		y /= length;
		z /= length;
		x += this.field_70146_Z.nextGaussian() * (this.field_70146_Z.nextBoolean() ? -1 : 1) * 0.0074999998323619366D * inaccuracy;
		y += this.field_70146_Z.nextGaussian() * (this.field_70146_Z.nextBoolean() ? -1 : 1) * 0.0074999998323619366D * inaccuracy;
		z += this.field_70146_Z.nextGaussian() * (this.field_70146_Z.nextBoolean() ? -1 : 1) * 0.0074999998323619366D * inaccuracy;
		x *= velocity;
		y *= velocity;
		z *= velocity;
		this.field_70159_w = x;
		this.field_70181_x = y;
		this.field_70179_y = z;

		float horizontalDist = MathHelper.func_76133_a(x * x + z * z);

		this.field_70126_B = (this.field_70177_z = (float) (Math.atan2(x, z) * 180.0D / Math.PI));
		this.field_70127_C = (this.field_70125_A = (float) (Math.atan2(y, horizontalDist) * 180.0D / Math.PI));

		this.ticksInGround = 0;
	}

	/**
	 * Applies the given position and rotation at once, with no stepping over
	 * posRotationIncrements.
	 */
	@SideOnly(Side.CLIENT)
	public void func_180426_a(double x, double y, double z, float yaw, float pitch, int posRotationIncrements, boolean teleport) {
		func_70107_b(x, y, z);
		func_70101_b(yaw, pitch);
	}

	/**
	 * Sets motion. Only while the previous pitch and yaw are both 0 does it also derive yaw and
	 * pitch from the motion, the same way func_70186_c does.
	 */
	@SideOnly(Side.CLIENT)
	public void func_70016_h(double x, double y, double z) {
		this.field_70159_w = x;
		this.field_70181_x = y;
		this.field_70179_y = z;

		if ((this.field_70127_C == 0.0F) && (this.field_70126_B == 0.0F)) {
			float horizontalDist = MathHelper.func_76133_a(x * x + z * z);
			this.field_70126_B = (this.field_70177_z = (float) (Math.atan2(x, z) * 180.0D / Math.PI));
			this.field_70127_C = (this.field_70125_A = (float) (Math.atan2(y, horizontalDist) * 180.0D / Math.PI));
			this.field_70127_C = this.field_70125_A;
			this.field_70126_B = this.field_70177_z;
			func_70012_b(this.field_70165_t, this.field_70163_u, this.field_70161_v, this.field_70177_z, this.field_70125_A);
			this.ticksInGround = 0;
		}
	}

	/**
	 * Update counter that drives the slot sync: updates 0 to 4, then every multiple of 20.
	 */
	private int updatetick = 0;
	/**
	 * Entity ids that excepciones treats as excluded, matched against both an entity's own id and
	 * its owner id. setIgnorar replaces the whole array.
	 */
	private int[] ignorar = { 0 };
	private int thisId;
	private int shootingEntityId; 
	private boolean critico = false;

	/**
	 * Returns false for an entity that must not be hit: the bullet itself, the cached shooter id,
	 * or any entity whose id or util.getEntityOwnerID value appears in ignorar. With the default
	 * list {0}, an entity whose id or owner id is 0 is excluded as well. Duplicates in ignorar
	 * change nothing.
	 */
	boolean excepciones(Entity ent) {
		int entId = ent.func_145782_y();

		if (entId == this.thisId) {
			return false;
		}
		if (entId == this.shootingEntityId) {
			return false;
		}
		
		int ignLength = this.ignorar.length;

		int OwnerID = util.getEntityOwnerID(ent);

		for (int ig = 0; ig < ignLength; ++ig) {
			if (entId == this.ignorar[ig]) {
				return false;
			}
			if (OwnerID == this.ignorar[ig]) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Detonation for a bullet lodged in targetEntity, always ending with func_70106_y. An
	 * EntityMinecartTNT target gets a power-2 func_72885_a call with both flags true. For a living
	 * target not yet field_70128_L, on the server, the bullet first moves to it. An enderman then
	 * takes damageE plus a roll from DamageSource.field_76380_i, and any living target either
	 * drops an item or gets a power-1 call with both flags false.
	 */
	private void explosion() {
		if (((this.targetEntity instanceof EntityMinecartTNT)) && (!this.field_70170_p.field_72995_K)) {
			boolean flag = true;

			int explosionPower = 2;

			this.field_70170_p.func_72885_a((Entity) null, this.targetEntity.field_70165_t, this.targetEntity.field_70163_u, this.targetEntity.field_70161_v, explosionPower, flag, flag);

			func_70106_y();
		}

		if ((!this.targetEntity.field_70128_L) & (!this.field_70170_p.field_72995_K)) {
			this.field_70165_t = this.targetEntity.field_70165_t;
			this.field_70163_u = this.targetEntity.field_70163_u;
			this.field_70161_v = this.targetEntity.field_70161_v;

			if ((this.targetEntity instanceof EntityLivingBase)) {
				EntityLivingBase mob = (EntityLivingBase) this.targetEntity;

				mob.func_110138_aP();
				// Health is read before the enderman damage below, so the item branch depends on
				// health as it stood before this hit.
				float health = mob.func_110143_aJ();

				this.targetEntity.field_70172_ad = 0;

				// Math.random() * 9 truncates to 0 to 8, so roll runs from 1 to 9. Only 7, 8 and
				// 9, a 3 in 9 chance, pass the roll > 6 test.
				int roll = 1 + (int) (Math.random() * 9.0D);

				if ((this.targetEntity instanceof EntityEnderman)) {
					this.targetEntity.func_70097_a(DamageSource.field_76380_i, this.damageE + roll);
				}

				// a dead enderman may drop an ender pearl instead of exploding
				if ((roll > 6.0D & (health <= 0.0F) & ((this.targetEntity instanceof EntityEnderman)))) {
					this.field_70170_p.func_72838_d(new EntityItem(this.field_70170_p, this.targetEntity.field_70165_t, this.targetEntity.field_70163_u, this.targetEntity.field_70161_v, new ItemStack(Items.field_151079_bi, 1, 0)));
				} else {
					this.field_70170_p.func_72885_a((Entity) null, this.targetEntity.field_70165_t, this.targetEntity.field_70163_u, this.targetEntity.field_70161_v, 1.0F, false, false);
				}
			}
		}
		func_70106_y();
	}
	
	/**
	 * Per-update order: server-side removal without a gun stack or shooter, slot sync, rotation
	 * seeding, the lodge test against xTile/yTile/zTile, the lodged-in-entity logic, and then
	 * either the lodged-in-block logic or the flight step. The flight branch also runs while
	 * inEntity is true. Its entity scan is skipped then, and the position is reset to the target
	 * at the start of each update.
	 */
	@Override
	public void func_70071_h_() {
		super.func_70071_h_();

		boolean habilitado = true;

		// On the client habilitado stays true, so the update always proceeds there.
		if (!this.field_70170_p.field_72995_K) {
			if (this.pistola00 == null) {
				habilitado = false;
				func_70106_y();
			}
			if (this.shootingEntity == null) {
				habilitado = false;
				func_70106_y();
			}
		}
		
		if (habilitado) {
			// the server publishes position and motion, the client reads them back
			if ((this.updatetick < 5) | (this.updatetick % 20 == 0)) {
				if (!this.field_70170_p.field_72995_K) {
					this.field_70180_af.func_75692_b(17, Float.valueOf((float) this.field_70165_t));
					this.field_70180_af.func_75692_b(18, Float.valueOf((float) this.field_70163_u));
					this.field_70180_af.func_75692_b(19, Float.valueOf((float) this.field_70161_v));
					this.field_70180_af.func_75692_b(20, Float.valueOf(this.field_70125_A));
					this.field_70180_af.func_75692_b(21, Float.valueOf(this.field_70177_z));
					this.field_70180_af.func_75692_b(22, Float.valueOf(this.field_70127_C));
					this.field_70180_af.func_75692_b(23, Float.valueOf(this.field_70126_B));
					this.field_70180_af.func_75692_b(24, Float.valueOf((float) this.field_70159_w));
					this.field_70180_af.func_75692_b(25, Float.valueOf((float) this.field_70181_x));
					this.field_70180_af.func_75692_b(26, Float.valueOf((float) this.field_70179_y));
					this.field_70180_af.func_75692_b(27, Integer.valueOf(this.facing));
					this.field_70180_af.func_75692_b(28, Integer.valueOf(this.tipodisparo));
				} else {
					this.field_70165_t = this.field_70180_af.func_111145_d(17);
					this.field_70163_u = this.field_70180_af.func_111145_d(18);
					this.field_70161_v = this.field_70180_af.func_111145_d(19);
					this.field_70125_A = this.field_70180_af.func_111145_d(20);
					this.field_70177_z = this.field_70180_af.func_111145_d(21);
					this.field_70127_C = this.field_70180_af.func_111145_d(22);
					this.field_70126_B = this.field_70180_af.func_111145_d(23);
					this.field_70159_w = this.field_70180_af.func_111145_d(24);
					this.field_70181_x = this.field_70180_af.func_111145_d(25);
					this.field_70179_y = this.field_70180_af.func_111145_d(26);
					this.facing = this.field_70180_af.func_75679_c(27);
					this.tipodisparo = this.field_70180_af.func_75679_c(28);
				}
			}
			this.updatetick += 1;

			// Seeds rotation from motion only while the previous pitch and yaw are both zero.
			if ((this.field_70127_C == 0.0F) && (this.field_70126_B == 0.0F)) {
				float horizontalDist = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
				this.field_70126_B = (this.field_70177_z = (float) (Math.atan2(this.field_70159_w, this.field_70179_y) * 180.0D / Math.PI));
				this.field_70127_C = (this.field_70125_A = (float) (Math.atan2(this.field_70181_x, horizontalDist) * 180.0D / Math.PI));
			}

			// Before any block hit the coordinates are -1, so this reads the block at (-1, -1,
			// -1).
			BlockPos pos = new BlockPos(this.xTile, this.yTile, this.zTile);
			IBlockState state = this.field_70170_p.func_180495_p(pos);
			Block block = state.func_177230_c();

			// Marks the bullet as lodged again whenever the recorded block's box contains the
			// current position, even after it was knocked loose.
			if (block.func_149688_o() != Material.field_151579_a) {
				block.func_180654_a(this.field_70170_p, pos);
				AxisAlignedBB box = block.func_180640_a(this.field_70170_p, pos, state);

				if ((box != null) && (box.func_72318_a(new Vec3(this.field_70165_t, this.field_70163_u, this.field_70161_v)))) {
					this.inGround = true;
				}
			}

			if (this.arrowShake > 0) {
				this.arrowShake -= 1;
			}

			if (this.inEntity) {
				// entityTicks is the count before this update's increment. The hit set it to 0, so
				// the value 1 occurs on the second update after lodging.
				int entityTicks = getTicksInEntity();

				setTicksInEntity(entityTicks + 1);

				// One-time effect on a living target. It clears field_70172_ad, applies
				// Potion.field_76421_d for 90 ticks, deals 1 damage from a source built on this
				// bullet and its shooter, and moves the target back to where it stood at the hit.
				if ((entityTicks == 1) && (this.targetEntity != null)) {
					if ((this.targetEntity instanceof EntityLivingBase)) {
						EntityLivingBase mob = (EntityLivingBase) this.targetEntity;

						mob.field_70172_ad = 0;
						mob.func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, 90));

						this.targetEntity.field_70172_ad = 0;

						DamageSource damageSource = DamageSource.func_76356_a(this, this.shootingEntity);

						this.targetEntity.func_70097_a(damageSource, 1.0F);

						this.targetEntity.func_70080_a(this.targetPosX, this.targetPosY, this.targetPosZ, this.targetRotY, 0.0F);
					}

					this.field_70165_t = this.targetEntity.field_70165_t;
					this.field_70163_u = this.targetEntity.field_70163_u;
					this.field_70161_v = this.targetEntity.field_70161_v;
				}

				if (this.targetEntity != null) {
					this.field_70165_t = this.targetEntity.field_70165_t;
					this.field_70163_u = this.targetEntity.field_70163_u;
					this.field_70161_v = this.targetEntity.field_70161_v;

					// Checked after the increment, at counts 10, 20, 30 and so on. Because & binds
					// tighter than |, the test means mode 1, or mode 0 with more than 100 ticks:
					// mode 1 detonates at count 10 and mode 0 at count 110.
					if (getTicksInEntity() % 10 == 0) {
						this.tipodisparo = util.getInttag(this.pistola00, "tipodisparo");

						if (((this.targetEntity instanceof EntityEnderman) & (this.tipodisparo != 2))) {
							this.targetEntity.func_70080_a(this.targetPosX, this.targetPosY, this.targetPosZ, this.targetRotY, 0.0F);
						}

						if (((this.tipodisparo == 1) | (getTicksInEntity() > 100) & (this.tipodisparo == 0))) {
							explosion();
						}
					}
				} else {
					// A lodged bullet whose target has become null calls func_70106_y.
					func_70106_y();
				}
			}

			int i;

			// Lodged in a block. The block and metadata at the stored coordinates must still match
			// inTile and inData, or the bullet is knocked loose.
			if ((this.inGround) & (!this.inEntity)) {
				i = block.func_176201_c(state);

				if ((block == this.inTile) && (i == this.inData)) {
					setTicksInGround(getTicksInGround() + 1);

					// on the first tick in ground, work out which face of the block was hit
					if (((getTicksInGround() == 1) & (!this.field_70170_p.field_72995_K) & (this.shootingEntity != null))) {
						// Vector from the bullet to the block centre; the axis with the largest
						// square picks the face. A negative x gives 5 and a positive x 4, y gives
						// 1 or 0, z gives 3 or 2. Example: a bullet at centre plus (0.55, 0.1,
						// 0.2) gives valx -0.55, so facing is 5. A tie between the largest axes
						// sets nothing, and facing keeps its old value.
						Double valx = pos.func_177958_n() + 0.5D - this.field_70165_t;
						Double valy = pos.func_177956_o() + 0.5D - this.field_70163_u;
						Double valz = pos.func_177952_p() + 0.5D - this.field_70161_v;

						if (block.func_149730_j()) {
							if ((valx * valx > valy * valy) & (valx * valx > valz * valz)) {
								if (valx < 0.0D) {
									this.facing = 5;
								}
								if (valx > 0.0D) {
									this.facing = 4;
								}
							}
							if ((valy * valy > valx * valx) & (valy * valy > valz * valz)) {
								if (valy < 0.0D) {
									this.facing = 1;
								}
								if (valy > 0.0D) {
									this.facing = 0;
								}
							}
							if ((valz * valz > valx * valx) & (valz * valz > valy * valy)) {
								if (valz < 0.0D) {
									this.facing = 3;
								}
								if (valz > 0.0D) {
									this.facing = 2;
								}
							}
						} else {
							// When func_149730_j is false, the up/down test near the shooter runs
							// first. Facing is then set from the shooter's
							// func_174811_aO().func_176734_d().func_176745_a(), and that is the
							// value kept.
							Entity entityIn = this.shootingEntity;

							if ((MathHelper.func_76135_e((float) entityIn.field_70165_t - pos.func_177958_n()) < 2.0F) && (MathHelper.func_76135_e((float) entityIn.field_70161_v - pos.func_177952_p()) < 2.0F)) {
								double eyeY = entityIn.field_70163_u + entityIn.func_70047_e();

								if (eyeY - pos.func_177956_o() > 2.0D) {
									this.facing = 1;
								}

								if (pos.func_177956_o() - eyeY > 0.0D) {
									this.facing = 0;
								}
							}
							this.facing = entityIn.func_174811_aO().func_176734_d().func_176745_a();
						}

					}

					// One-time block effects on the first lodged update. romperVidrio breaks a
					// field_151592_s block and explotarTnt breaks a field_151590_u block and makes
					// a power-2 call at the bullet; both then call func_70106_y. On the server, a
					// field_151573_f block is handed to tickHandlerArmas.blanco.
					if (getTicksInGround() == 1) {
						if ((this.romperVidrio & (block.func_149688_o() == Material.field_151592_s))) {
							this.field_70170_p.func_175655_b(pos, false);
							func_70106_y();
						}

						if ((this.explotarTnt & (block.func_149688_o() == Material.field_151590_u))) {
							int roll = (int) (Math.random() * 10.0D);
							this.field_70170_p.func_175655_b(pos, false);

							boolean flag = true;

							int explosionPower = 2;

							this.field_70170_p.func_72885_a((Entity) null, this.field_70165_t, this.field_70163_u, this.field_70161_v, explosionPower, flag, flag);
							func_70106_y();
						}

						if (((block.func_149688_o() == Material.field_151573_f) & (!this.field_70170_p.field_72995_K))) {
							tickHandlerArmas.blanco(this.field_70170_p, this.shootingEntity, this, pos);
						}
						if (!this.field_70170_p.field_72995_K) {
						}
					}

					// Block detonation check on the server every 10 lodged ticks, with tipodisparo
					// reread from the gun. Mode 1 fires at tick 10 and mode 0 at tick 100, because
					// this test uses >= where the entity check uses > 100 and so waits until 110.
					// It breaks field_151592_s and field_151590_u blocks, the latter with a
					// power-2 call, then always makes a power-1 call and calls func_70106_y.
					if ((getTicksInGround() % 10 == 0) & (!this.field_70170_p.field_72995_K)) {
						this.tipodisparo = util.getInttag(this.pistola00, "tipodisparo");
						if (((this.tipodisparo == 1) | ((getTicksInGround() >= 100) & (this.tipodisparo == 0)))) {
							if (!this.field_70170_p.field_72995_K) {
								if (block.func_149688_o() == Material.field_151592_s) {
									this.field_70170_p.func_175655_b(pos, false);
								}
								if (block.func_149688_o() == Material.field_151590_u) {
									this.field_70170_p.func_175655_b(pos, false);
									boolean flag = true;

									int explosionPower = 2;

									this.field_70170_p.func_72885_a((Entity) null, this.field_70165_t, this.field_70163_u, this.field_70161_v, explosionPower, flag, flag);
								}

								this.field_70170_p.func_72885_a((Entity) null, this.field_70165_t, this.field_70163_u, this.field_70161_v, 1.0F, false, false);
							}
							func_70106_y();
						}
					}
					if (getTicksInGround() >= 1000) {
					}
				} else {
					// Knocked loose: each motion axis is scaled by a random factor below 0.2 and
					// both counters restart, so the bullet returns to flight.
					this.inGround = false;
					this.field_70159_w *= (this.field_70146_Z.nextFloat() * 0.2F);
					this.field_70181_x *= (this.field_70146_Z.nextFloat() * 0.2F);
					this.field_70179_y *= (this.field_70146_Z.nextFloat() * 0.2F);
					setTicksInGround(0);
					this.ticksInAir = 0;
				}
			} else {
				// Flight step: ray-trace this update's motion against blocks, clip the segment at
				// any block hit, then test nearby entities against the clipped segment.
				this.ticksInAir += 1;

				Vec3 origin = new Vec3(this.field_70165_t, this.field_70163_u, this.field_70161_v);
				Vec3 end = new Vec3(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x, this.field_70161_v + this.field_70179_y);

				MovingObjectPosition hit = this.field_70170_p.func_147447_a(origin, end, false, true, false);

				origin = new Vec3(this.field_70165_t, this.field_70163_u, this.field_70161_v);

				end = new Vec3(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x, this.field_70161_v + this.field_70179_y);

				if (hit != null) {
					end = new Vec3(hit.field_72307_f.field_72450_a, hit.field_72307_f.field_72448_b, hit.field_72307_f.field_72449_c);
				}

				Entity entity = null;

				ArrayList<Entity> entidades = new ArrayList<Entity>();
				entidades.clear();
				// Candidates come from the bounding box stretched by the motion and grown by 1 on
				// each side.
				List list = this.field_70170_p.func_72839_b(this, func_174813_aQ().func_72321_a(this.field_70159_w, this.field_70181_x, this.field_70179_y).func_72314_b(1.0D, 1.0D, 1.0D));

				double closestDist = 0.0D;

				ArrayList<Double> distancias = new ArrayList<Double>();
				distancias.clear();

				// Only the server scans for entities, and only while the bullet is not lodged in
				// one.
				if (((!this.field_70170_p.field_72995_K) & (!this.inEntity))) {
					for (i = 0; i < list.size(); ++i) {
						Entity entity1 = (Entity) list.get(i);

						if (entity1.func_70067_L()) {
							boolean ex = excepciones(entity1);

							// ignored entities are never hit; the shooter only after 5 ticks in the air
							if ((!ex) && (this.ticksInAir < 5 || entity1 != this.shootingEntity)) {
								continue;
							}

							// Each candidate's box is grown by 0.3 before it is intersected with
							// the segment, so passes within 0.3 still count. The distance from
							// origin to the intercept is kept for sorting.
							float margin = 0.3F;
							AxisAlignedBB box = entity1.func_174813_aQ().func_72314_b(margin, margin, margin);
							MovingObjectPosition entityHit = box.func_72327_a(origin, end);

							if (entityHit != null) {
								double d1 = origin.func_72438_d(entityHit.field_72307_f);

								if (entity1 != null)
								{
									entidades.add(entity1);
									distancias.add(Double.valueOf(d1));
								}
								// closestDist 0 means no hit yet, so an intercept at distance
								// exactly 0 can be replaced by any later one.
								if ((d1 < closestDist) || (closestDist == 0.0D)) {
									entity = entity1;
									closestDist = d1;
								}
							}
						}
					}
				}

				int entidadesSize = entidades.size();
				int distanciasSize = distancias.size();

				// order the hit entities by distance, nearest first
				ArrayList<Integer> orden = new ArrayList<Integer>();
				orden.clear();

				int ordenSize = 0;
				int menor = 0;
				Double dx0 = Double.valueOf(0.0D);
				Double dx1 = Double.valueOf(0.0D);

				// Selection sort over indices: each pass picks the smallest distance not yet in
				// orden, and equal distances keep the lower index first. Example: distances [2.5,
				// 0.8, 1.6] give orden [1, 2, 0].
				for (int k = 0; k < distanciasSize; ++k) {
					menor = 0;
					dx0 = Double.valueOf(0.0D);
					dx1 = Double.valueOf(0.0D);
					ordenSize = orden.size();
					for (int dc = 0; dc < distanciasSize; ++dc) {
						boolean omitir = false;
						for (int o = 0; o < ordenSize; ++o) {
							if (dc == ((Integer) orden.get(o)).intValue()) {
								omitir = true;
							}
						}
						if (!omitir) {
							dx1 = (Double) distancias.get(dc);

							if (((dx1.doubleValue() < dx0.doubleValue()) | (dx0.doubleValue() == 0.0D))) {
								dx0 = dx1;
								menor = dc;
							}
						}
					}
					orden.add(Integer.valueOf(menor));
				}

				ordenSize = orden.size();

				// At most cantDeEntidadesAfectadas candidates are examined, nearest first.
				if (ordenSize > this.cantDeEntidadesAfectadas) {
					ordenSize = this.cantDeEntidadesAfectadas;
				}

				// The shooter is skipped. The first other candidate becomes targetEntity, with its
				// position and func_70079_am value recorded. inEntity then blocks every later
				// candidate, so each shot takes one entity.
				for (int o = 0; o < ordenSize; ++o) {
					int vo = ((Integer) orden.get(o)).intValue();
					Entity entityX = (Entity) entidades.get(vo);
					if (entityX.equals(this.shootingEntity)) {
						entityX = null;
					}
					if (((entityX != null) & (!this.inEntity))) {
						this.targetEntity = entityX;

						if (this.targetEntity != null) {
							this.inEntity = true;
							this.ticksInEntity = 0;
							this.targetPosX = Double.valueOf(entityX.field_70165_t);
							this.targetPosY = Double.valueOf(entityX.field_70163_u);
							this.targetPosZ = Double.valueOf(entityX.field_70161_v);
							this.targetRotY = Float.valueOf(entityX.func_70079_am());
							if ((entityX instanceof EntityLivingBase)) {
							}
						}
					}
				}

				// An entity hit replaces the block hit, so a bullet that strikes an entity does
				// not also lodge in the block behind it.
				if (entity != null) {
					hit = new MovingObjectPosition(entity);
				}

				// Block hit: record the block, set motion to the offset to the hit point, and back
				// the position off 0.05 along it, so the position update below stops just short of
				// the surface. Example: a hit 2 blocks ahead on x gives motion (2, 0, 0); x moves
				// -0.05, then +2, ending 1.95 ahead.
				if ((hit != null) && (hit.field_72308_g == null)) {
					BlockPos blockpos1 = hit.func_178782_a();
					this.xTile = blockpos1.func_177958_n();
					this.yTile = blockpos1.func_177956_o();
					this.zTile = blockpos1.func_177952_p();
					state = this.field_70170_p.func_180495_p(blockpos1);
					this.inTile = state.func_177230_c();
					this.inData = this.inTile.func_176201_c(state);
					this.field_70159_w = ((float) (hit.field_72307_f.field_72450_a - this.field_70165_t));
					this.field_70181_x = ((float) (hit.field_72307_f.field_72448_b - this.field_70163_u));
					this.field_70179_y = ((float) (hit.field_72307_f.field_72449_c - this.field_70161_v));

					float speed = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70181_x * this.field_70181_x + this.field_70179_y * this.field_70179_y);
					this.field_70165_t -= this.field_70159_w / speed * 0.05000000074505806D;
					this.field_70163_u -= this.field_70181_x / speed * 0.05000000074505806D;
					this.field_70161_v -= this.field_70179_y / speed * 0.05000000074505806D;

					this.inGround = true;
					this.arrowShake = 7;
					setIsCritical(false);

					// Lets the struck non-air block react to this entity through func_180634_a.
					if (this.inTile.func_149688_o() != Material.field_151579_a) {
						this.inTile.func_180634_a(this.field_70170_p, blockpos1, state, this);
					}
				}

				this.field_70165_t += this.field_70159_w;
				this.field_70163_u += this.field_70181_x;
				this.field_70161_v += this.field_70179_y;

				// New yaw and pitch come from motion. The previous angles are unwrapped to within
				// 180 degrees, and the result is eased 20% toward the new value. Example: previous
				// yaw 170 and new yaw -170 differ by -340, so previous becomes -190, and yaw
				// becomes -190 + 0.2 * 20 = -186.
				float horizontalDist = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
				this.field_70177_z = ((float) (Math.atan2(this.field_70159_w, this.field_70179_y) * 180.0D / Math.PI));

				this.field_70125_A = ((float) (Math.atan2(this.field_70181_x, horizontalDist) * 180.0D / Math.PI));
				while (this.field_70125_A - this.field_70127_C < -180.0F) {
					this.field_70127_C -= 360.0F;
				}
				while (this.field_70125_A - this.field_70127_C >= 180.0F) {
					this.field_70127_C += 360.0F;
				}
				while (this.field_70177_z - this.field_70126_B < -180.0F) {
					this.field_70126_B -= 360.0F;
				}
				while (this.field_70177_z - this.field_70126_B >= 180.0F) {
					this.field_70126_B += 360.0F;
				}

				this.field_70125_A = (this.field_70127_C + (this.field_70125_A - this.field_70127_C) * 0.2F);
				this.field_70177_z = (this.field_70126_B + (this.field_70177_z - this.field_70126_B) * 0.2F);

				// Drag is 0.99 per update, or 0.6 when func_70090_H is true, which also emits four
				// WATER_BUBBLE particles. Gravity of 0.05 is subtracted after drag, so a vertical
				// speed of 1.0 in air becomes 0.99 - 0.05 = 0.94.
				float drag = 0.99F;
				float gravity = 0.05F;

				if (func_70090_H()) {
					for (int l = 0; l < 4; ++l) {
						float bubbleOffset = 0.25F;
						this.field_70170_p.func_175688_a(EnumParticleTypes.WATER_BUBBLE, this.field_70165_t - this.field_70159_w * bubbleOffset, this.field_70163_u - this.field_70181_x * bubbleOffset, this.field_70161_v - this.field_70179_y * bubbleOffset, this.field_70159_w, this.field_70181_x, this.field_70179_y, new int[0]);
					}

					drag = 0.6F;
				}

				if (func_70026_G()) {
					func_70066_B();
				}

				this.field_70159_w *= drag;
				this.field_70181_x *= drag;
				this.field_70179_y *= drag;
				this.field_70181_x -= gravity;

				func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);

				func_145775_I();
			}
		}
	}

	/**
	 * Saves the block-lodging state, the pickup mode and the double damage. The gun stack,
	 * shooter, targetEntity and inEntity are not written, so after a reload pistola00 is null and
	 * the server calls func_70106_y on the first update.
	 */
	@Override
	public void func_70014_b(NBTTagCompound tagCompound) {
		tagCompound.func_74777_a("xTile", (short) this.xTile);
		tagCompound.func_74777_a("yTile", (short) this.yTile);
		tagCompound.func_74777_a("zTile", (short) this.zTile);
		tagCompound.func_74777_a("life", (short) this.ticksInGround);
		// inTile is stored by registry name, and a null name is written as an empty string.
		ResourceLocation resourcelocation = (ResourceLocation) Block.field_149771_c.func_177774_c(this.inTile);
		tagCompound.func_74778_a("inTile", resourcelocation == null ? "" : resourcelocation.toString());
		tagCompound.func_74774_a("inData", (byte) this.inData);
		tagCompound.func_74774_a("shake", (byte) this.arrowShake);
		tagCompound.func_74774_a("inGround", (byte) (this.inGround ? 1 : 0));

		tagCompound.func_74774_a("pickup", (byte) this.canBePickedUp);
		tagCompound.func_74780_a("damage", this.damage);
	}

	@Override
	public void func_70037_a(NBTTagCompound tagCompund) {
		this.xTile = tagCompund.func_74765_d("xTile");
		this.yTile = tagCompund.func_74765_d("yTile");
		this.zTile = tagCompund.func_74765_d("zTile");
		this.ticksInGround = tagCompund.func_74765_d("life");

		// Tag type 8 is a string name; otherwise inTile falls back to a numeric block id read as
		// an unsigned byte. Type 99 accepts any numeric tag.
		if (tagCompund.func_150297_b("inTile", 8)) {
			this.inTile = Block.func_149684_b(tagCompund.func_74779_i("inTile"));
		} else {
			this.inTile = Block.func_149729_e(tagCompund.func_74771_c("inTile") & 0xFF);
		}

		this.inData = (tagCompund.func_74771_c("inData") & 0xFF);
		this.arrowShake = (tagCompund.func_74771_c("shake") & 0xFF);
		this.inGround = tagCompund.func_74771_c("inGround") == 1;

		if (tagCompund.func_150297_b("damage", 99)) {
			this.damage = tagCompund.func_74769_h("damage");
		}

		// Without a pickup tag, a boolean player tag maps to mode 1 or 0.
		if (tagCompund.func_150297_b("pickup", 99)) {
			this.canBePickedUp = tagCompund.func_74771_c("pickup");
		} else if (tagCompund.func_150297_b("player", 99)) {
			this.canBePickedUp = (tagCompund.func_74767_n("player") ? 1 : 0);
		}
	}

	/**
	 * Collection by a player on the server, only while the bullet is lodged in a block and
	 * arrowShake has run out. Mode 1 also fails when entityIn.field_71071_by.func_70441_a returns
	 * false for one bala9mm_standar.
	 */
	@Override
	public void func_70100_b_(EntityPlayer entityIn) {
		if ((!this.field_70170_p.field_72995_K) && (this.inGround) && (this.arrowShake <= 0)) {
			boolean flag = (this.canBePickedUp == 1) || ((this.canBePickedUp == 2) && (entityIn.field_71075_bZ.field_75098_d));

			if ((this.canBePickedUp == 1 && !entityIn.field_71071_by.func_70441_a(new ItemStack(TaldaTroItems.bala9mm_standar, 1)))) {
				flag = false;
			}

			if (flag) {
				func_85030_a("random.pop", 0.2F, ((this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.7F + 1.0F) * 2.0F);
				entityIn.func_71001_a(this, 1);
				func_70106_y();
			}
		}
	}

	public void setArco(boolean tipo) {
		this.arco = tipo;
	}

	public boolean getArco() {
		return this.arco;
	}

	/**
	 * Sets damageM, not the saved double damage.
	 */
	public void setDamage(float damage) {
		this.damageM = damage;
	}

	public float getDamage() {
		return this.damageM;
	}

	public void setDamageI(float damage) {
		this.damageI = damage;
	}

	public float getDamageI() {
		return this.damageI;
	}

	public void setDamageE(float dame) {
		this.damageE = dame;
	}

	public float getDamageE() {
		return this.damageE;
	}

	/**
	 * Caps how many sorted hit candidates the flight step examines.
	 */
	public void setCantDamage(int cdamage) {
		this.cantDeEntidadesAfectadas = cdamage;
	}

	public int getCantDamage() {
		return this.cantDeEntidadesAfectadas;
	}

	public void setPrecision(float pre) {
		this.precision = pre;
	}

	public float getPrecision() {
		return this.precision;
	}

	public void setFacing(int f) {
		this.facing = f;
	}

	public int getFacing() {
		return this.facing;
	}

	public boolean getIsVenomus() {
		return this.isVenomus.booleanValue();
	}

	public void setIsVenomus(boolean poison) {
		this.isVenomus = Boolean.valueOf(poison);
	}

	public boolean getIsOnFire() {
		return this.isOnFire.booleanValue();
	}

	public void setIsOnFire(boolean fire) {
		this.isOnFire = Boolean.valueOf(fire);
	}

	@Override
	protected boolean func_70041_e_() {
		return false;
	}

	public void setKnockbackStrength(int strength) {
		this.knockbackStrength = strength;
	}

	public int getTicksInGround() {
		return this.ticksInGround;
	}

	public void setTicksInGround(int ticksInGround) {
		this.ticksInGround = ticksInGround;
	}

	/**
	 * Replaces the exclusion list read by excepciones; the array is stored as given, not copied.
	 */
	public void setIgnorar(int[] lista) {
		this.ignorar = lista;
	}

	public int[] getIgnorar() {
		return this.ignorar;
	}

	public void setHeadShoot(boolean h) {
		this.headShootEnable = h;
	}

	public boolean getHeadShoot() {
		return this.headShootEnable;
	}

	public void setExplotarTnt(boolean h) {
		this.explotarTnt = h;
	}

	public boolean getExplotarTnt() {
		return this.explotarTnt;
	}

	public void setRomperVidrio(boolean h) {
		this.romperVidrio = h;
	}

	public boolean getRomperVidrio() {
		return this.romperVidrio;
	}

	public void setSEntityB(int b) {
		this.shootingEntityB = b;
	}

	public int getSEntityB() {
		return this.shootingEntityB;
	}

	public int getTicksInEntity() {
		return this.ticksInEntity;
	}

	public void setTicksInEntity(int ticksInEntity) {
		this.ticksInEntity = ticksInEntity;
	}

	@Override
	public boolean func_70075_an() {
		return false;
	}

	/**
	 * Sets or clears bit 0 of the slot-16 flag byte and keeps the other bits; 0xFFFFFFFE cast to
	 * byte clears only bit 0.
	 */
	public void setIsCritical(boolean critical) {
		byte flags = this.field_70180_af.func_75683_a(16);
		this.critico = true;
		if (critical)
			this.field_70180_af.func_75692_b(16, Byte.valueOf((byte) (flags | 0x1)));
		else
			this.field_70180_af.func_75692_b(16, Byte.valueOf((byte) (flags & 0xFFFFFFFE)));
	}

	public boolean getIsCritical() {
		byte flags = this.field_70180_af.func_75683_a(16);
		return (flags & 0x1) != 0;
	}
}
