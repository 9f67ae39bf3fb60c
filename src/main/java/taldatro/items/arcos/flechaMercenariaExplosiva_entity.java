/*
 * Defines an explosive projectile entity that is launched either at a target or along the
 * shooter's yaw and pitch. Each flying tick it moves by its velocity, loses speed to drag and a
 * constant downward pull, and lodges in a block when its ray trace hits one. The server copies its
 * coordinate, angle, velocity and facing fields into shared slots 17 to 27 of field_70180_af, and
 * the client reads them back on the same ticks. In flight it collects the entities it would hit,
 * sorts them by hit distance, and applies explosion, damage, fire, poison and knockback to at most
 * cantDeEntidadesAfectadas of them. Once lodged, the first ground tick runs the block effects, and
 * the setters' values are read at the moment of each hit.
 */
package taldatro.items.arcos;

import java.util.ArrayList;
import java.util.List;

import taldatro.items.TaldaTroItems;
import taldatro.utilidades.util;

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

public class flechaMercenariaExplosiva_entity extends Entity implements IProjectile {
	/**
	 * Coordinates of the block the projectile is stuck in. They stay -1 until a block hit in the
	 * flight branch sets them, and func_70014_b saves them as shorts.
	 */
	private int xTile = -1;
	private int yTile = -1;
	private int zTile = -1;
	/**
	 * Block and metadata recorded on impact. Each ground tick compares them with the block now at
	 * xTile/yTile/zTile, and a mismatch sends the projectile back into flight.
	 */
	private Block inTile;
	private int inData;
	private boolean inGround;
	/**
	 * Pickup mode read by func_70100_b_. With 1 the player receives one item, with 2 only a player
	 * whose field_71075_bZ.field_75098_d is set collects it and no item is added, and any other
	 * value blocks pickup.
	 */
	public int canBePickedUp;
	/**
	 * Set to 7 on a block hit and decremented once per tick; pickup waits until it is back at 0.
	 */
	public int arrowShake;
	public Entity shootingEntity;
	private int ticksInGround;
	private int ticksInAir;
	/**
	 * Only saved and loaded. Hits deal damageM, damageI and damageE instead.
	 */
	private double damage = 2.0D;
	private boolean arco=true;
	/**
	 * damageE is dealt only to EntityEnderman. damageI is applied through func_70606_j as current
	 * health minus damageI, and damageM goes through the DamageSource from func_76356_a.
	 */
	private float damageE=0;	
	private float damageI=0;
	private float damageM=0;
	/**
	 * Upper limit on how many sorted hit entities are processed in one tick; the default of 1
	 * means only the nearest one.
	 */
	private int cantDeEntidadesAfectadas = 1;
	/**
	 * Value from 0 to 5, worked out on the first server ground tick and synced through slot 27.
	 */
	private int facing=0;
	
	
	private float precision=1;
	private Boolean isVenomus=false;
	private Boolean isOnFire=false;
	private Boolean headShootEnable=true;
	private Boolean explotarTnt = true;
	private Boolean romperVidrio = false;
	
	private int knockbackStrength = 1;
	private static final String __OBFID = "CL_00001715";
	private int updatetick = 0;
	/**
	 * Entity ids to skip. excepciones rejects an entity when its own id or the id from
	 * util.getEntityOwnerID matches any entry.
	 */
	private int[] ignorar = {0};
	/**
	 * Captured only by the two shooter constructors; the world-only constructors leave both at 0.
	 */
	private int thisId;
	private int shootingEntityId;
	

	/**
	 * With no shooter, shootingEntity stays null, so the first server tick calls func_70106_y.
	 */
	public flechaMercenariaExplosiva_entity(World worldIn) {
		super(worldIn);
	    this.field_70155_l=10.0D;
	    func_70105_a(0.5F, 0.5F);
	}

	public flechaMercenariaExplosiva_entity(World worldIn, double x, double y, double z) {
		super(worldIn);
	    this.field_70155_l=10.0D;
	    func_70105_a(0.5F, 0.5F);
	    func_70107_b(x, y, z);
	}

	/**
	 * Aims at a point a third of the target's height above the bottom of its box and starts one
	 * block from the shooter toward the target. When the horizontal distance d3 is below 1.0E-7,
	 * as with a target straight above or below, no angles or velocity are set.
	 */
	public flechaMercenariaExplosiva_entity(World worldIn, EntityLivingBase shooter, EntityLivingBase target, float velocity, float inaccuracy) {
		super(worldIn);
	    this.field_70155_l=10.0D;
	    this.shootingEntity = shooter;
	    this.thisId = func_145782_y();
	    this.shootingEntityId = shooter.func_145782_y();
	    if ((shooter instanceof EntityPlayer)) {
	      this.canBePickedUp = 1;
	    }
	    
	    this.field_70163_u = (shooter.field_70163_u + shooter.func_70047_e() - 0.10000000149011612D);
	    double d0 = target.field_70165_t - shooter.field_70165_t;
	    double d1 = target.func_174813_aQ().field_72338_b + target.field_70131_O / 3.0F - this.field_70163_u;
	    double d2 = target.field_70161_v - shooter.field_70161_v;
	    double d3 = MathHelper.func_76133_a(d0 * d0 + d2 * d2);
	    if (d3 >= 1.0E-7D)
	    {
	      float f2 = (float)(Math.atan2(d2, d0) * 180.0D / 3.141592653589793D) - 90.0F;
	      float f3 = (float)-(Math.atan2(d1, d3) * 180.0D / 3.141592653589793D);
	      double d4 = d0 / d3;
	      double d5 = d2 / d3;
	      func_70012_b(shooter.field_70165_t + d4, this.field_70163_u, shooter.field_70161_v + d5, f2, f3);
	      // Raises the aim by a fifth of the horizontal distance to offset the downward pull. For
	      // example, a target 10 blocks away gives f4 = 2, so the vertical component becomes d1 +
	      // 2.
	      float f4 = (float)(d3 * 0.20000000298023224D);
	      func_70186_c(d0, d1 + f4, d2, velocity, inaccuracy);
	    }
	}

	/**
	 * Starts at the shooter's eye height minus 0.1 and takes the shooter's yaw and pitch. A player
	 * shooter gets canBePickedUp 0, so this projectile cannot be collected.
	 */
	public flechaMercenariaExplosiva_entity(World worldIn, EntityLivingBase shooter, float velocity,boolean vallesta) {
		super(worldIn);
	    this.field_70155_l=10.0D;
	    this.shootingEntity = shooter;
	    this.thisId = func_145782_y();
	    this.shootingEntityId = shooter.func_145782_y();
	    if (shooter instanceof EntityPlayer){
	      this.canBePickedUp = 0;
	    }
	    
	    func_70105_a(0.5F, 0.5F);
	    
	    func_70012_b(shooter.field_70165_t, shooter.field_70163_u + shooter.func_70047_e(), shooter.field_70161_v, shooter.field_70177_z, shooter.field_70125_A);
	    
	    // Without vallesta the start point is shifted 0.16 sideways, at right angles to the yaw.
	    if(!vallesta)
	    {
		    this.field_70165_t -= MathHelper.func_76134_b(this.field_70177_z / 180.0F * 3.1415927F) * 0.16F;
		    this.field_70161_v -= MathHelper.func_76126_a(this.field_70177_z / 180.0F * 3.1415927F) * 0.16F;
	    }
	    
	    this.field_70163_u -= 0.10000000149011612D;
	    func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
	    
	    // These three terms form a unit vector from yaw and pitch. func_70186_c normalises it,
	    // adds jitter with inaccuracy 1, and scales it by velocity * 1.5, so a velocity of 2 gives
	    // a speed of about 3 per tick.
	    this.field_70159_w = (-MathHelper.func_76126_a(this.field_70177_z / 180.0F * 3.1415927F) * MathHelper.func_76134_b(this.field_70125_A / 180.0F * 3.1415927F));
	    this.field_70179_y = (MathHelper.func_76134_b(this.field_70177_z / 180.0F * 3.1415927F) * MathHelper.func_76134_b(this.field_70125_A / 180.0F * 3.1415927F));
	    this.field_70181_x = (-MathHelper.func_76126_a(this.field_70125_A / 180.0F * 3.1415927F));
	    func_70186_c(this.field_70159_w, this.field_70181_x, this.field_70179_y, velocity * 1.5F, 1.0F);
	}

	/**
	 * Slot 16 holds the critical flag byte, slots 17 to 26 hold floats and slot 27 holds an int.
	 * The types must match what func_70071_h_ writes, where every value is cast to float except
	 * facing.
	 */
	protected void func_70088_a() {
		this.field_70180_af.func_75682_a(16, Byte.valueOf((byte)0));
	    this.field_70180_af.func_75682_a(17, Float.valueOf(0));
	    this.field_70180_af.func_75682_a(18, Float.valueOf(0));
	    this.field_70180_af.func_75682_a(19, Float.valueOf(0));
	    this.field_70180_af.func_75682_a(20, Float.valueOf(0));
	    this.field_70180_af.func_75682_a(21, Float.valueOf(0));
	    this.field_70180_af.func_75682_a(22, Float.valueOf(0));
	    this.field_70180_af.func_75682_a(23, Float.valueOf(0));
	    this.field_70180_af.func_75682_a(24, Float.valueOf(0));
	    this.field_70180_af.func_75682_a(25, Float.valueOf(0));
	    this.field_70180_af.func_75682_a(26, Float.valueOf(0));
	    this.field_70180_af.func_75682_a(27, Integer.valueOf(0));
	   
	}

	/**
	 * Normalises the direction and adds Gaussian jitter of 0.0075 * inaccuracy to each axis before
	 * scaling by velocity. It then derives both angles from the result and copies them into the
	 * previous-angle fields so the first smoothing step has nothing to blend from.
	 */
	public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy) {
		float f2 = MathHelper.func_76133_a(x * x + y * y + z * z);
	    x /= f2;
	    y /= f2;
	    z /= f2;
	    
	    x += this.field_70146_Z.nextGaussian() * (this.field_70146_Z.nextBoolean() ? -1 : 1) * 0.0074999998323619366D * inaccuracy;
	    y += this.field_70146_Z.nextGaussian() * (this.field_70146_Z.nextBoolean() ? -1 : 1) * 0.0074999998323619366D * inaccuracy;
	    z += this.field_70146_Z.nextGaussian() * (this.field_70146_Z.nextBoolean() ? -1 : 1) * 0.0074999998323619366D * inaccuracy;
	    
	    x *= velocity;
	    y *= velocity;
	    z *= velocity;
	    
	    this.field_70159_w = x;
	    this.field_70181_x = y;
	    this.field_70179_y = z;
	    float f3 = MathHelper.func_76133_a(x * x + z * z);
	    this.field_70126_B = (this.field_70177_z = (float)(Math.atan2(x, z) * 180.0D / 3.141592653589793D));
	    this.field_70127_C = (this.field_70125_A = (float)(Math.atan2(y, f3) * 180.0D / 3.141592653589793D));
	    this.ticksInGround = 0;
	    
	  
	}

	/**
	 * Applies the received position and rotation at once; posRotationIncrements and teleport are
	 * not used.
	 */
	@SideOnly(Side.CLIENT)
	 public void func_180426_a(double x, double y, double z, float yaw, float pitch, int posRotationIncrements, boolean teleport){
	    func_70107_b(x, y, z);
	    func_70101_b(yaw, pitch);
	}

	 /**
	  * Replaces the velocity. Angles are derived from it only while both previous angles are still
	  * 0, which is the case before any rotation has been set.
	  */
	 @SideOnly(Side.CLIENT)
	public void func_70016_h(double x, double y, double z) {
	    this.field_70159_w = x;
	    this.field_70181_x = y;
	    this.field_70179_y = z;
	    // The same zero test appears in func_70071_h_, so whichever side runs first fills in the
	    // starting angles.
	    if ((this.field_70127_C == 0.0F) && (this.field_70126_B == 0.0F))
	    {
	      float f = MathHelper.func_76133_a(x * x + z * z);
	      this.field_70126_B = (this.field_70177_z = (float)(Math.atan2(x, z) * 180.0D / 3.141592653589793D));
	      this.field_70127_C = (this.field_70125_A = (float)(Math.atan2(y, f) * 180.0D / 3.141592653589793D));
	      this.field_70127_C = this.field_70125_A;
	      this.field_70126_B = this.field_70177_z;
	      func_70012_b(this.field_70165_t, this.field_70163_u, this.field_70161_v, this.field_70177_z, this.field_70125_A);
	      this.ticksInGround = 0;
	    }
	}

	/**
	 * Returns false for the projectile itself, the shooter, and any entity whose id or owner id
	 * appears in ignorar. With the default {0}, an entity whose util.getEntityOwnerID result is 0
	 * is also skipped.
	 */
	boolean excepciones(Entity ent)
	{
		int entId=ent.func_145782_y();
		if(entId==thisId)return false;
		if(entId==shootingEntityId)return false;
		int ignLength=ignorar.length;
		// The owner id is looked up once, outside the loop, and then compared against every
		// ignorar entry.
		int OwnerID=util.getEntityOwnerID(ent);
		for(int ig=0;ig<ignLength;ig++)
		{
			if(entId==ignorar[ig])return false;
			if(OwnerID==ignorar[ig])return false;
		}
		return true;
	}
	
	/**
	 * Explodes with strength 2 and both flags false, then calls func_70106_y, so each call ends
	 * the projectile.
	 */
	void explosion(BlockPos pos,World worldIn)
	{
		List blocksAvoid = new ArrayList();
		List mobsAvoid = null;
		int radius = 2;
		int x = pos.func_177958_n();
		int y = pos.func_177956_o();
		int z = pos.func_177952_p();

		BlockPos myPos1 = new BlockPos(x-radius, y-1, z-radius);
		BlockPos myPos2 = new BlockPos(x+radius, y+1, z+radius);

		// The integer coordinates are passed straight through, so the centre is the block's
		// corner: pos (10, 64, 10) explodes at 10.0, 64.0, 10.0.
		worldIn.func_72885_a(null, x, y, z, 2f, false, false);
		func_70106_y();
	}
	
	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		// The non-short-circuit or is true for updatetick 0 to 4 and then 20, 40, 60 and so on.
		// Server and client therefore sync on the same ticks.
		if((updatetick<5)|(updatetick%20==0))
		{
			// The server writes its fields into slots 17 to 27 and the client overwrites its own
			// copies with them, so the client never drifts far from the server path.
			if(!this.field_70170_p.field_72995_K){
				if(shootingEntity==null)
					func_70106_y();
				field_70180_af.func_75692_b(17, (float)field_70165_t);
				field_70180_af.func_75692_b(18, (float)field_70163_u);
				field_70180_af.func_75692_b(19, (float)field_70161_v);
				field_70180_af.func_75692_b(20, (float)field_70125_A);
				field_70180_af.func_75692_b(21, (float)field_70177_z);
				field_70180_af.func_75692_b(22, (float)field_70127_C);
				field_70180_af.func_75692_b(23, (float)field_70126_B);
				field_70180_af.func_75692_b(24, (float)field_70159_w);
				field_70180_af.func_75692_b(25, (float)field_70181_x);
				field_70180_af.func_75692_b(26, (float)field_70179_y);
				field_70180_af.func_75692_b(27, facing);
			}
			else
			{
				field_70165_t=field_70180_af.func_111145_d(17);
				field_70163_u=field_70180_af.func_111145_d(18);
				field_70161_v=field_70180_af.func_111145_d(19);
				field_70125_A=field_70180_af.func_111145_d(20);
				field_70177_z=field_70180_af.func_111145_d(21);
				field_70127_C=field_70180_af.func_111145_d(22);
				field_70126_B=field_70180_af.func_111145_d(23);
				field_70159_w=field_70180_af.func_111145_d(24);
				field_70181_x=field_70180_af.func_111145_d(25);
				field_70179_y=field_70180_af.func_111145_d(26);
				facing=field_70180_af.func_75679_c(27);
			}
		}
		updatetick++;
		
		// Fills in the starting angles from velocity when both previous angles are 0.
		if ((this.field_70127_C == 0.0F) && (this.field_70126_B == 0.0F))
	    {
	      float f = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
	      this.field_70126_B = (this.field_70177_z = (float)(Math.atan2(this.field_70159_w, this.field_70179_y) * 180.0D / 3.141592653589793D));
	      this.field_70127_C = (this.field_70125_A = (float)(Math.atan2(this.field_70181_x, f) * 180.0D / 3.141592653589793D));
	    }

		// Before any block hit this reads (-1, -1, -1). The projectile is marked inGround only if
		// that block's material is not field_151579_a and its box from func_180640_a contains the
		// current point.
		BlockPos blockpos = new BlockPos(this.xTile, this.yTile, this.zTile);
	    IBlockState iblockstate = this.field_70170_p.func_180495_p(blockpos);
	    Block block = iblockstate.func_177230_c();
	    
	    if (block.func_149688_o() != Material.field_151579_a){
	      block.func_180654_a(this.field_70170_p, blockpos);
	      AxisAlignedBB axisalignedbb = block.func_180640_a(this.field_70170_p, blockpos, iblockstate);
	      if ((axisalignedbb != null) && (axisalignedbb.func_72318_a(new Vec3(this.field_70165_t, this.field_70163_u, this.field_70161_v)))){
	        this.inGround = true;
	      }
	    }
	    
	    if (this.arrowShake > 0){
	      this.arrowShake -= 1;
	    }
	    
	    // While lodged, the projectile stays in place and counts ticks for as long as the recorded
	    // block and metadata are unchanged.
	    if (this.inGround){
	      int meta = block.func_176201_c(iblockstate);
	      if ((block == this.inTile) && (meta == this.inData)){
	        setTicksInGround(getTicksInGround() + 1);
	        
	        // The single & evaluates both sides, and facing is set only on the server at the first
	        // ground tick. For full blocks (func_149730_j) the axis with the largest squared
	        // offset from the block centre decides: x gives 4 or 5, y gives 0 or 1, z gives 2 or
	        // 3. For example, valx = 0.51 with smaller y and z offsets gives 4, and an exact tie
	        // between axes leaves facing unchanged.
	        if ((getTicksInGround() == 1) & !this.field_70170_p.field_72995_K){
		        //Obtenemos Facing
	            Double valx=blockpos.func_177958_n()+0.5-this.field_70165_t;
	            Double valy=blockpos.func_177956_o()+0.5-this.field_70163_u;
	            Double valz=blockpos.func_177952_p()+0.5-this.field_70161_v;
	            
	            if(block.func_149730_j())
	            {
	            	if((valx*valx)>(valy*valy) & (valx*valx)>(valz*valz))
	            	{
	            		if(valx<0)this.facing=5;
	            		if(valx>0)this.facing=4;
	            	}
	            	if((valy*valy)>(valx*valx) & (valy*valy)>(valz*valz))
	            	{
	            		if(valy<0)this.facing=1;
	            		if(valy>0)this.facing=0;
	            	}
	            	if((valz*valz)>(valx*valx) & (valz*valz)>(valy*valy))
	            	{
	            		if(valz<0)this.facing=3;
	            		if(valz>0)this.facing=2;
	            	}
	            }
	            else
	            {
	            	// For other blocks facing comes from the shooter, so shootingEntity must be
	            	// non-null here. The assignment from func_174811_aO().func_176734_d() runs
	            	// last and sets the stored value.
	            	Entity entityIn=shootingEntity;
	            	 if (MathHelper.func_76135_e((float)entityIn.field_70165_t - blockpos.func_177958_n()) < 2.0F && MathHelper.func_76135_e((float)entityIn.field_70161_v - blockpos.func_177952_p()) < 2.0F) //0 abajo,1 arriba
	                 {
	                     double headY = entityIn.field_70163_u + (double)entityIn.func_70047_e();
	                     if (headY - (double)blockpos.func_177956_o() > 2.0D)this.facing=1; 
	                     if ((double)blockpos.func_177956_o() - headY > 0.0D)this.facing=0; 
	                 }
	            	 this.facing=entityIn.func_174811_aO().func_176734_d().func_176745_a();
	            	 
	            }
	        }
	        // These effects run on both sides and only on the first ground tick. The glass check
	        // ends the projectile first; otherwise, with explotarTnt, explosion() runs for any
	        // block.
	        if (getTicksInGround() == 1){
	          //Efectos al toque
	          if(this.romperVidrio & block.func_149688_o()==Material.field_151592_s)
	          {
	              this.field_70170_p.func_175655_b(blockpos, false);
	              func_70106_y();
	          }
	          if(explotarTnt)
	          {
	            this.explosion(blockpos, field_70170_p);
	          }
	            
	          // For material field_151590_u, explosion() has already fired just above. This branch
	          // then calls func_175655_b on the block and adds a second explosion of power 2 with
	          // both flags true at the projectile's own coordinates.
	          if(explotarTnt & block.func_149688_o()==Material.field_151590_u)
	          {
	            	int R=(int)(Math.random() *10);
	            	this.field_70170_p.func_175655_b(blockpos, false);
	            	boolean flag = true;
	            	int explosionPower = 2;
	            	this.field_70170_p.func_72885_a(null, this.field_70165_t, this.field_70163_u, this.field_70161_v, explosionPower, flag, flag);
	            	func_70106_y();
	          }
	          
	          if (!this.field_70170_p.field_72995_K){
	          }
	        }
	        // A lodged projectile is ended after 1000 ground ticks.
	        if (getTicksInGround() >= 1000){
	            func_70106_y();
	        }
	      }else{
	    	  inGround = false;
		      this.field_70159_w *= this.field_70146_Z.nextFloat() * 0.2F;
		      this.field_70181_x *= this.field_70146_Z.nextFloat() * 0.2F;
		      this.field_70179_y *= this.field_70146_Z.nextFloat() * 0.2F;
		      setTicksInGround(0);
		      this.ticksInAir = 0;
	        }
	    }else{
	    	this.ticksInAir += 1;
		    
		    Vec3 vec31 = new Vec3(this.field_70165_t, this.field_70163_u, this.field_70161_v);
		    Vec3 vec3 = new Vec3(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x, this.field_70161_v + this.field_70179_y);
		    // Ray-traces from the current point to where one tick of motion would end. On a hit,
		    // vec3 is cut back to the hit point so that entity checks do not reach past the block.
		    MovingObjectPosition movingobjectposition = this.field_70170_p.func_147447_a(vec31, vec3, false, true, false);
		    vec31 = new Vec3(this.field_70165_t, this.field_70163_u, this.field_70161_v);
		    vec3 = new Vec3(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x, this.field_70161_v + this.field_70179_y);
		    if (movingobjectposition != null){
		      vec3 = new Vec3(movingobjectposition.field_72307_f.field_72450_a, movingobjectposition.field_72307_f.field_72448_b, movingobjectposition.field_72307_f.field_72449_c);
		    }
		    Entity entity = null;
		    List list;	
		      ArrayList<Entity> entidades = new ArrayList<Entity>();
		      ArrayList<Double> distancias = new ArrayList<Double>();
			  Entity entity1;
			  entidades.clear();
		      // Candidates come from the projectile's box stretched by this tick's motion and
		      // grown by 1 on every side.
		      list = this.field_70170_p.func_72839_b(this, func_174813_aQ().func_72321_a(this.field_70159_w, this.field_70181_x, this.field_70179_y).func_72314_b(1.0D, 1.0D, 1.0D));
		      double closestDist =0; 
		      distancias.clear();
		      // Primero los agarramos a todos
		      if (!this.field_70170_p.field_72995_K){
			       	for (int i = 0; i < list.size(); i++){
				        entity1 = (Entity)list.get(i);
				        // Entities rejected by excepciones are skipped, save the shooter, which can
				        // be hit from the 5th air tick on.
				        if((entity1.func_70067_L()) && (excepciones(entity1) || this.ticksInAir>= 5 && entity1 == this.shootingEntity))
				        {
				          // Each candidate's box is grown by 0.3 and tested against the segment.
				          // Every hit is stored with its distance, and entity keeps the closest
				          // one, with 0 treated as not yet set.
				          float f = 0.3F;
				          AxisAlignedBB axisalignedbb1 = entity1.func_174813_aQ().func_72314_b(f, f, f);
				          MovingObjectPosition movingobjectposition1 = axisalignedbb1.func_72327_a(vec31, vec3);
					          if (movingobjectposition1 != null){
					            double hitDist = vec31.func_72438_d(movingobjectposition1.field_72307_f);
					            if(entity1!=null)
					            {
					            	entidades.add(entity1);
					            	distancias.add(hitDist);
					            }
					            if ((hitDist < closestDist) || (closestDist == 0.0D)){
					              entity = entity1;
					              closestDist = hitDist;
					            }
					        }
				        }
				    }
		      }
		      //Despues los ordenamos de menor a mayor distancia
		      //obtenemos cant de entidades
		      int cantEntidad = entidades.size();
		      //obtenemos cant de distancias
		      int cantDistancia = distancias.size();
		      int fin = cantEntidad;
		      //Ordenamos de menor a mayor
		      ArrayList<Integer> orden = new ArrayList<Integer>();
		      
		      orden.clear();
		      //Ordenamos las distancia y consevamos la referencia con entity
		      int valComp=0;
		      double comparado=0;
		      double menor=0;
		      int cantOrden=0;
		      // Selection sort by index: each pass picks the smallest distance whose index is not
		      // yet in orden, and menor == 0 marks no pick so far. Distances [3.0, 1.2, 2.5] give
		      // orden [1, 2, 0].
		      for(int n=0;n<cantDistancia;n++)//Buscamos la menor distancia
		      {	
		    	  menor=0;
		    	  comparado=0;
		    	  valComp=0;
		    	  cantOrden=orden.size();
		    	  boolean compras=false;
		    	  	for(int j=0;j<cantDistancia;j++)//Teniendo en cuenta las distancias anteriormente ordenas
		    	  	{
		    	  		compras=false;
				    	for(int o=0;o<cantOrden;o++)//Comprobamos si esa distancia ya se selecciono,puede ser que tenga el miso valor a otra
				    	{
				    			if(j==orden.get(o))
				    			{
				    				compras=true;
				    			}
				    			
				    	}
				    	if(compras==false)
				    	{
				    		comparado=distancias.get(j);
				    		if((comparado<menor)|(menor==0))//Si la distancia obtenida es menor se elige y se referencia con el numero j
				    		{
				    			menor=comparado;
				    			valComp=j;//Guardamos el numero de referencia j del menor hasta el momento
				    		}
				    	}
		    	  	}
		    	  orden.add(valComp);//Agregamos el menor
		      }
		      
		      fin = orden.size();
		      
		      // A negative limit also yields no iterations, because fin becomes negative.
		      if(fin>this.cantDeEntidadesAfectadas)fin=this.cantDeEntidadesAfectadas;//limitamos la cant de entidades afectadas
		      // The shooter can reach this loop from its fifth air tick on, but excepciones still
		      // rejects it below, so it takes damage without an explosion. explosion() runs at the
		      // entity's position offset by func_177963_a(0, 1.8, 0).
		      for(int o=0;o<fin;o++)
		      {
		    	  int ofin=orden.get(o);
		    	  Entity entityX = entidades.get(ofin);
		    	//Efecto de explosion
			   	  if(explotarTnt & excepciones(entityX))
			   	  {
			   		  BlockPos pos=entityX.func_180425_c();
			   		  pos = pos.func_177963_a(0, 1.8, 0);
			   		  explosion(pos, field_70170_p);
			   		  
			   	  }
			   	  
				  // Damage is suppressed for players with field_71075_bZ.field_75102_a set, for
				  // players the shooting player's func_96122_a rejects, and always on the client.
				  if ((entityX instanceof EntityLivingBase)){
				    boolean causardano = true;
				    if ((entityX != null) && ((entityX instanceof EntityPlayer))){
				      EntityPlayer entityplayer = (EntityPlayer)entityX;
				      if ((entityplayer.field_71075_bZ.field_75102_a) || (((this.shootingEntity instanceof EntityPlayer)) && (!((EntityPlayer)this.shootingEntity).func_96122_a(entityplayer)))){
				        causardano = false;
				      }
				    }
				    if (this.field_70170_p.field_72995_K){
				      causardano = false;
				    }
				    EntityLivingBase mob = (EntityLivingBase)entityX;
				    
				    if (!(mob instanceof EntityEnderman) & causardano){
				    	
				         //Efecto Cabesa
					     float mobHealth=mob.func_110143_aJ();
					     // The head bonus needs current health of at most 26 and a height of at
					     // least 1.
					     float mobHealthMax=mob.func_110138_aP();
					     if(headShootEnable)
					     {
						     boolean HS=true;
						     if(mobHealth>26)HS=false;//Si la entidad tiene mas de 13 corazones no tiene danio por cabesa
						     float mobHeigth=mob.field_70131_O;
						     if(mobHeigth<1)HS=false;//Lo mismo si no supera la altura
						     if(HS)
						     {
						    	 Double mobposY=mob.field_70163_u;
						    	 // The head line sits one fifth of the height below the top. A mob
						    	 // 1.8 tall at y 64 gives 64 + 1.8 - 0.36 = 65.44.
						    	 Double mobHead=mobposY+mobHeigth-(mob.field_70131_O/5);
			                		 
			             		 Double flechaX=this.field_70165_t+this.field_70159_w;
			            		 Double flechaY=this.field_70163_u+this.field_70181_x;
			            		 Double flechaZ=this.field_70161_v+this.field_70179_y;
			            		 
			            		 //Calculamos el angulo de trayectoria
			            		 double longitud0=MathHelper.func_76133_a(this.field_70159_w*this.field_70159_w+this.field_70179_y*this.field_70179_y);
			            		 // angulo is the negated pitch of the motion in degrees. Because
			            		 // of that, tan(angulo) * -1 * longitud1 below reduces to
			            		 // field_70181_x / longitud0 * longitud1, the height change over
			            		 // the horizontal distance to the mob.
			            		 float angulo=(float)(Math.atan(this.field_70181_x / longitud0)*(-1)*180.0D / 3.141592653589793D );
			            		 //Calculamos la altura de la flecha al llegar al objetivo
			            		 double mobdX=this.field_70165_t-mob.field_70165_t;
			            		 double mobdZ=this.field_70161_v-mob.field_70161_v;
			            		 double longitud1=MathHelper.func_76133_a(mobdX*mobdX+mobdZ*mobdZ);
			            		 double altura=Math.tan( Math.toRadians(angulo))*(-1)*longitud1;
			            		 double alturax=altura+this.field_70163_u;
			            		 
			            		 // The 1.5 multiplier is stored back into damageM, so it carries
			            		 // over to later hits and to getDamage. 10 becomes 15, and the
			            		 // next line caps the value at 26.1.
			            		 if(alturax>=mobHead)
			            		 {
			            			 damageM=damageM*1.5F;
			                     }
			         		 }  
			         	}
					    	if(damageM>26.1F)damageM=26.1F;
					    	// nk keeps the base value of the field_111266_c attribute. With
					    	// knockbackStrength of 0 or less, a current value below 0.5 is raised
					    	// to 0.5 for the hit, and the else branch further down restores nk.
					    	double nk=mob.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111125_b();
					    	if(this.knockbackStrength<=0 && mob.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111126_e()<0.5)
					    	mob.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(0.5);
					    	DamageSource damagesourceX = DamageSource.func_76356_a(this, this.shootingEntity);
				        	mob.func_70097_a(damagesourceX, damageM);
					    	if(damageI>0)
					    	mob.func_70606_j(mob.func_110143_aJ()-damageI);
					    	
					    	if (isOnFire)
				        		mob.func_70015_d(2);// Falta configurar la cnt de tiempo
					    //Funcion cant venenu
					    	if(isVenomus)
					    		mob.func_70690_d(new PotionEffect(Potion.field_76436_u.field_76415_H, 40));
					   //Funcion Knockback
				        if (this.knockbackStrength > 0){
				          // The push follows the horizontal direction of motion, scaled by
				          // knockbackStrength * 0.6, with a fixed 0.1 upward. Strength 1 gives 0.6
				          // horizontally.
				          float f7 = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
				          if (f7 > 0.0F){
				            mob.func_70024_g(this.field_70159_w * this.knockbackStrength * 0.6000000238418579D / f7, 0.1D, this.field_70179_y * this.knockbackStrength * 0.6000000238418579D / f7);
				          }
				        }else{
				          //funcion con moobkb
					          mob.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(nk);
				        }
				      
				      }
				      // Endermen skip the block above and take only damageE through
				      // DamageSource.field_76380_i.
				      if ((mob instanceof EntityEnderman) & causardano){
				    	  mob.func_70097_a(DamageSource.field_76380_i, this.damageE);
				      }
				      // func_70106_y does not end the loop, so the remaining sorted entities up to
				      // fin are still processed this tick.
				      func_70106_y();
				    }
				    //Rompemos minecart de TNT
			        if ((entityX instanceof EntityMinecartTNT)){
			         //explotamos TNT
			          if(explotarTnt)
			          {
			            	// When explotarTnt is set, a TNT minecart gets a power 3 explosion
			            	// with both flags true at its own position, server side only, and
			            	// func_70106_y is called on the cart.
			            	if (!this.field_70170_p.field_72995_K)
			            	{
			            		boolean flag = true;
			            		int explosionPower = 3;
			            		this.field_70170_p.func_72885_a(null, entityX.field_70165_t, entityX.field_70163_u, entityX.field_70161_v, explosionPower, flag, flag);
			            		
			            	}
			            	entityX.func_70106_y();
			          }
			          func_70106_y();
			        }
			        if (entityX != null)
			        {
				       func_70106_y();
				    }
		      }
			        
		      // Once an entity was hit, the result is replaced by one built from that entity. The
		      // block branch below runs only when field_72308_g of the result is null.
		      if (entity != null){
		        movingobjectposition = new MovingObjectPosition(entity);
		      }
		      if ((movingobjectposition != null) && ((movingobjectposition.field_72308_g == null))){
		        BlockPos blockpos1 = movingobjectposition.func_178782_a();
		        this.xTile = blockpos1.func_177958_n();
		        this.yTile = blockpos1.func_177956_o();
		        this.zTile = blockpos1.func_177952_p();
		        iblockstate = this.field_70170_p.func_180495_p(blockpos1);
		        this.inTile = iblockstate.func_177230_c();
		        this.inData = this.inTile.func_176201_c(iblockstate);
		        // The velocity becomes the offset to the hit point. The position is then pulled
		        // back 0.05 along it, and the later += motion step leaves the projectile 0.05
		        // short of the hit.
		        this.field_70159_w = ((float)(movingobjectposition.field_72307_f.field_72450_a - this.field_70165_t));
		        this.field_70181_x = ((float)(movingobjectposition.field_72307_f.field_72448_b - this.field_70163_u));
		        this.field_70179_y = ((float)(movingobjectposition.field_72307_f.field_72449_c - this.field_70161_v));
		        float f2 = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70181_x * this.field_70181_x + this.field_70179_y * this.field_70179_y);
		        this.field_70165_t -= this.field_70159_w / f2 * 0.05000000074505806D;
		        this.field_70163_u -= this.field_70181_x / f2 * 0.05000000074505806D;
		        this.field_70161_v -= this.field_70179_y / f2 * 0.05000000074505806D;
		        // Lodging here makes the next tick take the ground branch, which is where the
		        // first-tick effects run.
		        this.inGround = true;
		        this.arrowShake = 7;
		        setIsCritical(false);
		        // func_180634_a is called on the block only when its material is not
		        // field_151579_a.
		        if (this.inTile.func_149688_o() != Material.field_151579_a) {
		          this.inTile.func_180634_a(this.field_70170_p, blockpos1, iblockstate, this);
		        }
		      }
		      
		      this.field_70165_t += this.field_70159_w;
		      this.field_70163_u += this.field_70181_x;
		      this.field_70161_v += this.field_70179_y;
		      
		      // Each previous angle is shifted by 360 until it lies within 180 of the new one, and
		      // the angle then moves 20% toward the new value. For example, previous yaw 170 and
		      // new -170 becomes -190 and then -186.
		      float f2 = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
		      this.field_70177_z = ((float)(Math.atan2(this.field_70159_w, this.field_70179_y) * 180.0D / 3.141592653589793D));
		      for (this.field_70125_A = ((float)(Math.atan2(this.field_70181_x, f2) * 180.0D / 3.141592653589793D)); this.field_70125_A - this.field_70127_C < -180.0F; this.field_70127_C -= 360.0F) {}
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
		      // f is the drag factor and f1 the downward pull, so a resting vertical velocity
		      // becomes -0.05 after one tick.
		      float f = 0.99F;
		      float f1 = 0.05F;
		    
		      // When func_70090_H is true, four WATER_BUBBLE particles are spawned behind the
		      // projectile and drag strengthens to 0.6.
		      if (func_70090_H())
		      {
		    	  for (int l = 0; l < 4; l++)
		          {
		            float f5 = 0.25F;
		            this.field_70170_p.func_175688_a(EnumParticleTypes.WATER_BUBBLE, this.field_70165_t - this.field_70159_w * f5, this.field_70163_u - this.field_70181_x * f5, this.field_70161_v - this.field_70179_y * f5, this.field_70159_w, this.field_70181_x, this.field_70179_y, new int[0]);
		          }
		    	  f = 0.6F;
		      }
		      if (func_70026_G()){
		    	  func_70066_B();
		      }

		      this.field_70159_w *= f;
		      this.field_70181_x *= f;
		      this.field_70179_y *= f;
		      this.field_70181_x -= f1;
		      func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
		      func_145775_I();
	    }
	  }

	/**
	 * Only these fields persist. damageM, damageI, damageE, the effect flags, facing and the
	 * shooter are not written, so a reloaded projectile has a null shooter and is ended on its
	 * first server tick.
	 */
	public void func_70014_b(NBTTagCompound tagCompound) {
		 tagCompound.func_74777_a("xTile", (short)this.xTile);
		 tagCompound.func_74777_a("yTile", (short)this.yTile);
		 tagCompound.func_74777_a("zTile", (short)this.zTile);
		 tagCompound.func_74777_a("life", (short)this.ticksInGround);
		 ResourceLocation resourcelocation = (ResourceLocation)Block.field_149771_c.func_177774_c(this.inTile);
		 // A missing registry name is saved as an empty string rather than null.
		 tagCompound.func_74778_a("inTile", resourcelocation == null ? "" : resourcelocation.toString());
		 tagCompound.func_74774_a("inData", (byte)this.inData);
		 tagCompound.func_74774_a("shake", (byte)this.arrowShake);
		 tagCompound.func_74774_a("inGround", (byte)(this.inGround ? 1 : 0));
		 tagCompound.func_74774_a("pickup", (byte)this.canBePickedUp);
		 tagCompound.func_74780_a("damage", this.damage);
	}

	/**
	 * Byte entries are masked with 0xFF, so stored values read back as 0 to 255.
	 */
	public void func_70037_a(NBTTagCompound tagCompund) {
		this.xTile = tagCompund.func_74765_d("xTile");
		this.yTile = tagCompund.func_74765_d("yTile");
		this.zTile = tagCompund.func_74765_d("zTile");
		this.ticksInGround = tagCompund.func_74765_d("life");
		// If "inTile" passes the func_150297_b check with 8, it is read as a registry name;
		// otherwise it is read as a byte id through func_149729_e.
		if (tagCompund.func_150297_b("inTile", 8)){
			this.inTile = Block.func_149684_b(tagCompund.func_74779_i("inTile"));
		}else{
			this.inTile = Block.func_149729_e(tagCompund.func_74771_c("inTile") & 0xFF);
		}
		this.inData = (tagCompund.func_74771_c("inData") & 0xFF);
		this.arrowShake = (tagCompund.func_74771_c("shake") & 0xFF);
		this.inGround = (tagCompund.func_74771_c("inGround") == 1);
	    // damage and pickup keep their field values when their entries are absent. Pickup falls
	    // back to a "player" boolean, which gives 1 or 0.
	    if (tagCompund.func_150297_b("damage", 99))
	      this.damage = tagCompund.func_74769_h("damage");
	    if (tagCompund.func_150297_b("pickup", 99)){
	      this.canBePickedUp = tagCompund.func_74771_c("pickup");
	    }
	    else if (tagCompund.func_150297_b("player", 99)){
	      this.canBePickedUp = (tagCompund.func_74767_n("player") ? 1 : 0);
	    }
	}

	/**
	 * Pickup happens only on the server, only while lodged, and only once arrowShake is back at 0.
	 */
	public void func_70100_b_(EntityPlayer entityIn) {
		if ((!this.field_70170_p.field_72995_K) && (this.inGround) && (this.arrowShake <= 0)){
	    	boolean flag = (this.canBePickedUp == 1) || ((this.canBePickedUp == 2) && (entityIn.field_71075_bZ.field_75098_d));
	      // Mode 1 requires the inventory to accept one flechaMercenariaExplosiva; if it cannot,
	      // the projectile stays. On success the sound plays, func_71001_a is called and the
	      // projectile is ended.
	      if ((this.canBePickedUp == 1) && (!entityIn.field_71071_by.func_70441_a(new ItemStack(TaldaTroItems.flechaMercenariaExplosiva, 1)))){
	    	  flag = false;
	      }
	      if (flag){
	        func_85030_a("random.pop", 0.2F, ((this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.7F + 1.0F) * 2.0F);
	        entityIn.func_71001_a(this, 1);
	        func_70106_y();
	      }
	    }
	}

	/**
	 * arco is stored and returned by getArco only; func_71001_a and the hit code do not read it.
	 */
	public void setArco(boolean tipo){
		this.arco=tipo;
	}
	
	public boolean getArco(){
		return this.arco;
	}
	
	/**
	 * damageM is the value a head hit multiplies in place, so after such a hit getDamage returns
	 * the raised value.
	 */
	public void setDamage(float damage)
	{
		this.damageM=damage;
	}
	
	public float getDamage()
	{
		return this.damageM;
	}

	public void setDamageI(float damage)
	{
		this.damageI=damage;
	}
	
	public float getDamageI()
	{
		return this.damageI;
	}

	public void setDamageE(float dame)
	{
		this.damageE=dame;
	}
	
	public float getDamageE()
	{
		return this.damageE;
	}
	
	/**
	 * Sets how many sorted entities one tick processes; 0 or less processes none.
	 */
	public void setCantDamage(int cdamage)
	{
		this.cantDeEntidadesAfectadas=cdamage;
	}
	
	public int getCantDamage()
	{
		return this.cantDeEntidadesAfectadas;
	}

	
	/**
	 * precision is only stored and returned here; the constructors pass their own inaccuracy to
	 * func_70186_c.
	 */
	public void setPrecision(float pre)
	{
		this.precision=pre;
	}
	
	public float getPrecision()
	{
		return this.precision;
	}

	/**
	 * A value set here reaches the client at the next sync tick and is overwritten on the first
	 * server ground tick.
	 */
	public void setFacing(int f)
	{
		this.facing=f;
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
		this.isVenomus=poison;
	}
	 
	 
	public boolean getIsOnFire()
	{
		return this.isOnFire;
	}

	public void setIsOnFire(boolean fire)
	{
		this.isOnFire=fire;
	}


	

	 
	 protected boolean func_70041_e_()
	 {
		 return false;
	 }
	 
	 /**
	  * Above 0 this pushes the hit mob; 0 or less raises the field_111266_c attribute to at least
	  * 0.5 for the hit instead.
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
	 * Stores the array itself, so later changes by the caller affect excepciones. It must not be
	 * null, since excepciones reads its length.
	 */
	public void setIgnorar(int[] lista)
	{
		ignorar=lista;
	}

	public int[] getIgnorar()
	{
		return ignorar;
	}
	 
	public void setHeadShoot(boolean h)
	{
		headShootEnable=h;
	}
	
	public boolean getHeadShoot()
	{
		return headShootEnable;
	}
	 
	/**
	 * When true, explosions fire on any first ground tick, on each selected hit entity that passes
	 * excepciones, and on TNT minecarts.
	 */
	public void setExplotarTnt(boolean h)
	{
		explotarTnt=h;
	}
	
	public boolean getExplotarTnt()
	{
		return explotarTnt;
	}
	 
	/**
	 * Only blocks with material field_151592_s are affected, and breaking one also calls
	 * func_70106_y.
	 */
	public void setRomperVidrio(boolean h)
	{
		romperVidrio=h;
	}
	
	public boolean getRomperVidrio()
	{
		return romperVidrio;
	}
	
	public boolean func_70075_an()
	{
		return false;
	}
	
	/**
	 * The flag is bit 0 of slot 16 and the other bits are kept. With b0 = 3, clearing gives 3 & -2
	 * = 2 and setting gives 3 | 1 = 3.
	 */
	public void setIsCritical(boolean critical) {
		byte b0 = this.field_70180_af.func_75683_a(16);

		if (critical) field_70180_af.func_75692_b(16, (byte) (b0 | 1));
		else field_70180_af.func_75692_b(16, (byte) (b0 & -2));
	}

	/**
	 * Reads bit 0 of slot 16, so any other set bits do not count as critical.
	 */
	public boolean getIsCritical() {
		byte b0 = this.field_70180_af.func_75683_a(16);
		return (b0 & 1) != 0;
	}


}
