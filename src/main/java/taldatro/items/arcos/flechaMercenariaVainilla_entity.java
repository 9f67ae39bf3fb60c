/*
 * Simulates a projectile that flies each tick, hits entities or lodges in a block, and can then be
 * picked up. Constructors set the start point and a launch vector, which func_70186_c normalizes,
 * jitters and scales into motion. Each call of func_70071_h_ first syncs position, angles, motion
 * and facing from server to client through data watcher slots 17 to 27. It then either keeps the
 * lodged state or sweeps the flight segment for targets. In that sweep, hit entities are sorted
 * nearest first and at most cantDeEntidadesAfectadas of them are handled, using the damage amounts
 * and flags that the setters store.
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

public class flechaMercenariaVainilla_entity extends Entity implements IProjectile
{
    /**
     * Block coordinates of the last block hit, -1 until one is hit; every tick reads the block
     * here to decide whether the projectile is lodged.
     */
    private int xTile = -1;
	private int yTile = -1;
	private int zTile = -1;
    /**
     * Block and metadata recorded when the projectile lodged; the lodged state lasts only while
     * the block at xTile, yTile, zTile still matches both.
     */
    private Block inTile;
    private int inData;
    private boolean inGround;
    /**
     * 1 lets any player collect it if an arrow item fits in the inventory, and 2 only when the
     * player's field_71075_bZ.field_75098_d is set; other values block pickup.
     */
    public int canBePickedUp;
    /**
     * Set to 7 on a block hit and counted down once per tick; pickup is refused while it is above
     * 0.
     */
    public int arrowShake;
    public Entity shootingEntity;
    private int ticksInGround;
    private int ticksInAir;
    /**
     * Only written to and read from saved data; hits use damageM instead.
     */
    private double damage = 2.0D;
    private boolean arco = true;
    /**
     * damageE is what an Enderman takes in place of the normal hit, and damageI is subtracted
     * straight from health after it. damageM is the normal hit amount, raised 20% by a head shot
     * and capped at 26.1.
     */
    private float damageE = 0.0F;
    private float damageI = 0.0F;
    private float damageM = 0.0F;
    /**
     * Most entities handled in one tick's sweep, taken nearest first; 0 or less means no entity is
     * handled.
     */
    private int cantDeEntidadesAfectadas = 1;
    /**
     * Side index chosen on the first lodged server tick and sent to the client through slot 27.
     */
    private int facing = 0;
    private float precision = 1.0F;
    private Boolean isVenomus = false;
    private Boolean isOnFire = false;
    private Boolean headShootEnable = true;
    private Boolean explotarTnt = false;
    private Boolean romperVidrio = false;
    
    /**
     * Push applied on hit; 0 or less applies none and instead holds the target's resistance
     * attribute at 0.5 or more for the hit.
     */
    private int knockbackStrength = 1;
    
    private static final String __OBFID = "CL_00001715";
    /**
     * Ticks since creation; it drives the sync schedule in func_70071_h_.
     */
    private int updatetick = 0;
    /**
     * Entity IDs and owner IDs that excepciones refuses as targets.
     */
    private int[] ignorar = {0};
    /**
     * Captured only by the two shooter constructors; the world-only constructors leave this and
     * shootingEntityId at 0.
     */
    private int thisId;
    private int shootingEntityId;
    
    /**
     * Builds the projectile with no shooter; on the server the tick removes any projectile whose
     * shootingEntity is null.
     */
    public flechaMercenariaVainilla_entity(World worldIn)
    {
        super(worldIn);
        field_70155_l = 10.0D;
        this.func_70105_a(0.5F, 0.5F);
       
    }

    /**
     * Same as the world-only constructor, plus a start position; without a shooter it is also
     * removed on its first server tick.
     */
    public flechaMercenariaVainilla_entity(World worldIn, double x, double y, double z)
    {
        super(worldIn);
        field_70155_l = 10.0D;
        this.func_70105_a(0.5F, 0.5F);
        this.func_70107_b(x, y, z);
    }

    /**
     * Aims from the shooter at a target. It starts 0.1 below the shooter's eye height and aims one
     * third of the way up the target's height.
     */
    public flechaMercenariaVainilla_entity(World worldIn, EntityLivingBase shooter, EntityLivingBase target, float velocity, float inaccuracy)
    {
        super(worldIn);
        this.field_70155_l = 10.0D;
        this.shootingEntity = shooter;
        thisId = func_145782_y();
        shootingEntityId = shooter.func_145782_y();
        
        if (shooter instanceof EntityPlayer)
        {
            this.canBePickedUp = 1;
        }

        this.field_70163_u = shooter.field_70163_u + shooter.func_70047_e() - 0.10000000149011612D;
        // The vertical offset is measured from the projectile's own height, which was already set
        // on the line above.
        double dx = target.field_70165_t - shooter.field_70165_t;
        double dy = target.func_174813_aQ().field_72338_b + (double)(target.field_70131_O / 3.0F) - this.field_70163_u;
        double dz = target.field_70161_v - shooter.field_70161_v;
        double dist = (double)MathHelper.func_76133_a(dx * dx + dz * dz);

        // A target almost straight above or below gives no horizontal distance, so neither aim nor
        // launch is applied and only the height is set.
        if (dist >= 1.0E-7D)
        {
            float yaw = (float)(Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
            float pitch = (float)(-(Math.atan2(dy, dist) * 180.0D / Math.PI));
            double nx = dx / dist;
            double nz = dz / dist;
            this.func_70012_b(shooter.field_70165_t + nx, this.field_70163_u, shooter.field_70161_v + nz, yaw, pitch);
            // Lift grows with distance: a target 10 blocks away horizontally gets dy raised by 2
            // to make up for gravity over the flight.
            float arc = (float)(dist * 0.20000000298023224D);
            this.func_70186_c(dx, dy + (double)arc, dz, velocity, inaccuracy);
        }
    }

    /**
     * Launches along the shooter's look direction at speed fuerza * 1.5 with no spread. For
     * example, fuerza 2 gives 3 units per tick.
     */
    public flechaMercenariaVainilla_entity(World worldIn, EntityLivingBase shooter, float fuerza, boolean vallesta)
    {
        super(worldIn);
        this.field_70155_l = 100.0D;
        this.shootingEntity = shooter;
        thisId = func_145782_y();
        shootingEntityId = shooter.func_145782_y();

        if (shooter instanceof EntityPlayer)
        {
            // Projectiles a player launches through this constructor get pickup mode 0, so they
            // cannot be collected.
            this.canBePickedUp = 0;
        }

        this.func_70105_a(0.5F, 0.5F);
        
        this.func_70012_b(shooter.field_70165_t, shooter.field_70163_u + (double)shooter.func_70047_e(), shooter.field_70161_v, shooter.field_70177_z, shooter.field_70125_A);
        
        // Unless vallesta is set, the start point moves 0.16 sideways relative to the shooter's
        // yaw; the 0.1 drop below eye height applies in both cases.
        if (!vallesta){
            this.field_70165_t -= (double)(MathHelper.func_76134_b(this.field_70177_z / 180.0F * (float)Math.PI) * 0.16F);
            this.field_70161_v -= (double)(MathHelper.func_76126_a(this.field_70177_z / 180.0F * (float)Math.PI) * 0.16F);
        }
        this.field_70163_u -= 0.10000000149011612D;
        this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
        // Unit vector from yaw and pitch: x = -sin(yaw)cos(pitch), z = cos(yaw)cos(pitch), y =
        // -sin(pitch). Yaw 0 and pitch 0 give (0, 0, 1).
        this.field_70159_w = (double)(-MathHelper.func_76126_a(this.field_70177_z / 180.0F * (float)Math.PI) * MathHelper.func_76134_b(this.field_70125_A / 180.0F * (float)Math.PI));
        this.field_70179_y = (double)(MathHelper.func_76134_b(this.field_70177_z / 180.0F * (float)Math.PI) * MathHelper.func_76134_b(this.field_70125_A / 180.0F * (float)Math.PI));
        this.field_70181_x = (double)(-MathHelper.func_76126_a(this.field_70125_A / 180.0F * (float)Math.PI));
        this.func_70186_c(this.field_70159_w, this.field_70181_x, this.field_70179_y, fuerza * 1.5F, 0.0F);
    }

    /**
     * Registers every watcher slot this class reads or writes: 16 holds the critical bit, 17 to 26
     * are floats and 27 is the int facing. Writes in func_70071_h_ and setIsCritical need these
     * slots to exist first.
     */
    protected void func_70088_a()
    {
        this.field_70180_af.func_75682_a(16, Byte.valueOf((byte)0)); 
        this.field_70180_af.func_75682_a(17, Float.valueOf(0.0F)); //PosX
        this.field_70180_af.func_75682_a(18, Float.valueOf(0.0F)); //PosY
        this.field_70180_af.func_75682_a(19, Float.valueOf(0.0F)); //PosZ
        this.field_70180_af.func_75682_a(20, Float.valueOf(0.0F)); //PitchArco
        this.field_70180_af.func_75682_a(21, Float.valueOf(0.0F)); //YawArco
        this.field_70180_af.func_75682_a(22, Float.valueOf(0.0F)); //P-1Arco
        this.field_70180_af.func_75682_a(23, Float.valueOf(0.0F));//Y-1Arco
        this.field_70180_af.func_75682_a(24, Float.valueOf(0.0F)); //MotionX
        this.field_70180_af.func_75682_a(25, Float.valueOf(0.0F)); //MotionY
        this.field_70180_af.func_75682_a(26, Float.valueOf(0.0F)); //MotionZ
        this.field_70180_af.func_75682_a(27, 0);
    }

    /**
     * Normalizes the direction, adds Gaussian noise of random sign scaled by 0.0075 * inaccuracy
     * to each axis, then multiplies by velocity. For (3, 0, 4) with velocity 2 and no inaccuracy
     * this gives (1.2, 0, 1.6) and a yaw of about 36.87 degrees. A zero vector divides 0 by 0 and
     * gives NaN.
     */
    public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy)
    {
        float length = MathHelper.func_76133_a(x * x + y * y + z * z);
        x /= (double)length;
        y /= (double)length;
        z /= (double)length;
        x += this.field_70146_Z.nextGaussian() * (this.field_70146_Z.nextBoolean() ? -1 : 1) * 0.007499999832361937D * inaccuracy;
        y += this.field_70146_Z.nextGaussian() * (this.field_70146_Z.nextBoolean() ? -1 : 1) * 0.007499999832361937D * inaccuracy;
        z += this.field_70146_Z.nextGaussian() * (this.field_70146_Z.nextBoolean() ? -1 : 1) * 0.007499999832361937D * inaccuracy;
        x *= (double)velocity;
        y *= (double)velocity;
        z *= (double)velocity;
        this.field_70159_w = x;
        this.field_70181_x = y;
        this.field_70179_y = z;
        float horizontal = MathHelper.func_76133_a(x * x + z * z);
        // Current and previous angles get the same value, so there is no in-between angle from an
        // older orientation.
        this.field_70126_B = this.field_70177_z = (float)(Math.atan2(x, z) * 180.0D / Math.PI);
        this.field_70127_C = this.field_70125_A = (float)(Math.atan2(y, (double)horizontal) * 180.0D / Math.PI);
        // Launching resets the lodged-tick count.
        this.ticksInGround = 0;
    }

    /**
     * Client-side position update that applies position and angles at once; posRotationIncrements
     * and teleport are not used.
     */
    @SideOnly(Side.CLIENT)
    public void func_180426_a(double x, double y, double z, float yaw, float pitch, int posRotationIncrements, boolean teleport)
    {
        this.func_70107_b(x, y, z);
        this.func_70101_b(yaw, pitch);
    }

    /**
     * Client-side motion update; angles are derived from the new motion only while the previous
     * pitch and yaw are both still 0.
     */
    @SideOnly(Side.CLIENT)
    public void func_70016_h(double x, double y, double z)
    {
        this.field_70159_w = x;
        this.field_70181_x = y;
        this.field_70179_y = z;

        if (this.field_70127_C == 0.0F && this.field_70126_B == 0.0F)
        {
            float horizontal = MathHelper.func_76133_a(x * x + z * z);
            this.field_70126_B = this.field_70177_z = (float)(Math.atan2(x, z) * 180.0D / Math.PI);
            this.field_70127_C = this.field_70125_A = (float)(Math.atan2(y, (double)horizontal) * 180.0D / Math.PI);
            this.field_70127_C = this.field_70125_A;
            this.field_70126_B = this.field_70177_z;
            this.func_70012_b(this.field_70165_t, this.field_70163_u, this.field_70161_v, this.field_70177_z, this.field_70125_A);
            this.ticksInGround = 0;
        }
    }
    /**
     * Returns false for the projectile itself, its shooter, and any entity whose own ID or owner
     * ID from util.getEntityOwnerID appears in ignorar; any other entity returns true.
     */
    boolean excepciones(Entity ent){
    	int entId = ent.func_145782_y();	  
    	if (entId == thisId){ //ignorar al propio proyectil
    		return false;
	  	}
	  	if (entId == shootingEntityId){ //ignorar al lanzador del proyectil
	  		return false;
	  	}
	  	  
	  	int ignLength = ignorar.length;
	  	int OwnerID = util.getEntityOwnerID(ent);
	  	for(int ig = 0; ig < ignLength; ig++){
	  		if (entId == ignorar[ig])
	  			return false;
	  		if (OwnerID == ignorar[ig])   
	  			return false;
	  	}
	  	return true;
    }
    /**
     * Runs once per tick: watcher sync, lodged check, then either lodged handling or flight with
     * hit tests, damage, movement, drag and gravity.
     */
    @Override
    public void func_70071_h_()
    {
    	super.func_70071_h_();
    	// The non-short-circuit | tests both sides. The sync runs on ticks 0 to 4 and then on
    	// ticks 20, 40 and so on.
    	if (updatetick < 5 | updatetick % 20 == 0){ //los primeros 5 ticks y después cada 20
    		if (!field_70170_p.field_72995_K){
    			// shootingEntity is not part of the saved data, so on the server a reloaded
    			// projectile is removed here on its first tick.
    			if (this.shootingEntity == null){
    				this.func_70106_y();
    			}
    			//el servidor envía los datos de la entidad
				this.field_70180_af.func_75692_b(17, (float)this.field_70165_t);
				this.field_70180_af.func_75692_b(18, (float)this.field_70163_u);
				this.field_70180_af.func_75692_b(19, (float)this.field_70161_v);
				this.field_70180_af.func_75692_b(20, (float)this.field_70125_A);
				this.field_70180_af.func_75692_b(21, (float)this.field_70177_z);
				this.field_70180_af.func_75692_b(22, this.field_70127_C);
				this.field_70180_af.func_75692_b(23, this.field_70126_B);
				this.field_70180_af.func_75692_b(24, (float)this.field_70159_w);
				this.field_70180_af.func_75692_b(25, (float)this.field_70181_x);
				this.field_70180_af.func_75692_b(26, (float)this.field_70179_y);
				this.field_70180_af.func_75692_b(27, this.facing);
    		}
    		else{
    			//el cliente toma los datos enviados por el servidor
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
    		}
    	}
    	updatetick += 1;
    	
        // While both previous angles are still 0, angles are set from the current motion so the
        // first frames face the travel direction.
        if (this.field_70127_C == 0.0F && this.field_70126_B == 0.0F)
        {
            float horizontal = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
            this.field_70126_B = this.field_70177_z = (float)(Math.atan2(this.field_70159_w, this.field_70179_y) * 180.0D / Math.PI);
            this.field_70127_C = this.field_70125_A = (float)(Math.atan2(this.field_70181_x, (double)horizontal) * 180.0D / Math.PI);
        }

        
        // With no block hit yet, this reads the block at (-1, -1, -1); any non-air block whose box
        // contains the projectile's position sets inGround.
        BlockPos blockPos = new BlockPos(xTile, yTile, zTile);

    	IBlockState blockState = field_70170_p.func_180495_p(blockPos);
        Block block = blockState.func_177230_c();
        if (block.func_149688_o() != Material.field_151579_a)
        {
            block.func_180654_a(this.field_70170_p, blockPos);
            
            AxisAlignedBB box = block.func_180640_a(field_70170_p, blockPos, blockState);
            if (box != null && box.func_72318_a(new Vec3(this.field_70165_t, this.field_70163_u, this.field_70161_v)))
            {
                this.inGround = true;
            }
        }
        if (this.arrowShake > 0)
        {
            --this.arrowShake;
        }
        // Lodged branch: it continues only while the block still matches inTile and inData;
        // otherwise the projectile is freed with slowed, random motion.
        if (this.inGround)
        {
        	int meta = block.func_176201_c(blockState);
		
            if (block == this.inTile && meta == this.inData)
            {
            	this.setTicksInGround(this.getTicksInGround() + 1);
            	
            	// Only on the first lodged tick and only on the server, facing is chosen. For a
            	// full cube, the side is taken from the axis with the largest offset between the
            	// block centre and the projectile.
            	boolean HS = (this.getTicksInGround() == 1);
            	if (HS & !(this.field_70170_p.field_72995_K)){
            		         			
            		Double valx = (((double) blockPos.func_177958_n() + 0.5d) - this.field_70165_t);
            		Double valy = (((double) blockPos.func_177956_o() + 0.5d) - this.field_70163_u);
            		Double valz = (((double) blockPos.func_177952_p() + 0.5d) - this.field_70161_v);
            		if (block.func_149730_j()){			
            			if(
            					valx*valx > valy*valy
            					&
            					valx*valx > valz*valz
            			){
            				// A projectile at x = 10.9 in block 10 gives valx = 10.5 - 10.9 =
            				// -0.4. If that axis dominates, facing is 5. When two axes tie, facing
            				// is left unchanged.
            				if(valx < 0D){
            					this.facing = 5;					
            				}
            				if(valx > 0D){
            					this.facing = 4;
            				}
            			}
            			if(
            					valy*valy > valx*valx
            					&
            					valy*valy > valz*valz
            			){
               				if(valy < 0D){
            					this.facing = 1;
            				}
            				if(valy > 0D){
            					this.facing = 0;
            				}
            			}
            			if(
            					valz*valz > valx*valx
            					&
            					valz*valz > valy*valy
            			){
            				if(valz < 0D){
            					this.facing = 3;
            				}
            				if(valz > 0D){
            					this.facing = 2;
            				}
            			}
            		}
            		else{
            			Entity entityIn = shootingEntity;
                        if ((double)MathHelper.func_76135_e((float) entityIn.field_70165_t - (float)blockPos.func_177958_n()) < 2.0D && (double)MathHelper.func_76135_e((float) entityIn.field_70161_v - (float)blockPos.func_177952_p()) < 2.0D)
                        {
                            double d1 = entityIn.field_70163_u + (double)entityIn.func_70047_e();

                            if (d1 - (double)blockPos.func_177956_o() > 2.0D)
                            {
                            	this.facing = 1;
                            }

                            if ((double) blockPos.func_177956_o() - d1 > 0.0D)
                            {
                            	this.facing = 0;
                            }
                        }
            			// For a block that is not a full cube, facing becomes the opposite of the
            			// shooter's horizontal facing index.
            			this.facing = entityIn.func_174811_aO().func_176734_d().func_176745_a();
                	}
                } 
                // This check is not limited to the server. Glass breaks only with romperVidrio,
                // and a TNT block is removed and explodes with power 2 only with explotarTnt; each
                // case removes the projectile.
                if (this.getTicksInGround() == 1)
                {
                	if (romperVidrio & block.func_149688_o() == Material.field_151592_s)
                    {
                		this.field_70170_p.func_175655_b(blockPos, false); 
                    	this.func_70106_y();
                    }	
                	if (explotarTnt & block.func_149688_o() == Material.field_151590_u)
                    {
                		int roll = (int)(Math.random()*10D); 
                		this.field_70170_p.func_175655_b(blockPos, false); 
						boolean flag = true;       
						int explosionPower = 2;
						this.field_70170_p.func_72885_a((Entity)null, field_70165_t, field_70163_u, field_70161_v, explosionPower, flag, flag);
                    	this.func_70106_y();
                    }
                	if (!this.field_70170_p.field_72995_K)
                	{
                	}
                	
                }
            	// After 1000 consecutive lodged ticks the projectile is removed.
            	if (this.getTicksInGround() >= 1000)
            	{
            		this.func_70106_y();
            	}
            }
            else
            {
                this.inGround = false;
                // Each motion axis is scaled by a random factor from 0 to 0.2 once the block is
                // gone; the lodged and air counters then restart.
                this.field_70159_w *= (double)(this.field_70146_Z.nextFloat() * 0.2F);
                this.field_70181_x *= (double)(this.field_70146_Z.nextFloat() * 0.2F);
                this.field_70179_y *= (double)(this.field_70146_Z.nextFloat() * 0.2F);
                this.setTicksInGround(0);
                this.ticksInAir = 0;
            }
        }
        else
        {
            // Flight branch: the block ray trace covers the segment from the current position to
            // position plus motion.
            ++this.ticksInAir;
            Vec3 posicionInicial = new Vec3(this.field_70165_t, this.field_70163_u, this.field_70161_v);
            Vec3 posicionFinal = new Vec3(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x, this.field_70161_v + this.field_70179_y);
            MovingObjectPosition objetivo = this.field_70170_p.func_147447_a(posicionInicial, posicionFinal, false, true, false);
            Vec3 posicionInicialK = new Vec3(this.field_70165_t, this.field_70163_u, this.field_70161_v);
            Vec3 posicionFinalK = new Vec3(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x, this.field_70161_v + this.field_70179_y);

            if (objetivo != null)
            {
		        // After a block hit, the entity segment ends at the hit point, so entities behind
		        // the block are not tested.
		        posicionFinalK = new Vec3(objetivo.field_72307_f.field_72450_a, objetivo.field_72307_f.field_72448_b, objetivo.field_72307_f.field_72449_c);
            }
           	Entity closest = null;
           	ArrayList<Entity> entidades = new ArrayList();
           	entidades.clear();
           	
            // Candidates come from the projectile's box stretched by the motion and grown by 1 on
            // each side.
            List list = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72321_a(this.field_70159_w, this.field_70181_x, this.field_70179_y).func_72314_b(1.0D, 1.0D, 1.0D));           
            double closestDist = 0.0D;
            
            ArrayList<Double> distancias = new ArrayList();
            distancias.clear();
            // Only the server fills the candidate lists; on the client they stay empty, so entity
            // hits are handled only on the server.
            if (!this.field_70170_p.field_72995_K){
            	for (int i = 0; i < list.size(); ++i)
                {	
                    //*posición en la lista
                    Entity candidate = (Entity)list.get(i);
                    // excepciones filters out the projectile itself, the shooter and the ignore
                    // list; from tick 5 in the air on, the shooter passes too.
                    if (candidate.func_70067_L() && (excepciones(candidate) | (this.ticksInAir>= 5 && candidate == this.shootingEntity)))//validación de entidad objetivo
                    {	            
                        // Each candidate's box is grown by 0.3 on every side before the segment
                        // test, which makes hits a little more forgiving.
                        float f = 0.3F;
                        AxisAlignedBB collisionBB = candidate.func_174813_aQ();
                        collisionBB = collisionBB.func_72314_b((double)f, (double)f, (double)f);
                        MovingObjectPosition candidateHit = collisionBB.func_72327_a(posicionInicialK, posicionFinalK);

                        if (candidateHit != null)
                        {
                            double dist = posicionInicialK.func_72438_d(candidateHit.field_72307_f);
                            if (candidate != null){
                                entidades.add(candidate);
                                distancias.add(dist); 
                            }                         
                            // A closestDist of 0 stands for "none yet", so the first hit always
                            // becomes closest.
                            if (dist < closestDist || closestDist == 0.0D)//recopliado la entidad más cercana
                            {
                                closest = candidate;
                                closestDist = dist;
                            }                           
                        }
                    }
                }	
            }                     
           
           	int tamano = entidades.size();       	
           	tamano = distancias.size();
           	ArrayList<Integer> orden = new ArrayList();
           	orden.clear();
           	int tamanoOrden = 0;
           		           	
           	// Selection sort of indices by distance: distances [3.0, 1.0, 2.0] give orden [1, 2,
           	// 0]. Indices already in orden are skipped, and distance 0 is also used as "none yet".
           	for(int k=0;k<tamano;k++)//acomodando del más cercano al más lejano (en cuanto a las entidades)
           	{		
           		int masCerca = 0;
           		Double distMasCerca = 0.0D;
           		Double distMasLejana =  0.0D;
           		tamanoOrden = orden.size();
           		for(int c=0;c< tamano; c++)
           		{
           			boolean yaAcomodado = false;
           			for(int o = 0;o < tamanoOrden;o++)
       				{
           				if (c == orden.get(o).intValue()){
           					yaAcomodado = true;
           				}
       				}
           			
           			if (yaAcomodado == false){
           				
           				distMasLejana = (Double)distancias.get(c);

		           		if (distMasLejana < distMasCerca | distMasCerca == 0.0D)
		           		{
		           			distMasCerca = distMasLejana;
		           			masCerca = c;
		           		}
           			}
           		}
           		orden.add(masCerca);
           	}
           	
           	tamanoOrden = orden.size();
           	// The count handled is the smaller of the hits found and cantDeEntidadesAfectadas.
           	if (tamanoOrden > this.cantDeEntidadesAfectadas){
           		tamanoOrden = this.cantDeEntidadesAfectadas;
           	}
           	

           	for(int o = 0;o < tamanoOrden;o++)
       		{
           	
        		int indice = (int)(orden.get(o)).intValue();
        	
           		Entity entityX = entidades.get(indice);

           		// After tick 5 the shooter can be in the list. Setting entityX to null makes every
           		// branch below skip it.
           		if (entityX.equals(this.shootingEntity))//no dañar al lanzador
           		{
           			entityX = null;
           		}
           		if (entityX  instanceof EntityLivingBase){
            		// Damage is withheld from a player whose field_71075_bZ.field_75102_a is set,
            		// from a player that a player shooter's func_96122_a rejects, and on the
            		// client.
            		boolean causardano = true;	
                	if (entityX != null && entityX instanceof EntityPlayer)
                    {
                        EntityPlayer entityplayer = (EntityPlayer)entityX;

                        if (entityplayer.field_71075_bZ.field_75102_a || this.shootingEntity instanceof EntityPlayer && !((EntityPlayer)this.shootingEntity).func_96122_a(entityplayer))
                        {
                            causardano = false;
                        }
                    }
                	if (this.field_70170_p.field_72995_K){
                		causardano = false;
                	}
                	EntityLivingBase mob = (EntityLivingBase)entityX;
                	// Endermen never take the normal hit; they receive damageE through
                	// DamageSource.field_76380_i further down.
                	if (!(mob instanceof EntityEnderman) & causardano){
                		float mobHealth = mob.func_110143_aJ();
                		float mobMaxHealth = mob.func_110138_aP(); 
                		// A head shot applies only to targets with health of 26 or less and height
                		// of 1 or more. The head line is the top fifth of the height: a mob at y =
                		// 64 with height 1.8 gives 65.44.
                		if (this.headShootEnable){
                			boolean HS = true;
                			if (mobHealth > 26F){HS = false;}
                			float mobHeigth = mob.field_70131_O;
                			if (mobHeigth < 1F){HS = false;}
                			if (HS){
                				Double mobposY = mob.field_70163_u;
                				Double mobHead = mobposY + (double)mobHeigth - (double)(mob.field_70131_O / 5F);                					
		    					Double protectileX = this.field_70165_t + this.field_70159_w;
		    					Double protectileY = this.field_70163_u + this.field_70181_x;
		    					Double protectileZ = this.field_70161_v + this.field_70179_y;
		    					double longitud0 = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
		    					// angulo is the negated flight slope in degrees, so altura works
		    					// out to motion y divided by horizontal speed, times the
		    					// horizontal distance to the mob.
		    					float angulo = (float)(Math.atan(this.field_70181_x / longitud0) * -1D * 180.0D / Math.PI);
		    					
		    					double mobdX = field_70165_t -mob.field_70165_t;
		    					double mobdZ = field_70161_v -mob.field_70161_v;	
		    					double longitud1 = MathHelper.func_76133_a(mobdX * mobdX + mobdZ * mobdZ);
		    					
		    					double altura = Math.tan(Math.toRadians((double)angulo)) * -1D * longitud1;
		    					double alturax = altura + this.field_70163_u;
		    					if (alturax >= mobHead){			    	
		    					
		    						// damageM itself is changed, so the raised value stays for
		    						// later targets in this loop and later ticks.
		    						damageM *= 1.2F;//adittional Damage. 20%
		    					}
                			}
                		}
	                	// The cap is applied before every hit, including after a head-shot raise.
	                	if(damageM > 26.1F){
	                		damageM = 26.1F;//límite de daño
	                	}
	                	// The base value of the attribute is kept in nk so it can be set back
	                	// after the hit when no knockback is applied.
	                	double nk = mob.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111125_b();
	                	if (knockbackStrength <= 0 && mob.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111126_e() < 0.5D){
	                		mob.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(0.5D);
	                	}
	                	DamageSource damagesourceX = DamageSource.func_76356_a(this, this.shootingEntity);
	                	
	        			// The normal hit uses a source built from this projectile and
	        			// shootingEntity.
	        			mob.func_70097_a(damagesourceX, damageM);
	     				if (damageI > 0F)
	     				{
	     					// damageI is set directly on health through func_70606_j after the
	     					// normal hit, not passed as a damage source.
	     					mob.func_70606_j(mob.func_110143_aJ() - damageI);
	     					
	     				}
	     				if (isOnFire){
	            			// Fire lasts 2, and the effect from Potion.field_76436_u lasts 40
	            			// ticks.
	            			mob.func_70015_d(2);
	            		}
	     				if (isVenomus){
	     					mob.func_70690_d(new PotionEffect(Potion.field_76436_u.field_76415_H, 40));    				
	    				}
	    				
	    				if (knockbackStrength > 0)
	    				{
	    					float f7 = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);

	    					if (f7 > 0.0F)
	    					{
	    						// The push follows the horizontal direction of motion, scaled by
	    						// knockbackStrength * 0.6, plus 0.1 upward. Motion (3, y, 4) with
	    						// strength 1 gives f7 = 5 and a push of (0.36, 0.1, 0.48).
	    						mob.func_70024_g(this.field_70159_w * knockbackStrength * 0.6000000238418579D / f7, 0.1D, this.field_70179_y * knockbackStrength * 0.6000000238418579D / f7);
	    						
	    					}
	    				
	    				}
	    				else{
	    					// When knockback is 0 or less, the mob's knockback resistance was
	    					// raised to at least 0.5 for the hit above; its base value is put back.
	    					mob.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(nk);
	    				}
                	}
                	if (mob  instanceof EntityEnderman & causardano){
                		mob.func_70097_a(DamageSource.field_76380_i, damageE);
                	}
                	// Any living target removes the projectile, even one that took no damage.
                	this.func_70106_y();
	           	}           	
				// A TNT minecart explodes with power 3 on the server and is removed only when
				// explotarTnt is set; the projectile is removed either way.
				if (entityX instanceof EntityMinecartTNT)
		        {
	            	if (this.explotarTnt){
	            		if (!this.field_70170_p.field_72995_K)
	                	{
			                boolean flag = true;       
			                int explosionPower = 3;
			                this.field_70170_p.func_72885_a((Entity)null, entityX.field_70165_t, entityX.field_70163_u, entityX.field_70161_v, explosionPower, flag, flag);
	                	}
	            		entityX.func_70106_y();
	            	}
		            this.func_70106_y();
		        }	        
				if (entityX != null)
		        {
					this.func_70106_y();		            
		        }
       		}
           	// The nearest entity replaces the block result; a result built from an entity carries
           	// it in field_72308_g, so the lodging step below is skipped for it.
           	if (closest != null)
            {
       		    objetivo = new MovingObjectPosition(closest);
            }  
        
            if (objetivo != null && objetivo.field_72308_g == null)
            {
                // Lodging records the hit block and its metadata and sets motion to the vector
                // reaching the hit point. Position is pulled back 0.05 along that vector, so the
                // move below stops just short: a hit 1 unit ahead ends 0.95 ahead.
                BlockPos hitpos = objetivo.func_178782_a();
                this.xTile = (int)hitpos.func_177958_n();
                this.yTile = (int)hitpos.func_177956_o();
                this.zTile = (int)hitpos.func_177952_p();
                blockState = field_70170_p.func_180495_p(hitpos);
                this.inTile = blockState.func_177230_c();
                this.inData = this.inTile.func_176201_c(blockState);
                this.field_70159_w = (float)(objetivo.field_72307_f.field_72450_a - this.field_70165_t);
                this.field_70181_x = (float)(objetivo.field_72307_f.field_72448_b - this.field_70163_u);
                this.field_70179_y = (float)(objetivo.field_72307_f.field_72449_c - this.field_70161_v);
                float longitud = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70181_x * this.field_70181_x + this.field_70179_y * this.field_70179_y);
                this.field_70165_t -= this.field_70159_w / (double)longitud * 0.05000000074505806D;
                this.field_70163_u -= this.field_70181_x / (double)longitud * 0.05000000074505806D;
                this.field_70161_v -= this.field_70179_y / (double)longitud * 0.05000000074505806D;
                this.inGround = true;
                this.arrowShake = 7;
                this.setIsCritical(false);

                // Non-air blocks are told about the contact through func_180634_a.
                if (this.inTile.func_149688_o() != Material.field_151579_a)
                {
                	this.inTile.func_180634_a(this.field_70170_p, hitpos, blockState, this);
                }
            }
            
            this.field_70165_t += this.field_70159_w;
            this.field_70163_u += this.field_70181_x;
            this.field_70161_v += this.field_70179_y;
            float horizontal = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
            this.field_70177_z = (float)(Math.atan2(this.field_70159_w, this.field_70179_y) * 180.0D / Math.PI);
          
            this.field_70125_A = (float)(Math.atan2(this.field_70181_x, (double)horizontal) * 180.0D / Math.PI);
//Rotación

            while (this.field_70125_A - this.field_70127_C < -180.0F)
            {
                this.field_70127_C -= 360.0F;
            }

            while (this.field_70125_A - this.field_70127_C >= 180.0F)
            {
                this.field_70127_C += 360.0F;
            }

            while (this.field_70177_z - this.field_70126_B < -180.0F)
            {
                this.field_70126_B -= 360.0F;
            }

            while (this.field_70177_z - this.field_70126_B >= 180.0F)
            {
                this.field_70126_B += 360.0F;
            }

            this.field_70125_A = this.field_70127_C + (this.field_70125_A - this.field_70127_C) * 0.2F;
            this.field_70177_z = this.field_70126_B + (this.field_70177_z - this.field_70126_B) * 0.2F;

            // Each tick keeps 99% of motion, or 60% in water with four bubble particles, and
            // gravity then removes 0.05 from y. For example, y motion 1.0 becomes 0.94.
            float friccion = 0.99F;
            float gravedad = 0.05F;
            
            if (this.func_70090_H())
            {
                for (int l = 0; l < 4; ++l)
                {
                    float desfase = 0.25F;
                    this.field_70170_p.func_175688_a(EnumParticleTypes.WATER_BUBBLE, this.field_70165_t - this.field_70159_w * (double)desfase, this.field_70163_u - this.field_70181_x * (double)desfase, this.field_70161_v - this.field_70179_y * (double)desfase, this.field_70159_w, this.field_70181_x, this.field_70179_y, new int[0]);
                }

                friccion = 0.6F;
            }

            if (this.func_70026_G())
            {
                this.func_70066_B();
            }

            this.field_70159_w *= (double)friccion;
            this.field_70181_x *= (double)friccion;
            this.field_70179_y *= (double)friccion;
            this.field_70181_x -= (double)gravedad;
            // The position is set again after the manual move; func_145775_I is then called.
            this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
            this.func_145775_I();
        }
        
    }

    /**
     * Saves only the lodged state and pickup mode: coordinates as shorts, ticksInGround as "life",
     * and the block as its registry name or "". The damage amounts, flags, ignorar and the shooter
     * are not written.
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
     * Reads the block from a string tag of type 8 if present, otherwise from a numeric ID masked
     * to 0 to 255. Type 99 matches any numeric tag, and the legacy "player" boolean sets pickup
     * only when "pickup" is absent.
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
            this.inTile = Block.func_149729_e(tagCompund.func_74771_c("inTile") & 255);
        }

        this.inData = tagCompund.func_74771_c("inData") & 255;
        this.arrowShake = tagCompund.func_74771_c("shake") & 255;
        this.inGround = tagCompund.func_74771_c("inGround") == 1;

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
            this.canBePickedUp = tagCompund.func_74767_n("player") ? 1 : 0;
        }
    }

    /**
     * Pickup happens only on the server, while lodged, and once arrowShake has run out. Mode 1
     * must first fit one arrow item into the inventory, while mode 2 adds no item.
     */
    public void func_70100_b_(EntityPlayer entityIn)
    {
        if (!this.field_70170_p.field_72995_K && this.inGround && this.arrowShake <= 0)
        {
            boolean flag = this.canBePickedUp == 1 || this.canBePickedUp == 2 && entityIn.field_71075_bZ.field_75098_d;

            if (this.canBePickedUp == 1 && !entityIn.field_71071_by.func_70441_a(new ItemStack(Items.field_151032_g, 1))){
                 flag = false;
            }

            if (flag)
            {
                this.func_85030_a("random.pop", 0.2F, ((this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.7F + 1.0F) * 2.0F);
                entityIn.func_71001_a(this, 1);
                this.func_70106_y();
            }
        }
    }
    	/**
    	 * arco is stored by this setter; the flight and hit code does not read it.
    	 */
    	public void setArco(boolean tipo){
    		this.arco = tipo;
    	}
    	public boolean getArco(){
    		return this.arco;
    	}
    	/**
    	 * Sets damageM, the per-hit amount, not the saved damage field.
    	 */
    	public void setDamage(float damage){
    		this.damageM = damage;
    	}
    	public float getDamage(){
    		return this.damageM;
    	}
    	
    	public void setDamageI(float damage){
    		this.damageI = damage;
    	}
    	public float getDamageI(){
    		return this.damageI;
    	}
    	
    	
    	public void setDamageE(float dame){
    		this.damageE = dame;
    	}
    	public float getDamageE(){
    		return this.damageE;
    	}
    	
    	/**
    	 * Sets cantDeEntidadesAfectadas, the most entities handled in one tick's sweep.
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
    	 * Facing set here is overwritten on the first lodged server tick and sent to the client at
    	 * the next sync tick.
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
    	
	protected boolean func_70041_e_()
    {
        return false;
    }
	public void setKnockbackStrength(int knockback)
    {
        this.knockbackStrength = knockback;
    }

	public int getTicksInGround() {
		return ticksInGround;
	}

	public void setTicksInGround(int ticksInGround) {
		this.ticksInGround = ticksInGround;
	}
	
	/**
	 * Keeps the given array itself, so later changes the caller makes to it affect which entities
	 * excepciones refuses.
	 */
	public void setIgnorar(int[] lista){	
		this.ignorar = lista;	
	}

	public int[] getIgnorar(){
		return this.ignorar;
	}
	
	/**
	 * Turning this off skips the head-shot check, so damageM is never raised.
	 */
	public void setHeadShoot(boolean h){	
		this.headShootEnable = h;	
	}

	public boolean getHeadShoot(){
		return this.headShootEnable;
	}
	
	/**
	 * Controls both TNT blocks the projectile lodges in and TNT minecarts it hits.
	 */
	public void setExplotarTnt(boolean h){	
		this.explotarTnt = h;	
	}

	public boolean getExplotarTnt(){
		return this.explotarTnt;
	}
	
	/**
	 * Lets the projectile break a glass block on its first lodged tick.
	 */
	public void setRomperVidrio(boolean h){	
		this.romperVidrio = h;	
	}

	public boolean getRomperVidrio(){
		return this.romperVidrio;
	}	
			
	public boolean func_70075_an()
    {
        return false;
    }

	/**
	 * Sets or clears only bit 0 of slot 16 and keeps the other bits; the mask -2 clears bit 0, so
	 * 3 becomes 2.
	 */
	public void setIsCritical(boolean critical)
    {
        byte datos = this.field_70180_af.func_75683_a(16);

        if (critical)
        {
            this.field_70180_af.func_75692_b(16, (byte)(datos | 1));
        }
        else
        {
            this.field_70180_af.func_75692_b(16, (byte)(datos & -2));
        }
    }

    /**
     * Whether the arrow has a stream of critical hit particles flying behind it.
     */
    public boolean getIsCritical()
    {
        // Slot 16 starts at 0 in func_70088_a, so this stays false until setIsCritical(true) is
        // called; block lodging clears the bit.
        byte datos = this.field_70180_af.func_75683_a(16);
        return (datos & 1) != 0;
    }

}
