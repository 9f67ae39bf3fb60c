/*
 * A thrown hook entity that flies under gravity, hits entities or blocks, and then sticks to a
 * block face. Each tick, while airborne, it ray-traces its step, damages up to a set number of the
 * nearest entities it crosses, or lodges in the block it reaches. Once lodged, it picks a face on
 * the first tick in ground and records the neighbouring block in ganchoBloque. It also checks a
 * maximum rope length stored in the hook item's NBT and writes "longitudMaxima" or "soltar" back
 * to that item. The server copies its motion and facing into data-watcher slots 17–29 every five
 * ticks, and both sides read them back from there.
 */
package taldatro.items.ganchos.ganchomercenario;

import java.util.ArrayList;
import java.util.List;

import taldatro.items.armasdefuego.tickHandlerArmas;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IProjectile;
import net.minecraft.entity.SharedMonsterAttributes;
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

public class ganchoMercenario_entity extends Entity implements IProjectile
{
	/**
	 * Block coordinates of the tile the hook last struck; -1 until a block hit sets them, and the
	 * in-ground check reads the block at this position every tick.
	 */
	private int xTile = -1;
	private int yTile = -1;
	private int zTile = -1;
	/**
	 * Block and metadata recorded at impact; if the block at the stored position later differs in
	 * either, the hook drops out of the ground.
	 */
	private Block inTile;
	private int inData;
	private boolean inGround;

	/**
	 * Pickup mode read by the player-collision method: 1 lets any player collect it for an arrow,
	 * 2 only players in creative mode, any other value blocks pickup.
	 */
	public int canBePickedUp;
	/**
	 * Countdown set to 7 on a block hit; pickup waits until it reaches zero.
	 */
	public int arrowShake;

	public Entity shootingEntity;
	private int ticksInGround;
	private int ticksInAir;
	/**
	 * Saved to and loaded from NBT as "damage", but hits use damageM, damageI and damageE instead.
	 */
	private double damage = 2.0D;
	private boolean arco = true;

	//inicio variables ganchos
	private float damageE = 0F;
	/**
	 * Extra damage that is subtracted straight from the target's health after the normal hit.
	 */
	private float damageI = 0F;
	private float damageM = 0F;
	/**
	 * Upper limit on how many of the sorted, crossed entities one flight step may affect; the
	 * default of 1 hits only the nearest.
	 */
	private int cantDeEntidadesAfectadas = 1;
	/**
	 * Face index 0–5 chosen on landing and synced through watcher slot 27; 0 and 1 leave the Y
	 * position alone, and each value maps to one neighbour for ganchoBloque.
	 */
	private int facing = 0;
	private float precision = 1.0F;
	private Boolean isVenomus = false;
	private Boolean isOnFire = false;
	private Boolean headShootEnable = true;
	private Boolean explotarTnt = false;
	private Boolean romperVidrio = false;

	/**
	 * Values above zero push the target along the hook's horizontal motion; zero or less instead
	 * raises the target's knockback-resistance base to at least 0.5 for the hit and restores it
	 * afterwards.
	 */
	private int knockbackStrength = 1;
	//fin variables ganchos

	private static final String __OBFID = "CL_00001715";
	/**
	 * Tick counter that drives the five-tick watcher sync and the twenty-tick lifetime check.
	 */
	private int updatetick = 0;
	/**
	 * Entity IDs that excepciones skips during the first ticks of flight; the default {0} also
	 * skips an entity whose ID is 0.
	 */
	private int[] ignorar = {0};
	/**
	 * IDs captured in the shooter constructors so excepciones can compare by ID without holding a
	 * reference.
	 */
	private int thisId;
	private int shootingEntityId;
	private int tipo = 0;
	/**
	 * Hook item whose NBT holds "existe", "longitudMaximaMaxima", "longitudMaxima" and "soltar";
	 * without it the hook is removed on the next lifetime check.
	 */
	private ItemStack gancho;
	private fantasmaMercenarioCuerda fantasma;
	/**
	 * Position of the block the hook is lodged in, rebuilt from xTile, yTile and zTile at the
	 * start of every tick.
	 */
	private BlockPos blockpos;
	private BlockPos ganchoBloque;//bloque donde esta enganchado el gancho en caso de que lo este.


	/**
	 * Bare constructor with a 0.5 by 0.5 hitbox and no shooter, so the first lifetime check after
	 * tick 20 removes it on the server.
	 */
	public ganchoMercenario_entity(World worldIn)
	{
		super(worldIn);
		this.field_70155_l = 10.0D;
		this.func_70105_a(0.5F, 0.5F);
	}

	public ganchoMercenario_entity(World worldIn, double x, double y, double z)
	{
		super(worldIn);
		this.field_70155_l = 10.0D;
		this.func_70105_a(0.5F, 0.5F);
		this.func_70107_b(x, y, z);
	}

	/**
	 * Aims from the shooter's eyes, lowered by 0.1, at a point one third up the target's height,
	 * and adds 20% of the horizontal distance to the vertical aim to make an arc. For example, a
	 * target 10 blocks away gets dy + 2. When the target is almost straight above or below
	 * (horizontal distance under 1e-7), neither the position nor the motion is set.
	 */
	public ganchoMercenario_entity(World worldIn, EntityLivingBase shooter, EntityLivingBase target, float velocity, float inaccuracy)
	{
		super(worldIn);
		this.field_70155_l = 10.0D;
		this.shootingEntity = shooter;
		this.thisId = func_145782_y();
		this.shootingEntityId = shooter.func_145782_y();

		if (shooter instanceof EntityPlayer)
		{
			this.canBePickedUp = 1;
		}

		this.field_70163_u = (shooter.field_70163_u + shooter.func_70047_e() - 0.10000000149011612D);
		double dx = target.field_70165_t - shooter.field_70165_t;
		double dy = target.func_174813_aQ().field_72338_b + target.field_70131_O / 3.0F - this.field_70163_u;
		double dz = target.field_70161_v - shooter.field_70161_v;
		double horizontalDist = MathHelper.func_76133_a(dx * dx + dz * dz);

		if (horizontalDist >= 1.0E-7D)
		{
			float yaw = (float)(Math.atan2(dz, dx) * 180.0D / 3.141592653589793D) - 90.0F;
			float pitch = (float)-(Math.atan2(dy, horizontalDist) * 180.0D / 3.141592653589793D);
			double normX = dx / horizontalDist;
			double normZ = dz / horizontalDist;
			// Spawns one block from the shooter along the horizontal direction to the target, so
			// the hook starts outside the shooter's hitbox.
			func_70012_b(shooter.field_70165_t + normX, this.field_70163_u, shooter.field_70161_v + normZ, yaw, pitch);
			float arcHeight = (float)(horizontalDist * 0.20000000298023224D);
			func_70186_c(dx, dy + arcHeight, dz, velocity, inaccuracy);
		}
	}

	/**
	 * Launches along the shooter's yaw and pitch at fuerza × 1.5 with no scatter, so fuerza 1.0
	 * gives 1.5 blocks per tick. The 0.1 by 0.1 hitbox is smaller than the other constructors use.
	 */
	public ganchoMercenario_entity(World worldIn, EntityLivingBase shooter, float fuerza, boolean vallesta)
	{
		super(worldIn);
		this.field_70155_l = 100.0D;
		this.shootingEntity = shooter;
		this.thisId = func_145782_y();
		this.shootingEntityId = shooter.func_145782_y();

		if (shooter instanceof EntityPlayer)
		{
			this.canBePickedUp = 0;
		}

		func_70105_a(0.1F, 0.1F);
		func_70012_b(shooter.field_70165_t, shooter.field_70163_u + shooter.func_70047_e(), shooter.field_70161_v, shooter.field_70177_z, shooter.field_70125_A);

		// Without vallesta the start point moves 0.16 blocks sideways along the yaw, so the hook
		// leaves beside the eye instead of at its centre.
		if (!vallesta)
		{
			this.field_70165_t -= (MathHelper.func_76134_b(this.field_70177_z / 180.0F * 3.1415927F) * 0.16F);
			this.field_70161_v -= (MathHelper.func_76126_a(this.field_70177_z / 180.0F * 3.1415927F) * 0.16F);
		}

		this.field_70163_u -= 0.10000000149011612D;
		func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
		// Seeds ganchoBloque with the launch block so it is never null before the hook lands.
		this.ganchoBloque = new BlockPos(this.field_70165_t, this.field_70163_u, this.field_70161_v);
		// Builds the unit direction from yaw and pitch; pitch 0 and yaw 0 give motion (0, 0, 1).
		this.field_70159_w = (-MathHelper.func_76126_a(this.field_70177_z / 180.0F * 3.1415927F) * MathHelper.func_76134_b(this.field_70125_A / 180.0F * 3.1415927F));
		this.field_70179_y = (MathHelper.func_76134_b(this.field_70177_z / 180.0F * 3.1415927F) * MathHelper.func_76134_b(this.field_70125_A / 180.0F * 3.1415927F));
		this.field_70181_x = (-MathHelper.func_76126_a(this.field_70125_A / 180.0F * 3.1415927F));

		func_70186_c(this.field_70159_w, this.field_70181_x, this.field_70179_y, fuerza * 1.5F, 0.0F);
	}

	/**
	 * Registers slot 16 as the critical-flag byte, slots 17–26 as floats for position, rotation,
	 * previous rotation and motion, 27 for facing, 28 for tipo, and 29 as the flag that marks the
	 * other slots as filled. Types must match the later get calls, or reading them fails.
	 */
	protected void func_70088_a()
	{
		this.field_70180_af.func_75682_a(16, Byte.valueOf((byte)0));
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
		this.field_70180_af.func_75682_a(28, Integer.valueOf(this.tipo));
		this.field_70180_af.func_75682_a(29, Integer.valueOf(0));
	}

	/**
	 * Normalises the direction, adds a Gaussian jitter of 0.0075 × inaccuracy per axis, and scales
	 * the result by velocity. Yaw and pitch are set to match, and the previous rotation is set
	 * equal to them so no interpolation spans the launch. A zero direction vector makes len 0 and
	 * every component NaN.
	 */
	public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy)
	{
		float len = MathHelper.func_76133_a(x * x + y * y + z * z);
		x /= len;
		y /= len;
		z /= len;
		x += this.field_70146_Z.nextGaussian() * (this.field_70146_Z.nextBoolean() ? -1 : 1) * 0.007499999832361937D * inaccuracy;
		y += this.field_70146_Z.nextGaussian() * (this.field_70146_Z.nextBoolean() ? -1 : 1) * 0.007499999832361937D * inaccuracy;
		z += this.field_70146_Z.nextGaussian() * (this.field_70146_Z.nextBoolean() ? -1 : 1) * 0.007499999832361937D * inaccuracy;
		x *= velocity;
		y *= velocity;
		z *= velocity;
		this.field_70159_w = x;
		this.field_70181_x = y;
		this.field_70179_y = z;
		float horizontal = MathHelper.func_76133_a(x * x + z * z);
		this.field_70177_z = (this.field_70126_B = (float)(Math.atan2(x, z) * 180.0D / 3.141592653589793D));
		this.field_70125_A = (this.field_70127_C = (float)(Math.atan2(y, horizontal) * 180.0D / 3.141592653589793D));
		this.ticksInGround = 0;
	}

	/**
	 * Client-side position update that applies the server's position and rotation at once, without
	 * spreading the move over the given increment count.
	 */
	@SideOnly(Side.CLIENT)
	public void func_180426_a(double x, double y, double z, float yaw, float pitch, int posRotationIncrements, boolean teleport)
	{
		func_70107_b(x, y, z);
		func_70101_b(yaw, pitch);
	}

	/**
	 * Client velocity update; rotation is derived from the new motion only while the previous yaw
	 * and pitch are both still zero, which is the case for a freshly spawned hook.
	 */
	@SideOnly(Side.CLIENT)
	public void func_70016_h(double x, double y, double z)
	{
		this.field_70159_w = x;
		this.field_70181_x = y;
		this.field_70179_y = z;

		if ((this.field_70127_C == 0.0F) && (this.field_70126_B == 0.0F))
		{
			float horizontal = MathHelper.func_76133_a(x * x + z * z);
			this.field_70177_z = (this.field_70126_B = (float)(Math.atan2(x, z) * 180.0D / 3.141592653589793D));
			this.field_70125_A = (this.field_70127_C = (float)(Math.atan2(y, horizontal) * 180.0D / 3.141592653589793D));
			this.field_70127_C = this.field_70125_A;
			this.field_70126_B = this.field_70177_z;
			func_70012_b(this.field_70165_t, this.field_70163_u, this.field_70161_v, this.field_70177_z, this.field_70125_A);
			this.ticksInGround = 0;
		}
	}

	/**
	 * Returns false for the hook itself, its shooter, and every ID in ignorar, so the flight loop
	 * can skip them while ticksInAir is below 5; every other entity yields true.
	 */
	boolean excepciones(Entity ent)
	{
		int entId = ent.func_145782_y();

		if (entId == this.thisId)
		{
			return false;
		}

		if (entId == this.shootingEntityId)
		{
			return false;
		}

		int ignLength = this.ignorar.length;

		for (int ig = 0; ig < ignLength; ig++)
		{
			if (entId == this.ignorar[ig])
			{
				return false;
			}
		}

		return true;
	}

	/**
	 * Per-tick update: first the watcher sync and lifetime check, then one of two branches. In the
	 * ground branch it counts ticks, sets the face and rope length, and handles special materials.
	 * In the air branch it ray-traces, hits entities or blocks, then applies movement, rotation
	 * smoothing, drag and gravity.
	 */
	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();

		if (this.updatetick % 10 == 0)
		{
		}


		// Every fifth tick the server writes its state into slots 17–29 and sets slot 29 to 1.
		// Both sides then load from the slots, which snaps the client to the server. The server
		// also reloads its own values, so its position passes through float precision each time.
		if (this.updatetick % 5 == 0)
		{
			if (!this.field_70170_p.field_72995_K)
			{
				this.field_70180_af.func_75692_b(17, Float.valueOf((float)this.field_70165_t));
				this.field_70180_af.func_75692_b(18, Float.valueOf((float)this.field_70163_u));
				this.field_70180_af.func_75692_b(19, Float.valueOf((float)this.field_70161_v));
				this.field_70180_af.func_75692_b(20, Float.valueOf(this.field_70125_A));
				this.field_70180_af.func_75692_b(21, Float.valueOf(this.field_70177_z));
				this.field_70180_af.func_75692_b(22, Float.valueOf(this.field_70127_C));
				this.field_70180_af.func_75692_b(23, Float.valueOf(this.field_70126_B));
				this.field_70180_af.func_75692_b(24, Float.valueOf((float)this.field_70159_w));
				this.field_70180_af.func_75692_b(25, Float.valueOf((float)this.field_70181_x));
				this.field_70180_af.func_75692_b(26, Float.valueOf((float)this.field_70179_y));
				this.field_70180_af.func_75692_b(27, Integer.valueOf(this.facing));
				this.field_70180_af.func_75692_b(28, Integer.valueOf(this.tipo));
				this.field_70180_af.func_75692_b(29, Integer.valueOf(1));
			}

			if (this.field_70180_af.func_75679_c(29) > 0)
			{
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
				this.tipo = this.field_70180_af.func_75679_c(28);
			}
		}

		this.updatetick += 1;

		// The first check runs at tick 40 and then every 20 ticks, on the server only. The hook is
		// removed if the shooter is null or dead, if there is no hook item, or if the item's
		// "existe" tag is below 1. An item with no tag compound returns 9999 and so passes.
		if ((this.updatetick > 20) & (this.updatetick % 20 == 0) & (!this.field_70170_p.field_72995_K))
		{
			if (this.shootingEntity == null)
			{
				func_70106_y();
			}
			else if (!this.shootingEntity.func_70089_S())
			{
				func_70106_y();
			}
			else if (this.gancho == null)
			{
				func_70106_y();
			}
			else
			{
				int existe = getInttag(this.gancho, "existe");

				if (existe < 1)
				{
					func_70106_y();
				}
			}
		}

		// Derives a rotation from motion when the previous yaw and pitch are both zero.
		if ((this.field_70127_C == 0.0F) && (this.field_70126_B == 0.0F))
		{
			float horizontal = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
			this.field_70177_z = (this.field_70126_B = (float)(Math.atan2(this.field_70159_w, this.field_70179_y) * 180.0D / 3.141592653589793D));
			this.field_70125_A = (this.field_70127_C = (float)(Math.atan2(this.field_70181_x, horizontal) * 180.0D / 3.141592653589793D));
		}

		this.blockpos = new BlockPos(this.xTile, this.yTile, this.zTile);
		IBlockState iblockstate = this.field_70170_p.func_180495_p(this.blockpos);
		Block block = iblockstate.func_177230_c();

		// The hook counts as lodged only when the stored block is not air and its collision box
		// contains the hook's current position.
		if (block.func_149688_o() != Material.field_151579_a)
		{
			block.func_180654_a(this.field_70170_p, this.blockpos);
			AxisAlignedBB blockBox = block.func_180640_a(this.field_70170_p, this.blockpos, iblockstate);

			if ((blockBox != null) && (blockBox.func_72318_a(new Vec3(this.field_70165_t, this.field_70163_u, this.field_70161_v))))
			{
				this.inGround = true;
			}
		}

		if (this.arrowShake > 0)
		{
			this.arrowShake -= 1;
		}

		if (this.inGround)
		{
			int meta = block.func_176201_c(iblockstate);

			// Staying lodged requires the same block and metadata as at impact; otherwise the else
			// branch frees the hook.
			if ((block == this.inTile) && (meta == this.inData))
			{
				this.ticksInGround += 1;
				if ((this.ticksInGround == 1) & (!this.field_70170_p.field_72995_K))
				{
					// ponerlo de lado
					Double valx = blockpos.func_177958_n() + 0.5 - this.field_70165_t;
					Double valy = blockpos.func_177956_o() + 0.5 - this.field_70163_u;
					Double valz = blockpos.func_177952_p() + 0.5 - this.field_70161_v;

// Definición de la lógica con operadores bit a bit (&)
					Boolean puedeFacingX = block.func_149730_j();
					Boolean LadoXMayor =
							(valx * valx > valy * valy) &
									(valx * valx > valz * valz);

					Boolean LadoYMayor =
							(valy * valy > valx * valx) &
									(valy * valy > valz * valz);

					Boolean LadoZMayor =
							(valz * valz > valx * valx) &
									(valz * valz > valy * valy);
					if (puedeFacingX) {
						if (LadoXMayor) {
							if (valx < 0) {this.facing = 5;};
							if (valx > 0) {this.facing = 4;};
						}
						if (LadoYMayor) {
							if (valy < 0) {this.facing = 1;};
							if (valy > 0) {this.facing = 0;};
						}
						if (LadoZMayor) {
							if (valz < 0) {this.facing = 3;};
							if (valz > 0) {this.facing = 2;};
						}
					}
					else
					{
						// For blocks that fail the check above, the face is taken as the opposite
						// of the shooter's horizontal facing.
						Entity shooter = this.shootingEntity;
						if ((MathHelper.func_76135_e((float) shooter.field_70165_t - blockpos.func_177958_n()) < 2.0F) && (MathHelper.func_76135_e((float) shooter.field_70161_v - blockpos.func_177952_p()) < 2.0F))
						{
							double headY = shooter.field_70163_u + shooter.func_70047_e();
							if (headY - blockpos.func_177956_o() > 2.0D)
							{
								facing = 1;
							}
							if (blockpos.func_177956_o() - headY > 0.0D)
							{
								facing = 0;
							}
						}
						facing = shooter.func_174811_aO().func_176734_d().func_176745_a();
					}
					// Maps the face index to the adjacent block on that side: 0 below, 1 above, 2
					// to 5 the horizontal neighbours.
					switch (this.facing)
					{
						case 0:
							ganchoBloque = blockpos.func_177977_b();
							break;
						case 1:
							ganchoBloque = blockpos.func_177984_a();
							break;
						case 2:
							ganchoBloque = blockpos.func_177978_c();
							break;
						case 3:
							ganchoBloque = blockpos.func_177968_d();
							break;
						case 4:
							ganchoBloque = blockpos.func_177976_e();
							break;
						case 5:
							ganchoBloque = blockpos.func_177974_f();
							break;
					}
				}

				if (this.ticksInGround == 2) {

				}


				if (this.ticksInGround == 1)
				{
					if (!this.field_70170_p.field_72995_K)
					{
						// Runs once, on the server, on the first tick in ground, and needs both
						// the hook item and the shooter.
						if ((gancho != null) & (shootingEntity != null))
						{
						    switch (this.facing)
						    {
							    case 0:
								    break;
							    case 1:
								    break;
							    // For side faces, Y is truncated to an integer and 0.8 is added,
							    // so Y 64.37 becomes 64.8.
							    default:
								    int y1 = (int)(this.field_70163_u * 1.0D);
								    this.field_70163_u = y1 + 0.8D;
								    break;
						    }

                            // Distance runs from the shooter's position raised by its height minus
                            // 1 to the hook. Past the item's "longitudMaximaMaxima" limit the hook
                            // plays the bell, sets "soltar" and is removed; otherwise
                            // "longitudMaxima" is stored with a floor of 3. For example, 2.2
                            // stores 3 and 7.5 stores 7.5. An item with no tags returns 999.9 as
                            // the limit.
                            float longitudMaximaMaxima = getFloattag(gancho, "longitudMaximaMaxima");
    						Vec3 shooterPos = shootingEntity.func_174791_d().func_72441_c(0.0D, shootingEntity.field_70131_O - 1.0F, 0.0D);
    						float distancia = (float) shooterPos.func_72438_d(func_174791_d());
    						if (distancia > longitudMaximaMaxima)
    						{
    							shootingEntity.func_85030_a("modmercenario:bell", 1.0F, 1.0F);
    							setBooleantag(gancho, "soltar", true);
    							func_70106_y();
    						}
    						else
    						{
    							if (distancia < 3)
    							{
    								setFloattag(gancho, "longitudMaxima", 3);
    							}
    							else
    							{
    								setFloattag(gancho, "longitudMaxima", distancia);
    							}
    						}
    						distancia = getFloattag(gancho, "longitudMaxima");
					    }
					    else
					    {
				  		    // Missing item or shooter: the hook still sounds the bell and marks
				  		    // the item released where each exists, then removes itself.
				  		    if (shootingEntity != null)
				  		    {
				  		        shootingEntity.func_85030_a("modmercenario:bell", 1.0F, 1.0F);
				  		    }
				  		    if (gancho != null)
				  		    {
				  		        setBooleantag(gancho, "soltar", true);
				  		    }
				  		    func_70106_y();
					    }
                    }

					// These material checks run on both client and server on the first tick in
					// ground. When its flag is set, glass is destroyed without drops and a TNT
					// block is replaced by a power-2 smoking explosion at the hook; either ends
					// the hook.
					if (romperVidrio & block.func_149688_o() == Material.field_151592_s)
					{
						this.field_70170_p.func_175655_b(this.blockpos, false);
						func_70106_y();
					}

					if (explotarTnt & block.func_149688_o() == Material.field_151590_u)
					{
						int R = (int)(Math.random() * 10.0D);
						this.field_70170_p.func_175655_b(this.blockpos, false);
						boolean isSmoking = true;
						int explosionPower = 2;
						this.field_70170_p.func_72885_a(null, this.field_70165_t, this.field_70163_u, this.field_70161_v, explosionPower, isSmoking, isSmoking);
						func_70106_y();
					}

					// Iron blocks pass the world, shooter, hook and block position to
					// tickHandlerArmas.blanco on the server.
					if ((block.func_149688_o() == Material.field_151573_f) & (!this.field_70170_p.field_72995_K))
					{
						tickHandlerArmas.blanco(this.field_70170_p, this.shootingEntity, this, this.blockpos);
					}
				}

				// A hook lodged for 12000 ticks, 10 minutes at 20 ticks per second, removes
				// itself.
				if (this.ticksInGround >= 12000)
				{
					func_70106_y();
				}
			}
			else
			{
				// The block changed under the hook, so it falls free with each motion component
				// cut to a random 0–20% and both counters reset.
				this.inGround = false;
				this.field_70159_w *= (this.field_70146_Z.nextFloat() * 0.2F);
				this.field_70181_x *= (this.field_70146_Z.nextFloat() * 0.2F);
				this.field_70179_y *= (this.field_70146_Z.nextFloat() * 0.2F);
				this.ticksInGround = 0;
				this.ticksInAir = 0;
			}
		}
		else
		{
			this.ticksInAir += 1;
			Vec3 startVec = new Vec3(this.field_70165_t, this.field_70163_u, this.field_70161_v);
			Vec3 endVec = new Vec3(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x, this.field_70161_v + this.field_70179_y);
			// Block ray-trace over this tick's step, ignoring liquids and blocks without a
			// collision box; on a hit the end point is shortened so entities beyond the block are
			// not considered.
			MovingObjectPosition hit = this.field_70170_p.func_147447_a(startVec, endVec, false, true, false);
			startVec = new Vec3(this.field_70165_t, this.field_70163_u, this.field_70161_v);
			endVec = new Vec3(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x, this.field_70161_v + this.field_70179_y);

			if (hit != null)
			{
				endVec = new Vec3(hit.field_72307_f.field_72450_a, hit.field_72307_f.field_72448_b, hit.field_72307_f.field_72449_c);
			}

			Entity closest = null;
			ArrayList<Entity> entidades = new ArrayList<Entity>();
			entidades.clear();
			// Candidates come from the hitbox stretched by this tick's motion and grown by one
			// block. Only the server collects them, so on the client the lists stay empty and no
			// entity is hit.
			List nearby = this.field_70170_p.func_72839_b(this, func_174813_aQ().func_72321_a(this.field_70159_w, this.field_70181_x, this.field_70179_y).func_72314_b(1.0D, 1.0D, 1.0D));
			double closestDist = 0.0D;
			ArrayList<Double> distancias = new ArrayList<Double>();
			distancias.clear();

			if (!this.field_70170_p.field_72995_K)
			{
				for (int i = 0; i < nearby.size(); i++)
				{
					Entity candidate = (Entity)nearby.get(i);

					// Non-collidable entities are always skipped; self, shooter and ignorar
					// entries are skipped only while ticksInAir is below 5, that is, the first
					// four ticks of flight.
					if ((!candidate.func_70067_L()) || ((!excepciones(candidate)) && (this.ticksInAir < 5)))
					{
						continue;
					}

					float margin = 0.3F;
					AxisAlignedBB expanded = candidate.func_174813_aQ().func_72314_b(margin, margin, margin);
					MovingObjectPosition candHit = expanded.func_72327_a(startVec, endVec);

					if (candHit != null)
					{
						double hitDist = startVec.func_72438_d(candHit.field_72307_f);

						if (candidate != null)
						{
							entidades.add(candidate);
							distancias.add(Double.valueOf(hitDist));
						}

						if ((hitDist < closestDist) || (closestDist == 0.0D))
						{
							closest = candidate;
							closestDist = hitDist;
						}
					}
				}
			}

			int entidadesSize = entidades.size();
			int distanciasSize = distancias.size();
			ArrayList<Integer> orden = new ArrayList<Integer>();
			orden.clear();
			int ordenSize = 0;

			// Selection sort that puts candidate indices into orden by rising hit distance,
			// treating min 0 as "not set yet". For example, distances [2.0, 0.5, 1.2] give orden
			// [1, 2, 0].
			for (int o1 = 0; o1 < distanciasSize; o1++)
			{
				int proximo = 0;
				Double min = Double.valueOf(0.0D);
				Double distN = Double.valueOf(0.0D);
				ordenSize = orden.size();

				for (int o2 = 0; o2 < distanciasSize; o2++)
				{
					boolean leyo = false;
					for (int v = 0; v < ordenSize; v++)
					{
						if (o2 == ((Integer)orden.get(v)).intValue())
						{
							leyo = true;
						}
					}

					if (leyo)
					{
						continue;
					}

					distN = (Double)distancias.get(o2);

					if ((distN.doubleValue() < min.doubleValue()) | (min.doubleValue() == 0.0D))
					{
						min = distN;
						proximo = o2;
					}
				}

				orden.add(Integer.valueOf(proximo));
			}

			ordenSize = orden.size();

			// Only the first cantDeEntidadesAfectadas of the sorted entities are processed.
			if (ordenSize > this.cantDeEntidadesAfectadas)
			{
				ordenSize = this.cantDeEntidadesAfectadas;
			}

			for (int ordenSucio = 0; ordenSucio < ordenSize; ordenSucio++)
			{
				int ordenCerrado = ((Integer)orden.get(ordenSucio)).intValue();
				Entity ma = (Entity)entidades.get(ordenCerrado);
				// The shooter, if it is among them, is turned into null here and causes no effect.
				if (ma.equals(this.shootingEntity))
				{
					ma = null;
				}

				if ((ma instanceof EntityLivingBase))
				{
					boolean canDamage = true;

					// Creative or otherwise protected players take no damage, and neither do
					// players the shooting player may not attack.
					if ((ma != null) && ((ma instanceof EntityPlayer)))
					{
						EntityPlayer player = (EntityPlayer)ma;
						if ((player.field_71075_bZ.field_75102_a) || ((this.shootingEntity instanceof EntityPlayer)) && (!((EntityPlayer)this.shootingEntity).func_96122_a(player)))
						{
							canDamage = false;
						}
					}

					// Damage is applied only on the server.
					if (this.field_70170_p.field_72995_K)
					{
						canDamage = false;
					}

					EntityLivingBase btarget = (EntityLivingBase)ma;
					if ((!(btarget instanceof EntityEnderman)) & canDamage)
					{
						float health = btarget.func_110143_aJ();
						float maxHealth = btarget.func_110138_aP();

						// Head hits apply only to targets with at most 26 health and height of at
						// least 1. The code projects the flight line to the target's horizontal
						// distance and compares that height with the top fifth of the body. For
						// example, at Y 64 with height 1.8 the head line is 65.44. A head hit
						// scales damageM by 1.2 in place, so the boost carries over to later
						// targets and later ticks, up to the 26.1 cap.
						if (this.headShootEnable)
						{
							boolean shootHead = true;
                            EntityLivingBase target = btarget;

							if (health > 26.0F)
							{
								shootHead = false;
							}

							float targetH = target.field_70131_O;

							if (targetH < 1.0F)
							{
								shootHead = false;
							}

							if (shootHead)
							{
								Double targetLocY = Double.valueOf(target.field_70163_u);
								Double headTarget = Double.valueOf(targetLocY.doubleValue() + targetH - target.field_70131_O / 5.0F);
								Double arrowFutureX = Double.valueOf(this.field_70165_t + this.field_70159_w);
								Double arrowFutureY = Double.valueOf(this.field_70163_u + this.field_70181_x);
								Double arrowFutureZ = Double.valueOf(this.field_70161_v + this.field_70179_y);
								double d = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
								float f2 = (float)(Math.atan(this.field_70181_x / d) * -1.0D * 180.0D / 3.141592653589793D);
								double d0 = this.field_70165_t - target.field_70165_t;
								double d1 = this.field_70161_v - target.field_70161_v;
								double d2 = MathHelper.func_76133_a(d0 * d0 + d1 * d1);
								double rxy = Math.tan(Math.toRadians(f2)) * -1.0D * d2;
								double yint = rxy + this.field_70163_u;

								if (yint >= headTarget.doubleValue())
								{
									this.damageM = (this.damageM * 1.2F);
								}
							}
						}

						if (this.damageM > 26.1F)
						{
							this.damageM = 26.1F;
						}

						// Saves the target's knockback-resistance base so the no-knockback branch
						// below can put it back after the hit.
						double knockDrain = btarget.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111125_b();

						if ((this.knockbackStrength <= 0) && (btarget.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111126_e() < 0.5D))
						{
							btarget.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(0.5D);
						}

						DamageSource damageSource = DamageSource.func_76356_a(this, this.shootingEntity);
						btarget.func_70097_a(damageSource, this.damageM);

						if (this.damageI > 0.0F)
						{
							// Health is set directly to its current value minus damageI, after the
							// normal hit.
							btarget.func_70606_j(btarget.func_110143_aJ() - this.damageI);
						}

						if (this.isOnFire)
						{
							// isOnFire sets the target on fire for 2 seconds, and isVenomus adds a
							// 2-second poison effect.
							btarget.func_70015_d(2);
						}

						if (this.isVenomus)
						{
							btarget.func_70690_d(new PotionEffect(Potion.field_76436_u.field_76415_H, 40));
						}

						// Push equals motion direction × strength × 0.6, plus 0.1 upward. For
						// example, motion (0.3, 0, 0.4) with strength 1 gives (0.36, 0.1, 0.48).
						if (this.knockbackStrength > 0)
						{
							float f3 = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);

							if (f3 > 0.0F)
							{
								btarget.func_70024_g(this.field_70159_w * this.knockbackStrength * 0.6000000238418579D / f3, 0.1D, this.field_70179_y * this.knockbackStrength * 0.6000000238418579D / f3);
							}
						}
						else
						{
							btarget.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(knockDrain);
						}
					}

					// Endermen skip the normal path and take damageE from a fixed built-in damage
					// source instead.
					if ((btarget instanceof EntityEnderman) & canDamage)
					{
						btarget.func_70097_a(DamageSource.field_76380_i, this.damageE);
					}

					// Any living entity reached here ends the hook, even when canDamage was false.
					func_70106_y();
				}

				// A TNT minecart, with explotarTnt set, becomes a power-3 smoking explosion at the
				// cart on the server, and both cart and hook are removed.
				if (((ma instanceof EntityMinecartTNT)) && (this.explotarTnt))
				{
					EntityMinecartTNT tnt = (EntityMinecartTNT)ma;

					if (!this.field_70170_p.field_72995_K)
					{
						boolean isSmoking = true;
						int explosionPower = 3;
						this.field_70170_p.func_72885_a(null, tnt.field_70165_t, tnt.field_70163_u, tnt.field_70161_v, explosionPower, isSmoking, isSmoking);
					}

					tnt.func_70106_y();
					func_70106_y();
				}

				if (ma != null)
				{
					func_70106_y();
				}
			}

			// An entity hit replaces the block hit, so the block branch below runs only when no
			// entity was crossed.
			if (closest != null)
			{
				hit = new MovingObjectPosition(closest);
			}

			// On a block hit the tile, block and metadata are stored, and the motion becomes the
			// vector to the hit point. The hook is pulled back 0.05 along it, so after the motion
			// is added below it rests 0.05 short of the surface. Shake is set to 7 and the block
			// is told of the collision.
			if ((hit != null) && (hit.field_72308_g == null))
			{
				BlockPos hitPos = hit.func_178782_a();
				this.xTile = hitPos.func_177958_n();
				this.yTile = hitPos.func_177956_o();
				this.zTile = hitPos.func_177952_p();
				iblockstate = this.field_70170_p.func_180495_p(hitPos);
				this.inTile = iblockstate.func_177230_c();
				this.inData = this.inTile.func_176201_c(iblockstate);
				this.field_70159_w = ((float)(hit.field_72307_f.field_72450_a - this.field_70165_t));
				this.field_70181_x = ((float)(hit.field_72307_f.field_72448_b - this.field_70163_u));
				this.field_70179_y = ((float)(hit.field_72307_f.field_72449_c - this.field_70161_v));
				float hitLen = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70181_x * this.field_70181_x + this.field_70179_y * this.field_70179_y);
				this.field_70165_t -= this.field_70159_w / hitLen * 0.05000000074505806D;
				this.field_70163_u -= this.field_70181_x / hitLen * 0.05000000074505806D;
				this.field_70161_v -= this.field_70179_y / hitLen * 0.05000000074505806D;
				this.inGround = true;
				this.arrowShake = 7;
				setIsCritical(false);

				if (this.inTile.func_149688_o() != Material.field_151579_a)
				{
					this.inTile.func_180634_a(this.field_70170_p, hitPos, iblockstate, this);
				}
			}

			this.field_70165_t += this.field_70159_w;
			this.field_70163_u += this.field_70181_x;
			this.field_70161_v += this.field_70179_y;
			float horizontal = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
			this.field_70177_z = (float)(Math.atan2(this.field_70159_w, this.field_70179_y) * 180.0D / 3.141592653589793D);

			// Shifts the previous pitch and yaw by 360 until each is within ±180 of the new angle,
			// then moves 20% of the way toward it. For example, previous yaw 170 and new -175 make
			// the previous -190 and the result -187.
			for (this.field_70125_A = (float)(Math.atan2(this.field_70181_x, horizontal) * 180.0D / 3.141592653589793D); this.field_70125_A - this.field_70127_C < -180.0F; this.field_70127_C -= 360.0F)
			{
			}
			for (; this.field_70125_A - this.field_70127_C >= 180.0F; this.field_70127_C += 360.0F)
			{
			}
			for (; this.field_70177_z - this.field_70126_B < -180.0F; this.field_70126_B -= 360.0F)
			{
			}
			for (; this.field_70177_z - this.field_70126_B >= 180.0F; this.field_70126_B += 360.0F)
			{
			}
			this.field_70125_A = (this.field_70127_C + (this.field_70125_A - this.field_70127_C) * 0.2F);
			this.field_70177_z = (this.field_70126_B + (this.field_70177_z - this.field_70126_B) * 0.2F);
			float friction = 0.99F;
			float gravity = 0.05F;

			// In water the hook spawns four bubble particles along its path and keeps 60% of its
			// speed per tick instead of 99%. Gravity of 0.05 is subtracted after the drag, so a
			// vertical 0.5 becomes 0.445 in air.
			if (func_70090_H())
			{
				for (int bubble = 0; bubble < 4; bubble++)
				{
					float bubbleOffset = 0.25F;
					this.field_70170_p.func_175688_a(EnumParticleTypes.WATER_BUBBLE, this.field_70165_t - this.field_70159_w * bubbleOffset, this.field_70163_u - this.field_70181_x * bubbleOffset, this.field_70161_v - this.field_70179_y * bubbleOffset, this.field_70159_w, this.field_70181_x, this.field_70179_y, new int[0]);
				}

				friction = 0.6F;
			}

			// Being wet puts out any fire on the hook.
			if (func_70026_G())
			{
				func_70066_B();
			}

			this.field_70159_w *= friction;
			this.field_70181_x *= friction;
			this.field_70179_y *= friction;
			this.field_70181_x -= gravity;
			func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
			func_145775_I();
		}
	}

	/**
	 * Stores the tile as shorts and the block by registry name, using an empty string if it has
	 * none. ticksInGround is saved as "life". The shooter, item and hook settings are not written,
	 * so a reloaded hook has no shooter and is removed at its next lifetime check.
	 */
	public void func_70014_b(NBTTagCompound tagCompound)
	{
		tagCompound.func_74777_a("xTile", (short)this.xTile);
		tagCompound.func_74777_a("yTile", (short)this.yTile);
		tagCompound.func_74777_a("zTile", (short)this.zTile);
		tagCompound.func_74777_a("life", (short)this.ticksInGround);
		ResourceLocation resourcelocation = (ResourceLocation)Block.field_149771_c.func_177774_c(this.inTile);
		tagCompound.func_74778_a("inTile", resourcelocation == null ? "" : resourcelocation.toString());
		tagCompound.func_74774_a("inData", (byte)this.inData);
		tagCompound.func_74774_a("shake", (byte)this.arrowShake);
		tagCompound.func_74774_a("inGround", (byte)(this.inGround ? 1 : 0));
		tagCompound.func_74774_a("pickup", (byte)this.canBePickedUp);
		tagCompound.func_74780_a("damage", this.damage);
	}

	/**
	 * Reads "inTile" as a name when it is a string tag (type 8), otherwise as a numeric block ID.
	 * Type 99 matches any numeric tag. Without "pickup", the boolean "player" maps to pickup mode
	 * 1 or 0.
	 */
	public void func_70037_a(NBTTagCompound tagCompund)
	{
		this.xTile = tagCompund.func_74765_d("xTile");
		this.yTile = tagCompund.func_74765_d("yTile");
		this.zTile = tagCompund.func_74765_d("zTile");
		this.ticksInGround = tagCompund.func_74765_d("life");

		if (tagCompund.func_150297_b("inTile", 8))
		{
			this.inTile = Block.func_149684_b(tagCompund.func_74779_i("inTile"));
		}
		else
		{
			this.inTile = Block.func_149729_e(tagCompund.func_74771_c("inTile") & 0xFF);
		}

		this.inData = (tagCompund.func_74771_c("inData") & 0xFF);
		this.arrowShake = (tagCompund.func_74771_c("shake") & 0xFF);
		this.inGround = (tagCompund.func_74771_c("inGround") == 1);

		if (tagCompund.func_150297_b("damage", 99))
		{
			this.damage = tagCompund.func_74769_h("damage");
		}

		if (tagCompund.func_150297_b("pickup", 99))
		{
			this.canBePickedUp = tagCompund.func_74771_c("pickup");
		}
		else if (tagCompund.func_150297_b("player", 99))
		{
			this.canBePickedUp = (tagCompund.func_74767_n("player") ? 1 : 0);
		}
	}

	/**
	 * Player touch on the server, once lodged and no longer shaking. Mode 1 first has to fit one
	 * arrow into the inventory; a full inventory blocks the pickup. On success it plays a pop
	 * sound, triggers the pickup animation and removes the hook.
	 */
	public void func_70100_b_(EntityPlayer entityIn)
	{
		if ((!this.field_70170_p.field_72995_K) && (this.inGround) && (this.arrowShake <= 0))
		{
			boolean pickup = (this.canBePickedUp == 1) || ((this.canBePickedUp == 2) && (entityIn.field_71075_bZ.field_75098_d));

			if ((this.canBePickedUp == 1) && (!entityIn.field_71071_by.func_70441_a(new ItemStack(Items.field_151032_g, 1))))
			{
				pickup = false;
			}

			if (pickup)
			{
				func_85030_a("random.pop", 0.2F, ((this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.7F + 1.0F) * 2.0F);
				entityIn.func_71001_a(this, 1);
				func_70106_y();
			}
		}
	}

	/**
	 * The get helpers return a fixed fallback (999.9, 9999, {0} or false) only when the item has
	 * no tag compound, and attach an empty one. A missing key inside an existing compound gives
	 * the NBT default of 0, false or an empty array. The item must not be null.
	 */
	float getFloattag(ItemStack item, String tag)
	{
		NBTTagCompound etiquetas = item.func_77978_p();
		if(etiquetas == null)
		{
		  etiquetas = new NBTTagCompound();
		  item.func_77982_d(etiquetas);
		  return 999.9F;
		}
		float value = etiquetas.func_74760_g(tag);
		return value;
	}

	/**
	 * The set helpers create a compound when none exists and reattach it after writing, so one
	 * call is enough.
	 */
	void setFloattag(ItemStack item, String tag, float value)
	{
		NBTTagCompound etiquetas = item.func_77978_p();
		if(etiquetas == null)
		{
		  etiquetas = new NBTTagCompound();
		}
		etiquetas.func_74776_a(tag, value);
		item.func_77982_d(etiquetas);
	}

	int getInttag(ItemStack item, String tag)
	{
		NBTTagCompound etiquetas = item.func_77978_p();
		if(etiquetas == null)
		{
		  etiquetas = new NBTTagCompound();
		  item.func_77982_d(etiquetas);
		  return 9999;
		}
		int value = etiquetas.func_74762_e(tag);
		return value;
	}

	void setInttag(ItemStack item, String tag, int value)
	{
		NBTTagCompound etiquetas = item.func_77978_p();
		if(etiquetas == null)
		{
		  etiquetas = new NBTTagCompound();
		}
		etiquetas.func_74768_a(tag, value);
		item.func_77982_d(etiquetas);
	}

	public static int[] getIntArraytag(ItemStack item, String tag)
	{
		NBTTagCompound etiquetas = item.func_77978_p();
		if(etiquetas == null)
		{
		  etiquetas = new NBTTagCompound();
		  item.func_77982_d(etiquetas);
		  return new int[]{0};
		}
		int[] value = etiquetas.func_74759_k(tag);
		return value;
	}

	public static void setIntArraytag(ItemStack item, String tag, int[] value)
	{
		NBTTagCompound etiquetas = item.func_77978_p();
		if(etiquetas == null)
		{
		  etiquetas = new NBTTagCompound();
		}
		etiquetas.func_74783_a(tag, value);
		item.func_77982_d(etiquetas);
	}

	Boolean getBooleantag(ItemStack item, String tag)
	{
		NBTTagCompound etiquetas = item.func_77978_p();
		if(etiquetas == null)
		{
		  etiquetas = new NBTTagCompound();
		  item.func_77982_d(etiquetas);
		  return false;
		}
		boolean value = etiquetas.func_74767_n(tag);
		return value;
	}

	void setBooleantag(ItemStack item, String tag, boolean value)
	{
		NBTTagCompound etiquetas = item.func_77978_p();
		if(etiquetas == null)
		{
		  etiquetas = new NBTTagCompound();
		}
		etiquetas.func_74757_a(tag, value);
		item.func_77982_d(etiquetas);
	}

	public void setArco(boolean tipo)
	{
		this.arco = tipo;
	}

	public boolean getArco()
	{
		return this.arco;
	}

	// damageE ender, damageI, damage
	public void setDamage(float damage)
	{
		// Main hit damage; head hits can scale it by 1.2 in place, so the getter can return more
		// than was set.
		this.damageM = damage;
	}

	public float getDamage()
	{
		return this.damageM;
	}

	public void setDamageI(float damage)
	{
		this.damageI = damage;
	}

	public float getDamageI()
	{
		return this.damageI;
	}

	public void setDamageE(float dame)
	{
		this.damageE = dame;
	}

	public float getDamageE()
	{
		return this.damageE;
	}

	public void setCantDamage(int cdamage)
	{
		this.cantDeEntidadesAfectadas = cdamage;
	}

	public int getCantDamage()
	{
		return this.cantDeEntidadesAfectadas;
	}

	public void setPrecision(float pre)
	{
		this.precision = pre;
	}

	public float getPrecision()
	{
		return this.precision;
	}

	public void setFacing(int f)
	{
		this.facing = f;
	}

	public int getFacing()
	{
		return this.facing;
	}

	public boolean getIsVenomus()
	{
		return this.isVenomus;
	}

	public void setIsVenomus(boolean poison)
	{
		this.isVenomus = poison;
	}

	public boolean getIsOnFire()
	{
		return this.isOnFire;
	}

	public void setIsOnFire(boolean fire)
	{
		this.isOnFire = fire;
	}

	public void setFantasma(Entity f)
	{
		// Casts to fantasmaMercenarioCuerda, so any other entity type throws ClassCastException.
		this.fantasma = (fantasmaMercenarioCuerda)f;
	}

	public Entity getFantasma()
	{
		return this.fantasma;
	}

	public void setBlockpos(BlockPos b)
	{
		this.blockpos = b;
	}

	public BlockPos getBlockpos()
	{
		return this.blockpos;
	}

	public void setGBlockpos(BlockPos V)
	{
		this.ganchoBloque = V;
	}

	public BlockPos getGBlockpos()
	{
		return this.ganchoBloque;
	}

	protected boolean func_70041_e_()
	{
		return false;
	}

	public void setKnockbackStrength(int strength)
	{
		this.knockbackStrength = strength;
	}

	public int getTicksInGround()
	{
		return this.ticksInGround;
	}

	public void setTicksInGround(int ticksInGround)
	{
		this.ticksInGround = ticksInGround;
	}

	public void setIgnorar(int[] lista)
	{
		// The array is stored as given, so later changes the caller makes to it affect which
		// entities excepciones skips.
		this.ignorar = lista;
	}

	public int[] getIgnorar()
	{
		return this.ignorar;
	}

	public void setHeadShoot(boolean h)
	{
		this.headShootEnable = h;
	}

	public boolean getHeadShoot()
	{
		return this.headShootEnable;
	}

	public void setExplotarTnt(boolean h)
	{
		this.explotarTnt = h;
	}

	public boolean getExplotarTnt()
	{
		return this.explotarTnt;
	}

	public void setRomperVidrio(boolean h)
	{
		this.romperVidrio = h;
	}

	public boolean getRomperVidrio()
	{
		return this.romperVidrio;
	}

	public void setTipo(int t)
	{
		// Also synced through watcher slot 28 every fifth tick, so a client value set here is
		// overwritten by the server's.
		this.tipo = t;
	}

	public int getTipo()
	{
		return this.tipo;
	}

	public void setGancho(ItemStack p)
	{
		this.gancho = p;
	}

	public ItemStack getGancho()
	{
		return this.gancho;
	}

	public boolean func_70075_an()
	{
		return false;
	}

	public void setIsCritical(boolean critical)
	{
		// The critical flag is bit 0 of watcher slot 16; setting it ORs in 1, and clearing it
		// masks with 0xFFFFFFFE.
		byte b0 = ((Byte)this.field_70180_af.func_75683_a(16)).byteValue();

		if (critical)
		{
			this.field_70180_af.func_75692_b(16, Byte.valueOf((byte)(b0 | 0x1)));
		}
		else
		{
			this.field_70180_af.func_75692_b(16, Byte.valueOf((byte)(b0 & 0xFFFFFFFE)));
		}
	}

	public boolean getIsCritical()
	{
		byte b0 = ((Byte)this.field_70180_af.func_75683_a(16)).byteValue();
		return (b0 & 0x1) != 0;
	}
}
