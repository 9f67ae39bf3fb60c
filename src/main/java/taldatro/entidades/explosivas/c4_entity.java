/*
 * Models a charge stuck to a block face that, once armed, blows out a fixed pocket of blocks
 * around it. The impact constructor reads the hit face, snaps the entity onto that face and stores
 * two cells, the struck block (xTile..) and its neighbour on the hit side (xblock..), then writes
 * them into getEntityData(). Each tick zeroes motion and reloads that data during the first two
 * ticks. Every fifth tick it syncs position, angles, facing and tipo through numbered slots 17–23,
 * arms itself if the check on either cell passes, and turns back into an item if the struck cell's
 * material is field_151579_a. Once armed, explosion() runs after more than twenty ticks, breaks
 * the listed blocks and removes the entity.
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

public class c4_entity extends Entity {

    /**
     * Counts every tick since creation, not only ticks with inGround set; it is saved as a short
     * under "life", so values past 32767 wrap when stored.
     */
    private int ticksInGround;
    private boolean inGround = false;
    /**
     * Once set by the periodic check in func_70071_h_, nothing shown clears it, so arming is
     * permanent.
     */
    private boolean encendido = false;
    /**
     * Hit-side index 0–5 as used by the switches below: 0 bottom, 1 top, 2 north, 3 south, 4 west,
     * 5 east.
     */
    private int facing = 0;
    private int updatetick = 0;
    /**
     * Ticks counted since arming; explosion() fires when this passes 20.
     */
    private int actiontick = 0;
    private int tipo = 0;
    private boolean explotarTnt = false;
    private boolean romperVidrio = false;
    /**
     * Neighbour cell on the hit side; rebuilt from xblock/yblock/zblock on each fifth tick, so it
     * is null until the first such tick.
     */
    private BlockPos blockpos;
    private int xblock = 0;
    private int yblock = 0;
    private int zblock = 0;
    /**
     * Struck block, rebuilt from xTile/yTile/zTile on each fifth tick; explosion() offsets
     * everything from it and relies on it being set, which holds because arming and the 20-tick
     * delay come after at least one rebuild.
     */
    private BlockPos tilepos;
    private int xTile = -1;
    private int yTile = -1;
    private int zTile = -1;

    public c4_entity(World worldIn) {
        super(worldIn);

        field_70155_l = 10;
        this.func_70105_a(0.5F, 0.5F);

    }

    public c4_entity(World worldIn, double x, double y, double z) {
        super(worldIn);

        field_70155_l = 10;
        this.func_70105_a(0.1F, 0.1F);
        this.func_70107_b(x, y, z);
    }

    public c4_entity(World worldIn, MovingObjectPosition impact, float yaw, float pitch) {
        super(worldIn);

        field_70155_l = 10;
        this.func_70105_a(1.0F, 1.0F);

        this.tipo = 0;

        // The exact hit point, which the steps below round onto the struck face; the yaw and pitch
        // arguments are discarded and recomputed from the face.
        double x = impact.field_72307_f.field_72450_a;
        double y = impact.field_72307_f.field_72448_b;
        double z = impact.field_72307_f.field_72449_c;

        EnumFacing Eside = impact.field_178784_b;

        this.facing = Eside.func_176745_a();
        int ix = (int)x;
        int iy = (int)y;
        int iz = (int)z;

        BlockPos ipos = impact.func_178782_a();

        xTile = ipos.func_177958_n();
        yTile = ipos.func_177956_o();
        zTile = ipos.func_177952_p();

        pitch = 0;
        yaw = 0;

        BlockPos vpos =  impact.func_178782_a();
        switch (facing) {
		case 0://bottom
			pitch = -90;
	    	yaw = 0;
	    	vpos = ipos.func_177977_b();
			break;
		case 1://top
			pitch = 90;
	    	yaw = 0;
	    	vpos = ipos.func_177984_a();
			break;
		case 2://north
			pitch = 0;
	    	yaw = 0;
	    	vpos = ipos.func_177978_c();
			break;
		case 3://south
			pitch = 0;
	    	yaw = 180;
	    	vpos = ipos.func_177968_d();
			break;
		case 4://west
			pitch = 0;
	    	yaw = -90;
	    	vpos = ipos.func_177976_e();
			break;
		case 5://east
			pitch = 0;
	    	yaw = 90;
	    	vpos = ipos.func_177974_f();
			break;
		}

        // The neighbour cell on the hit side, kept separately from the struck cell so arming can
        // be checked at both.
        xblock = vpos.func_177958_n();
        yblock = vpos.func_177956_o();
        zblock = vpos.func_177952_p();

        boolean entreCeroYMenosUno;

        // center the entity on the face of the hit block
        switch (facing) {
		case 0://bottom
    	case 1://top
    		entreCeroYMenosUno = x<0 & x>-1;
    		if(entreCeroYMenosUno) {
    			x = -0.5;
    		}
    		else {
    			if(x < 0) {
    				x = (double)ix-0.5;
    			}
    			if(x > -1) {
    				x = (double)ix+0.5;
    			}
    		}
    		entreCeroYMenosUno = z<0 & z>-1;
    		if(entreCeroYMenosUno) {
    			z = -0.5;
    		}
    		else {
    			if(z < 0) {
    				z = (double)iz-0.5;
    			}
    			if(z > -1) {
    				z = (double)iz+0.5;
    			}
    		}
    		break;
		case 2://north
    	case 3://south
    		entreCeroYMenosUno = x<0 & x>-1;
    		if(entreCeroYMenosUno) {
    			x = -0.5;
    		}
    		else {
    			if(x < 0) {
    				x = (double)ix-0.5;
    			}
    			if(x > -1) {
    				x = (double)ix+0.5;
    			}
    		}
    		break;
		case 4://west
    	case 5://east
    		entreCeroYMenosUno = z<0 & z>-1;
    		if(entreCeroYMenosUno) {
    			z = -0.5;
    		}
    		else {
    			if(z < 0) {
    				z = (double)iz-0.5;
    			}
    			if(z > -1) {
    				z = (double)iz+0.5;
    			}
    		}
    		break;
    	}

        switch (facing) {
		case 2://north
    	case 3://south
		case 4://west
    	case 5://east
    		// On a wall face the height snaps to a quarter or three-quarter point: y=64.1 gives dy
    		// 0.1 and y=64.25; y=64.85 gives 64.75; fractions from 0.3 to 0.7 are left unchanged.
    		double dy = (y%1);
            if (dy<0.3) y = iy+0.25;
            if (dy>0.7) y = iy+0.75;
    		break;
    	}

        this.func_70080_a(x, y, z, yaw, pitch);

        this.field_70159_w = 0;
        this.field_70181_x = 0;
        this.field_70179_y = 0;

        // Stores the computed cells, facing and tipo in the entity data map so that func_70071_h_
        // can reload them during its first two ticks.
        this.func_70014_b(this.getEntityData());

    }

    @Override
    public boolean func_85031_j(Entity entityIn) {
        return false;
    }

    @Override
    public boolean func_130002_c(EntityPlayer playerIn) {
        return true;
    }

    @Override
    protected void func_70088_a() {
        // Registers slots 16–26 with their types: byte at 16, float at 17–21, int at 22–26. Only
        // 17–23 are written or read in this class.
        this.field_70180_af.func_75682_a(16, (byte)0);
        this.field_70180_af.func_75682_a(17, (float)0);
        this.field_70180_af.func_75682_a(18, (float)0);
        this.field_70180_af.func_75682_a(19, (float)0);
        this.field_70180_af.func_75682_a(20, (float)0);
        this.field_70180_af.func_75682_a(21, (float)0);
        this.field_70180_af.func_75682_a(22, 0);
        this.field_70180_af.func_75682_a(23, 0);
        this.field_70180_af.func_75682_a(24, 0);
        this.field_70180_af.func_75682_a(25, 0);
        this.field_70180_af.func_75682_a(26, 0);
    }

    @Override
    public void func_70071_h_() {

    	super.func_70071_h_();

    	// Motion is cleared every tick so the charge stays where the constructor placed it.
    	this.field_70159_w = 0;
        this.field_70181_x = 0;
        this.field_70179_y = 0;

        // Reloads the saved fields during ticks 0 and 1, picking up what the constructor or
        // setTipo wrote into the entity data.
        if(updatetick<2)this.func_70037_a(this.getEntityData());

        // Runs on ticks 0, 5, 10, and so on; the server side publishes its state to slots 17–23
        // and the other side copies those values back into its fields.
        if (updatetick%5==0){

	        if (!this.field_70170_p.field_72995_K) {
	        	this.field_70180_af.func_75692_b(17, (float)field_70165_t);
	        	this.field_70180_af.func_75692_b(18, (float)field_70163_u);
	        	this.field_70180_af.func_75692_b(19, (float)field_70161_v);
	        	this.field_70180_af.func_75692_b(20, (float)field_70125_A);
	        	this.field_70180_af.func_75692_b(21, (float)field_70177_z);
	        	this.field_70180_af.func_75692_b(22, this.facing);
	        	this.field_70180_af.func_75692_b(23, this.tipo);
	        } else {
	        	field_70165_t = this.field_70180_af.func_111145_d(17);
	            field_70163_u = this.field_70180_af.func_111145_d(18);
	            field_70161_v = this.field_70180_af.func_111145_d(19);
	            field_70125_A = this.field_70180_af.func_111145_d(20);
	            field_70177_z = this.field_70180_af.func_111145_d(21);
	            facing = (int)this.field_70180_af.func_75679_c(22);
	            tipo = (int)this.field_70180_af.func_75679_c(23);


	            }


	        tilepos = new BlockPos(xTile,yTile,zTile);
            blockpos = new BlockPos(xblock,yblock,zblock);
            IBlockState tileState = field_70170_p.func_180495_p(tilepos);
            Block tileBlock = tileState.func_177230_c();
            IBlockState blockstate = this.field_70170_p.func_180495_p(blockpos);
            blockstate.func_177230_c();

            // Either cell passing this world check arms the charge, so a signal at the struck
            // block or at the space in front of it both work.
            if (field_70170_p.func_175640_z(blockpos)) {
            	encendido=true;
        	}
            if (field_70170_p.func_175640_z(tilepos)) {
            	encendido=true;
        	}

            if (!this.field_70170_p.field_72995_K) {
	        	// Server only: if the struck cell still has a block, its box is tested against the
	        	// entity position to set inGround; if the cell's material is field_151579_a, the
	        	// charge drops as an item and removes itself.
	        	if (tileBlock.func_149688_o() != Material.field_151579_a){
	        	    tileBlock.func_180654_a(field_70170_p, tilepos);
	                AxisAlignedBB axisalignedbb = tileBlock.func_180640_a(field_70170_p, blockpos, tileState);

	                if (axisalignedbb != null && axisalignedbb.func_72318_a(new Vec3(this.field_70165_t, this.field_70163_u, this.field_70161_v))) {
	                    inGround = true;
	                }

	    		} else {
	    			this.dropear();
	        		this.func_70106_y();
	    		}
            }

        }

        if (encendido) {
        	actiontick++;
        }

        // With actiontick incremented first, the explosion happens on the 21st armed tick,
        // counting the tick that armed it; only the server runs it.
        if(actiontick > 20 & encendido) {
        	if(!this.field_70170_p.field_72995_K) {
        		explosion();
        	}
        }
        if (this.getTicksInGround() >= 2000) {
        }

        updatetick++;
        ++this.ticksInGround;
    }

    /**
     * Collects positions, sets off one world explosion at the entity with power 2 and both flags
     * false, then decides block by block what to break. The pocket always passes through the
     * struck block: for facing 0 it starts one below tilepos and climbs three layers of 3×3,
     * giving 27 cells plus the first entry and four extras, 32 in all; wall faces sweep three
     * deep, three wide and two high, giving 18 + 1 + 4 = 23.
     */
    public void explosion(){

		ArrayList<BlockPos> lista0 = new ArrayList<BlockPos>();

        BlockPos inicio = tilepos.func_177984_a();

        int radio = 1;
        int profundidad = 2;

        int bx = inicio.func_177958_n(); int by = inicio.func_177956_o(); int bz = inicio.func_177952_p();

        switch (getFacing()) {
		case 0://bottom
			lista0.add(tilepos.func_177977_b());

			inicio = tilepos.func_177977_b();

			bx = inicio.func_177958_n(); by = inicio.func_177956_o(); bz = inicio.func_177952_p();

			for(int dty=by; dty<=by+profundidad; dty++) {
				for(int dtx=bx-radio; dtx<=bx+radio; dtx++) {
					for(int dtz=bz-radio; dtz<=bz+radio; dtz++) {

						lista0.add( new BlockPos(dtx,dty,dtz));

					}
				}
			}

			break;
		case 1://top
			lista0.add(tilepos.func_177984_a());

			inicio = tilepos.func_177984_a();

			bx = inicio.func_177958_n(); by = inicio.func_177956_o(); bz = inicio.func_177952_p();

			for(int dty=by; dty>=by-profundidad; dty--) {
				for(int dtx=bx-radio; dtx<=bx+radio; dtx++) {
					for(int dtz=bz-radio; dtz<=bz+radio; dtz++) {

						lista0.add( new BlockPos(dtx,dty,dtz));

					}
				}
			}

			break;
		case 2://north
			lista0.add(tilepos.func_177978_c());

			inicio = tilepos.func_177978_c();

			bx = inicio.func_177958_n(); by = inicio.func_177956_o(); bz = inicio.func_177952_p();

			for(int dtz=bz; dtz<=bz+profundidad; dtz++) {
				for(int dtx=bx-radio; dtx<=bx+radio; dtx++) {
					for(int dty=by; dty<=by+1; dty++) {

						lista0.add( new BlockPos(dtx,dty,dtz));

					}
				}
			}

			break;
		case 3://south
			lista0.add(tilepos.func_177968_d());

			inicio = tilepos.func_177968_d();

			bx = inicio.func_177958_n(); by = inicio.func_177956_o(); bz = inicio.func_177952_p();

			for(int dtz=bz; dtz>=bz-profundidad; dtz--) {
				for(int dtx=bx-radio; dtx<=bx+radio; dtx++) {
					for(int dty=by; dty<=by+1; dty++) {

						lista0.add( new BlockPos(dtx,dty,dtz));

					}
				}
			}

			break;
		case 4://west
			lista0.add(tilepos.func_177976_e());

			inicio = tilepos.func_177976_e();

			bx = inicio.func_177958_n(); by = inicio.func_177956_o(); bz = inicio.func_177952_p();

			for(int dtx=bx; dtx<=bx+profundidad; dtx++) {
				for(int dty=by; dty<=by+1; dty++) {
					for(int dtz=bz-radio; dtz<=bz+radio; dtz++) {

						lista0.add( new BlockPos(dtx,dty,dtz));

					}
				}
			}

			break;
		case 5://east
			lista0.add(tilepos.func_177974_f());

			inicio = tilepos.func_177974_f();

			bx = inicio.func_177958_n(); by = inicio.func_177956_o(); bz = inicio.func_177952_p();

			for(int dtx=bx; dtx>=bx-profundidad; dtx--) {
				for(int dty=by; dty<=by+1; dty++) {
					for(int dtz=bz-radio; dtz<=bz+radio; dtz++) {

						lista0.add( new BlockPos(dtx,dty,dtz));

					}
				}
			}

			break;
		}

        // Adds four extra cells: two blocks out in each horizontal direction for floor or ceiling
        // faces, and the four diagonal corners two blocks up for wall faces.
        switch (getFacing()) {
		case 0://bottom
		case 1://top
			
			lista0.add(tilepos.func_177965_g(2));//E
			lista0.add(tilepos.func_177985_f(2));//W
			lista0.add(tilepos.func_177964_d(2));//N
			lista0.add(tilepos.func_177970_e(2));//S

			break;
		case 2://north
		case 3://south
		case 4://west
		case 5://east
			
			lista0.add( tilepos.func_177981_b(2).func_177978_c().func_177974_f());
			lista0.add( tilepos.func_177981_b(2).func_177978_c().func_177976_e());

			lista0.add( tilepos.func_177981_b(2).func_177968_d().func_177974_f());
			lista0.add( tilepos.func_177981_b(2).func_177968_d().func_177976_e());

			break;
		}

        int lista0Size = lista0.size();

        boolean flag = false;
        float explosionPower = 2.0F;
        this.field_70170_p.func_72885_a((Entity)null, this.field_70165_t, this.field_70163_u, this.field_70161_v, explosionPower, flag, flag);

        for(int l=0;l<lista0Size;l++){

        	// drop and reventar are reset for each position, so a decision made for one block
        	// never carries over to the next.
        	float dureza = 0;
        	boolean reventar = true;
        	boolean drop = true;

			BlockPos dpos = (BlockPos)lista0.get(l);
			
			IBlockState diblk = field_70170_p.func_180495_p(dpos); 
			Block dblk = diblk.func_177230_c();
			dureza = dblk.func_176195_g(field_70170_p, dpos);

			Material mt = dblk.func_149688_o();

			// A block is spared if it is field_150357_h, has a tile entity, or returns more than
			// 80.01 from func_176195_g. field_150474_ac is then re-enabled whatever those checks
			// decided.
			if (reventar & dblk == Blocks.field_150357_h ) {
				reventar = false;
			}

			if(reventar) {
				TileEntity te = field_70170_p.func_175625_s(dpos);
				if(te!=null) reventar=false;
			}

			if(reventar & dblk.func_176195_g(field_70170_p, dpos)>80.01 ) {
				reventar = false;
			}

			if(!reventar & dblk == Blocks.field_150474_ac) {
				reventar=true;
			}

			// A block of material field_151590_u sets off its own explosion with power 2 and both
			// flags true, and is broken without drops if it is also marked to break.
			if(mt == Material.field_151590_u) {
    			flag = true;
    			drop = false;
    			explosionPower = 2.0F;
    	        this.field_70170_p.func_72885_a((Entity)null,
    	        		dpos.func_177958_n(), dpos.func_177956_o(), dpos.func_177952_p(),
    	        		explosionPower, flag, flag);
			}

			if(reventar == true) {
				
				field_70170_p.func_175655_b(dpos, drop);
				
			}

        }

  		this.func_70106_y();

	}

    /**
     * Spawns one TaldaTroItems.c4 item stack at the entity position; the tick calls it right
     * before removing the entity.
     */
    void dropear() {
    	ItemStack cosa =  new ItemStack(TaldaTroItems.c4, 1, 0);
	    this.field_70170_p.func_72838_d(new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v, cosa));
    }

    /**
     * Writes the two cells, the "inGround" flag and, as shorts, the life counter, facing and tipo.
     * func_70037_a must use the same keys and widths.
     */
    public void func_70014_b(NBTTagCompound tagCompound) {
        tagCompound.func_74768_a("xTile", this.xTile);
        tagCompound.func_74768_a("yTile", this.yTile);
        tagCompound.func_74768_a("zTile", this.zTile);
        tagCompound.func_74777_a("life", (short)this.ticksInGround);
        tagCompound.func_74777_a("facing", (short)this.facing);
        tagCompound.func_74777_a("tipo", (short)this.tipo);
        tagCompound.func_74768_a("xblock", xblock);
        tagCompound.func_74768_a("yblock", yblock);
        tagCompound.func_74768_a("zblock", zblock);
        tagCompound.func_74774_a("inGround", (byte)(this.inGround ? 1 : 0));
    }

    public void func_70037_a(NBTTagCompound tagCompund) {
        this.xTile = tagCompund.func_74762_e("xTile");
        this.yTile = tagCompund.func_74762_e("yTile");
        this.zTile = tagCompund.func_74762_e("zTile");
        // The life counter comes back as a short, so a count saved past 32767 returns wrapped.
        this.ticksInGround = (int)tagCompund.func_74765_d("life");
        this.facing = (int)tagCompund.func_74765_d("facing");
        this.tipo = (int)tagCompund.func_74765_d("tipo");
        xblock = tagCompund.func_74762_e("xblock");
        yblock = tagCompund.func_74762_e("yblock");
        zblock = tagCompund.func_74762_e("zblock");
        this.inGround = tagCompund.func_74771_c("inGround") == 1;
    }

    public void setFacing (int facingIn) {
    	this.facing=facingIn;
    }

    public int getFacing() {
    	return this.facing;
    }

    /**
     * Also writes the new value into the entity data at once; the tick reloads that data only
     * during its first two ticks, so a later call changes the field but is never reloaded.
     */
    public void setTipo (int tipoIn) {
    	this.tipo=tipoIn;
    	this.func_70014_b(getEntityData());
    }

    public int getTipo() {
    	return this.tipo;
    }

    public int getTicksInGround () {
    	return this.ticksInGround;
    }

    public void setTicksInGround (int ticksInGround) {
    	this.ticksInGround = ticksInGround;
    }

    public BlockPos getBlockpos() {
    	return this.blockpos;
    }

    public void setBlockpos (BlockPos pos) {
    	this.blockpos = pos;
    }

    public BlockPos getTilepos() {
    	return this.tilepos;
    }

    public void setTilepos (BlockPos pos) {
    	this.tilepos = pos;
    }
    
    public void setExplotarTnt (boolean explotarTntIn) {
    	this.explotarTnt=explotarTntIn;
    }
    
    public boolean getExplotarTnt () {
    	return this.explotarTnt;
    }
    
    public void setRomperVidrio (boolean romperVidrioIn) {
    	this.romperVidrio=romperVidrioIn;
    }
    
    public boolean getRomperVidrio () {
    	return this.romperVidrio;
    }

}
