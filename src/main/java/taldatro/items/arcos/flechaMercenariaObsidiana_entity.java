/*
 * Simulates a custom arrow projectile. One of the shooter-based constructors launches it, and the
 * per-tick update override moves it until it either sticks in a block or hits entities along its
 * path. Each tick in the air it traces blocks, gathers hittable entities on its step, sorts them
 * nearest first and applies damage, fire, poison and knockback to at most cantDeEntidadesAfectadas
 * of them. Once stuck, it counts ticks in the ground, works out a facing on the first such tick,
 * can break glass or set off TNT, and can be collected by a player. The server copies motion state
 * into data watcher slots 17 to 27 on some ticks and the client reads it back, while block, shake,
 * pickup and damage go to and from NBT.
 */
package taldatro.items.arcos;

import java.util.ArrayList;
import java.util.List;

import taldatro.utilidades.util;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IProjectile;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.item.EntityMinecartTNT;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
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

public class flechaMercenariaObsidiana_entity extends Entity implements IProjectile {

	/**
	 * Stored and returned only by setArco and getArco.
	 */
	private boolean arco;
	
	/**
	 * Coordinates of the block the arrow stuck in, -1 until a block is hit; each tick the arrow
	 * checks whether its position still lies inside that block's collision box.
	 */
	private int xTile;
	private int yTile;
	private int zTile;
	/**
	 * Block and metadata recorded at impact; if the block at xTile/yTile/zTile later differs in
	 * either, the arrow is knocked loose.
	 */
	private Block inTile;
	private int inData;
	private boolean inGround;

	/**
	 * 0 means no pickup, 1 means any player with inventory room can pick it up, and 2 means only a
	 * creative-mode player can.
	 */
	public int canBePickedUp;
	/**
	 * Ticks left before a stuck arrow can be picked up; set to 7 on a block hit and lowered by one
	 * each tick.
	 */
	public int arrowShake;
	public Entity shootingEntity;

	private int ticksInGround;
	private int ticksInAir;

	/**
	 * damageE is dealt to endermen only. damageM is the normal hit damage, raised 20% by a head
	 * shot and capped at 26.1. damageI is subtracted from health directly after the hit.
	 */
	private float damageE;
	private float damageI;
	private float damageM;
	
	/**
	 * Maximum number of entities handled in one tick, nearest first; default 1.
	 */
	private int cantDeEntidadesAfectadas;
	/**
	 * Side index 0 to 5 of the block the arrow is stuck on, synced through data watcher slot 27.
	 */
	private int facing;
	/**
	 * Read only by getPrecision; flight spread comes from the inaccuracy argument instead.
	 */
	private float precision;
	
	private Boolean isVenomus;
	private Boolean isOnFire;
	private Boolean headShootEnable;
	
	private Boolean explotarTnt;
	private Boolean romperVidrio;
	
	private int knockbackStrength;
	private static final String __OBFID = "CL_00001715";
	
	private double damage = 2.0D;
	/**
	 * Counts update calls and decides on which ticks the data watcher sync runs.
	 */
	private int updatetick = 0;
	/**
	 * Entity ids that excepciones refuses to hit, compared with both an entity's own id and its
	 * owner id; defaults to a single 0.
	 */
	private int[] ignorar;
	/**
	 * Captured by the shooter constructors so excepciones can exclude the arrow and its shooter by
	 * id; both stay 0 with the other constructors.
	 */
	private int thisId, shootingEntityId;
	
	/**
	 * Sets defaults only, with no shooter, so shootingEntity stays null and the first server
	 * update removes the arrow.
	 */
	public flechaMercenariaObsidiana_entity(World worldIn) {
		super(worldIn);
		arco = true;
		damageE = 0f;
		damageI = 0f;
		damageM = 0f;
		xTile = -1;
		yTile = -1;
		zTile = -1;
		this.ticksInAir = 0;
		cantDeEntidadesAfectadas = 1;
		facing = 0;
		precision = 1.0F;
		isVenomus = false;
		isOnFire = false;
		headShootEnable = true;
		explotarTnt = false;
		romperVidrio = false;
		knockbackStrength = 1;
		ignorar = new int[] { 0 };
		this.field_70155_l = 10.0D;
		this.func_70105_a(0.5F, 0.5F);
	}

	/**
	 * Same defaults as the world-only constructor, then places the arrow at the given point;
	 * without a shooter it is also removed on its first server update.
	 */
	public flechaMercenariaObsidiana_entity(World worldIn, double x, double y, double z) {
		super(worldIn);
		arco = true;
		damageE = 0f;
		damageI = 0f;
		damageM = 0f;
		xTile = -1;
		yTile = -1;
		zTile = -1;
		this.ticksInAir = 0;
		cantDeEntidadesAfectadas = 1;
		facing = 0;
		precision = 1.0F;
		isVenomus = false;
		isOnFire = false;
		headShootEnable = true;
		explotarTnt = false;
		romperVidrio = false;
		knockbackStrength = 1;
		ignorar = new int[] { 0 };
		this.field_70155_l = 10.0D;
		this.func_70105_a(0.5F, 0.5F);
		this.func_70107_b(x, y, z);
	}

	/**
	 * Aims from 0.1 below the shooter's eye toward a point one third of the way up the target's
	 * bounding box, and lifts the aim by 0.2 of the horizontal distance to allow for gravity; a
	 * target 10 blocks away horizontally is aimed 2 blocks higher.
	 */
	public flechaMercenariaObsidiana_entity(World worldIn, EntityLivingBase shooter, EntityLivingBase target, float velocity, float inaccuracy) {
		super(worldIn);
		arco = true;
		damageE = 0f;
		damageI = 0f;
		damageM = 0f;
		xTile = -1;
		yTile = -1;
		zTile = -1;
		this.ticksInAir = 0;
		cantDeEntidadesAfectadas = 1;
		facing = 0;
		precision = 1.0F;
		isVenomus = false;
		isOnFire = false;
		headShootEnable = true;
		explotarTnt = false;
		romperVidrio = false;
		knockbackStrength = 1;
		ignorar = new int[] { 0 };
		this.field_70155_l = 10.0D;
		this.shootingEntity = shooter;

		this.thisId = this.func_145782_y();
		this.shootingEntityId = shooter.func_145782_y();

		// A player shooter gets pickup mode 1 here, while the fuerza constructor sets 0.
		if ((shooter instanceof EntityPlayer)) {
			this.canBePickedUp = 1;
		}

		this.field_70163_u = (shooter.field_70163_u + shooter.func_70047_e() - 0.10000000149011612D);
		double d0 = target.field_70165_t - shooter.field_70165_t;
		double d1 = target.func_174813_aQ().field_72338_b + target.field_70131_O / 3.0F - this.field_70163_u;
		double d2 = target.field_70161_v - shooter.field_70161_v;
		double d3 = MathHelper.func_76133_a(d0 * d0 + d2 * d2);

		// When the target is almost straight above or below the shooter, the horizontal distance
		// is near zero and position and motion keep their defaults.
		if (d3 >= 1.0E-7D) {
			// f2 and f3 are yaw and pitch in degrees; d4 and d5 form the unit horizontal
			// direction, used to start the arrow one block out from the shooter.
			float f2 = (float) (Math.atan2(d2, d0) * 180.0D / 3.141592653589793D) - 90.0F;
			float f3 = (float) -(Math.atan2(d1, d3) * 180.0D / 3.141592653589793D);
			double d4 = d0 / d3;
			double d5 = d2 / d3;
			this.func_70012_b(shooter.field_70165_t + d4, this.field_70163_u, shooter.field_70161_v + d5, f2, f3);
			float f4 = (float) (d3 * 0.20000000298023224D);
			this.func_70186_c(d0, d1 + f4, d2, velocity, inaccuracy);
		}
	}
	
	/**
	 * Fires along the shooter's own yaw and pitch at speed fuerza times 1.5 with no spread;
	 * vallesta decides whether the start point is shifted sideways.
	 */
	public flechaMercenariaObsidiana_entity(World worldIn, EntityLivingBase shooter, float fuerza, boolean vallesta) {
		super(worldIn);
		arco = true;
		damageE = 0f;
		damageI = 0f;
		damageM = 0f;
		xTile = -1;
		yTile = -1;
		zTile = -1;
		this.ticksInAir = 0;
		cantDeEntidadesAfectadas = 1;
		facing = 0;
		precision = 1.0F;
		isVenomus = false;
		isOnFire = false;
		headShootEnable = true;
		explotarTnt = false;
		romperVidrio = false;
		knockbackStrength = 1;
		ignorar = new int[] { 0 };
		this.field_70155_l = 100.0D;
		this.shootingEntity = shooter;

		this.thisId = this.func_145782_y();
		this.shootingEntityId = shooter.func_145782_y();

		if ((shooter instanceof EntityPlayer)) {
			this.canBePickedUp = 0;
		}

		this.func_70105_a(0.5F, 0.5F);
		this.func_70012_b(shooter.field_70165_t, shooter.field_70163_u + shooter.func_70047_e(), shooter.field_70161_v, shooter.field_70177_z, shooter.field_70125_A);
		// When vallesta is false, the start moves 0.16 blocks along the cosine and sine of the
		// yaw, which is perpendicular to the look direction.
		if (vallesta == false){
			this.field_70165_t -= MathHelper.func_76134_b(this.field_70177_z / 180.0F * 3.1415927F) * 0.16F;
			this.field_70161_v -= MathHelper.func_76126_a(this.field_70177_z / 180.0F * 3.1415927F) * 0.16F;
		}
		this.field_70163_u -= 0.10000000149011612D;
		this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
		// Unit direction from yaw and pitch; yaw 0 and pitch 0 give motion (0, 0, 1), pointing
		// along positive Z.
		this.field_70159_w = (-MathHelper.func_76126_a(this.field_70177_z / 180.0F * 3.1415927F) * MathHelper.func_76134_b(this.field_70125_A / 180.0F * 3.1415927F));
		this.field_70179_y = (MathHelper.func_76134_b(this.field_70177_z / 180.0F * 3.1415927F) * MathHelper.func_76134_b(this.field_70125_A / 180.0F * 3.1415927F));
		this.field_70181_x = (-MathHelper.func_76126_a(this.field_70125_A / 180.0F * 3.1415927F));
		this.func_70186_c(this.field_70159_w, this.field_70181_x, this.field_70179_y, fuerza * 1.5F, 0.0F);
	}

	/**
	 * Registers the data watcher slots. Slot 16 holds the critical flag bit. Slots 17 to 26 hold
	 * position, pitch, yaw, previous pitch, previous yaw and motion as floats, and slot 27 holds
	 * facing as an int. The update override and setIsCritical rely on these exact slot numbers and
	 * types.
	 */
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
	}

	/**
	 * Normalises the direction, adds Gaussian noise of scale 0.0075 times inaccuracy with a random
	 * sign on each axis, multiplies by velocity and stores the result as motion, then turns yaw
	 * and pitch to match. With inaccuracy 0 the speed equals velocity exactly.
	 */
	public void func_70186_c(double inputX, double inputY, double inputZ, float velocity, float inaccuracy) {
		float f2 = MathHelper.func_76133_a(inputX * inputX + inputY * inputY + inputZ * inputZ);
		inputX /= f2;
		inputY /= f2;
		inputZ /= f2;
		inputX += this.field_70146_Z.nextGaussian() * (this.field_70146_Z.nextBoolean() ? -1 : 1) * 0.007499999832361937D * inaccuracy;
		inputY += this.field_70146_Z.nextGaussian() * (this.field_70146_Z.nextBoolean() ? -1 : 1) * 0.007499999832361937D * inaccuracy;
		inputZ += this.field_70146_Z.nextGaussian() * (this.field_70146_Z.nextBoolean() ? -1 : 1) * 0.007499999832361937D * inaccuracy;
		inputX *= velocity;
		inputY *= velocity;
		inputZ *= velocity;
		this.field_70159_w = inputX;
		this.field_70181_x = inputY;
		this.field_70179_y = inputZ;
		float f3 = MathHelper.func_76133_a(inputX * inputX + inputZ * inputZ);
		this.field_70177_z = (float) (Math.atan2(inputX, inputZ) * 180.0D / 3.141592653589793D);
		this.field_70125_A = (float) (Math.atan2(inputY, f3) * 180.0D / 3.141592653589793D);
		// Previous angles are set equal to the new ones so the smoothing in the update starts from
		// this heading instead of easing toward it.
		this.field_70126_B = this.field_70177_z;
		this.field_70127_C = this.field_70125_A;
		this.ticksInGround = 0;
	}

	@SideOnly(Side.CLIENT)
	public void func_180426_a(double x, double y, double z, float yow, float pitch, int posRotationIncrements, boolean teleport) {
		this.func_70107_b(x, y, z);
		this.func_70101_b(yow, pitch);
	}

	@SideOnly(Side.CLIENT)
	public void func_70016_h(double px, double py, double pz) {
		this.field_70159_w = px;
		this.field_70181_x = py;
		this.field_70179_y = pz;

		if ((this.field_70127_C == 0.0F) && (this.field_70126_B == 0.0F)) {
			float f = MathHelper.func_76133_a(px * px + pz * pz);
			this.field_70177_z = (float) (Math.atan2(px, pz) * 180.0D / 3.141592653589793D);
			this.field_70125_A = (float) (Math.atan2(py, f) * 180.0D / 3.141592653589793D);
			this.field_70127_C = this.field_70125_A;
			this.field_70126_B = this.field_70177_z;
			this.func_70012_b(this.field_70165_t, this.field_70163_u, this.field_70161_v, this.field_70177_z, this.field_70125_A);
			this.ticksInGround = 0;
		}
	}

	/**
	 * Returns false for the arrow itself, its shooter, and any entity whose id, or the owner id
	 * util.getEntityOwnerID gives for it, appears in ignorar; true means the entity may be hit.
	 * With the default ignorar of {0}, an owner id of 0 also excludes the entity.
	 */
	boolean excepciones(Entity ent) {
		int entId = ent.func_145782_y();
		if (entId == thisId) {
			return false;
		}
		if (entId == shootingEntityId) {
			return false;
		}

		int ignLength = ignorar.length;

		int OwnerID = util.getEntityOwnerID(ent);

		for (int ig = 0; ig < ignLength; ig++) {
			if (entId == ignorar[ig]) {
				return false;
			}
			if (OwnerID == ignorar[ig]) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Per-tick update: syncs state, then either handles a stuck arrow or moves it one step through
	 * the air, resolving entity and block hits along the way.
	 */
	@Override
	public void func_70071_h_() {
		super.func_70071_h_();

		/*Actualiza*/
		
		if ((updatetick < 5 | (updatetick % 20) == 0)) {
			if (!this.field_70170_p.field_72995_K) {
				// An arrow with no shooter, such as one built by the first two constructors, is
				// removed on the server.
				if (shootingEntity == null) {
					this.func_70106_y();
				}
				field_70180_af.func_75692_b(17, (float) field_70165_t);
				field_70180_af.func_75692_b(18, (float) field_70163_u);
				field_70180_af.func_75692_b(19, (float) field_70161_v);
				field_70180_af.func_75692_b(20, (float) field_70125_A);
				field_70180_af.func_75692_b(21, (float) field_70177_z);
				field_70180_af.func_75692_b(22, (float) field_70127_C);
				field_70180_af.func_75692_b(23, (float) field_70126_B);
				field_70180_af.func_75692_b(24, (float) field_70159_w);
				field_70180_af.func_75692_b(25, (float) field_70181_x);
				field_70180_af.func_75692_b(26, (float) field_70179_y);
				field_70180_af.func_75692_b(27, facing);
			} else {
				this.field_70165_t = (double) this.field_70180_af.func_111145_d(17);
				this.field_70163_u = (double) this.field_70180_af.func_111145_d(18);
				this.field_70161_v = (double) this.field_70180_af.func_111145_d(19);
				this.field_70125_A = this.field_70180_af.func_111145_d(20);
				this.field_70177_z = this.field_70180_af.func_111145_d(21);
				this.field_70127_C = this.field_70180_af.func_111145_d(22);
				this.field_70126_B = this.field_70180_af.func_111145_d(23);
				this.field_70159_w = (double) this.field_70180_af.func_111145_d(24);
				this.field_70181_x = (double) this.field_70180_af.func_111145_d(25);
				this.field_70179_y = (double) this.field_70180_af.func_111145_d(26);
				this.facing = this.field_70180_af.func_75679_c(27);
			}
		}

		updatetick++;
		
		// Derives yaw and pitch from motion while no heading has been set yet, which both previous
		// angles being zero signals.
		if ((this.field_70127_C == 0.0F) && (this.field_70126_B == 0.0F)) {
			float f = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
			this.field_70177_z = (float) (Math.atan2(this.field_70159_w, this.field_70179_y) * 180.0D / 3.141592653589793D);
			this.field_70126_B = this.field_70177_z;
			this.field_70125_A = (float) (Math.atan2(this.field_70181_x, f) * 180.0D / 3.141592653589793D);
			this.field_70127_C = this.field_70125_A;
		}

		// inGround is set here but cleared only when the block or its metadata changes, so an
		// arrow stays stuck while they stay the same.
		BlockPos blockpos = new BlockPos(this.xTile, this.yTile, this.zTile);
		IBlockState iblockstate = this.field_70170_p.func_180495_p(blockpos);
		Block block = iblockstate.func_177230_c();

		if (block.func_149688_o() != Material.field_151579_a) {

			block.func_180654_a(this.field_70170_p, blockpos);
			AxisAlignedBB axisalignedbb = block.func_180640_a(this.field_70170_p, blockpos, iblockstate);

			if ((axisalignedbb != null) && (axisalignedbb.func_72318_a(new Vec3(this.field_70165_t, this.field_70163_u, this.field_70161_v)))) {
				this.inGround = true;
			}
		}

		if (this.arrowShake > 0) {
			this.arrowShake -= 1;
		}

		if (this.inGround) {
			int i = block.func_176201_c(iblockstate);

			// Still in the same block with the same metadata, so another tick in the ground is
			// counted.
			if ((block == this.inTile) && (i == this.inData)) {
				
				setTicksInGround(getTicksInGround() + 1);
				// Facing is worked out once, on the first tick stuck, and only on the server; the
				// client receives it through slot 27.
				boolean facingB = (getTicksInGround() == 1) & (!this.field_70170_p.field_72995_K);
					if (facingB) {
						// The axis with the largest squared offset from the block centre picks the
						// face. An arrow at x+0.9 in a block has valx -0.4, so if that beats y and
						// z it gets facing 5. The values follow the direction index order used
						// below: 0 down, 1 up, 2 and 3 for -Z and +Z, 4 and 5 for -X and +X. Equal
						// largest squares leave facing unchanged.
						Double valx = (blockpos.func_177958_n() + 0.5D) - field_70165_t;
						Double valy = (blockpos.func_177956_o() + 0.5D) - field_70163_u;
						Double valz = (blockpos.func_177952_p() + 0.5D) - field_70161_v;
						if (block.func_149730_j()) {
							if ((valx * valx > valy * valy) & (valx * valx > valz * valz)) {
								if (valx < 0) {
									facing = 5;
								}
								if (valx > 0) {
									facing = 4;
								}
							}
							if ((valy * valy > valx * valx) & (valy * valy > valz * valz)) {
								if (valy < 0) {
									facing = 1;
								}
								if (valy > 0) {
									facing = 0;
								}
							}
							if ((valz * valz > valx * valx) & (valz * valz > valy * valy)) {
								if (valz < 0) {
									facing = 3;
								}
								if (valz > 0) {
									facing = 2;
								}
							}
						} else {
							// For blocks that fail the full-block check, the shooter tests run
							// first, but facing always ends up as the index of the direction
							// opposite the shooter's horizontal facing.
							Entity entityIn = this.shootingEntity;
							if (MathHelper.func_76135_e((float) entityIn.field_70165_t - blockpos.func_177958_n()) < 2.0D && MathHelper.func_76135_e((float) entityIn.field_70161_v - blockpos.func_177952_p()) < 2.0D) {
								double d0 = entityIn.field_70163_u + (double) entityIn.func_70047_e();

								if (d0 - blockpos.func_177956_o() > 2.0D) {
									facing = 1;
								}

								if ((double) blockpos.func_177956_o() - d0 > 0.0D) {
									facing = 0;
								}
							}
							facing = entityIn.func_174811_aO().func_176734_d().func_176745_a();
						}
					}

				// On the first stuck tick only, glass is destroyed without drops if romperVidrio
				// is set. A TNT block is removed and replaced by a power-2 explosion with fire at
				// the arrow if explotarTnt is set. Both cases remove the arrow.
				if (getTicksInGround() == 1) {
					if (this.romperVidrio & (block.func_149688_o() == Material.field_151592_s)) {
						this.field_70170_p.func_175655_b(blockpos, false);
						this.func_70106_y();
					}
					
					if (this.explotarTnt & (block.func_149688_o() == Material.field_151590_u)) {
						int randomValue = (int) (Math.random() * 10);
						this.field_70170_p.func_175655_b(blockpos, false);
						boolean flag = true;
						int explosionPower = 2;
						this.field_70170_p.func_72885_a((Entity) null, this.field_70165_t, this.field_70163_u, this.field_70161_v, explosionPower, flag, flag);
						this.func_70106_y();
					}
					
					if (!this.field_70170_p.field_72995_K) {
					
					}
				

				}
				
				// A stuck arrow is removed after 1000 ticks in the same block.
				if((getTicksInGround() >= 1000)) {
					this.func_70106_y();
				}

			} else {
				// The block changed under the arrow, so it falls free with each motion component
				// scaled by a random 0 to 0.2, and both tick counters restart.
				this.inGround = false;
				this.field_70159_w *= this.field_70146_Z.nextFloat() * 0.2F;
				this.field_70181_x *= this.field_70146_Z.nextFloat() * 0.2F;
				this.field_70179_y *= this.field_70146_Z.nextFloat() * 0.2F;
				setTicksInGround(0);
				this.ticksInAir = 0;
			}
		} else {

			this.ticksInAir += 1;
			Vec3 vec31 = new Vec3(this.field_70165_t, this.field_70163_u, this.field_70161_v);
			Vec3 vec3 = new Vec3(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x, this.field_70161_v + this.field_70179_y);
			// Block ray trace over this tick's step; on a hit, the step's end is pulled back to
			// the hit point so only entities before the block count.
			MovingObjectPosition movingobjectposition = this.field_70170_p.func_147447_a(vec31, vec3, false, true, false);
			vec31 = new Vec3(this.field_70165_t, this.field_70163_u, this.field_70161_v);
			vec3 = new Vec3(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x, this.field_70161_v + this.field_70179_y);
			if (movingobjectposition != null) {
				vec3 = new Vec3(movingobjectposition.field_72307_f.field_72450_a, movingobjectposition.field_72307_f.field_72448_b, movingobjectposition.field_72307_f.field_72449_c);
			}

			Entity entity = null;
			
			ArrayList <Entity>entidades = new ArrayList <Entity>();
			entidades.clear();
			
			// Candidates come from the arrow's box stretched by this tick's motion and grown by 1
			// in every direction. The scan body runs only on the server, so on the client the
			// lists stay empty.
			List list = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72321_a(this.field_70159_w, this.field_70181_x, this.field_70179_y).func_72314_b(1.0D, 1.0D, 1.0D));
			double closestDistance = 0.0D;
			ArrayList <Double>distancias = new ArrayList <Double>();
			distancias.clear();
			for (int i = 0; i < list.size(); ++i) {
				if (!this.field_70170_p.field_72995_K) {
					Entity entity1 = (Entity) list.get(i);
					// The arrow itself, ids in ignorar and entities owned by those ids are always
					// skipped; the shooter only during the first 5 ticks in the air.
					if (entity1.func_70067_L() && (this.excepciones(entity1) || this.ticksInAir >= 5 && entity1 == this.shootingEntity)) {
						float expand = 0.3F;
						AxisAlignedBB axisalignedbb1 = entity1.func_174813_aQ().func_72314_b((double) expand, (double) expand, (double) expand);
						// Each candidate's box, grown by 0.3, is intersected with the step. The
						// distance to the intersection orders the hits, and the nearest entity is
						// also kept in entity for the block-hit code.
						MovingObjectPosition movingobjectposition1 = axisalignedbb1.func_72327_a(vec31, vec3);

						if (movingobjectposition1 != null) {
							double distance = vec31.func_72438_d(movingobjectposition1.field_72307_f);
							if (entity1!=null){
								entidades.add(entity1);
								distancias.add(distance);
							}
							// A closestDistance of 0 stands for nothing found yet.
							if ((distance < closestDistance) || (closestDistance == 0.0D)) {
								entity = entity1;
								closestDistance = distance;
							}
						}
					}
				}
			}

			int entidadesSize = entidades.size();
			int distanciasSize = distancias.size();
			// Ordena los indices de las entidades alcanzadas de la mas cercana a la mas lejana
			ArrayList <Integer>orden = new ArrayList <Integer>();
			orden.clear();
			int ordenSize = 0;
			// Selection sort by distance: each pass picks the nearest index not yet in orden.
			// Distances [3, 1, 2] give orden [1, 2, 0].
			for (int posicion=0;posicion<distanciasSize;posicion++){
				int menor = 0;
				Double bestDistance = 0d;
				Double currentDistance = 0d;
				boolean omitir = false;
				ordenSize = orden.size();
				for (int candidato=0;candidato<distanciasSize;candidato++){
					omitir = false;
					for(int k=0;k<ordenSize;k++){
						if(candidato==orden.get(k)){
							omitir = true;
						}
					}
					if (omitir==false){
						currentDistance = distancias.get(candidato);
						if((currentDistance < bestDistance) | (bestDistance == 0d)){
							bestDistance = currentDistance;
							menor = candidato;
						}
					} 
				}
				orden.add(menor);
			}
			ordenSize = orden.size();
			// Only the first cantDeEntidadesAfectadas entries are processed; with the default of
			// 1, only the nearest.
			if(ordenSize>this.cantDeEntidadesAfectadas){
				ordenSize=this.cantDeEntidadesAfectadas;
			}
			for(int posicion=0;posicion<ordenSize;posicion++){
				int vo = orden.get(posicion);
				Entity entityX = entidades.get(vo);
				// The shooter is set to null here, so no branch below acts on it.
				if (entityX.equals(shootingEntity) ){
					entityX = null;
				}
				
				if (entityX instanceof EntityLivingBase) {
					
					boolean causardano = true;
					
					// Players with damage disabled in their capabilities, or players that fail the
					// shooting player's attack check, are not harmed; the client never applies
					// damage either.
					if ((entityX != null) && ((entityX instanceof EntityPlayer))) {
						
						EntityPlayer entityplayer = (EntityPlayer) entityX;
						if (entityplayer.field_71075_bZ.field_75102_a || (this.shootingEntity instanceof EntityPlayer) && !((EntityPlayer) this.shootingEntity).func_96122_a(entityplayer)) {
							causardano = false;
						}
					}
					
					if (this.field_70170_p.field_72995_K ) {
						causardano = false;
					}

					EntityLivingBase mob = (EntityLivingBase) entityX;
					
					// Non-enderman targets take the normal damage path; endermen are handled below
					// with damageE.
					if ((!(mob instanceof EntityEnderman) & causardano)) {
						
						float mobHealth = mob.func_110143_aJ();
						float mobMaxHealth = mob.func_110138_aP();

						// Head shot check, skipped for targets with more than 26 health or less
						// than 1 block tall.
						if (headShootEnable) {

							boolean HS = true;
							
							if (mobHealth > 26.0f){//si tiene mucha salud
								HS = false;
							}
							
							float mobHeigth = mob.field_70131_O;
							
							if(mobHeigth<1.0f){//si es muy bajo
								HS = false;
							}
							
							if(HS==true){
							Double mobposY = mob.field_70163_u;
							// The head line is 4/5 of the target's height above its feet; a target
							// 1.8 tall at y 64 gives 65.44.
							Double mobHead = mobposY + mobHeigth - (mob.field_70131_O / 5.0F);
							Double flechaA2X = (field_70165_t + field_70159_w);
							Double flechaA2Y = (field_70163_u + field_70181_x);
							Double flechaA2Z = (field_70161_v + field_70179_y);
							double longitud0 = MathHelper.func_76133_a(((field_70159_w) * (field_70159_w)) + ((field_70179_y) * (field_70179_y)));
							// angulo is minus the flight pitch in degrees, so altura equals
							// vertical motion over horizontal speed times the horizontal distance
							// to the target. Added to the arrow's y, it estimates the height at
							// which the arrow crosses the target.
							float angulo = (float) (Math.atan(field_70181_x / longitud0) * -1.0D * 180.0D / 3.141592653589793D);
							double mobdX = field_70165_t - mob.field_70165_t;
							double mobdZ = field_70161_v - mob.field_70161_v;
							double longitud1 = MathHelper.func_76133_a((mobdX * mobdX) + (mobdZ * mobdZ));
							double altura = (Math.tan(Math.toRadians(angulo)) * longitud1 * -1D);
							double alturax = altura + field_70163_u;

							if (alturax >= mobHead) {
								// damageM is changed on the field itself, so a further target in
								// the same tick starts from the raised value; 10 becomes 12.
								damageM = damageM * 1.2F;
							}
							}
						}
						if (damageM > 26.1f) {
							damageM = 26.1f;
						}
						/* Causar daño a entidades */
						IAttributeInstance knockbackResistance = ((EntityLivingBase) mob).func_110148_a(SharedMonsterAttributes.field_111266_c);
						double nk = knockbackResistance.func_111125_b();
						if (this.knockbackStrength <= 0 && knockbackResistance.func_111126_e() < 0.5) {
							knockbackResistance.func_111128_a(0.5D);
						}
						// Arrow damage is credited to the shooter, then damageI is taken straight
						// off the remaining health.
						DamageSource damagesourceX = DamageSource.func_76356_a(this, this.shootingEntity);
						mob.func_70097_a(damagesourceX, damageM);
						if (damageI > 0) {
							mob.func_70606_j(mob.func_110143_aJ() - this.damageI);
						}
						
						if (this.isOnFire){
							// Sets the target burning for 2 seconds.
							mob.func_70015_d(2);
						}
						
						if (this.isVenomus){
							// Poison for 40 ticks (2 seconds) at amplifier 0.
							mob.func_70690_d(new PotionEffect(Potion.field_76436_u.field_76415_H,40));
						}
						
						// Pushes the target knockbackStrength times 0.6 horizontally along the
						// flight direction plus 0.1 upward; with strength 1 the push is 0.6
						// whatever the arrow's speed.
						if (this.knockbackStrength > 0) {
							float knockbackLength = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
							if (knockbackLength > 0.0F) {
								mob.func_70024_g(this.field_70159_w * this.knockbackStrength * 0.6000000238418579D / knockbackLength, 0.1D, this.field_70179_y * this.knockbackStrength * 0.6000000238418579D / knockbackLength);
							}
						} else {
							// With knockbackStrength of 0 or less, the target's knockback
							// resistance was raised to at least 0.5 for the hit above, and its
							// base value is put back.
							knockbackResistance.func_111128_a(nk);
						}
					}
					
					// Endermen take only damageE, through the out-of-world damage source.
					if ((mob instanceof EntityEnderman) & causardano) {
						mob.func_70097_a(DamageSource.field_76380_i, this.damageE);
					}
				
					// A living target removes the arrow, but the loop still goes on through the
					// remaining entries this tick; that is how a cantDeEntidadesAfectadas above 1
					// hits several targets.
					this.func_70106_y();

				}
				
				/* Interaccion con las Minecart tnt */
				
				if (entityX instanceof EntityMinecartTNT) {
					// With explotarTnt, a TNT minecart explodes at power 3 on the server and is
					// removed; the arrow is removed either way.
					if (this.explotarTnt) {
						if (!this.field_70170_p.field_72995_K) {
							boolean flag = true;
							int explosionPower = 3;
							this.field_70170_p.func_72885_a((Entity) null, entityX.field_70165_t, entityX.field_70163_u, entityX.field_70161_v, explosionPower, flag, flag);
						}
						entityX.func_70106_y();
					}
					this.func_70106_y();
				}

				/*Impactando una entidad*/
				if (entityX != null) {
					this.func_70106_y();
				}
			}

			/*Impactando un bloque*/

			if (entity != null) {
				movingobjectposition = new MovingObjectPosition(entity);
			}

			// Block hit: stores block and metadata for the ground check, sets motion to the vector
			// to the hit point and steps back 0.05 along it, so after the move below the arrow
			// sits just short of the surface.
			if ((movingobjectposition != null) && (movingobjectposition.field_72308_g == null)) {
				BlockPos blockpos1 = movingobjectposition.func_178782_a();
				this.xTile = blockpos1.func_177958_n();
				this.yTile = blockpos1.func_177956_o();
				this.zTile = blockpos1.func_177952_p();

				iblockstate = this.field_70170_p.func_180495_p(blockpos1);
				this.inTile = iblockstate.func_177230_c();
				this.inData = this.inTile.func_176201_c(iblockstate);

				this.field_70159_w = ((float) (movingobjectposition.field_72307_f.field_72450_a - this.field_70165_t));
				this.field_70181_x = ((float) (movingobjectposition.field_72307_f.field_72448_b - this.field_70163_u));
				this.field_70179_y = ((float) (movingobjectposition.field_72307_f.field_72449_c - this.field_70161_v));

				float f1 = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70181_x * this.field_70181_x + this.field_70179_y * this.field_70179_y);
				this.field_70165_t -= this.field_70159_w / f1 * 0.05000000074505806D;
				this.field_70163_u -= this.field_70181_x / f1 * 0.05000000074505806D;
				this.field_70161_v -= this.field_70179_y / f1 * 0.05000000074505806D;
				this.inGround = true;
				this.arrowShake = 7;
				this.setIsCritical(false);

				// Lets the block react to the arrow touching it.
				if (inTile.func_149688_o() != Material.field_151579_a) {
					inTile.func_180634_a(this.field_70170_p, blockpos1, iblockstate, this);
				}
			}

			this.field_70165_t += this.field_70159_w;
			this.field_70163_u += this.field_70181_x;
			this.field_70161_v += this.field_70179_y;

			float f2 = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
			this.field_70177_z = (float) (Math.atan2(this.field_70159_w, this.field_70179_y) * 180.0D / 3.141592653589793D);
			this.field_70125_A = (float) (Math.atan2(this.field_70181_x, f2) * 180.0D / 3.141592653589793D);

			// Previous angles shift by 360 until they are within 180 of the new ones, then the
			// shown angle eases 20% toward the new heading. A previous yaw of 170 and a new yaw of
			// -170 make the previous -190, giving -186 instead of a half-turn swing.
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
			// Drag is 0.99 per tick in air and 0.6 in water, and gravity of 0.05 is taken from
			// vertical motion after drag.
			float f3 = 0.99F;
			float f4 = 0.05F;

			if (this.func_70090_H()) {
				for (int l = 0; l < 4; ++l) {
					float f5 = 0.25F;
					this.field_70170_p.func_175688_a(EnumParticleTypes.WATER_BUBBLE, this.field_70165_t - this.field_70159_w * f5, this.field_70163_u - this.field_70181_x * f5, this.field_70161_v - this.field_70179_y * f5, this.field_70159_w, this.field_70181_x, this.field_70179_y, new int[0]);
				}

				f3 = 0.6F;
			}

			if (this.func_70026_G()) {
				this.func_70066_B();
			}

			this.field_70159_w *= f3;
			this.field_70181_x *= f3;
			this.field_70179_y *= f3;
			this.field_70181_x -= f4;

			this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
			// Applies collision effects of the blocks the arrow now overlaps.
			this.func_145775_I();
		}
	}

	/**
	 * Saves tile coordinates, ticks in ground, block, metadata, shake, ground state, pickup and
	 * damage. Coordinates and ticks are cast to short, so values outside -32768 to 32767 wrap.
	 */
	public void func_70014_b(NBTTagCompound tagCompound) {
		tagCompound.func_74777_a("xTile", (short) this.xTile);
		tagCompound.func_74777_a("yTile", (short) this.yTile);
		tagCompound.func_74777_a("zTile", (short) this.zTile);
		tagCompound.func_74777_a("life", (short) this.ticksInGround);
		ResourceLocation resourcelocation = (ResourceLocation) Block.field_149771_c.func_177774_c(this.inTile);
		tagCompound.func_74778_a("inTile", resourcelocation == null ? "" : resourcelocation.toString());
		tagCompound.func_74774_a("inData", (byte) this.inData);
		tagCompound.func_74774_a("shake", (byte) this.arrowShake);
		tagCompound.func_74774_a("inGround", (byte) (this.inGround ? 1 : 0));
		tagCompound.func_74774_a("pickup", (byte) this.canBePickedUp);
		tagCompound.func_74780_a("damage", this.damage);
	}

	/**
	 * Reads inTile as a registry name when it is stored as a string tag (type 8), otherwise as a
	 * numeric block id masked to 0-255; type 99 accepts any numeric tag. Without a pickup tag, the
	 * boolean player tag maps true to 1.
	 */
	public void func_70037_a(NBTTagCompound tagCompund) {
		this.xTile = tagCompund.func_74765_d("xTile");
		this.yTile = tagCompund.func_74765_d("yTile");
		this.zTile = tagCompund.func_74765_d("zTile");
		this.ticksInGround = tagCompund.func_74765_d("life");

		if (tagCompund.func_150297_b("inTile", 8)) {
			this.inTile = Block.func_149684_b(tagCompund.func_74779_i("inTile"));
		} else {
			this.inTile = Block.func_149729_e(tagCompund.func_74771_c("inTile") & 255);
		}

		this.inData = (tagCompund.func_74771_c("inData") & 255);
		this.arrowShake = (tagCompund.func_74771_c("shake") & 255);
		this.inGround = (tagCompund.func_74771_c("inGround") == 1);

		if (tagCompund.func_150297_b("damage", 99)) {
			this.damage = tagCompund.func_74769_h("damage");
		}

		if (tagCompund.func_150297_b("pickup", 99)) {
			this.canBePickedUp = tagCompund.func_74771_c("pickup");
		} else if (tagCompund.func_150297_b("player", 99)) {
			this.canBePickedUp = (tagCompund.func_74767_n("player") ? 1 : 0);
		}
	}

	/**
	 * On the server, a stuck arrow past its shake time can be collected. Mode 1 needs room for one
	 * vanilla arrow item in the inventory, and mode 2 only needs a creative-mode player and adds
	 * no item. Success plays a pop, shows the pickup and removes the arrow.
	 */
	public void func_70100_b_(EntityPlayer entityIn) {
		if (!this.field_70170_p.field_72995_K && this.inGround && this.arrowShake <= 0) {
			boolean flag = (this.canBePickedUp == 1) || ((this.canBePickedUp == 2) && (entityIn.field_71075_bZ.field_75098_d));

			if ((this.canBePickedUp == 1) && (!entityIn.field_71071_by.func_70441_a(new ItemStack(Items.field_151032_g, 1)))) {
				flag = false;
			}

			if (flag) {
				func_85030_a("random.pop", 0.2F, ((this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.7F + 1.0F) * 2.0F);
				entityIn.func_71001_a(this, 1);
				this.func_70106_y();
			}
		}
	}

	public void setArco(boolean tipo) {
		this.arco = tipo;
	}

	public boolean getArco() {
		return arco;
	}

	/**
	 * Sets damageM, the normal hit damage; a head shot raises this same field in place.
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
	 * Sets how many entities a single step may hit; 0 or less leaves the entity loop with nothing
	 * to process.
	 */
	public void setCantDamage(int cdamage){
		this.cantDeEntidadesAfectadas = cdamage;
	}
	
	public int getCantDamage(){
		return this.cantDeEntidadesAfectadas;
	}

	public void setPrecision(float pre){
		this.precision = pre;
	}
	
	public float getPrecision(){
		return this.precision;
	}
	
	/**
	 * On the client, overwritten from slot 27 on sync ticks; on the server, recomputed on the
	 * first stuck tick.
	 */
	public void setFacing(int f){
		this.facing = f;
	}
	
	public int getFacing(){
		return this.facing;
	}

	public boolean getIsVenomus(){
		return this.isVenomus;
	}
	
	public void setIsVenomus(boolean poison){
		this.isVenomus = poison;
	}
	
	public boolean getIsOnFire(){
		return this.isOnFire;
	}
	
	public void setIsOnFire(boolean fire){
		this.isOnFire = fire;
	}
	
	/**
	 * Returning false keeps the arrow from triggering step effects on blocks it passes over.
	 */
	protected boolean func_70041_e_() {
		return false;
	}

	/**
	 * Values of 0 or less give no push and raise the target's knockback resistance to at least 0.5
	 * for the hit.
	 */
	public void setKnockbackStrength(int knockback) {
		this.knockbackStrength = knockback;
	}

	public int getTicksInGround() {
		return ticksInGround;
	}

	public void setTicksInGround(int ticksInGround) {
		this.ticksInGround = ticksInGround;
	}

	/**
	 * Keeps the array passed in, and excepciones reads it for each candidate, so later changes the
	 * caller makes to that array apply.
	 */
	public void setIgnorar(int[] lista) {
		ignorar = lista;
	}

	public int[] getIgnorar() {
		return ignorar;
	}

	public void setHeadShoot(boolean h) {
		headShootEnable = h;
	}
	
	public boolean getHeadShoot() {
		return headShootEnable;
	}
	
	public void setExplotarTnt(boolean h) {
		explotarTnt = h;
	}
	
	public boolean getExplotarTnt() {
		return explotarTnt;
	}
	
	public void setRomperVidrio(boolean h) {
		romperVidrio = h;
	}
	
	public boolean getRomperVidrio() {
		return romperVidrio;
	}
	
	
	/**
	 * Returning false means the arrow cannot be struck with an item.
	 */
	public boolean func_70075_an() {
		return false;
	}

	/**
	 * Sets or clears bit 0 of watcher slot 16 and leaves the other bits as they are.
	 */
	public void setIsCritical(boolean p_70243_1_) {
		byte b0 = this.field_70180_af.func_75683_a(16);
		if (p_70243_1_) {
			this.field_70180_af.func_75692_b(16, Byte.valueOf((byte) (b0 | 1)));
		} else {
			this.field_70180_af.func_75692_b(16, Byte.valueOf((byte) (b0 & -2)));
		}
	}

	public boolean getIsCritical() {
		byte b0 = this.field_70180_af.func_75683_a(16);
		return (b0 & 1) != 0;
	}

}
