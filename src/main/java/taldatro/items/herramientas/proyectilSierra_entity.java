/*
 * Defines a projectile entity that flies each tick under its own drag and gravity, stops in the
 * first block it reaches or latches onto living entities it crosses, and then acts on what it hit.
 * In flight, func_70071_h_ ray-traces the tick's movement and sorts every collidable entity along
 * that path by distance. For up to cantDeEntidadesAfectadas of those entities it deals 1.5 damage
 * and may latch, re-applying the target's recorded coordinates each tick for ten ticks. A block
 * hit records the tile and switches to a grounded state, in which a range check against the
 * shooter and timed material checks break or explode the block before the entity removes itself.
 * Cutting state is shared with the weapon stack arma through its boolean cortando and int
 * tipodisparo NBT tags, read and written only by the three tag helpers.
 */
package taldatro.items.herramientas;

import java.util.ArrayList;
import java.util.List;

import taldatro.items.TaldaTroItems;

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
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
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

public class proyectilSierra_entity extends Entity implements IProjectile
{
    /**
     * Each constructor starts these at -1, and a block hit overwrites them with the struck block's
     * coordinates; every tick's ground probe reads the block found here, and they are saved as
     * shorts.
     */
    private int xTile;
    private int yTile;
    private int zTile;
    /**
     * The block and its metadata as recorded at impact; while grounded, the entity stays put only
     * as long as the block at xTile/yTile/zTile still matches both, otherwise it resumes flight.
     */
    private Block inTile;
    private int inData;
    /**
     * With 1, any player can collect the entity if an Items.field_151032_g stack fits in their
     * inventory; with 2, only a player whose field_71075_bZ.field_75098_d is set; any other value
     * blocks pickup.
     */
    public int canBePickedUp;
    /**
     * Set to 7 on a block hit and decremented once per tick; pickup is refused until it reaches 0.
     */
    public int arrowShake;
    public Entity shootingEntity;
    /**
     * The living entity chosen by the most recent entity hit; it is cast to EntityLivingBase
     * wherever it is used, and the latched branch reads it on every tick.
     */
    public Entity targetEntity;
    
    /**
     * When true, the update runs the latched branch instead of flight or ground handling;
     * ticksInEntity counts latched ticks and ends the latch at 10.
     */
    private boolean inEntity = false;
	private int ticksInEntity = 0;
	
	/**
	 * Coordinates and func_70079_am value captured from the target at the moment of latching, then
	 * pushed back onto the target through func_70080_a on every latched tick.
	 */
	private Double targetPosX = 0.0D;
	private Double targetPosY = 0.0D;
	private Double targetPosZ = 0.0D;
	private float targetRotY = 0.0F;

	private boolean inGround;
    private int ticksInGround;
    private int ticksInAir;
    /**
     * Round-trips through NBT under the key damage; the hit code in this class reads damageM and
     * damageE instead of this field.
     */
    private double damage = 0.0D;
    private float damageM = 0;  // Daño por corte
    private float damageI = 0;	// Daño por efecto incendiario
    private float damageE = 0;	// Daño por efecto explosivo
    /**
     * Caps how many of the distance-sorted entity hits are processed in one tick; the default is
     * 3.
     */
    private int cantDeEntidadesAfectadas = 3;
    /**
     * A side index from 0 to 5 that is computed on the first grounded tick.
     */
    private int facing = 0;
    /**
     * Passed as the inaccuracy only by the shooter-only constructor, which runs before any setter
     * can be called, so setPrecision does not change the spread of the initial shot.
     */
    private float precision = 1;
    private int tipo = 0;
    /**
     * Local copies of the int tag tipodisparo and the boolean tag cortando on arma, refreshed
     * while the entity is latched or grounded.
     */
    private int tipodisparo = 0;
    private Boolean cortando = false;
    private Boolean isVenomus = false;
    private Boolean isOnFire = false;
    /**
     * The weapon stack whose NBT carries cortando and tipodisparo; the tag helpers dereference it
     * without a null check, so setArma must be called before the projectile can hit anything.
     */
    private ItemStack arma = null;
    private Item redclub = TaldaTroItems.pistolaRedClub;
    private BlockPos nucleo = new BlockPos(0,0,0);
    /**
     * Holds the grounded block's material, captured on the first grounded tick when the shooter is
     * within 8 units.
     */
    private Material blkm = Material.field_151579_a;
    /** Knockback strength; stored but not applied. */
    private int knockbackStrength = -1;
    private static final String __OBFID = "CL_00001715";
    
    
    /**
     * Leaves the tile fields at the -1 sentinel and sizes the entity at 0.5 by 0.5; unlike the
     * other constructors, it sets field_70155_l to 6.0 rather than 10.0.
     */
    public proyectilSierra_entity(World worldIn)
    {
        super(worldIn);
		this.xTile = -1;
		this.yTile = -1;
		this.zTile = -1;
		this.field_70155_l = 6.0D;
		this.func_70105_a(0.5F, 0.5F);
    }

    /**
     * Same set-up as the world-only form, but with field_70155_l at 10.0 and an explicit placement
     * through func_70107_b; it sets no heading and no velocity.
     */
    public proyectilSierra_entity(World worldIn, double x, double y, double z)
    {
        super(worldIn);
		this.xTile = -1;
		this.yTile = -1;
		this.zTile = -1;
		this.field_70155_l = 10.0D;
		this.func_70105_a(0.5F, 0.5F);
        this.func_70107_b(x, y, z);
    }

    /**
     * Aims from the shooter toward a target and lifts the aim in proportion to the horizontal
     * distance; unlike the other constructors, it does not call func_70105_a.
     */
    public proyectilSierra_entity(World worldIn, EntityLivingBase shooter, EntityLivingBase target, float velocity, float inaccuracy)
    {
        super(worldIn);
		this.xTile = -1;
		this.yTile = -1;
		this.zTile = -1;
		this.field_70155_l = 10.0D;
        this.shootingEntity = shooter;

		// Only player shooters get pickup mode 1; any other shooter keeps the default 0.
		if (shooter instanceof EntityPlayer)
		{
			this.canBePickedUp = 1;
		}

        // The start height is 0.1 below the shooter's field_70163_u plus func_70047_e, and dY aims
        // at one third of the target's field_70131_O above the bottom (field_72338_b) of its
        // bounding box.
        this.field_70163_u = shooter.field_70163_u + (double)shooter.func_70047_e() - 0.10000000149011612D;
        double dX = target.field_70165_t - shooter.field_70165_t;
        double dY = target.func_174813_aQ().field_72338_b+(target.field_70131_O/3.0F) - this.field_70163_u;
        double dZ = target.field_70161_v - shooter.field_70161_v;
        // d3 is the horizontal length of (dX, dZ); when it is under 1.0E-7 the whole block is
        // skipped, so the projectile gets no placement, angles or velocity from this constructor.
        double d3 = (double)MathHelper.func_76133_a(dX * dX + dZ * dZ);
		double d4;
        
        if (d3 >= 1.0E-7D)
        {
			// f2 and f3 are angles in degrees, and (d4, d5) is the unit horizontal vector toward
			// the target, so the projectile starts one unit from the shooter in that direction.
			float f2 = (float)(Math.atan2(dZ, dX) * 180.0D / 3.141592653589793D) - 90.0F;
			float f3 = (float)-(Math.atan2(dY, d3) * 180.0D / 3.141592653589793D);
			d4 = dX / d3;
			double d5 = dZ / d3;
            this.func_70012_b(shooter.field_70165_t + d4, this.field_70163_u, shooter.field_70161_v + d5, f2, f3);
			// Adds 20% of the horizontal distance to dY before func_70186_c normalises the vector;
			// for example, d3 = 10 raises dY by 2.0.
			float f4 = (float) (d3 * 0.20000000298023224D);
			this.func_70186_c(dX, dY + (double) f4, dZ, velocity, inaccuracy);
        }
    }

    /**
     * Launches along the shooter's own two angle fields at 1.5 times the given velocity.
     */
    public proyectilSierra_entity(World worldIn, EntityLivingBase shooter, float velocity)
    {
        super(worldIn);
		this.xTile = -1;
		this.yTile = -1;
		this.zTile = -1;
		this.field_70155_l = 10.0D;
        this.shootingEntity = shooter;

		if (shooter instanceof EntityPlayer)
		{
			this.canBePickedUp = 0;
		}

		this.func_70105_a(0.5F, 0.5F);
        // Starts at the shooter's coordinates, raised by func_70047_e, and copies the shooter's
        // field_70177_z and field_70125_A.
        this.func_70012_b(shooter.field_70165_t, shooter.field_70163_u + (double)shooter.func_70047_e(), shooter.field_70161_v, shooter.field_70177_z, shooter.field_70125_A);
		this.field_70165_t -= 0.0D;
		this.field_70163_u -= 0.0;
		this.field_70161_v -= 0.0;
		this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
        // Builds a unit direction from a = field_70177_z and b = field_70125_A, both converted to
        // radians: -sin(a)cos(b), -sin(b) and cos(a)cos(b) for the three velocity fields; with a =
        // b = 0 this gives (0, 0, 1).
        this.field_70159_w = (double)(-MathHelper.func_76126_a(this.field_70177_z / 180.0F * (float)Math.PI) * MathHelper.func_76134_b(this.field_70125_A / 180.0F * (float)Math.PI));
        this.field_70179_y = (double)(MathHelper.func_76134_b(this.field_70177_z / 180.0F * (float)Math.PI) * MathHelper.func_76134_b(this.field_70125_A / 180.0F * (float)Math.PI));
        this.field_70181_x = (double)(-MathHelper.func_76126_a(this.field_70125_A / 180.0F * (float)Math.PI));
        // At this point precision still holds its initializer value of 1.
        this.func_70186_c(this.field_70159_w, this.field_70181_x, this.field_70179_y, velocity * 1.5F, this.precision);
    }

    /**
     * Registers the data watcher entry used for the critical flag.
     */
    protected void func_70088_a()
    {
        // Registers byte index 16 with a value of 0; setIsCritical and getIsCritical read and
        // write bit 0 of this byte.
        this.field_70180_af.func_75682_a(16, (byte)0);
    }

    /**
     * Similar to setArrowHeading, it's point the throwable entity to a x, y, z direction.
     */
    public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy)
    {
		// The vector is normalised by its length f2, so callers must pass a non-zero vector; a
		// zero vector would divide by zero.
		float f2 = MathHelper.func_76133_a(x * x + y * y + z * z);
		x /= (double) f2;
		y /= (double) f2;
		z /= (double) f2;
        // Each component gets nextGaussian times a random sign times 0.0075 times inaccuracy; with
        // inaccuracy 1, the jitter on each unit component has a standard deviation of 0.0075
        // before scaling by velocity.
        x += this.field_70146_Z.nextGaussian() * (double) (this.field_70146_Z.nextBoolean() ? -1 : 1) * 0.007499999832361937D * (double) inaccuracy;
        y += this.field_70146_Z.nextGaussian() * (double) (this.field_70146_Z.nextBoolean() ? -1 : 1) * 0.007499999832361937D * (double) inaccuracy;
        z += this.field_70146_Z.nextGaussian() * (double) (this.field_70146_Z.nextBoolean() ? -1 : 1) * 0.007499999832361937D * (double) inaccuracy;
        x *= (double) velocity;
        y *= (double) velocity;
        z *= (double) velocity;
        // After scaling, the stored vector has a length of about velocity.
        this.field_70159_w = x;
        this.field_70181_x = y;
        this.field_70179_y = z;
		// Derives both angles in degrees from the new vector and copies them into the
		// previous-angle fields, so the first rendered frame does not interpolate from stale
		// values; it also restarts the grounded tick counter.
		float f3 = MathHelper.func_76133_a(x * x + z * z);
        this.field_70177_z = (float)(Math.atan2(x, z) * 180.0D / 3.141592653589793D);
        this.field_70125_A = (float)(Math.atan2(y, (double)f3) * 180.0D / 3.141592653589793D);
        this.field_70126_B = this.field_70177_z;
        this.field_70127_C = this.field_70125_A;
        this.setTicksInGround(0);
    }

    /**
     * Sets the position and rotation. Only difference from the other one is no bounding on the rotation. Args: posX,
     * posY, posZ, yaw, pitch
     */
    @SideOnly(Side.CLIENT)
    public void func_180426_a(double x, double y, double z, float yaw, float pitch, int posRotationIncrements, boolean teleport)
    {
        // Applies the received coordinates and angles at once, ignoring posRotationIncrements and
        // teleport.
        this.func_70107_b(x, y, z);
        this.func_70101_b(yaw, pitch);
    }

    /**
     * Sets the velocity to the args. Args: x, y, z
     */
    @SideOnly(Side.CLIENT)
    public void func_70016_h(double x, double y, double z)
    {
        this.field_70159_w = x;
        this.field_70181_x = y;
        this.field_70179_y = z;

		// Angles are derived from the new vector only while both previous-angle fields are still
		// 0, meaning no orientation is known yet; otherwise the call only replaces the three
		// velocity fields.
		if (this.field_70127_C == 0.0F && this.field_70126_B == 0.0F)
		{ 
			float f2 = MathHelper.func_76133_a(x * x + z * z);
			this.field_70177_z = (float)(Math.atan2(x, z) * 180.0D / 3.141592653589793D);
			this.field_70125_A = (float)(Math.atan2(y, (double)f2) * 180.0D / 3.141592653589793D);
			this.field_70127_C = this.field_70125_A;
			this.field_70126_B = this.field_70177_z;
            this.func_70012_b(this.field_70165_t, this.field_70163_u, this.field_70161_v, this.field_70177_z, this.field_70125_A);
            this.setTicksInGround(0);
        }
    }
    /**
     * Acts only on the server and only while targetEntity's field_70128_L is false, yet always
     * ends with func_70106_y. It jumps onto the target, zeroes field_70172_ad, deals damageM plus
     * a roll, and then either drops an item or calls func_72885_a at the target with 1.0F and two
     * false flags. targetEntity must be a non-null EntityLivingBase.
     */
    private void explosion ()
	{
		if (!targetEntity.field_70128_L & !this.field_70170_p.field_72995_K)
		{
			
			EntityLivingBase el = (EntityLivingBase)targetEntity;
			this.field_70165_t = targetEntity.field_70165_t;
			this.field_70163_u = targetEntity.field_70163_u;
			this.field_70161_v = targetEntity.field_70161_v;
			targetEntity.field_70172_ad = 0;
			// roll ranges from 1 to 9; the same roll is also added to damageE when the target's
			// func_70005_c_ contains "ender" in any letter case.
			int roll = 1+(int)(Math.random()*9.0F);
			DamageSource ds = DamageSource.func_76356_a(this, shootingEntity);
			targetEntity.func_70097_a(ds, damageM+roll);
			el.func_110138_aP();
			// Health is read after the first hit, so the drop check sees post-damage health; for
			// example, roll 7 with hp at or below 0 on an EntityEnderman drops one
			// Items.field_151079_bi, and every other case takes the func_72885_a branch.
			float hp = el.func_110143_aJ();
			String name = targetEntity.func_70005_c_();
			if (name.toLowerCase().contains("ender"))
			{
				ds = DamageSource.field_76380_i;
				targetEntity.func_70097_a(ds, damageE+roll);
			}
			if (roll > 6 & hp <= 0.0F & targetEntity instanceof EntityEnderman)
			{
				field_70170_p.func_72838_d(new EntityItem(field_70170_p, targetEntity.field_70165_t, targetEntity.field_70163_u,
						targetEntity.field_70161_v, new ItemStack(Items.field_151079_bi, 1, 0)));
			} else {
				this.field_70170_p.func_72885_a((Entity)null, targetEntity.field_70165_t, targetEntity.field_70163_u, targetEntity.field_70161_v, 1.0F, false, false);
			}
		}
		this.func_70106_y();
	}
    /**
	 * Called to update the entity's position/logic.
	 */
    @Override
    public void func_70071_h_()
    {
        super.func_70071_h_();
		int i;
		// When both previous-angle fields are 0, as on a freshly spawned entity, the angles are
		// seeded from the current velocity fields.
		if (this.field_70127_C == 0.0F && this.field_70126_B == 0.0F)
		{
			float f = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
			this.field_70126_B = this.field_70177_z = (float) (Math.atan2(this.field_70159_w, this.field_70179_y) * 180.0D / Math.PI);
			this.field_70127_C = this.field_70125_A = (float) (Math.atan2(this.field_70181_x, (double) f) * 180.0D / Math.PI);
		}
		// Before any block hit, this probes the block at (-1, -1, -1). inGround is set only when
		// the box from func_180640_a contains the entity's coordinates, and it is never cleared in
		// this step.
		BlockPos groundPos = new BlockPos(this.xTile, this.yTile, this.zTile);
		IBlockState groundState = this.field_70170_p.func_180495_p(groundPos);
		Block groundBlock = groundState.func_177230_c();
		if (groundBlock.func_149688_o() != Material.field_151579_a) {
            groundBlock.func_180654_a(this.field_70170_p, groundPos);
            AxisAlignedBB axisalignedbb = groundBlock.func_180640_a(this.field_70170_p, groundPos, groundState);

			if (axisalignedbb != null
					&& axisalignedbb.func_72318_a(new Vec3(this.field_70165_t, this.field_70163_u, this.field_70161_v))) {
				this.inGround = true;
            }

			if (groundBlock.func_149688_o() == Material.field_151592_s) {
            }
			if (groundBlock.func_149688_o() == Material.field_151590_u) {
            }
        }

        if (this.arrowShake > 0)
        {
            --this.arrowShake;
        }
        //-------------------------------------------------------------------------------------------------------------
        // In Entidad
        //-------------------------------------------------------------------------------------------------------------
        if (this.inEntity) {
			// i is the count before the increment, so the i == 1 branch runs on the second latched
			// tick.
			i = this.getTicksInEntity();        
			this.setTicksInEntity(i + 1);
			if (i == 1)
			{
				EntityLivingBase el = (EntityLivingBase)targetEntity;
				el.field_70172_ad = 0;
			}
			// The projectile takes the target's coordinates on every latched tick.
			this.field_70165_t = this.targetEntity.field_70165_t;
			this.field_70163_u = this.targetEntity.field_70163_u;
			this.field_70161_v = this.targetEntity.field_70161_v;

			// Mantiene al objetivo inmóvil mientras se corta
			this.targetEntity.func_70110_aj();
			this.targetEntity.func_70080_a(this.targetPosX, this.targetPosY, this.targetPosZ, this.targetRotY, 0.0F);
			for (int particula = 0; particula < 1; ++particula) {
				float f7 = 0.25F;
				// roll is either -1 or 0, so each particle velocity component is -1.5 * 0.08 =
				// -0.12 or -0.5 * 0.08 = -0.04.
				int roll = (int) (Math.random() * 2.0D) - 1;

				this.field_70170_p.func_175688_a(EnumParticleTypes.BLOCK_CRACK, this.field_70165_t, this.field_70163_u + 1.0D, this.field_70161_v
                ,(double)(roll-0.5)* 0.08D, (double)(roll-0.5)* 0.08D, (double)(roll-0.5)* 0.08D, Item.func_150891_b(Item.func_150898_a(Blocks.field_150451_bX)));
            }
            // Because the counter starts at 0 and is incremented before this check, the first
            // multiple of 10 seen here is 10 itself, which also ends the latch: a latch lasts ten
            // ticks. cortando is cleared only if the target is already dead at that check.
            if (this.getTicksInEntity() % 10 == 0)
            {
            	tipodisparo = this.getInttag(this.arma, "tipodisparo");
            	cortando = this.getBooleantag(this.arma, "cortando");
				if (this.targetEntity.field_70128_L)
				{
					this.setBooleantag(this.arma, "cortando", false);
				}
				if (this.targetEntity instanceof EntityEnderman & tipodisparo != 2)
				{
				}
				if (this.getTicksInEntity() >= 10)
				{
					this.func_70106_y();
				}
            }
		}
        //-------------------------------------------------------------------------------------------------------------
        // No esta clavado en entidad
        //-------------------------------------------------------------------------------------------------------------
        if (!this.inEntity) {
			if (this.inGround) {
				// The current block and metadata are compared with the values recorded at impact
				// to decide whether the entity is still lodged.
				int blockMeta = groundBlock.func_176201_c(groundState);

				if (groundBlock == this.inTile && blockMeta == this.inData) {
                ++this.ticksInGround;
                // On the client, the entity is flagged for removal on its first matching grounded
                // tick; the timed block handling below depends on the server copy reaching later
                // ticks.
                if (this.field_70170_p.field_72995_K) {
                	this.func_70106_y();
                }
                //-------------------------------------------------------
                if (this.ticksInGround == 1) { 
                    // x2, y2 and z2 run from the entity to the block centre; for func_149730_j
                    // blocks, the axis with the largest square picks facing. For example, x2 =
                    // -0.4, y2 = 0.1 and z2 = 0.2 give facing 5, and an exact tie between two axes
                    // leaves facing unchanged.
                    Double x2 = ((double)groundPos.func_177958_n() + 0.5D-this.field_70165_t); 
                    Double y2 = ((double)groundPos.func_177956_o() + 0.5D - this.field_70163_u); 
                    Double z2 = ((double)groundPos.func_177952_p() + 0.5D - this.field_70161_v);
                    if (groundBlock.func_149730_j()) { 
                    	if(x2*x2 > y2*y2 & x2*x2 > z2*z2){
                    		if (x2 < 0.0D) this.facing = 5;
                    		if (x2 > 0.0D) this.facing = 4;
                    	}
                    	if(y2*y2 > x2*x2 & y2*y2 > z2*z2){
                    		if (y2 < 0.0D) this.facing = 1;
                    		if (y2 > 0.0D) this.facing = 0;
                    	}
                    	if(z2*z2 > x2*x2 & z2*z2 > y2*y2){
                    		if (z2 < 0.0D) this.facing = 3;
                    		if (z2 > 0.0D) this.facing = 2;
                    	}
                    } else {
                        Entity entity = this.shootingEntity;
                        if (MathHelper.func_76135_e((float)entity.field_70165_t - (float)groundPos.func_177958_n()) < 2.0F && MathHelper.func_76135_e((float)entity.field_70161_v - (float)groundPos.func_177952_p()) < 2.0F)
						{
							double d0 = entity.field_70163_u + entity.func_70047_e();
							if (d0 - groundPos.func_177956_o() > 2.0D)
							{
								this.facing = 1;
							} if (groundPos.func_177956_o() - d0 > 0.0D)
							{
								this.facing = 0;
							}
                        }
                        this.facing = entity.func_174811_aO().func_176734_d().func_176745_a();
                    }
                }
                Double distancia;
                if (this.ticksInGround == 1) { 
					// On the first grounded tick, the shooter's distance to the block is the
					// square root of func_174818_b. Beyond 8 units, cortando is cleared and the
					// entity removed: 9 units removes it, while 6 keeps it and records blkm.
					// shootingEntity must be non-null here.
					distancia = Math.sqrt(this.shootingEntity.func_174818_b(groundPos));

					if (distancia > 8.0D) {
						if (this.getBooleantag(this.arma, "cortando")) {
							this.setBooleantag(this.arma, "cortando", false);
						}
						this.func_70106_y();
					} else {
						blkm = groundBlock.func_149688_o();

						if (blkm == Material.field_151584_j |
								blkm == Material.field_151575_d) {

						}
					}
				}
				// On the second grounded tick, a field_151584_j block is broken through
				// func_175655_b with true and the entity is removed at once; a field_151575_d
				// block only gets cortando set and waits for the tick-5 step.
				boolean segundoTick = this.ticksInGround == 2;
				boolean esMaterial = groundBlock.func_149688_o() == Material.field_151584_j;
                if (segundoTick & esMaterial) {
                	// hojas
                	if (!this.getBooleantag(this.arma, "cortando")){
                         this.setBooleantag(this.arma, "cortando", true);
                     }
                	this.field_70170_p.func_175655_b(groundPos, true);
                	this.func_70106_y();
                     
                }
                segundoTick = this.ticksInGround == 2;
                esMaterial = groundBlock.func_149688_o() == Material.field_151575_d;
                if (segundoTick & esMaterial) {
                                // madera
                	if (!this.getBooleantag(this.arma, "cortando")){
                        this.setBooleantag(this.arma, "cortando", true);
                    }
                }
				// First true on grounded tick 5. field_151575_d and field_151592_s blocks are
				// broken with true, and a field_151590_u block is broken with false and followed
				// by func_72885_a of power 2 with both flags true. The entity is removed whatever
				// the material.
				if (this.ticksInGround % 5 == 0 & this.ticksInGround > 2) {
					if (this.arma != null)
						tipodisparo = this.getInttag(this.arma, "tipodisparo");
					ItemStack itemPistola = this.arma;
					if (groundBlock.func_149688_o() == Material.field_151575_d) {
						this.field_70170_p.func_175655_b(groundPos, true);
                    }
					if (groundBlock.func_149688_o() == Material.field_151592_s) {
						this.field_70170_p.func_175655_b(groundPos, true);
                    }
					if (groundBlock.func_149688_o() == Material.field_151590_u) {
						this.field_70170_p.func_175655_b(groundPos, false);
						boolean flag = true;
						int power = 2;
						this.field_70170_p.func_72885_a((Entity) null, this.field_70165_t, this.field_70163_u, this.field_70161_v, (float) power, flag, flag);
					}
					this.func_70106_y();
				}

                } else {
                    // The block changed or vanished, so the entity leaves the ground: each
                    // velocity component is scaled by a random factor in [0, 0.2) and both
                    // counters restart, so flight resumes from near standstill.
                    this.inGround = false;
                    this.field_70159_w *= (double)(this.field_70146_Z.nextFloat() * 0.2F);
                    this.field_70181_x *= (double)(this.field_70146_Z.nextFloat() * 0.2F);
                    this.field_70179_y *= (double)(this.field_70146_Z.nextFloat() * 0.2F);
                    this.setTicksInGround(0);
                    this.ticksInAir = 0;

				}
				} else {
				++this.ticksInAir;
                Vec3 vec31 = new Vec3(this.field_70165_t, this.field_70163_u, this.field_70161_v);
                Vec3 vec3 = new Vec3(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x, this.field_70161_v + this.field_70179_y);
                // Ray-traces from the current coordinates to those coordinates plus velocity; on a
                // block hit, the end point is pulled back to the hit, so the entity search below
                // never looks past the block.
                MovingObjectPosition movingobjectposition = this.field_70170_p.func_147447_a(vec31, vec3, false, true, false);
                vec31 = new Vec3(this.field_70165_t, this.field_70163_u, this.field_70161_v);
                vec3 = new Vec3(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x, this.field_70161_v + this.field_70179_y);
                if (movingobjectposition != null)
                    vec3 = new Vec3(movingobjectposition.field_72307_f.field_72450_a, movingobjectposition.field_72307_f.field_72448_b, movingobjectposition.field_72307_f.field_72449_c);
                
                Entity entity = null;
                // Candidates come from the entity box stretched by the velocity and grown by 1.
                // Each must pass func_70067_L, and because ticksInAir is incremented first, the
                // shooter is ignored during air ticks 1 through 4.
                List objlist = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72321_a(this.field_70159_w, this.field_70181_x, this.field_70179_y).func_72314_b(1.0D, 1.0D, 1.0D));
                double closestDist = 0;
                ArrayList<Entity> orden1 = new ArrayList<Entity>();
                orden1.clear();
                ArrayList<Double> orden2 = new ArrayList<Double>();
                orden2.clear();
                for (int j = 0; j < objlist.size(); ++j) {
                    Entity entity1 = (Entity)objlist.get(j);
                    if (entity1.func_70067_L() && (entity1 != this.shootingEntity || this.ticksInAir >= 5))
                    {
                        float f1 = 0.3F;
                        // Candidate boxes are grown by 0.3. Every intersected entity goes into the
                        // parallel lists orden1 and orden2 with its distance from the segment
                        // start, and the nearest one also into entity; closestDist at 0 counts as
                        // unset.
                        AxisAlignedBB axisalignedbb1 = entity1.func_174813_aQ().func_72314_b((double)f1, (double)f1, (double)f1);
                        MovingObjectPosition movingobjectposition1 = axisalignedbb1.func_72327_a(vec31, vec3);
                        if (movingobjectposition1 != null)
                        {
                            double d1 = vec31.func_72438_d(movingobjectposition1.field_72307_f);
                            {
                            	if(entity1 != null) {
                            		orden1.add(entity1); 
                            		orden2.add(d1);
                            	}
                            }
                            if (d1 < closestDist || closestDist == 0)
                            {
                                entity = entity1;
                                closestDist = d1;
                            }
                        }
                    }
                }

				int s1 = orden2.size();
				double minDist = 0.0D;
				ArrayList<Integer> orden = new ArrayList<Integer>();
                orden.clear();
                int ordenSize = 0;
                // Ordena los índices de las entidades por distancia, de menor a mayor
                for (int z2 = 0; z2 < s1; z2++) 
                {
                	int selecm = 0;
                	minDist = 0;
                	Double actDist = 0.0D;
                	ordenSize = orden.size();
                	for (int i3 = 0; i3 < s1; i3++)
                	{
                		boolean directo = true;
                		for (int m = 0; m < ordenSize; m++)
                		{
                			if(i3 == orden.get(m))
                				directo = false;
                		}
                		if (directo) {
                			actDist = orden2.get(i3);
                			if(actDist < minDist | minDist == 0)
                			{
                				minDist = actDist;
                				selecm = i3;
                			}
                		}
                	}
                	orden.add(selecm);
                }
                ordenSize = orden.size();
				// With five sorted hits and the default cap of 3, only the three nearest are
				// handled; a cap of 0 or below handles none.
				if (ordenSize > this.cantDeEntidadesAfectadas) {
					ordenSize = this.cantDeEntidadesAfectadas;
				}
                
				for (int m = 0; m < ordenSize; m++) {
					int n = orden.get(m);
					Entity el = orden1.get(n);
					// The shooter is dropped by nulling el, and only EntityLivingBase hits
					// continue.
					if (el.equals(this.shootingEntity)) {
						el = null;
					}
					if (el instanceof EntityLivingBase) {
						this.targetEntity = el;
						EntityLivingBase enl = (EntityLivingBase) this.targetEntity;
						// A null shooter counts as infinitely far, which removes the projectile.
						// Within 3 units, a non-Enderman target is latched and cortando set, while
						// an EntityEnderman takes the damage but never latches. Beyond 3 units,
						// the entity is flagged for removal, but the loop still handles the
						// remaining hits this tick.
						Double dist = this.shootingEntity == null ? Double.MAX_VALUE : Math.sqrt(this.shootingEntity.func_70068_e(enl));
						if (dist < 3.0D) {
							if (!(el instanceof EntityEnderman)) {
								this.inEntity = true;
								this.setTicksInEntity(0);
								this.targetPosX = el.field_70165_t;
								this.targetPosY = el.field_70163_u;
								this.targetPosZ = el.field_70161_v;
								this.targetRotY = el.func_70079_am();
								this.setBooleantag(this.arma, "cortando", true);
							}
							this.targetEntity.field_70172_ad = 0;

							// Player shooters deal player damage; any other shooter deals thrown
							// damage.
							DamageSource ds = this.shootingEntity instanceof EntityPlayer ? DamageSource.func_76365_a((EntityPlayer)this.shootingEntity) : DamageSource.func_76356_a(this, this.shootingEntity);
							// The damage is a fixed 1.5; damageM is not used on this path.
							this.targetEntity.func_70097_a(ds, 1.5F);
							// targetPos/targetRotY come from the last latched entity; an
							// Enderman is not repositioned.
							if (!(el instanceof EntityEnderman))
								this.targetEntity.func_70080_a(this.targetPosX, this.targetPosY, this.targetPosZ, this.targetRotY, 0.0F);
							
						} else {
							{
								this.func_70106_y();
							}
						}
					}
				}
                
				// Because the entity ray was trimmed at any block hit, an entity found here lies
				// in front of that block and replaces it as the result.
				if (entity != null) {
					movingobjectposition = new MovingObjectPosition(entity);
				}
                // The hit is dropped when the struck player's field_71075_bZ.field_75102_a is set,
                // or when a player shooter's func_96122_a check against that player returns false.
                if (movingobjectposition != null && movingobjectposition.field_72308_g != null && movingobjectposition.field_72308_g instanceof EntityPlayer) {
                	EntityPlayer entity1 = (EntityPlayer)movingobjectposition.field_72308_g;
                	if (entity1.field_71075_bZ.field_75102_a || this.shootingEntity instanceof EntityPlayer && !((EntityPlayer)this.shootingEntity).func_96122_a(entity1)) {
                        movingobjectposition = null;
                    }
                }
                
                if (movingobjectposition != null) {
                    if (movingobjectposition.field_72308_g != null) {
                        if (!(movingobjectposition.field_72308_g instanceof EntityEnderman)) {

	                    }
                    
                        // Hitting an EntityMinecartTNT calls func_72885_a of power 3 with both
                        // flags true at the cart (server only), then removes both the cart and the
                        // projectile.
                        if (movingobjectposition.field_72308_g instanceof EntityMinecartTNT) {
                            if (!this.field_70170_p.field_72995_K) {
                                boolean flag2 = true;
                                int power = 3;
                                this.field_70170_p.func_72885_a((Entity) null, movingobjectposition.field_72308_g.field_70165_t, movingobjectposition.field_72308_g.field_70163_u, movingobjectposition.field_72308_g.field_70161_v, (float) power, flag2, flag2);
                            }
                            movingobjectposition.field_72308_g.func_70106_y();
                            this.func_70106_y();
                        }
                    } else {
                	    // Records the struck block's coordinates, block and metadata, which later
                	    // ticks compare against to decide whether the entity is still lodged.
                	    BlockPos impactPos = movingobjectposition.func_178782_a();
					    this.xTile = impactPos.func_177958_n();
					    this.yTile = impactPos.func_177956_o();
					    this.zTile = impactPos.func_177952_p();
					    groundState = this.field_70170_p.func_180495_p(impactPos);
					    this.inTile = groundState.func_177230_c();
					    this.inData = this.inTile.func_176201_c(groundState);
                        // The velocity fields become the vector to the hit point, and the
                        // coordinates step back 0.05 along it, so after the move below the entity
                        // rests 0.05 short of the hit point.
                        this.field_70159_w = (double)((float)(movingobjectposition.field_72307_f.field_72450_a - this.field_70165_t));
                        this.field_70181_x = (double)((float)(movingobjectposition.field_72307_f.field_72448_b - this.field_70163_u));
                        this.field_70179_y = (double)((float)(movingobjectposition.field_72307_f.field_72449_c - this.field_70161_v));
					    float f3 = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70181_x * this.field_70181_x + this.field_70179_y * this.field_70179_y);
                        this.field_70165_t -= this.field_70159_w / (double)f3 * 0.05000000074505806D;
                        this.field_70163_u -= this.field_70181_x / (double)f3 * 0.05000000074505806D;
                        this.field_70161_v -= this.field_70179_y / (double)f3 * 0.05000000074505806D;
                        this.inGround = true;
                        this.arrowShake = 7;
                        // Clears the bit-0 flag, and notifies the block through func_180634_a
                        // unless its material is field_151579_a.
                        this.setIsCritical(false);
                        if (this.inTile.func_149688_o() != Material.field_151579_a) {
                            this.inTile.func_180634_a(this.field_70170_p, impactPos, groundState, this);
                        }
                    }
                }
                if (this.getIsCritical()) {
                    for (int k1 = 0; k1 < 4; ++k1) {
					}
                }

                // Applies this tick's velocity, then recomputes both angles from it.
                this.field_70165_t += this.field_70159_w;
                this.field_70163_u += this.field_70181_x;
                this.field_70161_v += this.field_70179_y;
				float f3 = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
                this.field_70177_z = (float)(Math.atan2(this.field_70159_w, this.field_70179_y) * 180.0D / 3.141592653589793D);
                this.field_70125_A = (float)(Math.atan2(this.field_70181_x, (double)f3) * 180.0D / 3.141592653589793D);
                
                // Shifts the previous angles by 360 until they lie within 180 degrees of the new
                // ones, so smoothing takes the short way; for example, yaw 170 with previous -170
                // shifts the previous yaw to 190, and the result is 190 + (170 - 190) * 0.2 = 186.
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

                // Moves each angle 20% of the way from its previous value toward the new one.
                this.field_70125_A = this.field_70127_C + (this.field_70125_A - this.field_70127_C) * 0.2F;
                this.field_70177_z = this.field_70126_B + (this.field_70177_z - this.field_70126_B) * 0.2F;
				// For example, field_70181_x at 0.5 becomes 0.5 * 0.99 - 0.05 = 0.445 after this
				// tick.
				float f2 = 0.99F; // rozamiento
				float f1 = 0.05F; // gravedad

                // When func_70090_H is true, four particles spawn behind the entity and drag rises
                // to 0.6 per tick.
                if (this.func_70090_H()) {
                	for (i = 0; i < 4; ++i) {
						float f5 = 0.25F;
						this.field_70170_p.func_175688_a(EnumParticleTypes.WATER_BUBBLE,
								this.field_70165_t - this.field_70159_w * (double) f5,
								this.field_70163_u - this.field_70181_x * (double) f5,
								this.field_70161_v - this.field_70179_y * (double) f5, this.field_70159_w,
								this.field_70181_x, this.field_70179_y, new int[0]);
                    }
					f2 = 0.6F;
                }

                if (this.func_70026_G()) {
                    this.func_70066_B();
                }
                
                this.field_70159_w *= (double)f2;
                this.field_70181_x *= (double)f2;
                this.field_70179_y *= (double)f2;
                this.field_70181_x -= (double)f1;
                // Re-places the entity at its updated coordinates through func_70107_b, then runs
                // func_145775_I.
                this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
                this.func_145775_I();
            }
        }
    }

    /**
     * (abstract) Protected helper method to write subclass entity data to NBT.
     */
    public void func_70014_b(NBTTagCompound tagCompound)
    {
        // Writes the tile coordinates, the grounded counter under the key life, the block name (or
        // "" when the registry gives none), the metadata as a byte, arrowShake, inGround, the
        // pickup mode and damage; fields not written here, such as arma, damageM and the latch
        // state, return with their initializer values after a reload.
        tagCompound.func_74777_a("xTile", (short)this.xTile);
        tagCompound.func_74777_a("yTile", (short)this.yTile);
        tagCompound.func_74777_a("zTile", (short)this.zTile);
        tagCompound.func_74777_a("life", (short)ticksInGround);
		ResourceLocation resourcelocation = (ResourceLocation) Block.field_149771_c.func_177774_c(this.inTile);
		tagCompound.func_74778_a("inTile", resourcelocation == null ? "" : resourcelocation.toString());
        tagCompound.func_74774_a("inData", (byte)this.inData);
        tagCompound.func_74774_a("shake", (byte)this.arrowShake);
        tagCompound.func_74774_a("inGround", (byte)(this.inGround ? 1 : 0));
		tagCompound.func_74774_a("pickup", (byte) this.canBePickedUp);
        tagCompound.func_74780_a("damage", this.damage);
    }

    /**
     * (abstract) Protected helper method to read subclass entity data from NBT.
     */
    public void func_70037_a(NBTTagCompound tagCompound)
    {
        this.xTile = tagCompound.func_74765_d("xTile");
        this.yTile = tagCompound.func_74765_d("yTile");
        this.zTile = tagCompound.func_74765_d("zTile");
        this.setTicksInGround(tagCompound.func_74765_d("life"));

		// A string under inTile is resolved with func_149684_b; otherwise the byte under inTile,
		// masked to 0..255, goes to func_149729_e.
		if (tagCompound.func_150297_b("inTile", 8)) {
			this.inTile = Block.func_149684_b(tagCompound.func_74779_i("inTile"));
		} else {
			this.inTile = Block.func_149729_e(tagCompound.func_74771_c("inTile") & 255);
		}

        // The masks read stored bytes as 0..255.
        this.inData = tagCompound.func_74771_c("inData") & 255;
        this.arrowShake = tagCompound.func_74771_c("shake") & 255;
        this.inGround = tagCompound.func_74771_c("inGround") == 1;

        // damage and pickup are read only when present; otherwise the boolean key player maps true
        // to 1 and false to 0, and with neither key canBePickedUp keeps 0.
        if (tagCompound.func_150297_b("damage", 99))
        {
            this.damage = tagCompound.func_74769_h("damage");
        }

        if (tagCompound.func_150297_b("pickup", 99))
        {
            this.canBePickedUp = tagCompound.func_74771_c("pickup");
        }
        else if (tagCompound.func_150297_b("player", 99))
        {
            this.canBePickedUp = tagCompound.func_74767_n("player") ? 1 : 0;
        }
    }

    /**
     * Called by a player entity when they collide with an entity
     */
    public void func_70100_b_(EntityPlayer player)
    {
        // Pickup happens only on the server, only while grounded, and only after arrowShake has
        // run down to 0.
        if (!this.field_70170_p.field_72995_K && this.inGround && this.arrowShake <= 0)
        {
            boolean flag = this.canBePickedUp == 1 || this.canBePickedUp == 2 && player.field_71075_bZ.field_75098_d;

			// In mode 1, func_70441_a both checks and inserts the stack; if it fails, nothing is
			// collected and the entity stays.
			if (this.canBePickedUp == 1 && !player.field_71071_by.func_70441_a(new ItemStack(Items.field_151032_g, 1))) {
                flag = false;
            }

			if (flag) {
				player.func_71001_a(this, 1);
				this.func_70106_y();
			}
		}
    }

    /**
     * Whether this entity triggers walking effects on the blocks it moves over.
     */
    protected boolean func_70041_e_()
    {
        return false;
    }

    /**
     * damageM is the base that explosion adds its roll to.
     */
    public void setDamage(float damageIn)
    {
        this.damageM = damageIn;
    }
    public float getDamage()
    {
        return this.damageM;
    }
    
    // efecto incendiario
    public void setDamageI(float damageIn)
    {
        this.damageI = damageIn;
    }
    public float getDamageI()
    {
        return this.damageI;
    }
    // efecto explosivo
    public void setDamageE(float damageIn)
    {
        this.damageE = damageIn;
    }
    public float getDamageE()
    {
        return this.damageE;
    }
    /**
     * Sets the per-tick cap on processed entity hits.
     */
    public void setCantDamage(int c)
    {
        this.cantDeEntidadesAfectadas = c;
    }
    public int getCantDamage()
    {
        return this.cantDeEntidadesAfectadas;
    }
    
    public void setPrecision(float f1f2Rnd){
    	precision = f1f2Rnd;
    }
    public float getPrecision(){
    	return precision;
    }
    /**
     * Any value set here is overwritten on the first grounded tick.
     */
    public void setFacing(int f1f2Rnd){
    	facing = f1f2Rnd;
    }
    public int getFacing(){
    	return facing;
    }
    
    public boolean getIsVenomus(){
    	return isVenomus;
    }
    public void setIsVenomus(boolean iisVenomus){
    	this.isVenomus = iisVenomus;
    }
    public boolean getIsOnFire(){
    	return isOnFire;
    }
    public void setIsOnFire(boolean iiisOnFire){
    	this.isOnFire = iiisOnFire;
    }
    
    public int getTipo(){
    	return tipo;
    }
    public void setTipo(int ipo){
    	this.tipo = ipo;
    }
    
    public ItemStack getArma(){
		return this.arma;
    }
    public void setArma(ItemStack arma){
		this.arma = arma;
    }
    public void setNucleo(BlockPos position){
		this.nucleo = position;
    }
    public BlockPos getNucleo(){
		return this.nucleo;
    }
    public int getTicksInEntity()
    {
        return this.ticksInEntity;
    }

    public void setTicksInEntity(int life)
    {
        this.ticksInEntity = life;
    }
	/**
	 * Without a tag compound, this attaches an empty one and returns 9999, a value distinct from
	 * any stored tag; otherwise it returns func_74762_e for the name. itemStack must be non-null.
	 */
	int getInttag(ItemStack itemStack, String nametag) {
		NBTTagCompound nbttagcompound = itemStack.func_77978_p();
		if (nbttagcompound == null) {
			nbttagcompound = new NBTTagCompound();
			itemStack.func_77982_d(nbttagcompound);
			return 9999;
		} else {
			int n = nbttagcompound.func_74762_e(nametag);
			return n;
		}
	}

	/**
	 * Without a tag compound, this attaches an empty one and returns false; otherwise it returns
	 * func_74767_n for the name.
	 */
	Boolean getBooleantag(ItemStack itemStack, String nametag) {
		NBTTagCompound nbttagcompound = itemStack.func_77978_p();
		if (nbttagcompound == null) {
			nbttagcompound = new NBTTagCompound();
			itemStack.func_77982_d(nbttagcompound);
			return false;
		} else {
			boolean b = nbttagcompound.func_74767_n(nametag);
			return b;
		}
	}

	/**
	 * Creates a compound when the stack has none, writes the flag, and always reattaches the
	 * compound through func_77982_d.
	 */
	void setBooleantag(ItemStack itemStack, String nametag, boolean valor) {
		NBTTagCompound nbttagcompound = itemStack.func_77978_p();
		if (nbttagcompound == null) {
			nbttagcompound = new NBTTagCompound();
		}
		nbttagcompound.func_74757_a(nametag, valor);
		itemStack.func_77982_d(nbttagcompound);
	}

    /**
     * Set the knockback strength for when this entity hits an entity that isn't a player.
     */
    public void setKnockbackStrength(int knockbackStrength)
    {
        this.knockbackStrength = knockbackStrength;
    }

    /**
     * If returns false, the item will not inflict any damage against entities.
     */
    public boolean func_70075_an()
    {
        return false;
    }

    /**
     * Whether the arrow has a stream of critical hit particles flying behind it.
     */
    public void setIsCritical(boolean critical)
    {
        // Only bit 0 of watcher byte 16 changes: b0 | 1 sets it, and b0 & -2 clears it, so 3
        // becomes 2.
        byte b0 = this.field_70180_af.func_75683_a(16);

        if (critical)
        {
            this.field_70180_af.func_75692_b(16, (byte)(b0 | 1));
        }
        else
        {
            this.field_70180_af.func_75692_b(16, (byte)(b0 & -2));
        }
    }

    /**
     * Whether the arrow has a stream of critical hit particles flying behind it.
     */
    public boolean getIsCritical()
    {
        // Tests bit 0 of watcher byte 16.
        byte b0 = this.field_70180_af.func_75683_a(16);
        return (b0 & 1) != 0;
    }

	public int getTicksInGround() {
		return ticksInGround;
	}

	/**
	 * Called to restart the grounded count whenever a new heading is applied and when NBT is
	 * loaded.
	 */
	public void setTicksInGround(int ticksInGround) {
		this.ticksInGround = ticksInGround;
	}
}
