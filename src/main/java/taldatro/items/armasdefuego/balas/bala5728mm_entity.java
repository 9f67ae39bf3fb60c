/*
 * A gun bullet entity that flies in a straight, slightly dropping line, damages living entities it
 * crosses, and lodges in blocks. Each constructor places it and gives it a heading, mostly through
 * func_70186_c. func_70071_h_ then runs every tick: in the air it traces blocks and entities along
 * the step; once lodged it counts ticks and reacts once, on the first tick, to certain block
 * materials. The server copies position, angles, motion and facing into watched slots 17 to 27 on
 * the first five ticks and every twentieth tick, and the client overwrites its own values from
 * them. Damage, spread and special effects come from fields set through the setters.
 */
package taldatro.items.armasdefuego.balas;

import java.util.ArrayList;
import java.util.List;

import taldatro.entidades.hostiles.akCreeper;
import taldatro.items.TaldaTroItems;
import taldatro.items.armasdefuego.tickHandlerArmas;
import taldatro.utilidades.util;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IProjectile;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityMinecartTNT;
import net.minecraft.entity.monster.EntityCreeper;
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

public class bala5728mm_entity extends Entity implements IProjectile {


	 /**
     * X tile coordinate the arrow is sitting in
     */
    private int xTile = -1;

    /**
     * Y tile coordinate the arrow is sitting in
     */
    private int yTile = -1;

    /**
     * Z tile coordinate the arrow is sitting in
     */
    private int zTile = -1;

    /**
     * the block the arrow is sitting in
     */
    private Block inTile;
    /**
     * Block metadata recorded at impact; with inTile it decides whether the bullet is still lodged
     * in the same block.
     */
    private int inData;
    /**
     * True while lodged in a block; switches func_70071_h_ between the in-ground branch and the
     * flight branch.
     */
    private boolean inGround;
    /**
     * 1 if the player can pick up the arrow
     */
    public int canBePickedUp;
    /**
     * Seems to be some sort of timer for animating an arrow.
     */
    public int arrowShake;
    /**
     * The owner of this arrow.
     */
    public Entity shootingEntity;
    /**
     * Entity id used as the attacker in the damage source when greater than zero and the id
     * resolves in the world; otherwise shootingEntity is the attacker.
     */
    private int shootingEntityB = 0;
    /**
     * A timer for when the arrow's in the ground before it despawns.
     */
    private int ticksInGround;
    /**
     * Flight ticks, reset when the lodging block changes; from 5 on, the shooter itself becomes
     * hittable.
     */
    private int ticksInAir;
    /**
     * Only saved to and loaded from NBT; hits use damageM, damageI and damageE instead.
     */
    private double damage = 2.0D;
    private boolean arco = true;
    /**
     * Damage dealt only to endermen, in place of the normal hit.
     */
    private float damageE = 0;//especial
    /**
     * Subtracted straight from health after the normal damage, so armour and resistance never
     * reduce it.
     */
    private float damageI = 0;//inextinguible
    /**
     * Base damage of a normal hit; a head shot multiplies it by 1.5 and it is capped at 26.1
     * before use.
     */
    private float damageM = 0;//minimo
    /**
     * Upper bound on how many of the crossed entities, nearest first, are handled in one tick.
     */
    private int cantDeEntidadesAfectadas = 1;
    /**
     * Side index from 0 to 5 of the block face the bullet is stuck in; synced to clients through
     * watched slot 27.
     */
    private int facing = 0;
    /**
     * Spread passed to func_70186_c by the three-argument constructor only, so changing it after
     * construction does not alter the shot.
     */
    private float precision = 1.0f;
    private Boolean isVenomus = false;
    private Boolean isOnFire = false;
    private Boolean headShootEnable = true;
    private Boolean explotarTnt = true;
    private Boolean romperVidrio = true;

    /**
     * The amount of knockback an arrow applies when it hits a mob.
     */
    private int knockbackStrength = 0;
    private static final String __OBFID = "CL_00001715";

    /**
     * Builds a bullet from only a world, with no shooter; the server removes such a bullet on its
     * first tick because shootingEntity is null.
     */
    public bala5728mm_entity(World p_i1753_1_)
    {
        super(p_i1753_1_);
        this.field_70155_l = 10.0D;
        func_70105_a(0.5F, 0.5F);
    }

    /**
     * Places a bullet at the given coordinates with no shooter or heading; like the world-only
     * constructor, it is removed on its first server tick.
     */
    public bala5728mm_entity(World p_i1754_1_, double p_i1754_2_, double p_i1754_4_, double p_i1754_6_)
    {
        super(p_i1754_1_);
        this.field_70155_l = 10.0D;
        func_70105_a(0.5F, 0.5F);
        func_70107_b(p_i1754_2_, p_i1754_4_, p_i1754_6_);

    }

    /**
     * Aims at a target rather than along the shooter's view. The aim point is one third up the
     * target's height from the bottom of its box. The horizontal distance d4 adds a lift of 0.2
     * per block, so a target 10 blocks away is aimed 2 blocks higher. The bullet starts one block
     * from the shooter toward the target. Bullets from players get canBePickedUp 1.
     */
    public bala5728mm_entity(World worldIn, EntityLivingBase shooter, EntityLivingBase target, float velocidad, float imprecision)
    {
        super(worldIn);
        this.field_70155_l = 10.0D;
        this.shootingEntity = shooter;
        thisId = func_145782_y();
        shootingEntityId = shooter.func_145782_y();
        if(shooter instanceof EntityPlayer)
        {
        	canBePickedUp = 1;	
        }

        // Starts just under the shooter's eye height.
        this.field_70163_u = shooter.field_70163_u + (double)shooter.func_70047_e() - 0.10000000149011612D;
        double adx = target.field_70165_t - shooter.field_70165_t;
        double ady = target.func_174813_aQ().field_72338_b + (double)(target.field_70131_O / 3.0F) - this.field_70163_u;
        double d3 = target.field_70161_v - shooter.field_70161_v;
        double d4 = (double)MathHelper.func_76133_a(adx * adx + d3 * d3);

        // With the target straight above or below, d4 is near zero and the angles and unit vector
        // would be undefined, so no placement or heading is set.
        if (d4 >= 1.0E-7D)
        {
            float f2 = (float)(Math.atan2(d3, adx) * 180.0D / Math.PI) - 90.0F;
            float f3 = (float)(-(Math.atan2(ady, d4) * 180.0D / Math.PI));
            double d5 = adx / d4;
            double d6 = d3 / d4;
            this.func_70012_b(shooter.field_70165_t + d5, this.field_70163_u, shooter.field_70161_v + d6, f2, f3);
            float f4 = (float)(d4 * 0.2F);
            this.func_70186_c(adx, ady + (double)f4, d3, velocidad, imprecision);
        }
    }

    /**
     * Fires along the shooter's yaw and pitch at 1.5 times the given speed, using the precision
     * field for spread. Yaw 0 and pitch 0 give the direction (0, 0, 1); a speed argument of 2 then
     * yields motion of length 3 before noise.
     */
    public bala5728mm_entity(World p_i1755_1_, EntityLivingBase p_i1755_2_, float p_i1755_3_)
    {
        super(p_i1755_1_);
        this.field_70155_l = 100D;
        this.shootingEntity = p_i1755_2_;
        thisId = func_145782_y();
        shootingEntityId = p_i1755_2_.func_145782_y();
        // Always false here, so the sideways 0.16 offset below is always applied.
        boolean vallesta = false;
        
        if(p_i1755_2_ instanceof EntityPlayer)
        {
        	canBePickedUp = 0;	
        }
        this.func_70105_a(0.5F, 0.5F);
        this.func_70012_b(p_i1755_2_.field_70165_t, p_i1755_2_.field_70163_u + (double)p_i1755_2_.func_70047_e(), p_i1755_2_.field_70161_v, p_i1755_2_.field_70177_z, p_i1755_2_.field_70125_A);
        if (!vallesta)
        {
        	// Shifts the start 0.16 blocks sideways, perpendicular to the yaw, so the shot leaves
        	// beside the eye rather than from its centre.
        	this.field_70165_t -= (double)(MathHelper.func_76134_b(this.field_70177_z / 180.0F * (float)Math.PI) * 0.16F);
        	this.field_70161_v -= (double)(MathHelper.func_76126_a(this.field_70177_z / 180.0F * (float)Math.PI) * 0.16F);
        }
        
        this.field_70163_u -= 0.10000000149011612D;
        this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
        // Unit direction from yaw and pitch; func_70186_c normalises it again and scales it.
        this.field_70159_w = (double)(-MathHelper.func_76126_a(this.field_70177_z / 180.0F * (float)Math.PI) * MathHelper.func_76134_b(this.field_70125_A / 180.0F * (float)Math.PI));
        this.field_70179_y = (double)(MathHelper.func_76134_b(this.field_70177_z / 180.0F * (float)Math.PI) * MathHelper.func_76134_b(this.field_70125_A / 180.0F * (float)Math.PI));
        this.field_70181_x = (double)(-MathHelper.func_76126_a(this.field_70125_A / 180.0F * (float)Math.PI));
        this.func_70186_c(this.field_70159_w, this.field_70181_x, this.field_70179_y, p_i1755_3_ * 1.5F, precision);
    }
    
    /**
     * Same as the three-argument constructor, except that the spread comes from precisionX instead
     * of the precision field.
     */
    public bala5728mm_entity(World worldIn, EntityLivingBase shooter, float fuerza, float precisionX)
    {
        super(worldIn);
        this.field_70155_l = 100.0D;
        this.shootingEntity = shooter;
        thisId = func_145782_y();
        shootingEntityId = shooter.func_145782_y();
        boolean vallesta = false;

        if(shooter instanceof EntityPlayer)
        {
        	canBePickedUp = 0;	
        }
        
        
        this.func_70105_a(0.5F, 0.5F);
        this.func_70012_b(shooter.field_70165_t, shooter.field_70163_u + (double)shooter.func_70047_e(), shooter.field_70161_v, shooter.field_70177_z, shooter.field_70125_A);
        if(!vallesta)
        {
        	this.field_70165_t -= (double)(MathHelper.func_76134_b(this.field_70177_z / 180.0F * (float)Math.PI) * 0.16F);
        	this.field_70161_v -= (double)(MathHelper.func_76126_a(this.field_70177_z / 180.0F * (float)Math.PI) * 0.16F);
        }

        this.field_70163_u -= 0.10000000149011612D;
        this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
        this.field_70159_w = (double)(-MathHelper.func_76126_a(this.field_70177_z / 180.0F * (float)Math.PI) * MathHelper.func_76134_b(this.field_70125_A / 180.0F * (float)Math.PI));
        this.field_70179_y = (double)(MathHelper.func_76134_b(this.field_70177_z / 180.0F * (float)Math.PI) * MathHelper.func_76134_b(this.field_70125_A / 180.0F * (float)Math.PI));
        this.field_70181_x = (double)(-MathHelper.func_76126_a(this.field_70125_A / 180.0F * (float)Math.PI));
        this.func_70186_c(this.field_70159_w, this.field_70181_x, this.field_70179_y, fuerza * 1.5F, precisionX);


    }

    /**
     * Registers the watched values that carry sync data: slot 16 is a byte whose bit 0 is the
     * critical flag, slots 17 to 26 are floats for position, angles and motion, and slot 27 is the
     * integer facing.
     */
    protected void func_70088_a()
    {
        this.field_70180_af.func_75682_a(16, Byte.valueOf((byte)0));
        this.field_70180_af.func_75682_a(17, 0.0F);
        this.field_70180_af.func_75682_a(18, 0.0F);
        this.field_70180_af.func_75682_a(19, 0.0F);
        this.field_70180_af.func_75682_a(20, 0.0F);
        this.field_70180_af.func_75682_a(21, 0.0F);
        this.field_70180_af.func_75682_a(22, 0.0F);
        this.field_70180_af.func_75682_a(23, 0.0F);
        this.field_70180_af.func_75682_a(24, 0.0F);
        this.field_70180_af.func_75682_a(25, 0.0F);
        this.field_70180_af.func_75682_a(26, 0.0F);
        this.field_70180_af.func_75682_a(27, 0);
    }
    
    /**
     * Sets the heading: it normalises the direction and adds Gaussian noise of 0.0075 times
     * inaccuracy per axis. It then multiplies by velocity, stores the result as motion, and
     * derives yaw and pitch from it. For example, direction (0, 0, 5), velocity 3 and inaccuracy 0
     * give motion (0, 0, 3), yaw 0 and pitch 0.
     */
    public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy)
    {
        float f2 = MathHelper.func_76133_a(x * x + y * y + z * z);
        x /= (double)f2;
        y /= (double)f2;
        z /= (double)f2;
        x += this.field_70146_Z.nextGaussian() * (double)(this.field_70146_Z.nextBoolean() ? -1 : 1) * 0.0074999998323619366D * (double)inaccuracy;
        y += this.field_70146_Z.nextGaussian() * (double)(this.field_70146_Z.nextBoolean() ? -1 : 1) * 0.0074999998323619366D * (double)inaccuracy;
        z += this.field_70146_Z.nextGaussian() * (double)(this.field_70146_Z.nextBoolean() ? -1 : 1) * 0.0074999998323619366D * (double)inaccuracy;
        x *= (double)velocity;
        y *= (double)velocity;
        z *= (double)velocity;
        this.field_70159_w = x;
        this.field_70181_x = y;
        this.field_70179_y = z;
        float g1 = MathHelper.func_76133_a(x * x + z * z);
        this.field_70126_B = this.field_70177_z = (float)(Math.atan2(x, z) * 180.0D / Math.PI);
        this.field_70127_C = this.field_70125_A = (float)(Math.atan2(y, (double)g1) * 180.0D / Math.PI);
        this.ticksInGround = 0;
    }

    /**
     * On the client, applies the server-sent position and rotation at once instead of
     * interpolating over the given step count.
     */
    @SideOnly(Side.CLIENT)
    
    public void func_180426_a(double p_180426_1_, double p_180426_3_, double p_180426_5_, float p_180426_7_, float p_180426_8_, int p_180426_9_, boolean p_180426_10_)
    {
        this.func_70107_b(p_180426_1_, p_180426_3_, p_180426_5_);
        this.func_70101_b(p_180426_7_, p_180426_8_);
    }

    @SideOnly(Side.CLIENT)
    public void func_70016_h(double p_70016_1_, double p_70016_3_, double p_70016_5_)
    {
        this.field_70159_w = p_70016_1_;
        this.field_70181_x = p_70016_3_;
        this.field_70179_y = p_70016_5_;

        if (this.field_70127_C == 0.0F && this.field_70126_B == 0.0F)
        {
            float f = MathHelper.func_76133_a(p_70016_1_ * p_70016_1_ + p_70016_5_ * p_70016_5_);
            this.field_70126_B = this.field_70177_z = (float)(Math.atan2(p_70016_1_, p_70016_5_) * 180.0D / Math.PI);
            this.field_70127_C = this.field_70125_A = (float)(Math.atan2(p_70016_3_, (double)f) * 180.0D / Math.PI);
            this.field_70127_C = this.field_70125_A;
            this.field_70126_B = this.field_70177_z;
            this.func_70012_b(this.field_70165_t, this.field_70163_u, this.field_70161_v, this.field_70177_z, this.field_70125_A);
            this.ticksInGround = 0;
        }
    }
    
    /**
     * Returns whether an entity may be hit. It is false for the bullet itself, for the shooter's
     * id, for any id listed in ignorar, and for any entity whose owner id from
     * util.getEntityOwnerID is listed there.
     */
    boolean excepciones(Entity ent)
    {

        int entId = ent.func_145782_y();
        
        if(entId == thisId)
        {
            return false;
        }
        if(entId == shootingEntityId)
        {
            return false;
        }
        
        
        int ignLength = ignorar.length;
        int ownerId = util.getEntityOwnerID(ent);
        for(int i = 0 ; i < ignLength ; i++)
        {
            if(entId == ignorar[i])
            {
                return false;
            }
            if(ownerId == ignorar[i])
            {
                return false;
            }
        }
        
        return true;
        
    }
    
    private int updatetick = 0;
    
    /**
     * Called to update the entity's position/logic.
     */
    public void func_70071_h_()
    {
        // Runs the base entity tick first; everything below then overrides movement with the
        // bullet's own flight.
        super.func_70071_h_();
        
        //Sincroniza posicion, rotacion y movimiento entre servidor y cliente
        boolean trigger1A = (updatetick < 5);
        // Sync happens on ticks 0 to 4 and then on 20, 40, 60 and so on.
        boolean trigger1B = (updatetick % 20 == 0);
        boolean trigger1 = trigger1A | trigger1B;
        if(trigger1)
        {
            if(!this.field_70170_p.field_72995_K)
            {
               // A bullet without a shooter object is removed on the server. This includes bullets
               // built from the world-only constructors, and any bullet loaded from NBT, since the
               // shooter is not saved.
               if(this.shootingEntity == null ) func_70106_y();
                
                this.field_70180_af.func_75692_b(17, (float)this.field_70165_t);
                this.field_70180_af.func_75692_b(18, (float)this.field_70163_u);
                this.field_70180_af.func_75692_b(19, (float)this.field_70161_v);
                this.field_70180_af.func_75692_b(20, this.field_70125_A);
                this.field_70180_af.func_75692_b(21, this.field_70177_z);
                this.field_70180_af.func_75692_b(22, this.field_70127_C);
                this.field_70180_af.func_75692_b(23, this.field_70126_B);
                this.field_70180_af.func_75692_b(24, (float)this.field_70159_w);
                this.field_70180_af.func_75692_b(25, (float)this.field_70181_x);
                this.field_70180_af.func_75692_b(26, (float)this.field_70179_y);
                this.field_70180_af.func_75692_b(27, this.facing);
                
                
            }
            else
            {
                // The client replaces its simulated values with the last synced ones, correcting
                // drift every 20 ticks.
                this.field_70165_t = field_70180_af.func_111145_d(17);
                this.field_70163_u = field_70180_af.func_111145_d(18);
                this.field_70161_v = field_70180_af.func_111145_d(19);
                this.field_70125_A = field_70180_af.func_111145_d(20);
                this.field_70177_z = field_70180_af.func_111145_d(21);
                this.field_70127_C = field_70180_af.func_111145_d(22);
                this.field_70126_B = field_70180_af.func_111145_d(23);
                this.field_70159_w = field_70180_af.func_111145_d(24);
                this.field_70181_x = field_70180_af.func_111145_d(25);
                this.field_70179_y = field_70180_af.func_111145_d(26);
                this.facing = field_70180_af.func_75679_c(27);
                
            }
            
        }

        updatetick++;

        // Derives initial yaw and pitch from motion while both previous angles are zero.
        if (this.field_70127_C == 0.0F && this.field_70126_B == 0.0F)
        {
            float f1 = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
            this.field_70126_B = this.field_70177_z = (float)(Math.atan2(this.field_70159_w, this.field_70179_y) * 180.0D / Math.PI);
            this.field_70127_C = this.field_70125_A = (float)(Math.atan2(this.field_70181_x, (double)f1) * 180.0D / Math.PI);
        }

        // xTile, yTile and zTile start at -1 and are set when a block is hit; this reads whatever
        // block is there now.
        BlockPos blockpos = new BlockPos(this.xTile, this.yTile, this.zTile);
        IBlockState iblockstate = this.field_70170_p.func_180495_p(blockpos);
        Block block = iblockstate.func_177230_c();

        if (block.func_149688_o() != Material.field_151579_a)
        {
            block.func_180654_a(this.field_70170_p, blockpos);
            AxisAlignedBB axisalignedbb = block.func_180640_a(this.field_70170_p, blockpos, iblockstate);

            // Marks the bullet lodged if its position is inside the block's collision box, which
            // also covers a block placed where the bullet already sits.
            if (axisalignedbb != null && axisalignedbb.func_72318_a(new Vec3(this.field_70165_t, this.field_70163_u, this.field_70161_v)))
            {
                this.inGround = true;
            }
        }
        

        if (this.arrowShake > 0)
        {
            --this.arrowShake;
        }
        
        if (this.inGround)
        {
            
            int meta = block.func_176201_c(iblockstate);
            
            // Staying lodged requires the same block and metadata as at impact; any change drops
            // the bullet back into flight.
            if ((block == this.inTile && meta == this.inData))
            {
                this.setTicksInGround(this.getTicksInGround() + 1);
                
                
                // Facing is worked out once, on the server, on the first tick in the ground.
                trigger1A = this.getTicksInGround() == 1;
                trigger1B = this.field_70170_p.field_72995_K ? false : true;
                trigger1 = trigger1A & trigger1B;
                if(trigger1)
                {
                	// Offset from the block centre to the bullet; the axis with the largest
                	// squared offset picks the face. For example, block x 10 has centre 10.5; with
                	// the bullet at x 11.0, valx is -0.5. If that is the largest offset, the
                	// facing is 5. Exact ties between axes leave facing unchanged.
                	Double valx = blockpos.func_177958_n()+0.5 - this.field_70165_t;
                	Double valy = blockpos.func_177956_o()+0.5 - this.field_70163_u;
                	Double valz = blockpos.func_177952_p()+0.5 - this.field_70161_v;
                	
                	
                	if (this.inTile.func_149730_j())
                	{
                		
                		//Tests for valx
                		boolean cond1A = valx*valx > valy*valy;
                		boolean cond1B = valx*valx > valz*valz;
                		boolean cond1 = cond1A & cond1B;
                		if(cond1)
                		{
                			if(valx<0) this.facing = 5;
                    		if(valx>0) this.facing = 4;
                		}
                		cond1A = valy*valy > valx*valx;
                		cond1B = valy*valy > valz*valz;
                		cond1 = cond1A & cond1B;
                		if(cond1)
                		{
                			if(valy<0) this.facing = 1;
                	    	if(valy>0) this.facing = 0;
                		}
                		cond1A = valz*valz > valx*valx;
                		cond1B = valz*valz > valy*valy;
                		cond1 = cond1A & cond1B;
                		if(cond1)
                		{
                			if(valz<0) this.facing = 3;
                	    	if(valz>0) this.facing = 2;
                		}
                	    	
                	}
                	else
                	{
                		Entity entityIn = ((Entity)this.shootingEntity);
                		if (MathHelper.func_76135_e((float)entityIn.field_70165_t - (float)blockpos.func_177958_n()) < 2.0F && MathHelper.func_76135_e((float)entityIn.field_70161_v - (float)blockpos.func_177952_p()) < 2.0F)
                        {
                            double d0 = entityIn.field_70163_u + (double)entityIn.func_70047_e();

                            if (d0 - (double)blockpos.func_177956_o() > 2.0D)
                            {
                            	this.facing = 1;
                            }
                            if ((double)blockpos.func_177956_o() - d0 > 0.0D)
                            {
                            	this.facing = 0;
                            }
                        }
                		
                		// For a non-full block, the stored facing becomes the index of the
                		// direction opposite the shooter's horizontal facing.
                		this.facing = entityIn.func_174811_aO().func_176734_d().func_176745_a();
                	}
                	
                }
                
                
                //romper vidrio
                trigger1A = this.getTicksInGround() == 1;
                trigger1B = this.field_70170_p.field_72995_K ? false : true;
                trigger1 = trigger1A & trigger1B;
                if(trigger1)
                {
                	// With romperVidrio on and block material Material.field_151592_s, the block
                	// is destroyed without drops and the bullet removed, on the first ground tick
                	// only.
                	trigger1A = romperVidrio & this.inTile.func_149688_o() == Material.field_151592_s;
                	if(trigger1A)
                	{
                		this.field_70170_p.func_175655_b(blockpos, false);
                		func_70106_y();
                	}
                }
                //explotar tnt
                trigger1A = this.getTicksInGround() == 1;
                trigger1B = this.field_70170_p.field_72995_K ? false : true;
                trigger1 = trigger1A & trigger1B;
                if(trigger1)
                {
                	// With explotarTnt on and material Material.field_151590_u, the block is
                	// removed and an explosion of power 2 is made at the bullet, with both
                	// explosion flags true.
                	trigger1A = explotarTnt & this.inTile.func_149688_o() == Material.field_151590_u;
                	if(trigger1A)
                	{
                    	int azar = (int)(Math.random() * 10);
                    	this.field_70170_p.func_175655_b(blockpos, false);
                        boolean flag = true;
                    	
                    	int explosionPower = 2;
                    	this.field_70170_p.func_72885_a((Entity)null, this.field_70165_t, this.field_70163_u, this.field_70161_v, explosionPower, flag, flag);
                   		func_70106_y();
                	}
                }
                //Blancos
                trigger1A = this.getTicksInGround() == 1 & this.inTile.func_149688_o() == Material.field_151573_f;
                trigger1B = this.field_70170_p.field_72995_K ? false : true;
                trigger1 = trigger1A & trigger1B;
                if(trigger1)
                {
                	 tickHandlerArmas.blanco(this.field_70170_p, this.shootingEntity, this, blockpos);
                }
                
                trigger1A = 0 > 1;
                trigger1B = this.field_70170_p.field_72995_K ? false : true; //isRemote
                trigger1 = trigger1A & trigger1B;
                if(trigger1)
                {
                	
                }

                // Removes a lodged bullet after 1000 ground ticks, which is 50 seconds at the
                // standard 20 ticks per second.
                if (this.getTicksInGround() >= 1000)
                {
                    this.func_70106_y();
                }
            }
            else
            {
            	// The lodging block changed, so the bullet falls free with each motion component
            	// scaled by a random factor from 0 to 0.2, and both tick counters restart.
            	this.inGround = false;
                this.field_70159_w *= (double)(this.field_70146_Z.nextFloat() * 0.2F);
                this.field_70181_x *= (double)(this.field_70146_Z.nextFloat() * 0.2F);
                this.field_70179_y *= (double)(this.field_70146_Z.nextFloat() * 0.2F);
                this.setTicksInGround(0);
                this.ticksInAir = 0;
                
            }

        }
        else
        {
            ++this.ticksInAir;
            Vec3 origen = new Vec3(this.field_70165_t, this.field_70163_u, this.field_70161_v);
            Vec3 destino = new Vec3(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x, this.field_70161_v + this.field_70179_y);
            // Traces blocks along this tick's step, from the current position to position plus
            // motion.
            MovingObjectPosition movingobjectposition = this.field_70170_p.func_147447_a(origen, destino, false, true, false);
            origen = new Vec3(this.field_70165_t, this.field_70163_u, this.field_70161_v);
            destino = new Vec3(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x, this.field_70161_v + this.field_70179_y);

            if (movingobjectposition != null)
            {
                // Shortens the segment to the block hit, so entities behind that block cannot be
                // struck.
                destino = new Vec3(movingobjectposition.field_72307_f.field_72450_a, movingobjectposition.field_72307_f.field_72448_b, movingobjectposition.field_72307_f.field_72449_c);
            }

            Entity entidadImpactada = null;

            ArrayList<Entity>entidades = new ArrayList<Entity>();
            entidades.clear();
            // Candidate entities are those in the bullet's box stretched by this tick's motion and
            // grown by 1 on every side.
            List list = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72321_a(this.field_70159_w, this.field_70181_x, this.field_70179_y).func_72314_b(1.0D, 1.0D, 1.0D));
            double distanciaMinima = 0.0D;
            ArrayList<Double>valores = new ArrayList<Double>();
            valores.clear();

            // Only the server collects hits; on the client the lists stay empty, so the ordering
            // and damage below do nothing.
            if(!this.field_70170_p.field_72995_K)
            {
            	for (int i = 0; i < list.size(); ++i)
                {
                    Entity candidata = (Entity)list.get(i);
                    
                    boolean cond1 = candidata.func_70067_L();
                    // Entities rejected by excepciones (itself, the shooter, ignored ids or their
                    // owners) are never let through here, save the shooter once ticksInAir
                    // reaches 5.
                    cond1 = cond1 && (excepciones(candidata) || this.ticksInAir >= 5 && candidata == this.shootingEntity);

                    if (cond1)
                    {
                    	float margen = 0.3F;
                    	// Each candidate's box is grown by 0.3 before testing, so near misses
                    	// within that margin still count.
                    	AxisAlignedBB axisalignedbb1 = candidata.func_174813_aQ().func_72314_b((double)margen, (double)margen, (double)margen);
                        MovingObjectPosition impactoEntidad = axisalignedbb1.func_72327_a(origen, destino);

                        if (impactoEntidad != null)
                        {
                            double distancia = origen.func_72438_d(impactoEntidad.field_72307_f);

                            if(candidata != null)
                            {
                            	entidades.add(candidata);
                            	valores.add(distancia);
                            }

                            // Tracks the nearest hit, which later replaces the block trace result.
                            if (distancia < distanciaMinima || distanciaMinima == 0.0D)
                            {
                                entidadImpactada = candidata;
                                distanciaMinima = distancia;
                                
                            }
                        }
                    }
                }
            }
            
            
        	//Ordena los indices de las entidades impactadas de menor a mayor distancia
        	int tamVal = valores.size();
        	ArrayList<Integer>orden = new ArrayList<Integer>();
        	orden.clear();

        	int tamOrden=0;
        	for(int i = 0 ; i < tamVal ; i++)
    		{
        		int entidadMenor = 0;
        		Double menorVal = 0.0D;
        		Double tempVal = 0.0D;
        		tamOrden = orden.size();
        		for(int j = 0 ; j < tamVal ; j++)
        		{
        			boolean condicion = false;
        			for(int k = 0; k < tamOrden ; k++)
        			{
        				if(j == orden.get(k)) condicion = true;
        			}
        			if(!condicion)
        			{
        				tempVal = valores.get(j);
        				boolean cond1 = tempVal < menorVal;
                        boolean cond2 = menorVal == 0.0D;
                        boolean cond3 = cond1 | cond2;
                        if(cond3)
                        {
                        	menorVal = tempVal;
                        	entidadMenor = j;
                        }
        			}	
        		}
        		orden.add(entidadMenor);
    		}
        	
        	tamOrden = orden.size();
        	// Caps the hits handled this tick at cantDeEntidadesAfectadas. Removing the bullet
        	// inside the loop does not stop it, so every index up to the cap is still processed.
        	if(tamOrden>cantDeEntidadesAfectadas)tamOrden = cantDeEntidadesAfectadas;
        	for(int i = 0 ; i < tamOrden ; i++)
        	{
        		int actual = orden.get(i);
        		Entity afectada = entidades.get(actual);
        		// The shooter is cleared here, so it is never damaged even after the 5-tick grace
        		// lets it into the list.
        		if( afectada.equals(this.shootingEntity)) afectada = null;
        		if(afectada instanceof EntityLivingBase)
        		{
        			 boolean causardano = true;
                	 
                     if(afectada != null && afectada instanceof EntityPlayer)
                     {
                         EntityPlayer entityplayer = (EntityPlayer)afectada;

                         // No damage to players whose capabilities block damage, or whom a
                         // shooting player is not allowed to attack.
                         if (entityplayer.field_71075_bZ.field_75102_a || this.shootingEntity instanceof EntityPlayer && !((EntityPlayer)this.shootingEntity).func_96122_a(entityplayer))
                         {
                         	causardano = false;
                         }
                     }
                     if(this.field_70170_p.field_72995_K) causardano = false;
                     
                     EntityLivingBase mob = (EntityLivingBase)afectada;
            	    
            	    //Entidadres normales
            	    trigger1A = !(mob instanceof EntityEnderman);
            	    trigger1B = causardano;
            	    trigger1 = trigger1A & trigger1B;
            	    if(trigger1)
            	    {
            	    	// Clears the mob's hurt cooldown so that rapid shots each register.
            	    	mob.field_70172_ad = 0;
            	    	float mobHealth = mob.func_110143_aJ();
            	    	mob.func_110138_aP();
            	    	    
            	    	//Tiros en la cabeza
            	    	//---------------------------------------------------------
            	    	if(headShootEnable)
            	    	{
            		    	
            	    		boolean headShot = true;
                		    
            	    		//Solo enemigos con 26 o menos de vida
            	    		if(mobHealth > 26.0F ) headShot = false;
            	    		//Solo contamos con objetivos de la altura de una persona
            	    		float mobHeigth = mob.field_70131_O;
                		    
            	    		if(mobHeigth < 1) headShot = false;
                		    
            	    		if(headShot)
            	    		{
            	    			//La cabeza es el quinto superior de la altura de la entidad
            	    			Double mobposY = mob.field_70163_u;
            	    			// The head is the top fifth of the mob's height. For example, a
            	    			// mob at y 64 and 1.8 tall has its head from 65.44 up.
            	    			Double mobHead = mobposY + mobHeigth - (mob.field_70131_O/5);
            	    			double longitud0 = (double)MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
            	    			float angulo = (float)(( Math.atan(this.field_70181_x/longitud0))*-1.0D * 180.0D / Math.PI);
            	    			//La tan(angulo) = Y / longitud0 -> despejando
            	    			
            	    			
            	    			double mobdX = this.field_70165_t - mob.field_70165_t;
            	    			double mobdZ = this.field_70161_v - mob.field_70161_v;
            	    			double longitud1 = MathHelper.func_76133_a(mobdX * mobdX + mobdZ * mobdZ);
            	    			
            	    			// Extends the bullet's current slope over the horizontal distance
            	    			// to the mob's centre to estimate the height at which it passes.
            	    			// For example, a bullet at y 65.2 with vertical motion 0.1,
            	    			// horizontal speed 2.0 and 5 blocks to go reaches 65.45, which
            	    			// counts as a head shot on the mob above.
            	    			double altura = (Math.tan(Math.toRadians(angulo))*-1.0D) * longitud1;
            	    			double alturax = altura+this.field_70163_u;
            	    			
                		        
            	    			if(alturax >= mobHead)
            	    			{
            	    				// The 1.5 factor is written into damageM itself, so later hits
            	    				// from this bullet start from the raised value until the 26.1
            	    				// cap below.
            	    				damageM *= 1.5f;
            	    				if(explotarTnt)
            	    				{
                                    	boolean explotable = false;
                                    	int azar = (int)(Math.random() * 20);
                                    	
                                    	if(mob instanceof EntityCreeper) explotable = true;
                                    	if(mob instanceof akCreeper) explotable = true;
                                    	if(mobHealth > 20.0F) explotable = false;
                                    	// azar runs from 0 to 19, so a qualifying creeper with at
                                    	// most 20 health explodes on 3 of 20 head shots; the
                                    	// explosion has power 2 and sits one block above it, and
                                    	// the mob is removed.
                                    	if(azar < 17) explotable = false;
                                    	
                                    	if (explotable)
                                    	{
                                    		this.field_70170_p.func_72885_a((Entity)null, mob.field_70165_t, mob.field_70163_u + 1, mob.field_70161_v, 2.0f, true, true);
                                    		mob.func_70106_y();
                                    	}
            	    				}
            	    				
            	    			}
            	    		}
            	    	}
            	    	//---------------------------------------------------------
            		    if(this.damageM > 26.1F) this.damageM = 26.1F;
            		    DamageSource damagesourceX = DamageSource.func_76356_a(this, this.shootingEntity);
            		    if(this.shootingEntityB > 0)
            		    {
            		    	Entity entityB = this.field_70170_p.func_73045_a(this.shootingEntityB);
            		    	if(entityB!=null)damagesourceX = DamageSource.func_76356_a(this, entityB); 
            		    }
            		    
            		    // Keeps the mob's base knockback resistance so that it can be restored
            		    // after the hit when the bullet has no knockback.
            		    double nk = mob.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111125_b();
            		    // With no knockback set, raises resistance to at least 0.5 before the
            		    // damage call to limit the push from the hit.
            		    if(this.knockbackStrength <= 0 && mob.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111126_e() < 0.5D) mob.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(0.5D);
            		    mob.func_70097_a(damagesourceX, this.damageM);
            		    
                        //damageM = *1.5 si es disparo a la cabeza
            		    //damageI = Inextinguible, se resta directamente de la vida
            		    
            		    if(this.damageI>0) mob.func_70606_j(mob.func_110143_aJ()-this.damageI);
                        if (this.isOnFire) mob.func_70015_d(2);

                        if (this.isVenomus) mob.func_70690_d(new PotionEffect(Potion.field_76436_u.field_76415_H, 40));

                        

                        if (this.knockbackStrength > 0)
                        {
                            float vh = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);

                            if (vh > 0.0F)
                            {
                                // Pushes along the horizontal direction of flight by 0.6 per
                                // knockback level, plus 0.1 upward. For example, level 2 gives a
                                // horizontal push of 1.2.
                                mob.func_70024_g(this.field_70159_w * (double)this.knockbackStrength * 0.6000000238418579D / (double)vh, 0.1D, this.field_70179_y * (double)this.knockbackStrength * 0.6000000238418579D / (double)vh);
                            }
                        }
                        else
                        {
                        	//Evitar repulsion mediante knockback
                            // With no knockback configured, the mob's knockback resistance was
                            // raised to at least 0.5 for the hit above; its base value is put back.
                            mob.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(nk);
                        }
            	    }

            	    //Especial para enderman
            	    trigger1A = mob instanceof EntityEnderman;
            	    trigger1B = causardano;
            	    trigger1 = trigger1A & trigger1B;
            	    if(trigger1)
            	    {

            	    	// Endermen take damageE from a fixed built-in damage source instead of the
            	    	// arrow source, and their hurt cooldown is not reset.
            	    	mob.func_70097_a(DamageSource.field_76380_i, this.damageE);

            	    }
            	    
                    
                    func_70106_y();
        		
        		}
        		
        		
        		trigger1A = afectada instanceof EntityMinecartTNT;
        		if(trigger1A)
        		{
        			// A TNT minecart hit with explotarTnt on explodes with power 3 on the server
        			// and is removed; either way the bullet is removed.
        			if (this.explotarTnt)
                    {
                        if (!this.field_70170_p.field_72995_K)
                        {
                            boolean flag = true;
                            
                        	int explosionPower = 3;
                            this.field_70170_p.func_72885_a((Entity)null, afectada.field_70165_t, afectada.field_70163_u, afectada.field_70161_v, explosionPower, flag, flag);
                        }

                        afectada.func_70106_y();
                    }

                    
                    func_70106_y();
        		}
        		
	        	trigger1A = afectada != null;
        		if(trigger1A)
        		{
        			func_70106_y();
        		}
        	}
        	
        	
        	//Busqueda de entidad afectada o bloque
        	//Si no lleno la lista de entidades impactadas buscar bloque impactado
        	if(entidadImpactada != null)
        	{
        		// An entity hit takes precedence, so the block branch below, which needs no entity
        		// in the result, is skipped.
        		movingobjectposition = new MovingObjectPosition(entidadImpactada);
        	}
        	
            if (movingobjectposition != null && movingobjectposition.field_72308_g == null)
            {
            	BlockPos blockpos1 = movingobjectposition.func_178782_a();
                this.xTile = blockpos1.func_177958_n();
                this.yTile = blockpos1.func_177956_o();
                this.zTile = blockpos1.func_177952_p();
                iblockstate = this.field_70170_p.func_180495_p(blockpos1);
                this.inTile = iblockstate.func_177230_c();
                this.inData = this.inTile.func_176201_c(iblockstate);
                // Motion becomes the vector to the hit point. The position is pulled back 0.05
                // along it, so after the position update below the bullet rests 0.05 short of the
                // surface. For example, with the hit 1.0 away, it moves back 0.05 and then forward
                // 1.0, ending 0.95 along.
                this.field_70159_w = (double)((float)(movingobjectposition.field_72307_f.field_72450_a - this.field_70165_t));
                this.field_70181_x = (double)((float)(movingobjectposition.field_72307_f.field_72448_b - this.field_70163_u));
                this.field_70179_y = (double)((float)(movingobjectposition.field_72307_f.field_72449_c - this.field_70161_v));
                float longitudVector = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70181_x * this.field_70181_x + this.field_70179_y * this.field_70179_y);
                this.field_70165_t -= this.field_70159_w / (double)longitudVector * 0.05000000074505806D;
                this.field_70163_u -= this.field_70181_x / (double)longitudVector * 0.05000000074505806D;
                this.field_70161_v -= this.field_70179_y / (double)longitudVector * 0.05000000074505806D;
                this.inGround = true;
                // Pickup waits until arrowShake counts down from 7, which takes 7 ticks.
                this.arrowShake = 7;
                this.setIsCritical(false);

                if (this.inTile.func_149688_o() != Material.field_151579_a)
                {
                    this.inTile.func_180634_a(this.field_70170_p, blockpos1, iblockstate, this);
                }
            }


            this.field_70165_t += this.field_70159_w;
            this.field_70163_u += this.field_70181_x;
            this.field_70161_v += this.field_70179_y;
            float f2 = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
            this.field_70177_z = (float)(Math.atan2(this.field_70159_w, this.field_70179_y) * 180.0D / Math.PI);

            // Unwraps the previous angles to within 180 degrees of the new ones before easing. For
            // example, a previous yaw of 170 against a new yaw of -170 becomes -190.
            for (this.field_70125_A = (float)(Math.atan2(this.field_70181_x, (double)f2) * 180.0D / Math.PI); this.field_70125_A - this.field_70127_C < -180.0F; this.field_70127_C -= 360.0F)
            {
                ;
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

            // Moves the angles 20 percent of the way toward the flight direction each tick; from
            // -190 toward -170, yaw becomes -186.
            this.field_70125_A = this.field_70127_C + (this.field_70125_A - this.field_70127_C) * 0.2F;
            this.field_70177_z = this.field_70126_B + (this.field_70177_z - this.field_70126_B) * 0.2F;
            float friccion = 0.99F;
            float gravedad = 0.05F;

            if (this.func_70090_H())
            {
                for (int burbuja = 0; burbuja < 4; ++burbuja)
                {
                    float f4 = 0.25F;
                    this.field_70170_p.func_175688_a(EnumParticleTypes.WATER_BUBBLE, this.field_70165_t - this.field_70159_w * (double)f4, this.field_70163_u - this.field_70181_x * (double)f4, this.field_70161_v - this.field_70179_y * (double)f4, this.field_70159_w, this.field_70181_x, this.field_70179_y, new int[0]);
                }

                // In water, speed is kept at 60 percent per tick instead of 99 percent.
                friccion = 0.6F;
            }

            if (this.func_70026_G())
            {
                this.func_70066_B();
            }

            this.field_70159_w *= (double)friccion;
            this.field_70181_x *= (double)friccion;
            this.field_70179_y *= (double)friccion;
            // Gravity is subtracted after friction. For example, vertical motion 0 becomes -0.05
            // next tick, while a horizontal speed of 3 becomes 2.97.
            this.field_70181_x -= (double)gravedad;
            this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
            this.func_145775_I();
        }
    }
    
    /**
     * (abstract) Protected helper method to write subclass entity data to NBT.
     */
    public void func_70014_b(NBTTagCompound tagCompound)
    {
        // Tile coordinates, ground ticks under the key life, shake and pickup are saved. The
        // per-hit damage values, ignore list, facing and option flags are not saved, so a reloaded
        // bullet comes back with their defaults.
        tagCompound.func_74777_a("xTile", (short)this.xTile);
        tagCompound.func_74777_a("yTile", (short)this.yTile);
        tagCompound.func_74777_a("zTile", (short)this.zTile);
        tagCompound.func_74777_a("life", (short)this.ticksInGround);
        ResourceLocation resourcelocation = (ResourceLocation)Block.field_149771_c.func_177774_c(this.inTile);
        // A block with no registry name is saved as an empty string.
        tagCompound.func_74778_a("inTile", resourcelocation == null ? "" : resourcelocation.toString());
        tagCompound.func_74774_a("inData", (byte)this.inData);
        tagCompound.func_74774_a("shake", (byte)this.arrowShake);
        tagCompound.func_74774_a("inGround", (byte)(this.inGround ? 1 : 0));
        tagCompound.func_74774_a("pickup", (byte)this.canBePickedUp);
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
        this.ticksInGround = tagCompound.func_74765_d("life");

        // Type 8 is an NBT string, read as a registry name; otherwise the key is read as a numeric
        // block id limited to 0 to 255.
        if (tagCompound.func_150297_b("inTile", 8))
        {
            this.inTile = Block.func_149684_b(tagCompound.func_74779_i("inTile"));
        }
        else
        {
            this.inTile = Block.func_149729_e(tagCompound.func_74771_c("inTile") & 255);
        }

        this.inData = tagCompound.func_74771_c("inData") & 255;
        this.arrowShake = tagCompound.func_74771_c("shake") & 255;
        this.inGround = tagCompound.func_74771_c("inGround") == 1;

        // NBT type 99 matches any numeric tag.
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
    public void func_70100_b_(EntityPlayer entityIn)
    {
        // Pickup runs only on the server, for a lodged bullet whose shake has finished.
        if (!this.field_70170_p.field_72995_K && this.inGround && this.arrowShake <= 0)
        {
            // Mode 1 lets anyone collect the bullet; mode 2 only creative players, who receive no
            // item.
            boolean flag = this.canBePickedUp == 1 || this.canBePickedUp == 2 && entityIn.field_71075_bZ.field_75098_d;

            // In mode 1 the player must have room for one TaldaTroItems.bala9mm_standar, or the
            // bullet stays.
            if (this.canBePickedUp == 1 && !entityIn.field_71071_by.func_70441_a(new ItemStack(TaldaTroItems.bala9mm_standar, 1)))
            {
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

    public void setArco(boolean tipo)
    {this.arco = tipo;}

    public boolean getArco()
    {return this.arco;}

    /**
     * Sets damageM, the base damage of a normal hit, before any head shot factor or cap.
     */
    public void setDamage(float damage) {this.damageM = damage;}
    
    public float getDamage() {return this.damageM;}
    
    public void setDamageI(float damage) {this.damageI = damage;}
    
    public float getDamageI() {return this.damageI;}

    public void setDamageE(float dame) {this.damageE = dame;}
    
    public float getDamageE() {return this.damageE;}
    
    /**
     * Sets how many crossed entities, nearest first, one tick may affect.
     */
    public void setCantDamage(int cdamage) {this.cantDeEntidadesAfectadas = cdamage;}
    
    public int getCantDamage() {return this.cantDeEntidadesAfectadas;}
    
    public void setPrecision(float pre) {this.precision = pre;}
    
    public float getPrecision() {return this.precision;}
    
    public void setFacing(int f) {this.facing = f;}
    
    public int getFacing() {return this.facing;}
    
    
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

    protected boolean func_70041_e_()
    {
        return false;
    }

    /**
     * Sets the amount of knockback the arrow applies when it hits a mob.
     */
    public void setKnockbackStrength(int knockback)
    {
        this.knockbackStrength = knockback;
    }


	public int getTicksInGround() {return ticksInGround;}
	
	public void setTicksInGround(int ticksInGround) {this.ticksInGround = ticksInGround;}

	private int thisId;
	private int shootingEntityId;
	/**
	 * Defaults to a single entry 0; excepciones compares both entity ids and owner ids against
	 * every entry.
	 */
	private int[] ignorar = {0};
	
	public void setIgnorar(int[]lista){this.ignorar = lista;}
	public int[] getIgnorar(){return ignorar;}
	
    public void setHeadShoot(boolean h){this.headShootEnable = h;}
    public boolean getHeadShoot(){return headShootEnable;}
    
    public void setExplotarTnt(boolean h){this.explotarTnt = h;}
    public boolean getExplotarTnt(){return explotarTnt;}

    public void setRomperVidrio(boolean h){this.romperVidrio = h;}
    public boolean getRomperVidrio(){return romperVidrio;}
    
    public void setSEntityB(int b){this.shootingEntityB = b;}
    public int getSEntityB(){return shootingEntityB;}
    public boolean func_70075_an()
    {
        return false;
    }
    private boolean critico = false;
    /**
     * Critical state lives in bit 0 of watched slot 16; setting false clears only that bit. For
     * example, a byte of 3 becomes 2.
     */
    public void setIsCritical(boolean esCritico)
    {
        byte b0 = this.field_70180_af.func_75683_a(16);
        this.critico = true;
        if(esCritico)
        {this.field_70180_af.func_75692_b(16, Byte.valueOf((byte)(b0 | 1)));}
        else
        {this.field_70180_af.func_75692_b(16, Byte.valueOf((byte)(b0 & -2)));}
    }

    public boolean getIsCritical()
    {
        byte b0 = this.field_70180_af.func_75683_a(16);
        return (b0 & 1) != 0;
    }
}
