/*
 * Models a charge stuck to a block face. The impact constructor records the struck block
 * (xTile..), the neighbouring block on the struck side (xblock..) and a side index 0–5, and snaps
 * the entity onto that face. Each tick the entity zeroes its motion. Every fifth tick the server
 * pushes position, rotation, facing and tipo into watcher slots 17–23 and the client copies them
 * back; both sides then check for ignition, and the server checks that the struck block is still
 * there. Once lit and past 20 action ticks, the server calls explosion(), which clears a box of
 * blocks sized by tipo. State persists through the two NBT methods, which are also used through
 * getEntityData() as a hand-off during the first five ticks.
 */
package taldatro.entidades.explosivas;

import java.util.ArrayList;

import taldatro.items.TaldaTroItems;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class agujero_entity extends Entity
{
    private int ticksInGround;
	private boolean inGround=false;
	/**
	 * Latches true once either func_175640_z check passes; it is never reset, so actiontick keeps
	 * counting after that.
	 */
	private boolean encendido=false;
	
	/**
	 * Side index 0–5 of the struck face, from the side's func_176745_a; it selects the orientation
	 * here, the sweep direction in explosion() and the rotation in agujero_render.
	 */
	private int facing=0;
	/**
	 * Counts every tick from 0; it gates the first-five-tick state reload and the every-fifth-tick
	 * sync.
	 */
	private int updatetick=0;
	/**
	 * Ticks since ignition; the explosion fires once this exceeds 20.
	 */
	private int actiontick=0;
	
	/**
	 * Charge size: the sweep radius in explosion(), the dropped item count and the texture third
	 * in agujero_render; only values above 0 can ignite.
	 */
	private int tipo=0;
	private boolean explotarTnt=false;
	private boolean romperVidrio=false;
	private BlockPos blockpos;
	/**
	 * Neighbouring block on the struck side, which is the struck block stepped once along facing.
	 */
	private int xblock=0;
	private int yblock=0;
	private int zblock=0;
	private BlockPos tilepos;
	/**
	 * Struck block, -1 until set from an impact or NBT; tilepos stays null until the first sync
	 * pass (updatetick 10) rebuilds it from these.
	 */
	private int xTile=-1;
    private int yTile=-1;
    private int zTile=-1;

    public agujero_entity(World worldIn)
    {
        super(worldIn);
        this.field_70155_l = 10.0D;
        this.func_70105_a(0.5F, 0.5F);
    }

    public agujero_entity(World worldIn, double x, double y, double z)
    {
        super(worldIn);
        this.field_70155_l = 10.0D;
        this.func_70105_a(0.1F, 0.1F);
        this.func_70107_b(x, y, z);
    }

    /**
     * Builds a charge from a ray hit; the yaw and pitch arguments are replaced by angles chosen
     * from the hit side, and the final state is written to getEntityData() so the first updates
     * reload it.
     */
    public agujero_entity(World worldIn, MovingObjectPosition impact, float yaw, float pitch)
    {
        super(worldIn);
        this.field_70155_l = 10.0D;
        this.func_70105_a(1F, 1F);

	    this.tipo=0;
	    
	    double x = impact.field_72307_f.field_72450_a;
	    double y = impact.field_72307_f.field_72448_b;
	    double z = impact.field_72307_f.field_72449_c;
	    EnumFacing Eside=impact.field_178784_b;
	    
	    this.facing=Eside.func_176745_a();
		
	    
	    // Casting truncates toward zero, so 12.3 gives 12 but -3.4 gives -3; the centring below
	    // depends on this.
	    int ix=(int)x, iy=(int)y, iz=(int)z;
	    
	    BlockPos ipos=impact.func_178782_a();
	    this.xTile=ipos.func_177958_n();
	    this.yTile=ipos.func_177956_o();
	    this.zTile=ipos.func_177952_p();
	    
	    pitch=0;
	    yaw=0;

	    BlockPos vpos=impact.func_178782_a();
	    
	    switch (this.facing) {
	    case 0:
		    pitch=-90;
		    yaw=0;
		    vpos=ipos.func_177977_b();
	    	break;
	    case 1:
		    pitch=90;
		    yaw=0;
		    vpos=ipos.func_177984_a();
	    	break;
	    case 2:
		    pitch=0;
		    yaw=0;
		    vpos=ipos.func_177978_c();
	    	break;
	    case 3:
		    pitch=0;
		    yaw=180;
		    vpos=ipos.func_177968_d();
	    	break;
	    case 4:
		    pitch=0;
		    yaw=-90;
		    vpos=ipos.func_177976_e();
	    	break;
	    case 5:
		    pitch=0;
		    yaw=90;
		    vpos=ipos.func_177974_f();
	    	break;
	    }
	    
	    this.xblock=vpos.func_177958_n();
	    this.yblock=vpos.func_177956_o();
	    this.zblock=vpos.func_177952_p();
	    
	    
	    // Centres the hit point within the block on the axes lying in the struck face, while the
	    // axis normal to the face keeps the hit value. Example x=12.3: ix=12, and x>-1 so x=12.5;
	    // x=-3.4: ix=-3, x<0 so x=-3.5, and the second test then fails; x=-0.4 takes the first
	    // branch and becomes -0.5.
	    switch (this.facing) {
	    case 0:
	    case 1:
		    if (x<0 & x>-1) {
		    	x=-0.5D;
		    } else {
		    	if (x<0) {
		    		x=ix-0.5D;
		    	}
		    	if (x>-1) {
		    		x=ix+0.5D;
		    	}
		    }
		    if (z<0 & z>-1) {
		    	z=-0.5D;
		    } else {
		    	if (z<0) {
		    		z=iz-0.5D;
		    	}
		    	if (z>-1) {
		    		z=iz+0.5D;
		    	}
		    }	    	
	    	break;
    	// Faces 2 and 3 centre only x, and faces 4 and 5 centre only z.
    	case 2:
	    case 3:
	    	if (x<0 & x>-1) {
	    		x=-0.5D;
	    	} else {
	    		if (x<0) {
	    			x=ix-0.5D;
	    		}
	    		if (x>-1) {
	    			x=ix+0.5D;
	    		}
	    	}
	    	break;
	    case 4:
		case 5:
	    	if (z<0 & z>-1) {
	    		z=-0.5D;
	    	} else {
	    		if (z<0) {
	    			z=iz-0.5D;
	    		}
	    		if (z>-1) {
	    			z=iz+0.5D;
	    		}
	    	}
	    	break;
	    }
		
	    // On side faces the height is pulled off the block edges: a fractional part below 0.3
	    // moves to iy+0.25, one above 0.7 moves to iy+0.75, and anything between stays. Example
	    // y=64.1: dy≈0.1, so y becomes 64.25.
	    switch(facing) {
	    case 0:
	    case 1:
	    	break;
	    default:
	    	double dy=y%1;
	    	if (dy<0.3) {
	    		y=iy+0.25D;
	    	}
	    	if (dy>0.7) {
	    		y=iy+0.75D;
	    	}
	    }

	    this.func_70080_a(x, y, z, yaw, pitch);
        
        this.field_70159_w = 0.0D;
        this.field_70181_x = 0.0D;
        this.field_70179_y = 0.0D;

    	// Stores the state in the entity's own data compound; the first five updates read it back,
    	// so xTile, facing and tipo survive until the sync pass.
    	this.func_70014_b(this.getEntityData());
	}

    @Override
    public boolean func_85031_j(Entity entityIn)
    {
        return false;
    }

    @Override
    public boolean func_130002_c(EntityPlayer playerIn)
    {
        return true;
    }

    /**
     * Registers watcher slots with zero defaults; 17–21 carry position and rotation as floats, and
     * 22 and 23 carry facing and tipo as ints.
     */
    @Override
    protected void func_70088_a()
    {
        this.field_70180_af.func_75682_a(16, (byte)0);
        this.field_70180_af.func_75682_a(17, (float)0);
        this.field_70180_af.func_75682_a(18, (float)0);
        this.field_70180_af.func_75682_a(19, (float)0);
        this.field_70180_af.func_75682_a(20, (float)0);
        this.field_70180_af.func_75682_a(21, (float)0);
        this.field_70180_af.func_75682_a(22, (int)0);
        this.field_70180_af.func_75682_a(23, (int)0);
        this.field_70180_af.func_75682_a(24, (int)0);
        this.field_70180_af.func_75682_a(25, (int)0);
        this.field_70180_af.func_75682_a(26, (int)0);
    }

    // On Update
    
    @Override
    public void func_70071_h_()
    {
        super.func_70071_h_();
        
        // Motion is cleared every tick so the charge stays where it was placed.
        this.field_70159_w = 0.0D;
        this.field_70181_x = 0.0D;
        this.field_70179_y = 0.0D;
    	
        // Reloads from getEntityData() on ticks 0–4, so changes made through setters that do not
        // save (setFacing, setTicksInGround) are overwritten in that window.
        if (this.updatetick<5) {
        	this.func_70037_a(this.getEntityData());
        }
        
        // Runs on ticks 10, 15, 20 and so on; tick 5 itself is excluded by the strict >5.
        if (this.updatetick%5==0 & this.updatetick>5) {

            if (!field_70170_p.field_72995_K) {
            	// Server
            	this.field_70180_af.func_75692_b(17, (float)this.field_70165_t);
            	this.field_70180_af.func_75692_b(18, (float)this.field_70163_u);
            	this.field_70180_af.func_75692_b(19, (float)this.field_70161_v);
            	this.field_70180_af.func_75692_b(20, (float)this.field_70125_A);
            	this.field_70180_af.func_75692_b(21, (float)this.field_70177_z);
            	
            	this.field_70180_af.func_75692_b(22, (int)this.facing);
            	this.field_70180_af.func_75692_b(23, (int)this.tipo);
            } else {	
            	// Cliente
        		this.field_70165_t=(double)this.field_70180_af.func_111145_d(17);
        		this.field_70163_u=(double)this.field_70180_af.func_111145_d(18);
        		this.field_70161_v=(double)this.field_70180_af.func_111145_d(19);
        		this.field_70125_A=(float)this.field_70180_af.func_111145_d(20);
        		this.field_70177_z=(float)this.field_70180_af.func_111145_d(21);
        		this.facing=this.field_70180_af.func_75679_c(22);
        		this.tipo=this.field_70180_af.func_75679_c(23);
            }

            // Rebuilt on every pass from the stored coordinates; both stay null before tick 10.
            this.tilepos = new BlockPos(this.xTile, this.yTile, this.zTile);
            this.blockpos = new BlockPos(this.xblock, this.yblock, this.zblock);
            IBlockState tileState = this.field_70170_p.func_180495_p(this.tilepos);
            Block tileBlock = tileState.func_177230_c();
            IBlockState blockstate = this.field_70170_p.func_180495_p(this.blockpos);
            Block block = blockstate.func_177230_c();
    		
            // Only a charge with tipo above 0 can be lit, by a func_175640_z hit on either the
            // neighbouring block or the struck block.
            if (this.tipo>0) {
            	if (this.field_70170_p.func_175640_z(this.blockpos)) {
            		this.encendido=true;
            	}
            	if (this.field_70170_p.func_175640_z(this.tilepos)) {
            		this.encendido=true;
            	}
            }

            if (!this.field_70170_p.field_72995_K) {
            	// Server
            	if (tileBlock.func_149688_o() != Material.field_151579_a) {
            		tileBlock.func_180654_a(this.field_70170_p, this.tilepos);
            		
            		// inGround becomes true when the returned box contains the entity's position;
            		// nothing here clears it afterwards.
            		AxisAlignedBB axisalignedbb = tileBlock.func_180640_a(this.field_70170_p, this.blockpos, tileState);

            		if (axisalignedbb != null && axisalignedbb.func_72318_a(new Vec3(this.field_70165_t, this.field_70163_u, this.field_70161_v)))
            		{
            			this.inGround = true;
            		}
            	} else {
            		this.dropear();
            		this.func_70106_y();
            	}
            }
        }
        
        // actiontick counts every tick once lit, on both sides, but only the server explodes, on
        // the first tick past 20, which is about 21 ticks after ignition.
        if (this.encendido) {
        	this.actiontick++;
        }
        if (this.actiontick>20 & this.encendido & !this.field_70170_p.field_72995_K) {
        	this.explosion();
        }
        if (this.getTicksInGround() >= 2000)
        {
        }
        

        this.updatetick++;
        
        // Counts every tick whether or not inGround is set; agujero_render draws the quads only
        // once this reaches 1.
        this.ticksInGround++;
    }
    
    // Metodos
    
    public void explosion() {
    	int x, y, z;
    	int bx, by, bz;
    	ArrayList<BlockPos> lista0=new ArrayList<BlockPos>();
    	
        // These initial values are replaced in every case below; for a facing outside 0–5, lista0
        // stays empty and only the small explosion happens.
        BlockPos inicio=this.tilepos.func_177984_a();
        BlockPos fin=this.tilepos.func_177984_a();
        int radio=this.tipo;
        int profundidad=6;
        
        bx=(int)inicio.func_177958_n();
        by=(int)inicio.func_177956_o();
        bz=(int)inicio.func_177952_p();
        
        x=inicio.func_177958_n();
        y=inicio.func_177956_o();
        z=inicio.func_177952_p();
        

        switch (this.getFacing()) {
        case 0:
        	lista0.add(this.tilepos.func_177977_b());
        	inicio=this.tilepos.func_177977_b();
            bx=(int)inicio.func_177958_n();
            by=(int)inicio.func_177956_o();
            bz=(int)inicio.func_177952_p();
            for (int dty=by; dty<=by+profundidad; dty++ ) {
            	for (int dtx=bx-radio; dtx<=bx+radio; dtx++) {
                	for (int dtz=bz-radio; dtz<=bz+radio; dtz++) {
                		lista0.add(new BlockPos(dtx,dty,dtz));
                	}
            	}
            }
        break;
        case 1:
        	lista0.add(this.tilepos.func_177984_a());
        	inicio=this.tilepos.func_177984_a();
            bx=(int)inicio.func_177958_n();
            by=(int)inicio.func_177956_o();
            bz=(int)inicio.func_177952_p();
            for (int dty=by; dty>=by-profundidad; dty-- ) {
            	for (int dtx=bx-radio; dtx<=bx+radio; dtx++) {
                	for (int dtz=bz-radio; dtz<=bz+radio; dtz++) {
                		lista0.add(new BlockPos(dtx,dty,dtz));
                	}
            	}
            }
        break;
        case 2:
        	lista0.add(this.tilepos.func_177978_c());
        	inicio=this.tilepos.func_177978_c();
            bx=(int)inicio.func_177958_n();
            by=(int)inicio.func_177956_o();
            bz=(int)inicio.func_177952_p();
            for (int dtz=bz; dtz<=bz+profundidad; dtz++ ) {
            	for (int dtx=bx-radio; dtx<=bx+radio; dtx++) {
                	for (int dty=by-radio; dty<=by+radio; dty++) {
                		lista0.add(new BlockPos(dtx,dty,dtz));
                	}
            	}
            }
        break;
        case 3:
        	lista0.add(this.tilepos.func_177968_d());
        	inicio=this.tilepos.func_177968_d();
            bx=(int)inicio.func_177958_n();
            by=(int)inicio.func_177956_o();
            bz=(int)inicio.func_177952_p();
            for (int dtz=bz; dtz>=bz-profundidad; dtz-- ) {
            	for (int dtx=bx-radio; dtx<=bx+radio; dtx++) {
	            	for (int dty=by-radio; dty<=by+radio; dty++) {
	            		lista0.add(new BlockPos(dtx,dty,dtz));
	            	}
	        	}
            }
        break;
        case 4:
        	lista0.add(this.tilepos.func_177976_e());
        	inicio=this.tilepos.func_177976_e();
            bx=(int)inicio.func_177958_n();
            by=(int)inicio.func_177956_o();
            bz=(int)inicio.func_177952_p();
            for (int dtx=bx; dtx<=bx+profundidad; dtx++ ) {
            	for (int dty=by-radio; dty<=by+radio; dty++) {
                	for (int dtz=bz-radio; dtz<=bz+radio; dtz++) {
                		lista0.add(new BlockPos(dtx,dty,dtz));
                	}
            	}
            }
        break;
        case 5:
        	lista0.add(this.tilepos.func_177974_f());
        	inicio=this.tilepos.func_177974_f();
            bx=(int)inicio.func_177958_n();
            by=(int)inicio.func_177956_o();
            bz=(int)inicio.func_177952_p();
            for (int dtx=bx; dtx>=bx-profundidad; dtx-- ) {
            	for (int dty=by-radio; dty<=by+radio; dty++) {
            		for (int dtz=bz-radio; dtz<=bz+radio; dtz++) {
            			lista0.add(new BlockPos(dtx,dty,dtz));
            		}
	            }
            }
        break;
        }
        
        int lista0size=lista0.size();
        
        
    	float explosionPower = 1.0F; //Initize the explosion power. Use lower values to make the explosion smaller. Higher values will make the explosion larger
    	boolean flag=true;
    	
    	// The small explosion runs before the sweep, so the loop reads each block as it stands
    	// after it.
    	this.field_70170_p.func_72885_a((Entity)null, this.field_70165_t, this.field_70163_u, this.field_70161_v, explosionPower, true, false);
    	
    	// A block is kept if it is Blocks.field_150357_h, if func_176195_g gives over 10.01, if
    	// its material is field_151573_f, or if its position holds a tile entity; each test runs
    	// only while reventar is still true.
    	for (int l = 0; l < lista0size; l++) {
    		
    		float dureza=0;
    		boolean reventar=true;
    		BlockPos dpos=lista0.get(l);
            IBlockState diblk = this.field_70170_p.func_180495_p(dpos);
            Block dblk = diblk.func_177230_c();
    		
    		dureza=dblk.func_176195_g(this.field_70170_p, dpos);
    		
    		if (reventar & dblk==Blocks.field_150357_h) {
    			reventar=false;
    		}

    		if (reventar & dblk.func_176195_g(this.field_70170_p, dpos)>10.01) {
    			reventar=false;
    		}
    		
    		if (reventar & dblk.func_149688_o() == Material.field_151573_f) {
    			reventar=false;
    		}
    		
    		if (reventar) {
	    		TileEntity te=this.field_70170_p.func_175625_s(dpos);
	    		if (te!=null) {
	    			reventar=false;
	    		}
    		}
	    		
    		if (reventar) {
	    		this.field_70170_p.func_175655_b(dpos, true);
	    	}
    	}
        
        // Removes the charge after the sweep so it cannot fire again.
        this.func_70106_y();
    }
    
    /**
     * Drops a dinamita stack whose size equals tipo at the entity's position; it is called when
     * the struck block is gone.
     */
    void dropear() {
        ItemStack cosa = new ItemStack(TaldaTroItems.dinamita, this.tipo, 0);
        this.field_70170_p.func_72838_d(new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v, cosa));
    }
    
    @Override
    public void func_70014_b(NBTTagCompound tagCompound) {
    	tagCompound.func_74768_a("xTile", this.xTile);
    	tagCompound.func_74768_a("yTile", this.yTile);
    	tagCompound.func_74768_a("zTile", this.zTile);
    	tagCompound.func_74777_a("life", (short)this.ticksInGround);
    	tagCompound.func_74777_a("facing", (short)this.facing);
    	tagCompound.func_74777_a("tipo", (short)this.tipo);
    	tagCompound.func_74768_a("xblock", this.xblock);
    	tagCompound.func_74768_a("yblock", this.yblock);
    	tagCompound.func_74768_a("zblock", this.zblock);
        tagCompound.func_74774_a("inGround", (byte)(this.inGround ? 1 : 0));
    }

    @Override
    public void func_70037_a(NBTTagCompound tagCompund) {
    	this.xTile = tagCompund.func_74762_e("xTile");
    	this.yTile = tagCompund.func_74762_e("yTile");
    	this.zTile = tagCompund.func_74762_e("zTile");
        this.ticksInGround = tagCompund.func_74765_d("life");
        this.facing = tagCompund.func_74765_d("facing");
        this.tipo = tagCompund.func_74765_d("tipo");
        this.xblock = tagCompund.func_74762_e("xblock");
        this.yblock = tagCompund.func_74762_e("yblock");
        this.zblock = tagCompund.func_74762_e("zblock");
        this.inGround = tagCompund.func_74771_c("inGround") == 1;
    }

    /**
     * Unlike setTipo, this does not save to getEntityData().
     */
    public void setFacing(int f) {
    	this.facing=f;
    }
    
    public int getFacing() {
    	return this.facing;
    }

    /**
     * Saving after the assignment lets the reload during the first five ticks keep the new tipo
     * instead of the constructor's 0.
     */
    public void setTipo(int f) {
    	this.tipo=f;
        this.func_70014_b(this.getEntityData());
    }
    
    public int getTipo() {
    	return this.tipo;
    }
    
    public int getTicksInGround() {
        return this.ticksInGround;
    }

    public void setTicksInGround(int ticksInGround) {
        this.ticksInGround = ticksInGround;
    }
    
    public BlockPos getBlockpos() {
    	return this.blockpos;
    }
    
    public void setBlockpos(BlockPos pos) {
    	this.blockpos=pos;
    }

    public BlockPos getTilepos() {
    	return this.tilepos;
    }
    
    public void setTilepos(BlockPos pos) {
    	this.tilepos=pos;
    }
    
    public void setExplotarTnt(boolean h) {
    	this.explotarTnt=h;
    }
    
    public boolean getExplotarTnt() {
    	return this.explotarTnt;
    }

    public void setRomperVidrio(boolean h) {
    	this.romperVidrio=h;
    }
    
    public boolean getRomperVidrio() {
    	return this.romperVidrio;
    }

}
