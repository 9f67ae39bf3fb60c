/*
 * A projectile entity that flies straight under drag and gravity, damages the nearest entities
 * along its path on the server, and embeds itself in blocks it strikes. The constructors set its
 * start position and velocity, either by aiming at a target or along a shooter's yaw and pitch,
 * and func_70186_c turns a direction into a velocity with random spread. Each tick func_70071_h_
 * first syncs position, rotation, velocity and facing through slots 17 to 27 of field_70180_af:
 * the server writes them and the client reads them. It then runs either the stuck-in-block logic
 * or the in-air movement and hit logic. Damage values, hit count, ignore list and effect flags are
 * set through setters before the arrow ticks.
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
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class flechaMercenariaRedstone_entity extends Entity implements IProjectile{
	/**
	 * Block coordinates the arrow is stuck in, -1 until a block hit records them; each tick the
	 * block found here decides whether the arrow is still embedded.
	 */
	private int xTile;
    private int yTile;
    private int zTile;
    /**
     * Block and metadata captured at impact; if the block at xTile/yTile/zTile later differs in
     * either, the arrow is knocked loose.
     */
    private Block inTile;
    private int inData;
    private boolean inGround;
    /**
     * Pickup rule read by func_70100_b_: 1 lets any player take it if one item fits, 2 only when
     * the player's field_71075_bZ.field_75098_d is set, and any other value refuses pickup.
     */
    public int canBePickedUp;
    /**
     * Set to 7 on a block hit and lowered by one per tick; pickup waits until it reaches 0.
     */
    public int arrowShake;
    public Entity shootingEntity;
    /**
     * Ticks spent embedded: the first tick triggers facing, glass and TNT handling, and 1000
     * triggers func_70106_y. Saved under "life".
     */
    private int ticksInGround;
    /**
     * In-air tick count; from 5 on, the shooter itself is no longer excluded from the candidate
     * scan.
     */
    private int ticksInAir;
    /**
     * Saved and loaded with NBT, but hits apply damageM rather than this value.
     */
    private double damage;
    
    /**
     * Only read and written through setArco and getArco.
     */
    private boolean arco = true;
    /**
     * Damage dealt with DamageSource.field_76380_i, used only when the target is an
     * EntityEnderman.
     */
    private float damageE = 0;
    /**
     * Extra health removed directly after the normal hit, when greater than 0.
     */
    private float damageI = 0;
    /**
     * Main hit damage. Head shots multiply it in place, so later targets in the same volley see
     * the raised value, capped at 26.1.
     */
    private float damageM = 0;
    /**
     * Maximum number of entities damaged per tick, taken nearest first.
     */
    private int cantDeEntidadesAfectadas = 1;
    /**
     * Side index 0 to 5 chosen when the arrow first embeds, shared with the client through slot
     * 27.
     */
    private int facing = 0;
    /**
     * Only read and written through setPrecision and getPrecision.
     */
    private float precision = 1;
    private Boolean isVenomus = false;
    private Boolean isOnFire = false;  
    private Boolean headShootEnable = true;      
    /**
     * When set, an embedded hit on Material.field_151590_u or a hit on an EntityMinecartTNT calls
     * func_72885_a.
     */
    private Boolean explotarTnt = false;
    /**
     * When set, embedding in Material.field_151592_s removes that block.
     */
    private Boolean romperVidrio = false;
    /**
     * Positive values push the target away from the arrow's path; zero or less switches to the
     * knockback-resistance path in the hit code.
     */
    private int knockbackStrength = 1;
    private static final String __OBFID = "CL_00001715";
    /**
     * Tick counter that sets the sync cadence in func_70071_h_.
     */
    private int updatetick = 0;
    
    /**
     * Entity ids, and owner ids from util.getEntityOwnerID, that excepciones rejects as targets.
     */
    private int ignorar[] = {0};
    /**
     * Both ids are captured once, at construction, so excepciones compares against fixed numbers.
     */
    private int thisId = 0;
    private int shootingEntityId = 0;   
    
    
    
    /**
     * Builds the arrow from a world alone, with no shooter and no position; shootingEntity stays
     * null, so the server's first sync tick calls func_70106_y.
     */
    public flechaMercenariaRedstone_entity(World worldIn){
        super(worldIn);
        this.xTile = -1;
        this.yTile = -1;
        this.zTile = -1;
        this.damage = 2.0D;
        this.field_70155_l = 10.0D;
        func_70105_a(0.5F, 0.5F);
    }
	
	/**
	 * Same defaults as the world-only constructor, then places the arrow at the given coordinates;
	 * shootingEntity stays null here too.
	 */
	public flechaMercenariaRedstone_entity(final World worldIn, final double x, final double y, final double z){
        super(worldIn);
        this.xTile = -1;
        this.yTile = -1;
        this.zTile = -1;
        this.damage = 2.0D;
        this.field_70155_l = 10.0D;
        func_70105_a(0.5F, 0.5F);
        func_70107_b(x, y, z);
        
    }
	
	
	/**
	 * Aims from atacante toward atacado. It starts at the attacker's eye height minus 0.1, one
	 * block out toward the target, and adds an upward lob of 0.2 times the horizontal distance.
	 */
	public flechaMercenariaRedstone_entity(final World worldIn, final EntityLivingBase atacante, final EntityLivingBase atacado, float velocidadInicial, final float error){
        super(worldIn);
        this.xTile = -1;
        this.yTile = -1;
        this.zTile = -1;
        this.damage = 2.0D;
        this.field_70155_l = 10.0D;
        this.shootingEntity = (Entity)atacante;
        thisId = this.func_145782_y();
        shootingEntityId = atacante.func_145782_y();
        if (atacante instanceof EntityPlayer){
            this.canBePickedUp = 1;
        }
        // Position is set before dy is computed, because dy is measured from this start height.
        this.field_70163_u = atacante.field_70163_u + atacante.func_70047_e() - 0.10000000149011612D;
        final double dx = atacado.field_70165_t - atacante.field_70165_t;
        // Aims one third of the target's height above the bottom of its box.
        final double dy = atacado.func_174813_aQ().field_72338_b + atacado.field_70131_O / 3.0f - this.field_70163_u;
        final double dz = atacado.field_70161_v - atacante.field_70161_v;
        final double distanciaHorizontal = MathHelper.func_76133_a(dx * dx + dz * dz);
        // A target straight above or below (horizontal distance under 1e-7) skips the aiming,
        // leaving position and velocity at their defaults.
        if (distanciaHorizontal >= 1.0E-7){
            final float angulo1 = (float)(Math.atan2(dz, dx) * 180.0 / 3.141592653589793) - 90.0f;
            final float angulo2 = (float)(-(Math.atan2(dy, distanciaHorizontal) * 180.0 / 3.141592653589793));
            // Unit horizontal direction toward the target, used to start the arrow one block away
            // from the attacker along that line.
            final double nx = dx / distanciaHorizontal;
            final double nz = dz / distanciaHorizontal;
            this.func_70012_b(atacante.field_70165_t + nx, this.field_70163_u, atacante.field_70161_v + nz, angulo1, angulo2);
            // Example: a target 10 blocks away horizontally adds 2.0 to dy, so the shot rises to
            // make up for the 0.05 per tick gravity in the tick loop.
            final float altura = (float)(distanciaHorizontal * 0.2f);
            this.func_70186_c(dx, dy + altura, dz, velocidadInicial, error);
        }
    }
	
	
	/**
	 * Fires along the shooter's yaw and pitch at speed amortiguamiento * 1.5 with no spread. When
	 * isVallesta is false, the start point shifts 0.16 sideways.
	 */
	public flechaMercenariaRedstone_entity(World worldIn, EntityLivingBase shooter, float amortiguamiento, boolean isVallesta){
        super(worldIn);
        this.xTile = -1;
        this.yTile = -1;
        this.zTile = -1;
        this.damage = 2.0D;
        this.field_70155_l = 100.0D;
        this.shootingEntity = (Entity)shooter;
        thisId = this.func_145782_y();
        shootingEntityId = shooter.func_145782_y();
        if (shooter instanceof EntityPlayer){
            // Sets 0 for players, and 0 is refused by func_70100_b_, so these arrows cannot be
            // picked up.
            this.canBePickedUp = 0;
        }
        this.func_70105_a(0.5F, 0.5F);
        this.func_70012_b(shooter.field_70165_t, shooter.field_70163_u + shooter.func_70047_e(), shooter.field_70161_v, shooter.field_70177_z, shooter.field_70125_A);
        if (!isVallesta){
            // The offset uses cos and sin of the yaw; for yaw 0 it moves x by -0.16 and leaves z
            // unchanged.
            this.field_70165_t -= (double)(MathHelper.func_76134_b(this.field_70177_z / 180.0f * 3.1415927f) * 0.16f);
            this.field_70161_v -= (double)(MathHelper.func_76126_a(this.field_70177_z / 180.0f * 3.1415927f) * 0.16f);
        }
        this.field_70163_u -= 0.10000000149011612D;
        this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
        // Unit direction from yaw and pitch; yaw 0 and pitch 0 give (0, 0, 1). The speed is
        // applied by func_70186_c below.
        this.field_70159_w = -MathHelper.func_76126_a(this.field_70177_z / 180.0f * 3.1415927f) * MathHelper.func_76134_b(this.field_70125_A / 180.0f * 3.1415927f);
        this.field_70179_y = MathHelper.func_76134_b(this.field_70177_z / 180.0f * 3.1415927f) * MathHelper.func_76134_b(this.field_70125_A / 180.0f * 3.1415927f);
        this.field_70181_x = -MathHelper.func_76126_a(this.field_70125_A / 180.0f * 3.1415927f);
        // Example: amortiguamiento 2 gives a speed of 3 blocks per tick along the facing
        // direction.
        this.func_70186_c(this.field_70159_w, this.field_70181_x, this.field_70179_y, amortiguamiento * 1.5f, 0.0f);
    }
	
	
	/**
	 * Registers the synced slots: 16 is a byte whose bit 0 is the critical flag, 17 to 26 are
	 * floats for position, rotation and velocity, and 27 is an int for facing.
	 */
	@Override
    protected void func_70088_a(){
        this.field_70180_af.func_75682_a(16, Byte.valueOf((byte)0));
        this.field_70180_af.func_75682_a(17, 0.0f);
        this.field_70180_af.func_75682_a(18, 0.0f);
        this.field_70180_af.func_75682_a(19, 0.0f);
        this.field_70180_af.func_75682_a(20, 0.0f);
        this.field_70180_af.func_75682_a(21, 0.0f);
        this.field_70180_af.func_75682_a(22, 0.0f);
        this.field_70180_af.func_75682_a(23, 0.0f);
        this.field_70180_af.func_75682_a(24, 0.0f);
        this.field_70180_af.func_75682_a(25, 0.0f);
        this.field_70180_af.func_75682_a(26, 0.0f);
        this.field_70180_af.func_75682_a(27, 0);
    }
	
	
	/**
	 * Normalises (x, y, z), adds Gaussian spread of 0.0075 * inaccuracy per axis with a random
	 * sign, scales by velocity, and derives yaw and pitch from the result. A zero vector gives NaN
	 * components.
	 */
	public void func_70186_c(double x, double y, double z, final float velocity, float inaccuracy){
        final float f2 = MathHelper.func_76133_a(x * x + y * y + z * z);
        x /= f2;
        y /= f2;
        z /= f2;
        // With inaccuracy 0 the spread terms vanish, so the direction stays exact.
        x += this.field_70146_Z.nextGaussian() * (this.field_70146_Z.nextBoolean() ? -1 : 1) * 0.007499999832361937 * inaccuracy;
        y += this.field_70146_Z.nextGaussian() * (this.field_70146_Z.nextBoolean() ? -1 : 1) * 0.007499999832361937 * inaccuracy;
        z += this.field_70146_Z.nextGaussian() * (this.field_70146_Z.nextBoolean() ? -1 : 1) * 0.007499999832361937 * inaccuracy;
        // Example: (3, 0, 4) normalises to (0.6, 0, 0.8); velocity 2 gives (1.2, 0, 1.6), yaw
        // atan2(1.2, 1.6) = 36.87 degrees and pitch 0.
        x *= velocity;
        y *= velocity;
        z *= velocity;
        this.field_70159_w = x;
        this.field_70181_x = y;
        this.field_70179_y = z;
        // Previous yaw and pitch are set equal to the new ones so the first tick's smoothing
        // starts from this heading.
        final float f3 = MathHelper.func_76133_a(x * x + z * z);
        this.field_70126_B = (this.field_70177_z = (float)(Math.atan2(x, z) * 180.0 / 3.141592653589793));
        this.field_70127_C = (this.field_70125_A = (float)(Math.atan2(y, f3) * 180.0 / 3.141592653589793));
        this.ticksInGround = 0;
    }
	
	
	/**
	 * Client-side placement: applies the given position and rotation directly and ignores
	 * posRotationIncrements and isTeleport, so there is no interpolation.
	 */
	@SideOnly(Side.CLIENT)
    public void func_180426_a(final double x, final double y, final double z, final float yaw, final float pitch, final int posRotationIncrements, final boolean isTeleport){
        this.func_70107_b(x, y, z);
        this.func_70101_b(yaw, pitch);
    }
	
	
	/**
	 * Client-side velocity update. Rotation is derived from the new velocity only while the
	 * previous yaw and pitch are both exactly 0, as on a freshly spawned arrow.
	 */
	@SideOnly(Side.CLIENT)
    public void func_70016_h(final double x, final double y, final double z){
        this.field_70159_w = x;
        this.field_70181_x = y;
        this.field_70179_y = z;
        if (this.field_70127_C == 0.0f && this.field_70126_B == 0.0f){
            final float f = MathHelper.func_76133_a(x * x + z * z);
            this.field_70126_B = (this.field_70177_z = (float)(Math.atan2(x, z) * 180.0 / 3.141592653589793));
            this.field_70127_C = (this.field_70125_A = (float)(Math.atan2(y, f) * 180.0 / 3.141592653589793));
            this.field_70127_C = this.field_70125_A;
            this.field_70126_B = this.field_70177_z;
            this.func_70012_b(this.field_70165_t, this.field_70163_u, this.field_70161_v, this.field_70177_z, this.field_70125_A);
            this.ticksInGround = 0;
        }
    }
	
	
	/**
	 * Returns false for the arrow itself, its shooter, and any entity whose id or owner id appears
	 * in ignorar; anything else returns true.
	 */
	boolean excepciones(final Entity entidad){		
		final int esteId = entidad.func_145782_y(); 
		if (esteId == thisId)return false; // la propia flecha no cuenta
		if (esteId == shootingEntityId)return false;// el tirador no cuenta
		
		// The owner id is looked up once per entity, outside the loop.
		final int ignorarlength = ignorar.length;
		final int OwnerID = util.getEntityOwnerID(entidad);
		boolean volver = true;		
		// The loop does not stop at a match; any single match in either id is enough to reject the
		// entity. Example: with ignorar {42}, entity 42 and every entity whose owner id is 42 are
		// skipped.
		for( int ig = 0; ig < ignorarlength; ig++){
			if (esteId == ignorar[ig])volver=false;// si esta en la lista no cuenta
			if (OwnerID == ignorar[ig])volver=false;// si el owner esta en la lista no cuenta
		} 			
		return volver;
	}
	
	
	
	
	
	/**
     * Called to update the entity's position/logic.
     */
    public void func_70071_h_() {
        // Runs the base tick before the arrow's own sync and movement.
        super.func_70071_h_();

        // Uses the non-short-circuit OR, so the sync runs on ticks 0 to 4 and then on every
        // multiple of 20 (20, 40, ...).
        if (updatetick < 5 | updatetick % 20 == 0) {
            if (!this.field_70170_p.field_72995_K) {
                // A server arrow without a shooter is passed to func_70106_y, but its state is
                // still written to the slots below in the same call.
                if (this.shootingEntity == null) {
                    this.func_70106_y();
                }
                this.field_70180_af.func_75692_b(17, (float) this.field_70165_t);
                this.field_70180_af.func_75692_b(18, (float) this.field_70163_u);
                this.field_70180_af.func_75692_b(19, (float) this.field_70161_v);
                this.field_70180_af.func_75692_b(20, this.field_70125_A);
                this.field_70180_af.func_75692_b(21, this.field_70177_z);
                this.field_70180_af.func_75692_b(22, this.field_70127_C);
                this.field_70180_af.func_75692_b(23, this.field_70126_B);
                this.field_70180_af.func_75692_b(24, (float) this.field_70159_w);
                this.field_70180_af.func_75692_b(25, (float) this.field_70181_x);
                this.field_70180_af.func_75692_b(26, (float) this.field_70179_y);
                this.field_70180_af.func_75692_b(27, facing);
            }
            else {
                // The client overwrites its own position, rotation, velocity and facing with the
                // server's last written values, correcting drift at each sync tick.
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
                facing = (int) this.field_70180_af.func_75679_c(27);
            }
        }
        
        // Counted after the sync check, so the first call sees 0.
        updatetick += 1;
                

        
        // Initial heading from velocity, only while both previous angles are still exactly 0.
        if (this.field_70127_C == 0.0f && this.field_70126_B == 0.0f)
        {
            float f = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
            this.field_70126_B = (this.field_70177_z = (float)(Math.atan2(this.field_70159_w, this.field_70179_y) * 180.0D / Math.PI));
            this.field_70127_C = (this.field_70125_A = (float)(Math.atan2(this.field_70181_x, f) * 180.0D / Math.PI));
        }

        // Before any block hit the stored tile is (-1, -1, -1), and the lookup uses that position
        // as is.
        BlockPos blockpos = new BlockPos(this.xTile, this.yTile, this.zTile);
        IBlockState iblockstate = this.field_70170_p.func_180495_p(blockpos);
        Block block = iblockstate.func_177230_c();

        // The arrow counts as embedded only if the block's material is not Material.field_151579_a
        // and its collision box contains the arrow's current position.
        if (block.func_149688_o() != Material.field_151579_a)
        {
            block.func_180654_a(this.field_70170_p, blockpos);
            AxisAlignedBB axisalignedbb = block.func_180640_a(this.field_70170_p, blockpos, iblockstate);

            if (axisalignedbb != null && axisalignedbb.func_72318_a(new Vec3(this.field_70165_t, this.field_70163_u, this.field_70161_v)))
            {
                this.inGround = true;
            }
        }

        if (this.arrowShake > 0)
        {
            --this.arrowShake;
        }

        // Embedded arrows do not move. Each tick checks that the same block and metadata are still
        // in place, and otherwise frees the arrow.
        if (this.inGround)
        {
            int j = block.func_176201_c(iblockstate);

            if (block == this.inTile && j == this.inData)
            {
                this.setTicksInGround(this.getTicksInGround() + 1);

                // Uses the non-short-circuit AND; facing is computed once, on the server, on the
                // first embedded tick.
                if (this.getTicksInGround() == 1 & !this.field_70170_p.field_72995_K)
                {
                	// Las flechas se clavan en bloques del mismo tamaño
                	
                    Double valx = blockpos.func_177958_n()+0.5-this.field_70165_t;
                    // valx, valy and valz are the offsets from the arrow to the centre of the
                    // block it is stuck in.
                    Double valy = blockpos.func_177956_o()+0.5-this.field_70163_u;
                    Double valz = blockpos.func_177952_p()+0.5-this.field_70161_v;       
                    
                    // For blocks where func_149730_j is true, the axis with the largest squared
                    // offset picks the face. Example: arrow at (10.1, 64.5, 3.5) in block (10, 64,
                    // 3) gives valx 0.4 with the others 0, so facing becomes 4. Ties keep the
                    // previous facing because the comparisons are strict.
                    if (block.func_149730_j()){                
                    	if (valx.doubleValue()*valx.doubleValue()>valy.doubleValue()*valy.doubleValue() & valx.doubleValue()*valx.doubleValue()>valz.doubleValue()*valz.doubleValue()){
                    		if (valx<0)this.facing=5; // este
                    		if (valx>0)this.facing=4; // oeste
                    	}
                    	if (valy.doubleValue()*valy.doubleValue()>valx.doubleValue()*valx.doubleValue() & valy.doubleValue()*valy.doubleValue()>valz.doubleValue()*valz.doubleValue()){
                    		if (valy<0)this.facing=1; // arriba
                    		if (valy>0)this.facing=0; // abajo
                    	}
                    	if (valz.doubleValue()*valz.doubleValue()>valx.doubleValue()*valx.doubleValue() & valz.doubleValue()*valz.doubleValue()>valy.doubleValue()*valy.doubleValue()){
                    		if (valz<0)this.facing=3; // sur
                    		if (valz>0)this.facing=2; // norte
                    	}
                                        
                    }else{
                        // For other blocks, facing ends as the index of the opposite of the
                        // shooter's func_174811_aO() direction, assigned on the last line of this
                        // branch.
                        Entity entityIn = this.shootingEntity;                        
                        if (MathHelper.func_76135_e((float)entityIn.field_70165_t - blockpos.func_177958_n()) < 2f && MathHelper.func_76135_e((float)entityIn.field_70161_v - blockpos.func_177952_p()) < 2f){
                            double d0 = entityIn.field_70163_u + (double)entityIn.func_70047_e();
                            if (d0 - blockpos.func_177956_o() > 2D)this.facing=1;// top
                            if (blockpos.func_177956_o() - d0 > 0.0D)this.facing=0;// bottom                            
                        }    
                    	EnumFacing enumfacing = entityIn.func_174811_aO().func_176734_d();
                    	this.facing = enumfacing.func_176745_a();                 
                    }
                    // setear la direccion de la flecha 
                    
                   
                    
                }
                
                // Glass and TNT handling runs on the first embedded tick, and on both sides.
                if (this.getTicksInGround() == 1){
                	// Uses the non-short-circuit AND: the block is removed through func_175655_b
                	// with false, and the arrow goes to func_70106_y.
                	if (romperVidrio & block.func_149688_o() == Material.field_151592_s){
                		this.field_70170_p.func_175655_b(blockpos, false);// destruir el bloque                    
                		this.func_70106_y();
                	}
                	// Removes the block first, then calls func_72885_a at the arrow's position
                	// with 2 and both flags true.
                	if (explotarTnt & block.func_149688_o() == Material.field_151590_u){
                		int R = (int)(Math.random() * 10);
                		this.field_70170_p.func_175655_b(blockpos, false);// destruir el bloque
                		boolean flag = true;
                		int fuego = 2;                                     
                		this.field_70170_p.func_72885_a((Entity)null, this.field_70165_t, this.field_70163_u, this.field_70161_v, fuego, flag, flag);                                            
                		this.func_70106_y();
                	}
                	if (!this.field_70170_p.field_72995_K){                		
                	}                     	
                }
                
                // Embedded arrows reach func_70106_y after 1000 ticks, counted from ticksInGround,
                // which a reload restores from "life".
                if (this.getTicksInGround() >= 1000)
                {
                    this.func_70106_y();
                }
            }
            else
            {
                // Freed arrows keep a random 0 to 20 percent of their velocity on each axis and
                // restart both counters.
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
            // In-air path: trace blocks along this tick's motion, find entity hits, apply damage,
            // then either embed or advance.
            this.ticksInAir++;
            Vec3 vec31 = new Vec3(this.field_70165_t, this.field_70163_u, this.field_70161_v);
            Vec3 vec3 = new Vec3(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x, this.field_70161_v + this.field_70179_y);            
            // Traces from the current position to position plus velocity. A block hit shortens the
            // end vector below, so entities behind that block are not checked.
            MovingObjectPosition movingobjectposition = this.field_70170_p.func_147447_a(vec31, vec3, false, true, false);
            vec31 = new Vec3(this.field_70165_t, this.field_70163_u, this.field_70161_v);
            vec3 = new Vec3(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x, this.field_70161_v + this.field_70179_y);
			if (movingobjectposition != null){
                vec3 = new Vec3(movingobjectposition.field_72307_f.field_72450_a, movingobjectposition.field_72307_f.field_72448_b, movingobjectposition.field_72307_f.field_72449_c);
            }

            Entity entity = null;
            ArrayList<Entity> entidades = new ArrayList<Entity>();
            entidades.clear();
            // Candidates are entities in the arrow's box stretched by its velocity and padded by 1
            // block on every side.
            List list = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72321_a(this.field_70159_w, this.field_70181_x, this.field_70179_y).func_72314_b(1.0D, 1.0D, 1.0D));
            double d0 = 0.0D;
            int i;                  
            ArrayList<Double> distancias = new ArrayList<Double>();
            distancias.clear();             

            // Entity hits are only gathered on the server, so on the client the lists stay empty
            // and nothing is damaged.
            if (!this.field_70170_p.field_72995_K)
            {
                for (i = 0; i < list.size(); ++i)
                {
                    Entity entity1 = (Entity)list.get(i);
                    
                    // Entities that excepciones rejects are never hit, save the shooter, which
                    // becomes hittable once the arrow has been in the air five ticks; it is
                    // dropped again further down by the equals check.
                    if (entity1.func_70067_L() && (this.excepciones(entity1) || this.ticksInAir >= 5 && entity1 == this.shootingEntity))
                    {
                        // Each candidate's box is grown by 0.3 before the segment test, so near
                        // misses within 0.3 blocks count as hits.
                        float f1 = 0.3F;
                        AxisAlignedBB axisalignedbb1 = entity1.func_174813_aQ().func_72314_b((double)f1, (double)f1, (double)f1);
                        MovingObjectPosition movingobjectposition1 = axisalignedbb1.func_72327_a(vec31, vec3);

                        // Every intersecting entity is recorded with its distance from the start
                        // point; separately, entity and d0 keep the nearest one.
                        if (movingobjectposition1 != null){
                            double d1 = vec31.func_72438_d(movingobjectposition1.field_72307_f);
                            if (entity1 != null){        
                            	entidades.add(entity1);
                            	distancias.add(d1);
                            }               

                            if (d1 < d0 || d0 == 0.0D)
                            {
                                entity = entity1;
                                d0 = d1;
                            }
                        }
                    }
                }
            }
            
            // The two parallel lists stay the same size, since every entity is added together with
            // its distance.
            int distancias_size = distancias.size();
            int entidades_size = entidades.size();                     
                 
            boolean miss3 = true;
            
            int ordenVar = 0;
            ArrayList<Integer> orden = new ArrayList<Integer>(); 
            orden.clear();
            int lastit = 0;
            // ordenar los indices de las entidades por distancia, de menor a mayor
            for (int x = 0; x < distancias_size; x++){ 
            	// For each slot, picks the smallest distance whose index is not yet in orden.
            	// Example: distances [3.0, 1.5, 2.2] give orden [1, 2, 0].
            	int esmenor = 0;
            	Double menor = (double) 0;
            	Double mayor = (double) 0;
            	lastit = orden.size();
            	for (int vara = 0; vara < distancias_size; vara++){    
            		// evitar distancias ya usadas
            		boolean omitir = false;
            		// Scans indexes already placed in orden; this makes the sort quadratic per
            		// pass, cubic overall.
            		for (int omitido = 0; omitido < lastit; omitido++){ 
            			if (vara == orden.get(omitido))omitir=true;
            		}
            		if (!omitir){
                		mayor = distancias.get(vara);                 		
                    	if (mayor < menor | menor == 0){
                    		menor = mayor;
                    		esmenor = vara;
                    	}   
            		}            		
            	}
            	orden.add(esmenor);   
            }
            
            ordenVar = orden.size();          
            
            // Only the nearest cantDeEntidadesAfectadas entries are processed. Example: 5 hits
            // with a cap of 3 damage the three closest, and a cap of 0 or less damages none.
            if (ordenVar > cantDeEntidadesAfectadas)ordenVar = cantDeEntidadesAfectadas;
            for (int ordi = 0; ordi < ordenVar; ordi++){
            	int vara = orden.get(ordi);
            	Entity mob = entidades.get(vara);
            	
            	// The shooter is set to null here, so it takes no damage and does not trigger the
            	// func_70106_y below.
            	if(mob.equals(this.shootingEntity))mob = null;
            	if (mob instanceof EntityLivingBase){      
                    boolean flag = true;                    

                    // Players whose field_71075_bZ.field_75102_a is set, or whom a shooting
                    // player's func_96122_a rejects, are not damaged.
                    if (mob != null && mob instanceof EntityPlayer){                        
                        EntityPlayer entityplayer = (EntityPlayer)mob;
                        if (entityplayer.field_71075_bZ.field_75102_a || this.shootingEntity instanceof EntityPlayer && !((EntityPlayer)this.shootingEntity).func_96122_a(entityplayer)){
                            flag = false;
                        }
                    }
                	
                	if (this.field_70170_p.field_72995_K){																			                       
                    	flag = false;                    	
                    }
                   
                  // Uses the non-short-circuit AND: EntityEnderman targets skip this branch and
                  // are handled further down with damageE.
                  if ((!(mob instanceof EntityEnderman))&(flag)){ 
                	
                	float vidamob = ((EntityLivingBase) mob).func_110143_aJ(); 
            		Float vidamobmax = ((EntityLivingBase) mob).func_110138_aP();                    			
            		// A head shot is only tested on targets with at most 26 health and a height of
            		// at least 1. The head zone is the top fifth of the target's height.
            		if (headShootEnable){
            			miss3 = true;
            			if(vidamob > 26.0F)miss3 = false;
            			float heigth = ((EntityLivingBase) mob).field_70131_O;
            			if(heigth < 1.0F)miss3 = false;
            			if(miss3){
            				Double puntero = ((EntityLivingBase) mob).field_70163_u;
            				// Example: a target at y 64 with height 1.8 has its head line at 64 +
            				// 1.8 - 0.36 = 65.44.
            				Double cabeza = puntero+heigth-(((EntityLivingBase)mob).field_70131_O/5);
            				
            				Double bulletposX = this.field_70165_t+this.field_70159_w;
            				Double bulletposY = this.field_70163_u+this.field_70181_x;
            				Double bulletposZ = this.field_70161_v+this.field_70179_y;         				
            				
            				
    						double T0 = (double) MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y); // velocidad horizontal              				
    						
    						// Ratio of vertical to horizontal speed, used to extend the flight
    						// line to the target's horizontal distance.
    						double T = this.field_70181_x/T0;
    						
    						float angulo = (float) (-1*Math.atan(T)*180.0/Math.PI);
    						
    						double mobdX = this.field_70165_t - ((EntityLivingBase) mob).field_70165_t;
    						double mobdZ = this.field_70161_v - ((EntityLivingBase) mob).field_70161_v;
    						double a = (double) MathHelper.func_76133_a(mobdX * mobdX + mobdZ * mobdZ);
    						
    						// Since angulo is minus the arctangent of T, this equals T * a, the
    						// rise of the flight line over distance a.
    						double altura = -1*Math.tan(Math.toRadians(angulo))*a;
    						
    						double alturax = altura+this.field_70163_u;
    						
    						// Example: arrow at y 65, T = 0.1, target 5 blocks away gives 65.5,
    						// which reaches the 65.44 head line, so damageM is raised 20 percent.
    						if(alturax>=cabeza){                  				
            		            damageM=damageM*1.2F;
            		        }
            			}
            		} 
            		
            		// The cap applies after the multiplier and stays in damageM for later hits.
            		if(damageM>26.1F)damageM=26.1F; // limite de daño
            		
            	    // Saves the base knockback resistance before the temporary raise, so it can be
            	    // put back after the hit.
            	    final double baseNocroni = ((EntityLivingBase) mob).func_110148_a(SharedMonsterAttributes.field_111266_c).func_111125_b();
            	    if (this.knockbackStrength <= 0 && ((EntityLivingBase) mob).func_110148_a(SharedMonsterAttributes.field_111266_c).func_111126_e() < 0.5D){
            	    	((EntityLivingBase) mob).func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(0.5D);
            	    }
            	    // The damage source names this arrow and its shooter.
            	    DamageSource damagesource = DamageSource.func_76356_a(this, this.shootingEntity);
            	    ((EntityLivingBase) mob).func_70097_a(damagesource, damageM);
            	    // Example: health 10 after the normal hit drops to 6; with damageI 2 the
            	    // health is then set to 4.
            	    if(damageI>0){                    	
            	    	((EntityLivingBase) mob).func_70606_j(((EntityLivingBase) mob).func_110143_aJ()-damageI);
            	    }                    
            	    if(isOnFire)((EntityLivingBase) mob).func_70015_d(2);                            
            	    // Poison is applied as a PotionEffect lasting 40 ticks.
            	    if(isVenomus)((EntityLivingBase) mob).func_70690_d(new PotionEffect(Potion.field_76436_u.field_76415_H, 40));
            	    
            	    // The push is horizontal, 0.6 * strength in the arrow's direction, plus 0.1
            	    // upward. Example: strength 1 with velocity (3, 0, 4) pushes by (0.36, 0.1,
            	    // 0.48).
            	    if (this.knockbackStrength > 0){
            	    	float f2 = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);

            	    	if (f2 > 0.0F){
            	    		((EntityLivingBase) mob).func_70024_g(this.field_70159_w * (double)this.knockbackStrength * 0.6000000238418579D / (double)f2, 0.1D, this.field_70179_y * (double)this.knockbackStrength * 0.6000000238418579D / (double)f2);
            	    	}
            	    }else{
            	    	// With knockback turned off, the target's knockback-resistance attribute
            	    	// was raised to at least 0.5 as a base value for the hit above, and its
            	    	// base value is put back here.
            	    	((EntityLivingBase) mob).func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(baseNocroni);
            	    }
                    
                   }
            	// Uses the non-short-circuit AND, so Endermen take only damageE, through
            	// DamageSource.field_76380_i.
            	if ((mob instanceof EntityEnderman)&(flag)){ 
                	mob.func_70097_a(DamageSource.field_76380_i, (float)damageE);
                }
                  
                // func_70106_y does not end the loop, so every target up to the cap is still
                // processed in this tick.
                this.func_70106_y();
            	
            	}   
          // en el caso de que no sea entitylivingbase valida entidad de otro tipo            
            if (mob instanceof EntityMinecartTNT){
	        	// A minecart TNT target gets func_72885_a at its own position with 3 on the
	        	// server, and the cart goes to func_70106_y. The arrow is passed to func_70106_y
	        	// either way.
	        	if (explotarTnt){	        		
            		if (!this.field_70170_p.field_72995_K){
            			boolean flag = true;
            			int fuego = 3;                       
            			this.field_70170_p.func_72885_a((Entity)null, (mob).field_70165_t, (mob).field_70163_u, mob.field_70161_v, fuego, flag, flag);                                        	   
            		}
            		mob.func_70106_y();
	            }
	        	this.func_70106_y();
    			}            
            // Any other non-shooter entity in the ordered list also sends the arrow to
            // func_70106_y, even if it was not damaged.
            if (mob != null)
            {
            	this.func_70106_y();
            }            	
            	
            }
      
            // If any entity was hit, the nearest one replaces a block hit, so the arrow does not
            // embed on that tick.
            if (entity != null)
            {
                movingobjectposition = new MovingObjectPosition(entity);
            }

            // Block hit only, with no entity on the hit result: record the block, stop at the
            // impact point and switch to the embedded state.
            if (movingobjectposition != null && movingobjectposition.field_72308_g == null)
            {
                BlockPos MovingObjectposblockpos = movingobjectposition.func_178782_a();
                this.xTile = MovingObjectposblockpos.func_177958_n();
                this.yTile = MovingObjectposblockpos.func_177956_o();
                this.zTile = MovingObjectposblockpos.func_177952_p();
                iblockstate = this.field_70170_p.func_180495_p(MovingObjectposblockpos);
                this.inTile = iblockstate.func_177230_c();
                this.inData = this.inTile.func_176201_c(iblockstate);
                // Velocity becomes the vector to the impact point, so the position update at the
                // end of the tick lands there.
                this.field_70159_w = ((float)(movingobjectposition.field_72307_f.field_72450_a - this.field_70165_t));
                this.field_70181_x = ((float)(movingobjectposition.field_72307_f.field_72448_b - this.field_70163_u));
                this.field_70179_y = ((float)(movingobjectposition.field_72307_f.field_72449_c - this.field_70161_v));
                float f2 = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70181_x * this.field_70181_x + this.field_70179_y * this.field_70179_y);
                // Pulls back 0.05 along that vector; after the final move the arrow rests 0.05
                // blocks short of the impact point.
                this.field_70165_t -= this.field_70159_w / f2 * 0.05000000074505806D;
                this.field_70163_u -= this.field_70181_x / f2 * 0.05000000074505806D;
                this.field_70161_v -= this.field_70179_y / f2 * 0.05000000074505806D;
                // Sets shake to 7 ticks and clears bit 0 of slot 16.
                this.inGround = true;
                this.arrowShake = 7;
                this.setIsCritical(false);

                // Lets the struck block react through func_180634_a, unless its material is
                // Material.field_151579_a.
                if (this.inTile.func_149688_o() != Material.field_151579_a)
                {
                    this.inTile.func_180634_a(this.field_70170_p, MovingObjectposblockpos, iblockstate, this);
                }
            }

            // Applied on every in-air tick, including the one that embeds the arrow.
            this.field_70165_t += this.field_70159_w;
            this.field_70163_u += this.field_70181_x;
            this.field_70161_v += this.field_70179_y;
            // Yaw and pitch come from the velocity vector, with pitch measured against horizontal
            // speed.
            float f3 = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
            this.field_70177_z = (float)(Math.atan2(this.field_70159_w, this.field_70179_y) * 180.0D / Math.PI);
            this.field_70125_A = (float)(Math.atan2(this.field_70181_x, f3) * 180.0D / Math.PI);

            // Moves the previous angles by whole turns so the difference stays in [-180, 180).
            // Example: previous yaw 170 and new yaw -170 become -190 and -170, a step of 20.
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

            // Turns only 20 percent of the way toward the new heading each tick. Example: previous
            // -190 and target -170 give -186.
            this.field_70125_A = this.field_70127_C + (this.field_70125_A - this.field_70127_C) * 0.2F;
            this.field_70177_z = this.field_70126_B + (this.field_70177_z - this.field_70126_B) * 0.2F;
            // Per-tick drag factor 0.99 and gravity 0.05. Example: velocity (0, 0, 3) in air
            // becomes (0, -0.05, 2.97).
            float f4 = 0.99F;
            float f1 = 0.05F;

            // When func_70090_H is true, the arrow spawns 4 bubble particles a quarter step behind
            // it, and drag becomes 0.6.
            if (this.func_70090_H())
            {
                for (int l = 0; l < 4; ++l)
                {
                    float f5 = 0.25F;
                    this.field_70170_p.func_175688_a(EnumParticleTypes.WATER_BUBBLE, this.field_70165_t - this.field_70159_w * (double)f5, this.field_70163_u - this.field_70181_x * (double)f5, this.field_70161_v - this.field_70179_y * (double)f5, this.field_70159_w, this.field_70181_x, this.field_70179_y, new int[0]);
                }

                f4 = 0.6F;
            }

            if (this.func_70026_G())
            {
                this.func_70066_B();
            }

            this.field_70159_w *= (double)f4;
            this.field_70181_x *= (double)f4;
            this.field_70179_y *= (double)f4;
            // Gravity is subtracted after drag, so it is not scaled by the drag factor.
            this.field_70181_x -= (double)f1;
            this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
            this.func_145775_I();
        }
    }

    
    /**
     * (abstract) Protected helper method to write subclass entity data to NBT.
     */
    public void func_70014_b(final NBTTagCompound tagCompound){
        // Coordinates are stored as shorts; values outside -32768 to 32767 wrap, so 40000 saves as
        // -25536. Damage values, flags, facing, ignorar and the shooter are not written.
        tagCompound.func_74777_a("xTile", (short)this.xTile);
        tagCompound.func_74777_a("yTile", (short)this.yTile);
        tagCompound.func_74777_a("zTile", (short)this.zTile);
        tagCompound.func_74777_a("life", (short)this.ticksInGround);
        final ResourceLocation resourcelocation = (ResourceLocation)Block.field_149771_c.func_177774_c(this.inTile);
        // Stores the block's registry name, or an empty string when the registry has none for
        // inTile.
        tagCompound.func_74778_a("inTile", (resourcelocation == null) ? "" : resourcelocation.toString());
        tagCompound.func_74774_a("inData", (byte)this.inData);
        tagCompound.func_74774_a("shake", (byte)this.arrowShake);
        tagCompound.func_74774_a("inGround", (byte)(this.inGround ? 1 : 0));
        tagCompound.func_74774_a("pickup", (byte)this.canBePickedUp);
        tagCompound.func_74780_a("damage", this.damage);
    }
    
    /**
     * (abstract) Protected helper method to read subclass entity data from NBT.
     */
    public void func_70037_a(final NBTTagCompound tagCompund){
        // Reads the tile coordinates back as shorts, matching the writer.
        this.xTile = tagCompund.func_74765_d("xTile");
        this.yTile = tagCompund.func_74765_d("yTile");
        this.zTile = tagCompund.func_74765_d("zTile");
        this.ticksInGround = tagCompund.func_74765_d("life");
        // A string tag (type 8) is looked up by name; otherwise the byte is read as an unsigned
        // numeric block id.
        if (tagCompund.func_150297_b("inTile", 8)){
            this.inTile = Block.func_149684_b(tagCompund.func_74779_i("inTile"));
        }
        else{
            this.inTile = Block.func_149729_e(tagCompund.func_74771_c("inTile") & 0xFF);
        }
        // & 0xFF reads the stored bytes as 0 to 255.
        this.inData = (tagCompund.func_74771_c("inData") & 0xFF);
        this.arrowShake = (tagCompund.func_74771_c("shake") & 0xFF);
        this.inGround = (tagCompund.func_74771_c("inGround") == 1);
        // Type 99 matches any numeric tag. Without "damage", the field keeps the 2.0 set by the
        // constructor.
        if (tagCompund.func_150297_b("damage", 99)){
            this.damage = tagCompund.func_74769_h("damage");
        }
        // Without "pickup", a boolean "player" tag maps to 1 or 0; with neither, the current value
        // is kept.
        if (tagCompund.func_150297_b("pickup", 99)){
            this.canBePickedUp = tagCompund.func_74771_c("pickup");
        }
        else if (tagCompund.func_150297_b("player", 99)){
            this.canBePickedUp = (tagCompund.func_74767_n("player") ? 1 : 0);
        }
    }
    
    /**
     * Called by a player entity when they collide with an entity
     */
    public void func_70100_b_(final EntityPlayer entityIn){
        // Pickup needs the server side, an embedded arrow and a shake counter that has reached 0.
        if (!this.field_70170_p.field_72995_K && this.inGround && this.arrowShake <= 0){
            // With rule 2, no item is added and no inventory room is checked.
            boolean flag = this.canBePickedUp == 1 || (this.canBePickedUp == 2 && entityIn.field_71075_bZ.field_75098_d);
            // Rule 1 requires that one Items.field_151032_g fits in the inventory; if it does not
            // fit, the arrow stays.
            if (this.canBePickedUp == 1 && !entityIn.field_71071_by.func_70441_a(new ItemStack(Items.field_151032_g, 1))){
                flag = false;
            }
            if (flag){
                // Pitch is randomised around 2.0 at volume 0.2; then func_71001_a is called with
                // this arrow and 1, and the arrow goes to func_70106_y.
                this.func_85030_a("random.pop", 0.2f, ((this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.7f + 1.0f) * 2.0f);
                entityIn.func_71001_a(this, 1);
                this.func_70106_y();
            }
        }
    }
    
	public void setArco(boolean arrow){
		arco = arrow;
	}
	
	public boolean getArco(){
		return arco;
	}
	
	/**
	 * Sets damageM, the value head shots multiply and the 26.1 cap limits.
	 */
	public void setDamage(float dp) {
		damageM = dp;
	}

	public float getDamage() {
		return damageM;
	}

	/**
	 * Any value above 0 removes that much health directly after each normal hit.
	 */
	public void setDamageI(float dp) {
		damageI = dp;
	}

	public float getDamageI() {
		return damageI;
	}

	public void setDamageE(float dp) {
		damageE = dp;
	}

	public float getDamageE() {
		return damageE;
	}
	
	/**
	 * Values of 0 or less mean no entity is damaged.
	 */
	public void setCantDamage(int dp) {
		cantDeEntidadesAfectadas = dp;
	}

	public int getCantDamage() {
		return cantDeEntidadesAfectadas;
	}
	
	public void setPrecision(float pres) {
		precision = pres;
	}

	public float getPrecision() {
		return precision;
	}
	
	/**
	 * On the client, the next sync tick overwrites this with slot 27.
	 */
	public void setFacing(int fac){
		facing = fac;	
	}

	public int getFacing(){
		return facing;
	}	
	
	public boolean getIsVenomus(){
		return isVenomus;
	}	
	
	/**
	 * Applies 40 ticks of Potion.field_76436_u to each living non-Enderman target hit.
	 */
	public void setIsVenomus(boolean v){
		isVenomus = v;
	}
	
	public boolean getIsOnFire(){
		return isOnFire;
	}	
	
	/**
	 * Calls func_70015_d(2) on each living non-Enderman target hit.
	 */
	public void setIsOnFire(boolean f){
		isOnFire = f;
	}
	/**
     * Returns true if it's possible to attack this entity with an item.
     */
    public boolean func_70075_an(){
        // Always false for this arrow.
        return false;
    }
    
    /**
     * Returns whether this entity triggers the blocks it walks on.
     */
    protected boolean func_70041_e_(){
        // Always false for this arrow.
        return false;
    }
    
    /**
     * 0 or less switches a hit to the raised-resistance path instead of a push.
     */
    public void setKnockbackStrength(int strength){
        this.knockbackStrength = strength;
    }
    
    /**
     * Only bit 0 of slot 16 changes; the other bits are preserved.
     */
    public void setIsCritical(final boolean critical){
        final byte b0 = this.field_70180_af.func_75683_a(16);
        if (critical){
            this.field_70180_af.func_75692_b(16, (byte)(b0 | 0x1));
        }
        else{
            // 0xFFFFFFFE clears bit 0 alone.
            this.field_70180_af.func_75692_b(16, (byte)(b0 & 0xFFFFFFFE));
        }
    }

    /**
     * True when bit 0 of slot 16 is set.
     */
    public boolean getIsCritical()
    {
        byte b0 = this.field_70180_af.func_75683_a(16);
        return (b0 & 1) != 0;
    }
	
    
    /**
     * Returns the ticksInGround counter read in func_70071_h_.
     */
    public int getTicksInGround()
    {
        return this.ticksInGround;
    }

    public void setTicksInGround(int InGroundTime)
    {
        this.ticksInGround = InGroundTime;
    }
    
    /**
     * Stores the array as given, so later changes to it by the caller affect excepciones.
     */
    public void setIgnorar(int[] dp) {
		ignorar = dp;
	}

	public int[] getIgnorar() {
		return ignorar;
	}
	
	/**
	 * When false, damageM is never multiplied for head shots.
	 */
	public void setHeadShoot(boolean h){
		headShootEnable = h;
	}	
	
	public boolean getHeadShoot(){
		return headShootEnable;
	}
	
	/**
	 * Read on the first embedded tick and on minecart TNT hits.
	 */
	public void setExplotarTnt(boolean h){
		explotarTnt = h;
	}	
	
	public boolean getExplotarTnt(){
		return explotarTnt;
	}
	
	/**
	 * Read on the first embedded tick.
	 */
	public void setRomperVidrio(boolean h){
		romperVidrio = h;
	}	
	
	public boolean getRomperVidrio(){
		return romperVidrio;
	}
}
