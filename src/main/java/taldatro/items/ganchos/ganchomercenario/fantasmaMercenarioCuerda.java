/*
 * Runs an invisible helper mob that follows a grappling hook's rope. Each tick the server reads
 * the rope settings from the hook item's tag and measures how far the shooter is from the hooked
 * block. When that distance exceeds the allowed length, the server computes a point on a sphere
 * around the block and publishes it through synced data slots. The client decodes those slots and
 * applies them as the shooter's position and motion, and a climb step lifts the shooter beside the
 * hooked block once a released rope has shrunk. setShootingEntity, setGanchoEntity and setGancho
 * are needed on the server before the first update: a missing shooter or hook entity starts
 * removal, and a missing item stops the work. Removal also starts after 12000 ticks, and it kills
 * the hook entities and then the helper itself.
 */
package taldatro.items.ganchos.ganchomercenario;

import java.util.ArrayList;

import taldatro.items.TaldaTroItems;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityFlying;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.BlockPos;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class fantasmaMercenarioCuerda extends EntityFlying
{
	
    private InventoryBasic mercenaryInventory;
	/**
	 * Own tick counter, zeroed in func_70088_a and raised once at the end of each func_70071_h_;
	 * it gates the first-two-tick id exchange, the 12000-tick expiry and the 2400-tick despawn
	 * check.
	 */
	private int ticksExisted;
    /**
     * Player or mob being pulled; the server sets it through setShootingEntity, and the client
     * looks it up from the id in slot 28 during its first two ticks.
     */
    private EntityLivingBase shootingEntity;
    private int shootingEntityId = 0;
    private Entity targetEntity;
    private int targetEntityId = 0;
    /**
     * Hook entity whose block positions anchor the rope; when it is null, the update sets
     * exorcisar.
     */
    private ganchoMercenario_entity GanchoEntity;
    private int GanchoEntityId = 0;
    /**
     * Second hook entity, read only at removal, where it is killed along with GanchoEntity.
     */
    private ganchoMercenario_entity GanchoEntityLocal;
    private int GanchoEntityIdLocal = 0;
    private ItemStack gancho = null;
    private Item ganchoItem = null;//estos item&stack para guardar el gancho, tal vez no usados
    /**
     * Distance from the shooter's head height to the hooked block's centre, measured on the server
     * and synced through slot 31.
     */
    private float longitud= 0;
    /**
     * Current allowed rope length, read from the hook item's tag each tick and kept between 0.5
     * and longitudMaximaMaxima while reeling.
     */
    private float longitudMaxima= 10;
    private float longitudMaximaMaxima= 10;
    private Vec3 pivote00;
	private int fantasmaId =0;
	private boolean subir = false;
	private int movimiento = 0;
	private boolean hacerAlgo = false;
	private boolean exorcisar = false;
	/**
	 * Decimal digits: thousands for subir, hundreds for movimiento+5, tens for hacerAlgo, units
	 * for exorcisar; movimiento must stay in -5..4 or its digit spills into the subir digit.
	 * Example: subir false, movimiento -1, hacerAlgo true, exorcisar false gives 400+10 = 410.
	 */
	private int smhe = 0;//subir, movimiento, hacerAlgo y exorcisar empaquetados en un numero
	/**
	 * Countdown once expiry or release is reached; it starts at 5 and is never reset, so removal
	 * happens on the sixth such tick, when the value checked is 0.
	 */
	private int ticksToexorcisar = 5;
	private boolean eselhumano =false;
	private int[] ignorar = new int[]{0};

	private static DamageSource danoPorCaidas = DamageSource.field_76379_h;
	private static DamageSource asfixia = DamageSource.field_76368_d;
	private static DamageSource lava = DamageSource.field_76371_c;
   
    public fantasmaMercenarioCuerda(World worldIn){
    	super(worldIn);
        
        // Hitbox is 0.1 by 0.1, and the inventory below has 39 slots.
        this.func_70105_a(0.1F, 0.1F);
		this.mercenaryInventory = new InventoryBasic("Items", false, 39);
        this.field_70178_ae = true;//inmune al fuego
        
        this.func_180431_b(danoPorCaidas);
    	this.func_180431_b(asfixia);
    	this.func_180431_b(lava);
    	this.func_82150_aj();
    	this.func_174810_b(true);//silencioso
    }
                
    public boolean func_70067_L()
    {
        return false;
    }
    
    public boolean func_70104_M()
    {
        return false;
    }
    
    @Override
    protected void func_110147_ax()
    {
    	super.func_110147_ax();
    	// Movement speed 0.3, max health 200 and, below, attack damage 2, which func_70652_k reads
    	// when hitting.
    	this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.30000001192092896D);
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(200.0D);
		// The attack-damage attribute is registered before it is set, because the lookup on the
		// next line needs it to exist.
		this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(2.0D);
    }
    
    /**
     * Values 2 to 5 select the four mercenary arrow items in TaldaTroItems; any other value,
     * including 0, 1 and negatives, returns the default item assigned on the first line.
     */
    Item flecha(int f)//retorna flecha componente necesario para hacer una flecha de cierto tipo
	{
		Item flecha = Items.field_151032_g;
		switch(f)
		{
			case 2: flecha = TaldaTroItems.flechaMercenariaAcero;break;
			case 3: flecha = TaldaTroItems.flechaMercenariaRedstone;break;
			case 4: flecha = TaldaTroItems.flechaMercenariaObsidiana;break;
			case 5: flecha = TaldaTroItems.flechaMercenariaExplosiva;break;
			default: break;
		}
		return flecha;
	}

    @Override
	protected void func_70088_a()
    {
    	super.func_70088_a();
    	this.ticksExisted = 0;
    	/* 15= 1
    	 * 19-21= posicion X, Y, Z del jugador
    	 * 22= pitch del jugador
    	 * 23= yaw del jugador
    	 * 24-26= movimiento X, Y, Z del jugador
    	 * 27= smhe
    	 * 28-29= ids jugador, gancho
    	 * 30-31= máxima longitud, longitud */
    	this.field_70180_af.func_75692_b(15, Byte.valueOf((byte) 1));
    	// Slot 18 is a byte starting at 0, which func_70922_bv compares with 1.
    	this.field_70180_af.func_75682_a(18, Byte.valueOf((byte) 0));
    	this.field_70180_af.func_75682_a(19, 0.0F);
    	this.field_70180_af.func_75682_a(20, 0.0F);
    	this.field_70180_af.func_75682_a(21, 0.0F);
    	this.field_70180_af.func_75682_a(22, 0.0F);
    	this.field_70180_af.func_75682_a(23, 0.0F);
    	this.field_70180_af.func_75682_a(24, 0.0F);
    	this.field_70180_af.func_75682_a(25, 0.0F);
    	this.field_70180_af.func_75682_a(26, 0.0F);
    	// A zero smhe decodes on the client as subir false, movimiento -5, hacerAlgo false and
    	// exorcisar false, so the client applies nothing until the server writes slot 27.
    	this.field_70180_af.func_75682_a(27, 0);
    	this.field_70180_af.func_75682_a(28, 0);
    	this.field_70180_af.func_75682_a(29, 0);
    	this.field_70180_af.func_75682_a(30, 0.0F);
    	this.field_70180_af.func_75682_a(31, 0.0F);
    }
    /**
	 * Called when the mob's health reaches 0.
	 */
    public void func_70645_a(DamageSource cause)
    {
    	
	
    }
    
   
    
    /**
     * Only the superclass data is saved: none of the shooter, hook or item references are written,
     * so a reloaded helper has a null shooter and hook, sets exorcisar on its first update and
     * removes itself after the countdown.
     */
    public void func_70014_b(NBTTagCompound tagCompound)
    {
        super.func_70014_b(tagCompound);
    }
    
    public void func_70037_a(NBTTagCompound tagCompund)
    {
    
    	super.func_70037_a(tagCompund);
        this.func_98053_h(true);
    }
    protected String func_70621_aR()//sonido al ser golpeado
    {
        return "mob.wolf.hurt";
    }
    protected String func_70673_aS()//sonido al morir
    {
        return "mob.wolf.death";
    }
    protected float func_70599_aP()//volumen al golpear
    {
        return 0.4F;
    }
    protected Item func_146068_u()//item que suelta al ser asesinado
    {
		return Item.func_150899_d(-1);
    }
    /**
     * Used to update the AI.
     */
    public void func_70636_d()
    {
    	
    	super.func_70636_d();
    	
	}
    
    public void setCombatTask()
    {
    	
	}
    /**
     * Called frequently so the entity can update its state every tick as required.
     */
    public void func_70071_h_()
    {
    	super.func_70071_h_();
    	// 12000 ticks; past this the removal countdown starts even if no release was requested.
    	int ticksMaximos = 1200*10;//1200 es un minuto
    	// hacerAlgo starts true each tick and each missing or dead link below clears it; a null
    	// shooter or hook entity also sets exorcisar, which the server never clears, so a release
    	// request holds for good.
    	hacerAlgo = true;
    	double ex  =0;
    	double ey = 0;
    	double ez  =0;
    	float enp  =0;
    	float eny  =0;//posicion del jugador jalado
    	double emx  =0;
    	double emy  =0;
    	double emz  =0;
    	double gbx= 0.5;
    	double gby= 0.5;
    	double gbz= 0.5;
    	int h,e,sub;
    	// Both are rebuilt each tick: on the server from the item tag, on the client from slot 27.
    	smhe =0;
    	movimiento =0;
    	if(shootingEntity!=null){if(!shootingEntity.func_70089_S())hacerAlgo = false;}else{exorcisar = true;hacerAlgo = false;}
    	if(GanchoEntity!=null)
    	{
    		if(!GanchoEntity.func_70089_S())hacerAlgo = false;
    		else
    		{
    			if(GanchoEntity.getTicksInGround()<2);else //si no está el gancho ya tierra
    			{
    			}
    		}
    	}else{exorcisar = true;hacerAlgo = false;}
    	// A soltar tag of true on the hook item requests release, while a null item only stops the
    	// work and does not start removal.
    	if(gancho!=null){boolean soltar = getBooleantag(gancho,"soltar"); if(soltar){exorcisar = true;}}else hacerAlgo = false;
    	if(hacerAlgo)
		{
    		// The item's tag holds the rope state: the length is re-read each tick and the reeled
    		// value is written back, so the item and the helper stay in step.
    		longitudMaxima = getFloattag(gancho , "longitudMaxima");
    		longitudMaximaMaxima = getFloattag(gancho , "longitudMaximaMaxima");
    		float scantidad = getFloattag(gancho , "scantidad");
    		movimiento = getInttag(gancho , "movimiento");
    		int movimientoMax = getInttag(gancho , "movimientoMax");
    		int movimientoMin = getInttag(gancho , "movimientoMin");
    		// Reeling out changes the length by scantidad*movimiento per tick, with a ceiling.
    		// Example: from 4 with scantidad 0.5 and movimiento 2 it becomes 5, and from 9.5 with
    		// longitudMaximaMaxima 10 it would reach 10.5 and is cut to 10.
    		if(movimiento >0)
    		{
    			if(longitudMaxima<longitudMaximaMaxima)
    			longitudMaxima += scantidad*movimiento;
    			if(longitudMaxima>=longitudMaximaMaxima)
    			longitudMaxima =longitudMaximaMaxima;
    			setFloattag(gancho,"longitudMaxima",longitudMaxima);
    		}
    		// Reeling in mirrors this with a floor of 0.5: from 0.8 with scantidad 0.5 and
    		// movimiento -1 it drops to 0.3 and is set to 0.5.
    		if(movimiento <0)
    		{
    			if(longitudMaxima>0.5f)
    			longitudMaxima += scantidad*movimiento;
    			if(longitudMaxima<=0.5f)
    			longitudMaxima =0.5f;
    			setFloattag(gancho,"longitudMaxima",longitudMaxima);
    		}
    		//simplificando idea del programa y ahorrando recursos, esta variable de máxima longitud se encargará de definir si el gancho se sale o se jala
    	
		}
    	// During the first two ticks the server publishes the shooter id, hook id and starting
    	// length (the item's longitudMaximaMaxima) in slots 28-30; the client reads them back and
    	// resolves the shooter from its id, keeping that reference afterwards.
    	if(this.ticksExisted<2)
    			{
    		if(!this.field_70170_p.field_72995_K&hacerAlgo)
    		{ 
    				shootingEntityId = shootingEntity.func_145782_y();
    				GanchoEntityId = GanchoEntity.func_145782_y();
    				longitudMaxima = getFloattag(gancho,"longitudMaximaMaxima");
    		this.field_70180_af.func_75692_b(28, Integer.valueOf(shootingEntityId));
    		this.field_70180_af.func_75692_b(29, Integer.valueOf(GanchoEntityId));
    		this.field_70180_af.func_75692_b(30, Float.valueOf(longitudMaxima));
    		
    		}
    				if(this.field_70170_p.field_72995_K)
    				{
    		shootingEntityId = this.field_70180_af.func_75679_c(28);
    		GanchoEntityId = this.field_70180_af.func_75679_c(29);
    		longitudMaxima = this.field_70180_af.func_111145_d(30);
    		if(shootingEntityId>0)this.shootingEntity = (EntityLivingBase)this.field_70170_p.func_73045_a(shootingEntityId);
    		if(GanchoEntityId>0){}
    				}
    			}
    	// Server only: the rope length runs from the shooter's position raised by its height to
    	// the centre of the hooked block (block coordinates plus 0.5), and both lengths go out in
    	// slots 30 and 31.
    	if(!this.field_70170_p.field_72995_K&hacerAlgo)
    	{
    		BlockPos ganchoBloque = GanchoEntity.getGBlockpos();  gbx = ganchoBloque.func_177958_n()+0.5;  gby = ganchoBloque.func_177956_o()+0.5;  gbz = ganchoBloque.func_177952_p()+0.5;
			Vec3 sev = shootingEntity.func_174791_d().func_72441_c(0.0D, ((EntityLivingBase)shootingEntity).field_70131_O, 0.0D);
						    		longitud = (float)sev.func_72438_d(new Vec3(gbx, gby, gbz));//distancia entre jugador y gancho
			longitudMaxima = getFloattag(gancho,"longitudMaxima");		    
			this.field_70180_af.func_75692_b(30, Float.valueOf(longitudMaxima));
        	this.field_70180_af.func_75692_b(31, Float.valueOf(longitud));
    		this.shootingEntity.field_70143_R = 1; //no fall damage
    	}
    	if(!this.field_70170_p.field_72995_K)//Actualizar movimientos, para ser leídos luego por el cliente
    	{
    		smhe = 0;
    			if(subir)smhe += 1000;
    			smhe += (movimiento+5)*100;
    			if(hacerAlgo)smhe += 10;
    			if(exorcisar)smhe +=1;
    		this.field_70180_af.func_75692_b(27, Integer.valueOf(smhe));
    		// Captures the shooter's position, pitch and head yaw before any move this tick; they
    		// stay 0 when hacerAlgo is false.
    		if(hacerAlgo){ex=shootingEntity.field_70165_t;  ey=shootingEntity.field_70163_u;  ez=shootingEntity.field_70161_v;  enp=shootingEntity.field_70125_A;  eny=shootingEntity.field_70759_as;}//posicion antes de movimiento
			if(!exorcisar)//para no modificar posicion original si se está jalando
			{
				
				
				// A new point is computed only when the rope is stretched past its allowed length;
				// otherwise the else branch mirrors the shooter as it is, with zero motion.
				if( hacerAlgo &longitud>longitudMaxima)	// si hay jalón u operación
				{
					// The measured length is replaced by the allowed length minus 0.5 and serves
					// as the pendulum length for T; the climb check later in this tick sees this
					// value, so longitudMaxima 1.0 gives 0.5, which passes its 0.6 test.
					longitud = longitudMaxima -0.5f;//hipotenusa
					BlockPos ganchoBloque = GanchoEntity.getGBlockpos();
					gbx = ganchoBloque.func_177958_n()+0.5;
					gby = ganchoBloque.func_177956_o()+0.5;
					gbz = ganchoBloque.func_177952_p()+0.5;
					
					
					// dPos* points from the block centre to the shooter, and longitud0 is their
					// horizontal distance.
					double dPosX = ex - gbx;
	                double dPosY = ey - gby;
	                double dPosZ = ez - gbz;
	                double longitud0 = MathHelper.func_76133_a(dPosX * dPosX + dPosZ * dPosZ);
	                                
	                // anguloP is the elevation in degrees, negated, so a shooter below the block
	                // gives a positive value; anguloY is the atan2 heading less 90 degrees.
	                float anguloP = (float)(Math.atan(dPosY / longitud0) * -1.0D * 180.0D / 3.141592653589793D);
	                float anguloY = (float)(Math.atan2(dPosZ, dPosX) * 180.0D / 3.141592653589793D) - 90.0F;
	                // The helper is first placed on the shooter's position, then moved again to
	                // the computed point below.
	                func_70107_b(ex, ey, ez);
	                
	                double T;
	                double rotacionYaw,rotacionPitch;
	                double nposX,nposY,nposZ;
	                double distancia,vxz,axz,longitud1;
	                float anguloP1;
	                distancia = longitudMaxima;
	                rotacionYaw = anguloY/180.0f * 3.1415926D;
	                rotacionPitch = anguloP/180.0f * 3.1415926D;
	                
		            // Adding 12.5663704 (4π) only lifts a negative angle into positive range and
		            // leaves sine and cosine unchanged. After subtracting π/2, the yaw equals the
		            // atan2 heading minus π, which turns the subtracted cos/sin terms below toward
		            // the shooter's side of the block.
		            if (rotacionYaw < 0.0 ) {rotacionYaw = 12.5663704D + rotacionYaw;}//limite negativo
		            rotacionYaw= rotacionYaw -1.5707963D; //orientacion offset, =90°
		            
		            
		            if (rotacionYaw < 0.0 ) {rotacionYaw = 12.5663704D + rotacionYaw;} //limite negativo
		            // T is a pendulum period, 2π·sqrt(L/9.8) seconds, times 20 to give ticks.
		            // Example: longitudMaxima 10 gives L 9.5 and T ≈ 20·6.283·0.985 ≈ 123.7 ticks.
		            T= 20* (6.283185307D * Math.sqrt(longitud / ((double)9.8)) );			
				    // vxz covers twice the horizontal offset in one period, axz spreads that over
				    // half a period, and longitud1 pulls the offset in by axz. Example: with T
				    // 123.7 and longitud0 8, vxz ≈ 0.129, axz ≈ 0.0021 and longitud1 ≈ 7.998.
				    vxz=  (float)(longitud0 *2 / T );
				    axz=vxz/(T/2);
				    longitud1 = longitud0 - axz; 
				    
				    // The pitch taken from the slightly shorter longitud1 is a little steeper,
				    // moving the target toward the point straight below the block; above 89
				    // degrees it is pinned at 90.
				    anguloP1 =  (float)(Math.atan(dPosY / longitud1) * -1.0D * 180.0D / 3.141592653589793D);
				    if(anguloP1>89)anguloP1=90;
				    rotacionPitch = anguloP1/180.0f * 3.1415926D;
		            // The new point lies on a sphere of radius longitudMaxima around the block
		            // centre: cos(pitch)·distancia horizontally along the shooter's heading and
		            // sin(pitch)·distancia vertically.
		            nposX = gbx - Math.cos(rotacionYaw)*(Math.cos(rotacionPitch)*distancia);
					nposY = gby - (Math.sin(rotacionPitch)*distancia);
					nposZ = gbz - (Math.sin(rotacionYaw )*(Math.cos(rotacionPitch)*distancia));
		            
					func_70107_b(nposX, nposY, nposZ);
					
		            // Slots 19-23 carry the shooter's pre-move position and angles, and 24-26 the
		            // step from there to the new point, which the client applies as the shooter's
		            // motion.
		            this.field_70180_af.func_75692_b(19, Float.valueOf((float)ex));
		            this.field_70180_af.func_75692_b(20, Float.valueOf((float)ey));
		            this.field_70180_af.func_75692_b(21, Float.valueOf((float)ez));
					
		            this.field_70180_af.func_75692_b(22, Float.valueOf((float)anguloP));
		            this.field_70180_af.func_75692_b(23, Float.valueOf((float)anguloY));
		            
		            this.field_70180_af.func_75692_b(24, Float.valueOf((float)(nposX - ex)));
		            this.field_70180_af.func_75692_b(25, Float.valueOf((float)(nposY - ey)));
		            this.field_70180_af.func_75692_b(26, Float.valueOf((float)(nposZ - ez)));
		            
				}
				else// mantener posicion de jugador
				{
					this.field_70180_af.func_75692_b(19, Float.valueOf((float)ex));
					this.field_70180_af.func_75692_b(20, Float.valueOf((float)ey));
					this.field_70180_af.func_75692_b(21, Float.valueOf((float)ez));
					this.field_70180_af.func_75692_b(22, Float.valueOf((float)enp));
					this.field_70180_af.func_75692_b(23, Float.valueOf((float)eny));
					this.field_70180_af.func_75692_b(24, Float.valueOf((float)0));
					this.field_70180_af.func_75692_b(25, Float.valueOf((float)0));
					this.field_70180_af.func_75692_b(26, Float.valueOf((float)0));
				}
					
			}
    		
    		// Because & binds tighter than |, this reads (hacerAlgo & longitud<=0.6 & exorcisar) |
    		// subir: the climb starts when release is requested with the rope at 0.6 or less, and
    		// since the server never clears subir, it repeats on every later tick.
    		if(hacerAlgo&longitud<=0.6&exorcisar|subir)//jalando hacia arriba existete
    		{
    			subir = true;
    			ex=shootingEntity.field_70165_t;
    			ey=shootingEntity.field_70163_u;
    			ez=shootingEntity.field_70161_v;
        		float dbx;float dby;float dbz;
        		double gx=GanchoEntity.field_70165_t;
        		double gy=GanchoEntity.field_70163_u;
        		double gz=GanchoEntity.field_70161_v;
        		// The climb targets getBlockpos of the hook entity, while the rope measurement
        		// above uses getGBlockpos.
        		BlockPos gBlockpos = GanchoEntity.getBlockpos();
        		IBlockState gb = Blocks.field_180405_aT.func_176223_P();
        		gbx = gBlockpos.func_177958_n()+0.5;
        		gby = gBlockpos.func_177956_o()+0.5;
        		gbz = gBlockpos.func_177952_p()+0.5;
        		// These check for air in the first, second and third blocks above the hooked
        		// block; the first case below takes priority.
        		boolean bg1 = this.field_70170_p.func_175623_d(gBlockpos.func_177982_a(0, 1, 0));
        		boolean bg2 = this.field_70170_p.func_175623_d(gBlockpos.func_177982_a(0, 2, 0));
        		boolean bg3 = this.field_70170_p.func_175623_d(gBlockpos.func_177982_a(0, 3, 0));
        		// First and second blocks above are air: the shooter is placed at the block centre
        		// raised by one (block y + 1.5), and that point goes to slots 19-21 so the client
        		// does the same.
        		if (bg1&bg2)//pared de frente
        		{
        			dbx = (float)(gbx - ex);
            		if(ex<gbx)dbx = (float) (ex-gbx);
            		gby++;
        			dby = (float)  (gby - ey);
            		if(ey>gby)dby = (float)  (ey-gby);
            		dbz = (float)  (gbz - ez);
            		if(ez<gbz)dbz = (float)  (ez-gbz);
            		this.field_70180_af.func_75692_b(19, Float.valueOf((float)gbx));
        			this.field_70180_af.func_75692_b(20, Float.valueOf((float)gby));
        			this.field_70180_af.func_75692_b(21, Float.valueOf((float)gbz));
        			shootingEntity.func_70107_b(gbx, gby, gbz);
        		}
        		
        		else
        		if(bg3&bg2)//pared desde abajo
        		{
        			dbx = (float)(gbx - ex);
            		if(ex<gbx)dbx = (float) (ex-gbx);
            		gby+=2;
        			dby = (float)  (ey - gby);
            		if(ey<gby)dby = (float)  (gby-ey);
            		dbz = (float)  (gbz - ez);
            		if(ez<gbz)dbz = (float)  (ez-gbz);
            		this.field_70180_af.func_75692_b(19, Float.valueOf((float)gbx));
        			this.field_70180_af.func_75692_b(20, Float.valueOf((float)gby));
        			this.field_70180_af.func_75692_b(21, Float.valueOf((float)gbz));
        			shootingEntity.func_70690_d(new PotionEffect(Potion.field_76430_j.func_76396_c(), 10));
        			shootingEntity.func_70107_b(gbx, gby, gbz);
        			shootingEntity.field_70143_R =0; //no fall damage
        		}
    			}//evitar caida, si el jugador está sobre el punto de agarre
    		}
    	// Client: unpack what the server published.
    	if(this.field_70170_p.field_72995_K)//recibir movimientos
    	{
    			ex = this.field_70180_af.func_111145_d(19);
    			ey = this.field_70180_af.func_111145_d(20);
    			ez = this.field_70180_af.func_111145_d(21);
    			enp = this.field_70180_af.func_111145_d(22);
    			eny = this.field_70180_af.func_111145_d(23);
    			emx = this.field_70180_af.func_111145_d(24);
    			emy = this.field_70180_af.func_111145_d(25);
    			emz = this.field_70180_af.func_111145_d(26);
    			smhe = this.field_70180_af.func_75679_c(27);
    			// Decoding by digits. Example: 410 gives sub 0, movimiento 4-5 = -1, h 1 and e 0.
    			sub = smhe / 1000;
    			if(sub>0)subir=true;else subir = false;
    			movimiento = 0;
    			movimiento = (smhe%1000/100)-5;
    			h = smhe%100/10;
    			if(h>0)hacerAlgo=true;else hacerAlgo = false;
    			e = smhe%10;
    			if(e>0)exorcisar=true;else exorcisar = false;
    			
    			longitudMaxima = this.field_70180_af.func_111145_d(30);
    			longitud = this.field_70180_af.func_111145_d(31);
    			if(hacerAlgo)
    			{
    				if(longitud > longitudMaxima)
    				{
    					// While stretched, the helper goes to the shooter's pre-move position and
    					// the shooter's motion is set to the published step toward the computed
    					// point.
    					this.func_70080_a(ex, ey, ez, eny, enp);
    					shootingEntity.field_70159_w = emx;
    		        	shootingEntity.field_70181_x = emy;
    		        	shootingEntity.field_70179_y = emz;
    		        	shootingEntity.field_70143_R = 1; //no fall damage
    		        	// Only positive components are capped (0.5 horizontal, 0.05 upward);
    		        	// negative steps pass through unchanged.
    		        	if(shootingEntity.field_70159_w>0.5)shootingEntity.field_70159_w=0.5;
    		        	if(shootingEntity.field_70181_x>0.05F)shootingEntity.field_70181_x=0.05;
    		        	if(shootingEntity.field_70179_y>0.5)shootingEntity.field_70179_y=0.5;
    				}
	    			// Reeling in with a rope of 0.6 or less and no release zeroes vertical motion.
	    			if(longitud<=0.6&hacerAlgo&movimiento<0&!exorcisar)//frenar caida, solo para movimiento
	    			{
	    				shootingEntity.field_70181_x = (double)0;
	    			}
	    			
	    			// At or past the limit and not reeling in, vertical motion is zeroed; this
	    			// runs after the stretched branch, so it overrides the emy just applied.
	    			if(longitud>=longitudMaxima&hacerAlgo&movimiento>=0)//frenar subida
	    			{
	    				shootingEntity.field_70181_x = (double)0;
	    			}
	    			// During the climb the client moves the shooter to slots 19-21, which hold the
	    			// climb target whenever the server's climb step found air above the block.
	    			if(this.shootingEntity!=null&subir)
	    			{
	    	        	this.shootingEntity.func_70107_b(ex, ey, ez);
	    				this.shootingEntity.field_70143_R =0; //no fall damage
	    			}
    			}
    	}
    	//si pasó el tiempo, el fantasma muere
    	if(this.ticksExisted>ticksMaximos |exorcisar ){//eliminar entidades de gancho y sus items
    		if(ticksToexorcisar<1)
			{
				if(GanchoEntity!=null)GanchoEntity.func_70106_y();
				if(GanchoEntityLocal!=null)GanchoEntityLocal.func_70106_y();
				// existe is set to 0 and soltar back to false, so the item no longer reads as
				// linked or releasing.
				if(gancho!=null)
				{
					setInttag(gancho, "existe", 0);
					setBooleantag(gancho, "soltar", false);//desconectar
				}
				
				this.func_70106_y();
			}ticksToexorcisar--;
    			}
    	this.ticksExisted++;
    }
    
    
    /**
     * Tests whether the block under the entity's position has a solid top face; the block state
     * read first does not affect the result.
     */
    boolean coalizionaAbajo(World worldIn,Entity ent){
    	BlockPos entp = ent.func_180425_c();
    	IBlockState blks = worldIn.func_180495_p(entp);//bloque en la posicion del personaje
		blks.func_177230_c();
		boolean coalizionado = worldIn.isSideSolid(entp.func_177982_a(0, -1, 0),EnumFacing.UP);
		return coalizionado;
    }
    
    /**
     * Same test two blocks above the entity's position, against that block's downward face.
     */
    boolean coalizionaArriba(World worldIn,Entity ent){
    	BlockPos entp = ent.func_180425_c();
    	IBlockState blks = worldIn.func_180495_p(entp);//bloque en la posicion del personaje
		blks.func_177230_c();
		boolean coalizionado = worldIn.isSideSolid(entp.func_177982_a(0, 2, 0),EnumFacing.DOWN);
		return coalizionado;
    }
    
    public float func_70047_e()//ojos de posicion
	{
		// Eye height stays 1.74 although the hitbox is only 0.1 high.
		return 1.74F;
	}
    /**
     * Scans the player's inventory except its last four slots and returns two values: the total
     * count of stacks whose item equals cosa, then how many more fit, as the room left in those
     * stacks plus a full stack per empty slot. Metadata and tags are not compared. Example: stacks
     * of 64 and 10, max 64, three empty slots give 74 and (2·64 − 74) + 3·64 = 246.
     */
    public static ArrayList<Integer> cuantosHayCuantosCaben(EntityPlayer playerIn , Item cosa)
    {
    	ArrayList<Integer> vacio_ = new ArrayList<Integer>();
    	ArrayList<Integer> conteos_ = new ArrayList<Integer>();
    	conteos_.clear();
    	vacio_.clear();
    	// Index 0 of vacio_ and salida is a placeholder, later overwritten with the empty-slot
    	// count and the item total; slot indices follow from index 1.
    	vacio_.add(0);
    	ArrayList<Integer> salida = new ArrayList<Integer>();
    	salida.clear();
    	salida.add(0);
    	int cantidad = 0;
    	int invSize = (playerIn.field_71071_by.func_70302_i_()-4);
    	ItemStack invStack = null;
    	Item invItem = null;
    	
    	for (int invSlot = 0; invSlot < invSize; ++invSlot)
	    {
	        invStack = playerIn.field_71071_by.func_70301_a(invSlot);
	        if (invStack != null)
	        {
	            invItem = invStack.func_77973_b();
	            
                if (invItem.equals(cosa)) //mismo item que el buscado
                {
                	salida.add(invSlot);
                	cantidad += invStack.field_77994_a;
                }
	        }else
	        {
	        	vacio_.add(invSlot);
	        }
		}
    	salida.set(0, cantidad);
		vacio_.set(0, vacio_.size()-1);
		int maxStaacksize = cosa.func_77639_j();//obtner mxStacksize del item
		int cantidadUbicable=(((salida.size()-1)*maxStaacksize)-cantidad) + (maxStaacksize)*vacio_.get(0);
		conteos_.add(cantidad);
		conteos_.add(cantidadUbicable);
    	return conteos_;
    }
    
    /**
     * Attacks the entity.
     */
    public boolean func_70652_k(Entity target)
    {
    	// Damage is the attack-damage attribute cut to an int (2 as set above); the fire on target
    	// two lines down is applied whether or not the hit registered.
    	boolean flag = target.func_70097_a(DamageSource.func_76358_a(this), (int)this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e());
    	if (flag)func_174815_a(this, target);
        target.func_70015_d(10);
        return flag;
    }
    
    @Override
	public boolean func_70085_c(EntityPlayer player)
    {
    	return super.func_70085_c(player);
	
    }
    
    
    public int func_70641_bl(){//maximo de entidades por chunk
        return 800;
    }
    
    /**
     * Puede desaparecer tras 2400 ticks.
     */
    protected boolean func_70692_ba()
    {
    	// Uses this class's own counter, so despawning is allowed only after 2400 of its updates.
    	if (this.ticksExisted > 2400)
        {
            return true;
        }
        return false;
    }
  
    public boolean func_70922_bv()
	{
    	return this.field_70180_af.func_75683_a(18)==1;
	}
    /**
     * With no compound, the stack gets a new empty one attached and the sentinel 999.9f is
     * returned; with a compound present, an absent key reads as the compound's default of 0.
     */
    float getFloattag(ItemStack item , String tag)
    {
    	float ex=999.9f;
    	NBTTagCompound etiquetas = item.func_77978_p();
    	if(etiquetas==null)//si no tiene tag agrega algo
    	{
    		etiquetas = new NBTTagCompound();
    		item.func_77982_d(etiquetas);
    		return 999.9f;
    	}
		ex = etiquetas.func_74760_g(tag);
    	return ex;
    }
    /**
     * Writes value under tag, creating and attaching a compound when the stack has none; an
     * existing compound is re-attached as is.
     */
    void setFloattag(ItemStack item , String tag , float value)
    {
    	NBTTagCompound etiquetas = item.func_77978_p();
    	if(etiquetas==null)//si no tiene tag agrega algo
    	{
    		etiquetas = new NBTTagCompound();
    	}
		etiquetas.func_74776_a(tag,value);
		item.func_77982_d(etiquetas);	
    }
    /**
     * Same pattern as getFloattag, with 9999 as the no-compound sentinel.
     */
    int getInttag(ItemStack item , String tag)
    {
    	int ex=9999;
    	NBTTagCompound etiquetas = item.func_77978_p();
    	if(etiquetas==null)//si no tiene tag agrega algo
    	{
    		etiquetas = new NBTTagCompound();
    		item.func_77982_d(etiquetas);
    		return 9999;
    	}
		ex = etiquetas.func_74762_e(tag);
    	return ex;
    }
    void setInttag(ItemStack item , String tag , int value)
    {
    	NBTTagCompound etiquetas = item.func_77978_p();
    	if(etiquetas==null)//si no tiene tag agrega algo
    	{
    		etiquetas = new NBTTagCompound();
    	}
		etiquetas.func_74768_a(tag,value);
		item.func_77982_d(etiquetas);	
    }
    /**
     * Static int-array variant that returns {0} when the stack has no compound.
     */
    public static int[] getIntArraytag(ItemStack item , String tag)
    {
    	int[] ex = new int[]{0};
    	NBTTagCompound etiquetas = item.func_77978_p();
    	if(etiquetas==null)//si no tiene tag agrega algo
    	{
    		etiquetas = new NBTTagCompound();
    		item.func_77982_d(etiquetas);
    		return ex;
    	}
		ex = etiquetas.func_74759_k(tag);
    	return ex;
    }
    public static void setIntArraytag(ItemStack item , String tag , int[] value)
    {
    	NBTTagCompound etiquetas = item.func_77978_p();
    	if(etiquetas==null)//si no tiene tag agrega algo
    	{
    		etiquetas = new NBTTagCompound();
    	}
		etiquetas.func_74783_a(tag,value);
		item.func_77982_d(etiquetas);	
    }
    /**
     * Returns false both when the stack has no compound and, by the compound's default, when the
     * key is absent.
     */
    Boolean getBooleantag(ItemStack item , String tag)
    {
    	boolean ex=false;
    	NBTTagCompound etiquetas = item.func_77978_p();
    	if(etiquetas==null)//si no tiene tag agrega algo
    	{
    		etiquetas = new NBTTagCompound();
    		item.func_77982_d(etiquetas);
    		return false;
    	}
		ex = etiquetas.func_74767_n(tag);
		return ex;
    }
    void setBooleantag(ItemStack item , String tag , boolean value)
    {
    	NBTTagCompound etiquetas = item.func_77978_p();
    	if(etiquetas==null)//si no tiene tag agrega algo
    	{
    		etiquetas = new NBTTagCompound();
    	}
		etiquetas.func_74757_a(tag,value);
		item.func_77982_d(etiquetas);	
    }
    /**
     * Needed on the server before the first update; a null shooter there sets exorcisar.
     */
    public void setShootingEntity( EntityLivingBase entidad)
    {
        this.shootingEntity = entidad;
    }
    public Entity getTargetEntity()
    {
        return targetEntity;
    }
    public void setTargetEntity( EntityLivingBase entidad)
    {
        this.targetEntity = entidad;
    }
    public Entity getShootingEntity()
    {
        return this.shootingEntity;
    }
    public void setGanchoEntity( Entity entidad)
    {
    	// The cast requires a ganchoMercenario_entity; any other entity type throws
    	// ClassCastException, while null is stored as null.
    	ganchoMercenario_entity myE=(ganchoMercenario_entity) entidad;
        this.GanchoEntity = myE;
    }
    public Entity getGanchoEntity()
    {
        return this.GanchoEntity;
    }
    public void setGanchoEntityLocal( Entity entidad)
    {
    	ganchoMercenario_entity myE=(ganchoMercenario_entity) entidad;
        this.GanchoEntityLocal = myE;
    }
    public Entity getGanchoEntityLocal()
    {
        return this.GanchoEntityLocal;
    }
    public void setGancho( ItemStack p)
    {
        // Keeps the stack object itself, so the tag reads and writes in the update all act on this
        // same object.
        this.gancho = p;
    }
    public ItemStack getGancho()
    {
        return this.gancho;
    }
    public int getTicksExisted()
    {
        return this.ticksExisted;
    }
    
   
}
