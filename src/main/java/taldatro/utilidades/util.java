/*
 * Static helpers for a mod's gameplay code, grouped around four jobs: finding what an entity is
 * looking at (blocks through ray traces, entities through box intercepts sorted by distance),
 * placing block shapes by first collecting BlockPos lists and then setting each one, moving
 * ItemStack arrays in and out of NBT on entities, carried items and tile entities, and resolving
 * owners and companion ghost entities. The class has no fields; the persistent state these methods
 * use lives in NBT compounds: entity data tags such as OwnerUUID, OwnerID, GhostID, esMaid and
 * hasStS, and item tags such as Items, numerodeserie, enable and accion. The inventory helpers
 * share a layout where the chest-slot item's stored slots come first and a player's own inventory
 * slots follow. Ghost lookup runs through getFantasma, which caches ownership through
 * getEntityOwnerID and calls conjurar when no ghost is found.
 */
package taldatro.utilidades;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import taldatro.entidades.armasDisparables;
import taldatro.entidades.fantasmaMercenario;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.DataWatcher;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityGolem;
import net.minecraft.entity.passive.EntityHorse;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

/**
 * Holds only static methods and no fields, so each call works only on its arguments, the world and
 * the NBT data reached through them.
 */
public class util {
	/**
	 * Returns a four-element list [x, y, z, side index] for the block hit by func_174822_a on the
	 * client's view entity, using distancia as the trace length; the world argument is not read.
	 */
	public static ArrayList<Integer> coordenadaDeBlockeEnFocol(World world,EntityPlayer steve,int distancia)
	{
		ArrayList<Integer> lin = new ArrayList<Integer>();
		int bx=0,by=0,bz=0,indiceLado;
		int metab=6;
		int sx=(int) steve.field_70165_t;
		int sy=(int) steve.field_70163_u;
		int sz=(int) steve.field_70161_v;
		// The trace comes from the client's view entity rather than from steve; steve only
		// supplies the integer position used for the offsets below.
		MovingObjectPosition mop=Minecraft.func_71410_x().func_175606_aa().func_174822_a(distancia,1);
		BlockPos b;
		if(mop!=null)
		{
			b=mop.func_178782_a();
			bx=b.func_177958_n();
			by=b.func_177956_o();
			bz=b.func_177952_p();

		}
		EnumFacing sid=mop.field_178784_b;
		sid.func_176740_k();
		sid.func_176743_c();
		indiceLado=sid.func_176745_a();//EnumFacing.DOWN=0 UP=1 NORTH=2 SOUTH=3 WEST=4 EAST=5

		int x=bx-sx;
		int y=by-(sy)-1;
		int z=bz-sz;
		if(y<0){metab=1;}
		if(y>0){metab=0;}
		if((x>0)&(z<0)){metab=10;}
		if((x<0)&(z<0)){metab=9;}
		if((x<0)&(z>0)){metab=8;}
		if((x>0)&(z>0)){metab=7;}
		if((x<0)&(z==0)){metab=5;}
		if((x>0)&(z==0)){metab=4;}
		if((x==0)&(z<0)){metab=3;}
		if((x==0)&(z>0)){metab=2;}
		// Entries go in x, y, z, side order, so a reader must take indices 0 to 3 in that order.
		lin.clear();
		lin.add(bx);
		lin.add(by);
		lin.add(bz);
		lin.add(indiceLado);
		return lin;
	}
	/**
	 * Same client-side trace as coordenadaDeBlockeEnFocol, but returns the hit BlockPos itself, or
	 * null when the trace returns null; steve's position and the side do not affect the result.
	 */
	public static BlockPos coordenadaDeBlockeEnFocol_blockpos(World world,EntityPlayer steve,int distancia)
	{
		int bx=0,by=0,bz=0;
		BlockPos b=null;
		int metab=6;
		int sx=(int) steve.field_70165_t;
		int sy=(int) steve.field_70163_u;
		int sz=(int) steve.field_70161_v;
		MovingObjectPosition mop=Minecraft.func_71410_x().func_175606_aa().func_174822_a(distancia,1);
		if(mop!=null)
		{
			b= mop.func_178782_a();
			bx=b.func_177958_n();
			by=b.func_177956_o();
			bz=b.func_177952_p();

		}
		EnumFacing sid= mop!=null ? mop.field_178784_b : null;
		return b;
	}
	/**
	 * Finds a standing spot in the column of centro: starts from func_175672_r(centro), optionally
	 * climbs through blocks that esSolido accepts (its list includes the materials labelled water
	 * and lava), then walks down until the block beneath is accepted or y reaches 0. The result is
	 * the position just above that block, or a position at y 0 when none is found.
	 */
	public static BlockPos topSolido(World worldIn,BlockPos centro,boolean liquidos)
	{
		Material mt= Material.field_151579_a;
		Material mtUp= Material.field_151579_a;
		//tope
		centro=worldIn.func_175672_r(centro);//top
		if(liquidos)//sube hasta arriba de los liquidos
		{
			boolean suba=true;
			// Climbing stops at the first position whose own block fails esSolido, so with
			// liquidos set the search starts above any stack of accepted blocks, liquids included.
			while(suba)
			{
				if(esSolido(worldIn,centro))
				{
					centro=centro.func_177984_a();
				}else{
					suba=false;
				}
			}
		}
		//baja al primer solido
		boolean baje=true;
		// The y>0 guard ends the descent at y 0 even when no accepted material is found. Example:
		// a start at y 70 with nothing accepted down to a grass block at 64 returns y 65.
		while(baje&&centro.func_177956_o()>0)
		{
			if(esSolido(worldIn,centro.func_177977_b()))
			{
				baje=false;
			}else{
				centro=centro.func_177977_b();
			}
		}
		return centro;
	}
	/**
	 * Returns true when the block state's material equals one of the eight Material constants
	 * tested below; any other material returns false.
	 */
	public static boolean esSolido(World worldIn,BlockPos pos)
	{
		boolean salida=false;
		Material mt= worldIn.func_180495_p(pos).func_177230_c().func_149688_o();
		// Each line can only switch salida on while it is still false, so the result is the OR of
		// the eight equality tests and their order does not matter.
		salida=((!salida)&(mt==Material.field_151578_c))? true:salida;//SOIL
		salida=((!salida)&(mt==Material.field_151571_B))? true:salida;//CLAY
		salida=((!salida)&(mt==Material.field_151577_b))? true:salida;//GRASS
		salida=((!salida)&(mt==Material.field_151588_w))? true:salida;//ICE
		salida=((!salida)&(mt==Material.field_151576_e))? true:salida;//Rock
		salida=((!salida)&(mt==Material.field_151595_p))? true:salida;//sand
		salida=((!salida)&(mt==Material.field_151586_h))? true:salida;//WATER
		salida=((!salida)&(mt==Material.field_151587_i))? true:salida;//lava

		return salida;
	}
	/**
	 * Returns the indices of lista ordered by rising y, leaving lista untouched; it also prints
	 * the min and max heights and, for more than one entry, the list and the order. Example:
	 * heights [70, 64, 68] give [1, 2, 0].
	 */
	public static ArrayList<Integer> ordenarPorAltura(ArrayList<BlockPos>lista)
	{
		//ordena de menor a mayor
		int llista=lista.size();
		ArrayList<Integer> listaY=new ArrayList<Integer>();
		for(int dy=0;dy<llista;dy++)
		{listaY.add(lista.get(dy).func_177956_o());}
		// min and max start at 1000 and -1000 and feed only the printed report.
		int y=0,min=1000,max=-1000;
		for(int dy=0;dy<llista;dy++)
		{y=listaY.get(dy);if(y<min){min=y;}if(y>max){max=y;}}
		System.out.println("min="+min);System.out.println("max="+max);
		ArrayList<Integer> orden=new ArrayList<Integer>();
		orden.clear();
		int ordenSize=0,menor=0;
		boolean omitir;
		// Selection ordering: each of the n passes scans every index not already in orden and
		// appends the one with the lowest height, so the result is a permutation of 0..n-1 at
		// O(n³) cost.
		for(int dy=0;dy<llista;dy++)
		{
			menor=0;
			int dx0=0,dx1=0;//dx0 y dx1 son los valores de menor a mayor de altura
			ordenSize=orden.size();
			for(int dc=0;dc<llista;dc++)
			{
				omitir=false;
				for(int o=0;o<ordenSize;o++)
				{
					if(dc==orden.get(o)){omitir=true;}
				}
				if(!omitir)
				{
					dx1=listaY.get(dc);
					// A height of 0 also counts as "no candidate yet", since dx0 starts at 0 and
					// is tested with dx0==0.
					if((dx1<dx0)|(dx0==0))
					{dx0=dx1;menor=dc;}
				}
			}
			orden.add(menor);
		}
		ordenSize=orden.size();
		if(ordenSize>1){System.out.println("lista="+lista);System.out.println("orden="+orden);}
		return orden;
	}
	/**
	 * Draws a one-block-high circle outline of radius radio around centro at centro's y and sets
	 * every collected position to blkst; Eside is not read. Two sweeps are used because a sweep
	 * along x alone leaves gaps where the curve runs steeply, and the sweep along z fills them.
	 */
	public static void circulo(World worldIn,EnumFacing Eside,BlockPos centro,int radio,boolean dooble,IBlockState blkst)
	{
		ArrayList<BlockPos> blocksdesalida = new ArrayList<BlockPos>();
		blocksdesalida.clear();
		BlockPos dpos = null;
		int x=centro.func_177958_n();
		int y=centro.func_177956_o();
		int z=centro.func_177952_p();
		int xc=0;
		int yc=0;
		int zc=0;
		int dxmin=xc-radio ;int dxmax=xc+radio;
		int dymin=yc ;int dymax=yc ;
		int dzmin=zc-radio ;int dzmax=zc+radio ;
		double dx,dz;
		int dxi,dzi;
			// For each x offset from -radio up to radio-1, the z offset is floor(sqrt(radio² -
			// dx²)), placed on both sides. Example radio 3: offsets -3..2 give z 0, 2, 2, 3, 2, 2.
			for(int dx0=dxmin;dx0<dxmax;dx0++)
			{
				dx=dx0;
				dz=Math.sqrt((radio*radio)-(dx*dx));//R^2=r^2+z^2
					 dzi=(int) dz;
					if(dzi>radio){dzi=radio;}
				dpos=new BlockPos(dx0+x, y, dzi+z);
				blocksdesalida.add(dpos);
				// With dooble, each point gets a second block one step further out along z (along
				// x in the second sweep), thickening the outline to two blocks.
				if(dooble){blocksdesalida.add(dpos.func_177982_a(0, 0, 1));}
				dpos=new BlockPos(dx0+x, y, (dzi*-1)+z);
				blocksdesalida.add(dpos);
				if(dooble){blocksdesalida.add(dpos.func_177982_a(0, 0, -1));}
			}
			// Same sweep with the axes swapped; positions reached by both sweeps are simply set
			// twice.
			for(int dz0=dzmin;dz0<dzmax;dz0++)
			{
				dz=dz0;
				dx=Math.sqrt((radio*radio)-(dz*dz));//R^2=r^2+z^2
					 dxi=(int) dx;
					if(dxi>radio){dxi=radio;}
				dpos=new BlockPos(dxi+x, y, dz0+z);
				blocksdesalida.add(dpos);
				if(dooble){blocksdesalida.add(dpos.func_177982_a(1, 0, 0));}
				dpos=new BlockPos((dxi*-1)+x, y, dz0+z);
				blocksdesalida.add(dpos);
				if(dooble){blocksdesalida.add(dpos.func_177982_a(-1, 0, 0));}

			}
			// Positions are collected first and set afterwards in list order.
			int lblocksdesalida=blocksdesalida.size();
			for(int db=0;db<lblocksdesalida;db++)
			{
				dpos=blocksdesalida.get(db);
				worldIn.func_175656_a(dpos, blkst);
			}
	}
	/**
	 * Returns circle outline positions of radius radio at centro's y without placing anything;
	 * each sweep stops one short at both ends and the on-axis offset is forced to radio-1, pulling
	 * the outline one block inside the radius there. Example radio 4: x offsets -3..2 give z 2, 3,
	 * 3, 3, 3, 3.
	 */
	public static ArrayList<BlockPos>  circuloSimple(World worldIn,EnumFacing Eside,BlockPos centro,int radio)
	{
		ArrayList<BlockPos> blocksdesalida = new ArrayList<BlockPos>();
		blocksdesalida.clear();
		BlockPos dpos = null;
		int x=centro.func_177958_n();
		int y=centro.func_177956_o();
		int z=centro.func_177952_p();
		int xc=0;
		int yc=0;
		int zc=0;
		int dxmin=xc-radio ;int dxmax=xc+radio;
		int dymin=yc ;int dymax=yc ;
		int dzmin=zc-radio ;int dzmax=zc+radio ;
		double dx,dz;
		int dxi,dzi;
			for(int dx0=dxmin+1;dx0<dxmax-1;dx0++)
			{
				dx=dx0;
				dz=Math.sqrt((radio*radio)-(dx*dx));//R^2=r^2+z^2
					 dzi=(int) dz;
					// Without this override the axis point would sit at sqrt(radio²) = radio, one
					// block further out.
					if(dx0==xc){dzi=radio-1;}
				dpos=new BlockPos(dx0+x, y, dzi+z);
				blocksdesalida.add(dpos);
				dpos=new BlockPos(dx0+x, y, (dzi*-1)+z);
				blocksdesalida.add(dpos);
			}
			for(int dz0=dzmin+1;dz0<dzmax-1;dz0++)
			{
				dz=dz0;
				dx=Math.sqrt((radio*radio)-(dz*dz));//R^2=r^2+z^2
					 dxi=(int) dx;
					if(dz0==zc){dxi=radio-1;}
				dpos=new BlockPos(dxi+x, y, dz0+z);
				blocksdesalida.add(dpos);
				dpos=new BlockPos((dxi*-1)+x, y, dz0+z);
				blocksdesalida.add(dpos);
			}
			return blocksdesalida;
	}
	/**
	 * Fills a disc of radius radio at centro's y with blkst: for each x offset from -radio to
	 * radio inclusive, the z column runs from -floor(sqrt(radio²-dx²)) to +floor(...). Example
	 * radio 2: columns of 1, 3, 5, 3, 1 blocks, 13 in all.
	 */
	public static void circuloRelleno(World worldIn,EnumFacing Eside,BlockPos centro,int radio,IBlockState blkst)
	{
		ArrayList<BlockPos> blocksdesalida = new ArrayList<BlockPos>();
		blocksdesalida.clear();
		BlockPos dpos = null;
		int x=centro.func_177958_n();
		int y=centro.func_177956_o();
		int z=centro.func_177952_p();
		int xc=0;
		int yc=0;
		int zc=0;
		int dxmin=xc-radio ;int dxmax=xc+radio;
		int dymin=yc ;int dymax=yc+1 ;
		int dzmin=zc-radio ;int dzmax=zc+radio ;
		double dx=0,dz=0;
		int dzi;
			for(int dx0=dxmin;dx0<=dxmax;dx0++)
			{
				dx=dx0;
				dz=Math.sqrt((radio*radio)-(dx*dx));//R^2=r^2+z^2
					 dzi=(int) dz;
					 dzmin=(dzi*-1);dzmax=(dzi);
					for(int dzd0=dzmin;dzd0<=dzmax;dzd0++)
					{blocksdesalida.add(new BlockPos(dx0+x, y, dzd0+z));}
			}

			int lblocksdesalida=blocksdesalida.size();
			for(int db=0;db<lblocksdesalida;db++)
			{
				dpos=blocksdesalida.get(db);
				worldIn.func_175656_a(dpos, blkst);
			}
	}
	/**
	 * Returns, without placing, the outline of a square of half-width radio around centro at
	 * centro's y. The edge loops use exclusive upper bounds and the four corners are added
	 * explicitly, so the list holds 8·radio+4 entries with some positions repeated; radio 1 gives
	 * 12 entries covering 8 distinct blocks.
	 */
	public static ArrayList<BlockPos> cuadradoSimple(World worldIn,EnumFacing Eside,BlockPos centro,int radio)
	{
		ArrayList<BlockPos> blocksdesalida = new ArrayList<BlockPos>();
		blocksdesalida.clear();
		BlockPos dpos = null;
		int x=centro.func_177958_n();
		int y=centro.func_177956_o();
		int z=centro.func_177952_p();
		int xc=0;
		int yc=0;
		int zc=0;
		int dxmin=xc-radio ;int dxmax=xc+radio;
		int dymin=yc ;int dymax=yc ;
		int dzmin=zc-radio ;int dzmax=zc+radio ;
		for(int dx=dxmin;dx<dxmax;dx++)
		{
			blocksdesalida.add(new BlockPos(dx+x, y, z+dzmin));
			blocksdesalida.add(new BlockPos(dx+x, y, z+dzmax));
		}
		for(int dz=dzmin;dz<dzmax;dz++)
		{
			blocksdesalida.add(new BlockPos(dxmin+x, y,  dz+z));
			blocksdesalida.add(new BlockPos(dxmax+x, y,  dz+z));
		}
		blocksdesalida.add(new BlockPos(dxmin+x, y, dzmin+z));//NW
		blocksdesalida.add(new BlockPos(dxmin+x, y, dzmax+z));//SW
		blocksdesalida.add(new BlockPos(dxmax+x, y, dzmax+z));//SE
		blocksdesalida.add(new BlockPos(dxmax+x, y, dzmin+z));//NE
			return blocksdesalida;
	}
	/**
	 * Same outline as cuadradoSimple, but each collected position is set to blkst; repeated
	 * positions are just set again.
	 */
	public static void cuadrado(World worldIn,EnumFacing Eside,BlockPos centro,int radio,IBlockState blkst)
	{
		ArrayList<BlockPos> blocksdesalida = new ArrayList<BlockPos>();
		blocksdesalida.clear();
		BlockPos dpos = null;
		int x=centro.func_177958_n();
		int y=centro.func_177956_o();
		int z=centro.func_177952_p();
		int xc=0;
		int yc=0;
		int zc=0;
		int dxmin=xc-radio ;int dxmax=xc+radio;
		int dymin=yc ;int dymax=yc ;
		int dzmin=zc-radio ;int dzmax=zc+radio ;
		for(int dx=dxmin;dx<dxmax;dx++)
		{
			blocksdesalida.add(new BlockPos(dx+x, y, z+dzmin));
			blocksdesalida.add(new BlockPos(dx+x, y, z+dzmax));
		}
		for(int dz=dzmin;dz<dzmax;dz++)
		{
			blocksdesalida.add(new BlockPos(dxmin+x, y,  dz+z));
			blocksdesalida.add(new BlockPos(dxmax+x, y,  dz+z));
		}
		blocksdesalida.add(new BlockPos(dxmin+x, y, dzmin+z));//NW
		blocksdesalida.add(new BlockPos(dxmin+x, y, dzmax+z));//SW
		blocksdesalida.add(new BlockPos(dxmax+x, y, dzmax+z));//SE
		blocksdesalida.add(new BlockPos(dxmax+x, y, dzmin+z));//NE
			int lblocksdesalida=blocksdesalida.size();
			for(int db=0;db<lblocksdesalida;db++)
			{
				dpos=blocksdesalida.get(db);
				worldIn.func_175656_a(dpos, blkst);
			}
	}
	/**
	 * Fills the offsets -radio to radio-1 on both x and z with blkst, so the area is (2·radio)²
	 * blocks and one row short of centred on each axis: radio 1 fills offsets -1 and 0, four
	 * blocks.
	 */
	public static void cuadradoRelleno(World worldIn,EnumFacing Eside,BlockPos centro,int radio,IBlockState blkst)
	{
		ArrayList<BlockPos> blocksdesalida = new ArrayList<BlockPos>();
		blocksdesalida.clear();
		BlockPos dpos = null;
		int x=centro.func_177958_n();
		int y=centro.func_177956_o();
		int z=centro.func_177952_p();
		int xc=0;
		int yc=0;
		int zc=0;
		int dxmin=xc-radio ;int dxmax=xc+radio;
		int dymin=yc ;int dymax=yc ;
		int dzmin=zc-radio ;int dzmax=zc+radio ;
		for(int dx=dxmin;dx<dxmax;dx++)
		{
			for(int dz=dzmin;dz<dzmax;dz++)
			{
				blocksdesalida.add(new BlockPos(dx+x, y,  dz+z));
			}
		}

			int lblocksdesalida=blocksdesalida.size();
			for(int db=0;db<lblocksdesalida;db++)
			{
				dpos=blocksdesalida.get(db);
				worldIn.func_175656_a(dpos, blkst);
			}
	}
	/**
	 * Fills every block of the axis-aligned box spanned by the two corners with blkst, bounds
	 * inclusive on all three axes and in absolute coordinates; Eside is not read. Corners may come
	 * in any order because each axis takes its min and max first. Example (0,0,0) and (1,2,1) sets
	 * 2·3·2 = 12 blocks.
	 */
	public static void cuadradoRellenoDosPuntos(World worldIn,EnumFacing Eside,BlockPos uno,BlockPos dos,IBlockState blkst)
	{
		ArrayList<BlockPos> blocksdesalida = new ArrayList<BlockPos>();
		blocksdesalida.clear();
		BlockPos dpos = null;
		int x1=uno.func_177958_n();
		int y1=uno.func_177956_o();
		int z1=uno.func_177952_p();
		int x2=dos.func_177958_n();
		int y2=dos.func_177956_o();
		int z2=dos.func_177952_p();
		int xc=0;
		int yc=0;
		int zc=0;
		int dxmin=x2 ;int dxmax=x1;if(x1<x2){dxmin=x1;dxmax=x2;}
		int dymin=y2 ;int dymax=y1;if(y1<y2){dymin=y1;dymax=y2;}
		int dzmin=z2 ;int dzmax=z1;if(z1<z2){dzmin=z1;dzmax=z2;}
		for(int dx=dxmin;dx<=dxmax;dx++)
		{
			for(int dy=dymin;dy<=dymax;dy++)
			{
			for(int dz=dzmin;dz<=dzmax;dz++)
			{
				blocksdesalida.add(new BlockPos(dx, dy,  dz));
			}
		}
		}
			int lblocksdesalida=blocksdesalida.size();
			for(int db=0;db<lblocksdesalida;db++)
			{
				dpos=blocksdesalida.get(db);
				worldIn.func_175656_a(dpos, blkst);
			}
	}
	/**
	 * Places a packed structure: lista is read as records of five ints (a value given to
	 * Block.func_149729_e, a value given to Block.func_176220_d, then x, y, z offsets from pos).
	 * Only the state from the second value and the offsets decide what is set; lista's length must
	 * be a multiple of five or the last record reads past the end.
	 */
	public static void crearExtructura(World worldIn,BlockPos pos,int[]lista)
	{
		int llist=lista.length;
		int  l,blkid=0;
		int blkst=0;
		IBlockState iblkst;
		Block blo;
		BlockPos dpos=pos;
		for(l=0;l<llist;l+=5)
		{
			blo=Block.func_149729_e(lista[l]);
			iblkst=Block.func_176220_d(lista[l+1]);
			dpos=pos.func_177982_a(lista[l+2],lista[l+3],lista[l+4]);
			worldIn.func_175656_a(dpos,iblkst);

		}

	}
	/**
	 * Traces from the entity's position raised by func_70047_e along its look angles for distancia
	 * blocks and returns the block hit, or null. The angles are turned to radians, moved into a
	 * non-negative range and rotated by a quarter turn before the end point is built.
	 */
	public static MovingObjectPosition vectordeImpacto(World worldIn,Entity playerIn,int distancia)
	{
		int playerId=playerIn.func_145782_y();
		double rotacionYaw,rotacionPitch,eax,eay,eaz,nposX,nposY,nposZ;
		eax=playerIn.field_70165_t;
		eay= playerIn.field_70163_u+(double) playerIn.func_70047_e();
		eaz=playerIn.field_70161_v;
		rotacionYaw=(playerIn.field_70177_z/(180.0F)*3.1415926);
		rotacionPitch=(playerIn.field_70125_A/(180.0F)*3.1415926);
		// Adding 12.5663704 (4π) keeps the angle non-negative without changing its sine or cosine;
		// the second check repeats this after the quarter-turn shift.
		if(rotacionYaw<0){rotacionYaw=12.5663704+rotacionYaw;};
		rotacionYaw=rotacionYaw-(3.1415926/2.0);
		if(rotacionYaw<0){rotacionYaw=12.5663704+rotacionYaw;};

		// Worked example: yaw 0, pitch 0, distancia 10 gives 3.5π after the shift, so cos is 0 and
		// sin is -1 and the end point lies 10 blocks toward +z; pitch 90 instead puts it 10 blocks
		// straight down.
		nposX=eax-(Math.cos(rotacionYaw)*(Math.cos(rotacionPitch)*distancia));
		nposY=eay-(Math.sin(rotacionPitch)*distancia);
		nposZ=eaz-(Math.sin(rotacionYaw)*(Math.cos(rotacionPitch)*distancia));
		MovingObjectPosition movingobjectposition=null;
		Vec3 vec31 =new Vec3(eax,eay,eaz);
		Vec3 vec3 =new Vec3(nposX,nposY,nposZ);
		movingobjectposition=worldIn.func_147447_a(vec31, vec3, false, true, false);
		vec31 =new Vec3(eax,eay,eaz);
		vec3 =new Vec3(nposX,nposY,nposZ);
		vec3=new Vec3(0,0,0);
		if (movingobjectposition != null) // To central aim point...
		{
			vec3=new Vec3(movingobjectposition.field_72307_f.field_72450_a,movingobjectposition.field_72307_f.field_72448_b,movingobjectposition.field_72307_f.field_72449_c);
			EnumFacing side = movingobjectposition.field_178784_b;
			int rnumberDeSide = side.func_176745_a();//EnumFacing.DOWN=0 UP=1 NORTH=2 SOUTH=3 WEST=4 EAST=5
		}
		return movingobjectposition;
	}
	/**
	 * Returns up to cantDeEntidadesAfectadas entities along the caller's line of sight, nearest
	 * first, leaving out the caller and any fantasmaMercenario. The segment is cut short at the
	 * first block hit, so entities behind that block are not picked.
	 */
	public static ArrayList<Entity> getAqueLeEstoyApuntando(World worldIn,Entity playerIn,int distancia,int cantDeEntidadesAfectadas)//SACA LOS OTROS FANTASMAS,PERO DETECTA UNICAMENTE A LAS ENTIDADES
	{
		int playerId=playerIn.func_145782_y();
		Entity entity=null;
		double rotacionYaw,rotacionPitch,eax,eay,eaz,nposX,nposY,nposZ;
		eax=playerIn.field_70165_t;
		eay= playerIn.field_70163_u+(double) playerIn.func_70047_e();
		eaz=playerIn.field_70161_v;
		rotacionYaw=(playerIn.field_70177_z/(180.0F)*3.1415926);
		rotacionPitch=(playerIn.field_70125_A/(180.0F)*3.1415926);
		if(rotacionYaw<0){rotacionYaw=12.5663704+rotacionYaw;};
		rotacionYaw=rotacionYaw-(3.1415926/2.0);
		if(rotacionYaw<0){rotacionYaw=12.5663704+rotacionYaw;};

		nposX=eax-(Math.cos(rotacionYaw)*(Math.cos(rotacionPitch)*distancia));
		nposY=eay-(Math.sin(rotacionPitch)*distancia);
		nposZ=eaz-(Math.sin(rotacionYaw)*(Math.cos(rotacionPitch)*distancia));
		MovingObjectPosition movingobjectposition=null;
		Vec3 vec31 =new Vec3(eax,eay,eaz);
		Vec3 vec3 =new Vec3(nposX,nposY,nposZ);
		movingobjectposition=worldIn.func_147447_a(vec31, vec3, false, true, false);
		vec31 =new Vec3(eax,eay,eaz);
		vec3 =new Vec3(nposX,nposY,nposZ);
		if (movingobjectposition != null) // To central aim point...
		{
			vec3=new Vec3(movingobjectposition.field_72307_f.field_72450_a,movingobjectposition.field_72307_f.field_72448_b,movingobjectposition.field_72307_f.field_72449_c);
		}
		entity=null;
		ArrayList<Entity>entidades=new ArrayList<Entity>();
		entidades.clear();
		// Detect Entities around...
		List list = worldIn.func_72839_b(playerIn,playerIn.func_174813_aQ().func_72321_a(nposX-eax,nposY-eay,nposZ-eaz).func_72314_b(1.0D, 1.0D, 1.0D));
		double d0 = 0.0D;
		ArrayList<Double>distancias=new ArrayList<Double>();
		distancias.clear();
		for(int i=0;i<list.size();i++)
		{
			double d1d;
			Entity entity1 = (Entity)list.get(i);
			// func_70067_L decides which entities are tested, and the id comparison drops the
			// caller itself.
			if (entity1.func_70067_L()&(entity1.func_145782_y()!=playerId))
			{
				float f1 = 0.3F;
				// Each candidate's box is grown by 0.3 on every side, so a segment passing just
				// beside an entity still counts as a hit.
				AxisAlignedBB axisalignedbb1 = entity1.func_174813_aQ().func_72314_b((double)f1,(double)f1,(double)f1);
				MovingObjectPosition movingobjectposition1= axisalignedbb1.func_72327_a(vec31, vec3);
				if(movingobjectposition1!=null)
				{
					// Distance runs from the segment start to the entry point on the grown box; it
					// is recorded only for entities that are added, keeping distancias
					// index-aligned with entidades.
					d1d= vec31.func_72438_d(movingobjectposition1.field_72307_f);
					if(entity1!=null)
					{
						if(!(entity1 instanceof fantasmaMercenario)){entidades.add(entity1);distancias.add(d1d);}
						if ((d1d < d0) | (d0==0)){entity = entity1;d0 = d1d;}
					}
				}
			}
		}
		entidades=getOrdenarPorDistancia(worldIn,playerIn,cantDeEntidadesAfectadas,entidades,distancias);
		return entidades;
	}
	/**
	 * Same selection as getAqueLeEstoyApuntando, with the further requirement that the entity is
	 * an EntityLivingBase and func_70089_S returns true.
	 */
	public static ArrayList<Entity> getAquienLeEstoyApuntando(World worldIn,Entity playerIn,int distancia,int cantDeEntidadesAfectadas)//SACA LOS OTROS FANTASMAS,PERO DETECTA UNICAMENTE A LAS ENTIDADES
	{
		int playerId=playerIn.func_145782_y();
		Entity entity=null;
		double rotacionYaw,rotacionPitch,eax,eay,eaz,nposX,nposY,nposZ;
		eax=playerIn.field_70165_t;
		eay= playerIn.field_70163_u+(double) playerIn.func_70047_e();
		eaz=playerIn.field_70161_v;
		rotacionYaw=(playerIn.field_70177_z/(180.0F)*3.1415926);
		rotacionPitch=(playerIn.field_70125_A/(180.0F)*3.1415926);
		if(rotacionYaw<0){rotacionYaw=12.5663704+rotacionYaw;};
		rotacionYaw=rotacionYaw-(3.1415926/2.0);
		if(rotacionYaw<0){rotacionYaw=12.5663704+rotacionYaw;};

		nposX=eax-(Math.cos(rotacionYaw)*(Math.cos(rotacionPitch)*distancia));
		nposY=eay-(Math.sin(rotacionPitch)*distancia);
		nposZ=eaz-(Math.sin(rotacionYaw)*(Math.cos(rotacionPitch)*distancia));
		MovingObjectPosition movingobjectposition=null;
		Vec3 vec31 =new Vec3(eax,eay,eaz);
		Vec3 vec3 =new Vec3(nposX,nposY,nposZ);
		movingobjectposition=worldIn.func_147447_a(vec31, vec3, false, true, false);
		vec31 =new Vec3(eax,eay,eaz);
		vec3 =new Vec3(nposX,nposY,nposZ);
		if (movingobjectposition != null) // To central aim point...
		{
			vec3=new Vec3(movingobjectposition.field_72307_f.field_72450_a,movingobjectposition.field_72307_f.field_72448_b,movingobjectposition.field_72307_f.field_72449_c);
		}
		entity=null;
		ArrayList<Entity>entidades=new ArrayList<Entity>();
		entidades.clear();
		// Detect Entities around...
		List list = worldIn.func_72839_b(playerIn,playerIn.func_174813_aQ().func_72321_a(nposX-eax,nposY-eay,nposZ-eaz).func_72314_b(1.0D, 1.0D, 1.0D));
		double d0 = 0.0D;
		ArrayList<Double>distancias=new ArrayList<Double>();
		distancias.clear();
		for(int i=0;i<list.size();i++)
		{
			double d1d;
			Entity entity1 = (Entity)list.get(i);
			if (entity1.func_70067_L()&(entity1.func_145782_y()!=playerId))
			{
				float f1 = 0.3F;
				AxisAlignedBB axisalignedbb1 = entity1.func_174813_aQ().func_72314_b((double)f1,(double)f1,(double)f1);
				MovingObjectPosition movingobjectposition1= axisalignedbb1.func_72327_a(vec31, vec3);
				if(movingobjectposition1!=null)
				{
					d1d= vec31.func_72438_d(movingobjectposition1.field_72307_f);
					if(entity1!=null&((entity1  instanceof EntityLivingBase)&(entity1.func_70089_S())))
					{
						if(!(entity1 instanceof fantasmaMercenario)){entidades.add(entity1);distancias.add(d1d);}
						if ((d1d < d0) | (d0==0)){entity = entity1;d0 = d1d;}
					}
				}
			}
		}
		entidades=getOrdenarPorDistancia(worldIn,playerIn,cantDeEntidadesAfectadas,entidades,distancias);
		return entidades;
	}

	/**
	 * Returns the first cantDeEntidadesAfectadas entries of entidades ordered by rising
	 * distancias; the two lists must be the same length and aligned by index. worldIn and playerIn
	 * are not read.
	 */
	public static ArrayList<Entity> getOrdenarPorDistancia(World worldIn,Entity playerIn,int cantDeEntidadesAfectadas,ArrayList<Entity>entidades,ArrayList<Double>distancias)
	{
		ArrayList<Entity> salida=new ArrayList<Entity>();
		salida.clear();
		int entidadesSize=entidades.size();
		int distanciasSize=distancias.size();
		//3 6 0 se transforman en : 0 3 6
		ArrayList<Integer> orden=new ArrayList<Integer>();
		orden.clear();
		int ordenSize=0,menor=0;
		boolean omitir;
		// Selection ordering as in ordenarPorAltura, with 0.0 again acting as the "no candidate
		// yet" marker. Example: distances [5.0, 2.0, 8.0] give orden [1, 0, 2]; a cap of 2 returns
		// the entities at indices 1 and 0.
		for(int dx=0;dx<distanciasSize;dx++)
		{
			menor=0;
			Double dx0=0.0,dx1=0.0;//dx0 y dx1 son los valores de menor a mayor de distancia
			ordenSize=orden.size();
			for(int dc=0;dc<distanciasSize;dc++)
			{
				omitir=false;
				for(int o=0;o<ordenSize;o++)
				{
					if(dc==orden.get(o)){omitir=true;}
				}
				if(!omitir)
				{
					dx1=distancias.get(dc);
					if((dx1<dx0)|(dx0==0))
					{dx0=dx1;menor=dc;}
				}
			}
			orden.add(menor);

		}
		ordenSize=orden.size();
		// A cap of zero or less yields an empty list; a cap above the count returns every entry.
		if(ordenSize>cantDeEntidadesAfectadas){ordenSize=cantDeEntidadesAfectadas;}
		int o,vo;
		for(o=0;o<ordenSize;o++)
		{
			vo=orden.get(o);
			salida.add(entidades.get(vo));
		}
		return salida;
	}
	/**
	 * Builds a number from eight random digits, seven low ones in 0..8 and a top one in 0..7, then
	 * adds 1, so the result lies between 1 and 78888889 and always passes the numerodeserie<1
	 * checks.
	 */
	public static int getSerialAlHazar()
	{
		int R=0;
		R=(int)(Math.random()*9);
		R+=(int)(Math.random()*9)*10;
		R+=(int)(Math.random()*9)*100;
		R+=(int)(Math.random()*9)*1000;
		R+=(int)(Math.random()*9)*10000;
		R+=(int)(Math.random()*9)*100000;
		R+=(int)(Math.random()*9)*1000000;
		R+=(int)(Math.random()*8)*10000000+1;
		return R;
	}
	/**
	 * Resolves an owner UUID string for a living entity and caches it under OwnerUUID in the
	 * entity's data; null or non-living entities give an empty string. A stored value counts as
	 * valid only when splitting on '-' gives five parts; otherwise the lookup is rebuilt in a
	 * fixed order.
	 */
	public static String getEntityOwnerUUID(Entity entidadX)
	{
		String OwnerUUID="";
		EntityLivingBase entityE=null;
		NBTTagCompound data=null;
		if(entidadX!=null)
		{
			if(entidadX instanceof EntityLivingBase)
			{
				entityE=(EntityLivingBase) entidadX;
				//getting entity UUID
				data= entityE.getEntityData();
				if(data!=null)
				{
					OwnerUUID=data.func_74779_i("OwnerUUID");
					String[] components=OwnerUUID.split("-");
					if(components.length!=5)
					{
						OwnerUUID="";
						DataWatcher Edatawacher=entityE.func_70096_w();
						// The item at equipment index 3 is asked first, and the item at index 0
						// only when that gives nothing.
						if(OwnerUUID.length()<1)
						{
							ItemStack EChestItem =entityE.func_71124_b(3);
							if(EChestItem!=null){OwnerUUID=getStringtag( EChestItem,"OwnerUUID");}
						}
						if(OwnerUUID.length()<1)
						{
							ItemStack heldItem= entityE.func_71124_b(0);
							if(heldItem!=null){OwnerUUID=getStringtag( heldItem,"OwnerUUID");}
						}
						// Tameable entities and horses take their string from DataWatcher indices
						// 17 and 21, replacing any value from the item lookups.
						if(entityE instanceof EntityTameable)
						{OwnerUUID=Edatawacher.func_75681_e(17);}
						else if(entityE instanceof EntityHorse)
						{OwnerUUID=Edatawacher.func_75681_e(21);}
						// A player with no other source falls back to its own UUID.
						if((OwnerUUID.length()<1)&(entityE instanceof EntityPlayer))
						{OwnerUUID=entityE.func_110124_au().toString();}
						// Only a non-empty result is written back, so an entity with no owner
						// source is searched again on every call.
						if(OwnerUUID.length()>0){data.func_74778_a("OwnerUUID",OwnerUUID);}
					}
				}
			}
		}
		return OwnerUUID;
	}
	/**
	 * Returns an entity id for the owner of entidad and caches it in entidad's data as OwnerID.
	 * Any non-zero cached value, including the -1 stored when no owner was found, is returned at
	 * once, so later calls skip the lookup.
	 */
	public static int getEntityOwnerID(Entity entidad)
	{
		int OwnerID=entidad.getEntityData().func_74762_e("OwnerID");
		if(OwnerID!=0){return OwnerID;}
		OwnerID=-1;
		World worldIn=entidad.field_70170_p;
		String OwnerUUID=getEntityOwnerUUID(entidad);
		EntityLivingBase OwnerEntity=null;
		UUID OwnerUU=null;

		String[] components=OwnerUUID.split("-");
		//getting owner UUID
		if(components.length==5)
		{
			// UUID.fromString runs only after the five-part check; the owner is then looked up
			// with worldIn.func_152378_a and its entity id is taken.
			OwnerUU=UUID.fromString(OwnerUUID);
			if(OwnerUU!=null)
			{
				OwnerEntity=worldIn.func_152378_a(OwnerUU);
				if(OwnerEntity!=null)
				{OwnerID=OwnerEntity.func_145782_y();}
			}
		}
		if(OwnerID==-1)
		{
			// Without a resolved owner, villagers and golems get the fixed id 2, and a player not
			// tagged as a maid counts as its own owner. Example: a living entity with no owner
			// source ends at -1, which is cached.
			if(entidad instanceof EntityVillager){OwnerID=2;}
			if(entidad instanceof EntityGolem){OwnerID=2;}
			if(entidad instanceof EntityPlayer)
			{
				if(!esMaid((EntityLivingBase) entidad))
				{OwnerID=entidad.func_145782_y();}
			}
		}
		// hasStS is set only when some owner id was found.
		if(OwnerID!=-1)
		{
			entidad.getEntityData().func_74757_a("hasStS",true);;
		}
		entidad.getEntityData().func_74768_a("OwnerID",OwnerID);
		return OwnerID;

	}

	/**
	 * Searches living entities inside a box reaching 5 blocks from referenceEntity's position on
	 * each axis and returns the first whose UUID equals euuid, or null; entities outside that box
	 * are never found.
	 */
	public static Entity getEntityFromUUID(World worldIn,EntityLivingBase referenceEntity,UUID euuid)
	{
		EntityLivingBase uuu=null;
		UUID uuuid=null;
		BlockPos nucleo=referenceEntity.func_180425_c();
		List<EntityLivingBase> entidades=null;
		int f=5;
		BlockPos posMin=nucleo.func_177982_a(-f,-f,-f);
		BlockPos posMax=nucleo.func_177982_a(f,f,f);
		AxisAlignedBB boundingBox= new AxisAlignedBB(posMin,posMax);
		entidades=worldIn.func_72872_a(EntityLivingBase.class,boundingBox);
		int u,entidadesSize=entidades.size();
		for(u=0;u<entidadesSize;u++)
		{
			uuu=(EntityLivingBase)entidades.get(u);

			if(euuid.compareTo(uuu.func_110124_au())==0)
			{
				return uuu;
			}
		}
		return null;
	}

	/**
	 * Returns one combined array: first the slots stored in the item at equipment index 3 (as read
	 * by readFromNBTitem), then, for players, each slot of the player's inventory. Non-players
	 * contribute no inventory slots, and a null entity gives null. escribirInventarioToNBT splits
	 * an array of this layout back along the same boundary.
	 */
	public static ItemStack[] leerInventarioFromNBT(EntityLivingBase shootingEntity)
	{
		int i;
		int mainInventorySize=0;
		EntityPlayer playerIn;
		ItemStack[] mainInventory = null;
		int inventarioSize=0;
		ItemStack[]inventario=null;
		int ghostInventorySize=0;
		ItemStack[]ghostInventory=null;

		ItemStack chestItem=null;
		if(shootingEntity!=null)
		{
			NBTTagCompound compound3=null;
			compound3= shootingEntity.getEntityData();
			if(shootingEntity instanceof EntityPlayer)
			{
				playerIn= (EntityPlayer)shootingEntity;
				mainInventorySize=playerIn.field_71071_by.func_70302_i_();
				mainInventory=new ItemStack[mainInventorySize];
				for (i = 0; i < mainInventorySize; i++)
				{
					ItemStack plInvStack = playerIn.field_71071_by.func_70301_a(i);
					mainInventory[i]=plInvStack;
					if (mainInventory[i] != null){}
				}
			}else if(compound3!=null)
			{
				mainInventorySize=0;
				mainInventory=new ItemStack[mainInventorySize];
			}
			//items inside entity
			chestItem =shootingEntity.func_71124_b(3);
			inventarioSize=0;
			if(chestItem!=null)
			{
				inventario=readFromNBTitem(chestItem);
				if(inventario!=null)
				{inventarioSize=inventario.length;}
			}
			ghostInventorySize=inventarioSize+mainInventorySize;
			ghostInventory=new ItemStack[ghostInventorySize];
			// Index i below inventarioSize maps to the chest item's slot i; anything above maps to
			// player slot i - inventarioSize. Example: 14 chest slots and 36 player slots make a
			// 50-entry array where entry 20 is player slot 6.
			for(i=0;i<ghostInventorySize;i++)
			{
				if(i<inventarioSize){ghostInventory[i]=inventario[i];}
				else{ghostInventory[i]=mainInventory[i-inventarioSize];}

			}
		}
		return ghostInventory;
	}
	/**
	 * Writes a combined array in the leerInventarioFromNBT layout back: the first tieneBolsillos+5
	 * entries (none when tieneBolsillos gives 0 or less) go to the chest item's Items list and the
	 * rest to the player's inventory slots. ghostInventory must be no longer than both parts
	 * together, or the split runs past mainInventory. The method returns false on every path.
	 */
	public static boolean escribirInventarioToNBT(EntityLivingBase shootingEntity,ItemStack[] ghostInventory)
	{
		int i;
		boolean funciono=false;
		EntityPlayer playerIn;
		int mainInventorySize=0;
		ItemStack[] mainInventory = null;
		int inventarioSize=0;
		ItemStack[]inventario=null;
		int ghostInventorySize=ghostInventory.length;

		ItemStack chestItem=null;
		if(shootingEntity!=null)
		{
			//items inside entity
			chestItem =shootingEntity.func_71124_b(3);
			inventarioSize=armasDisparables.tieneBolsillos(chestItem);
			if(inventarioSize>0){ inventarioSize+=5;}
			inventario=new ItemStack[inventarioSize];
			if(shootingEntity instanceof EntityPlayer)
			{mainInventorySize=((EntityPlayer) shootingEntity).field_71071_by.func_70302_i_();}
			else{mainInventorySize=0;}
			mainInventory=new ItemStack[mainInventorySize];
			for(i=0;i<ghostInventorySize;i++)
			{
				if(i<inventarioSize){inventario[i]=ghostInventory[i];}
				else{mainInventory[i-inventarioSize]=ghostInventory[i];}
			}

			if(shootingEntity instanceof EntityPlayer)
			{
				playerIn= (EntityPlayer)shootingEntity;
				int playerInvSize=playerIn.field_71071_by.func_70302_i_();
				int mainInvSize=mainInventory.length;
				// Only as many slots as both arrays share are written, so a shorter array leaves
				// the remaining player slots unchanged.
				if(playerInvSize<mainInvSize){mainInvSize=playerInvSize;}
				for(i=0;i<mainInvSize;i++)
				{
				playerIn.field_71071_by.func_70299_a(i,mainInventory[i]);
				}
			}else
				{
				// Non-players get a zero-length mainInventory above, so this loop adds nothing and
				// an empty list is stored under Inventory.
				NBTTagList nbttaglist3 = new NBTTagList();
				for(i=0;i<mainInventory.length;i++)
				{
				if (mainInventory[i] != null){
					NBTTagCompound nbttagcompound3 = new NBTTagCompound();nbttagcompound3.func_74774_a("Slot", (byte)i);inventario[i].func_77955_b(nbttagcompound3);nbttaglist3.func_74742_a(nbttagcompound3);
					}
				}
				NBTTagCompound shootingEntityData= shootingEntity.getEntityData();
				shootingEntityData.func_74782_a("Inventory",nbttaglist3);
			}

			// The chest item's existing tag compound is reused when present, so its other tags
			// such as numerodeserie survive; a missing compound is created.
			if(chestItem!=null)
			{
				NBTTagList nbttaglist = new NBTTagList();
				for (i = 0; i < inventario.length; i++)
				{
					if (inventario[i] != null)
					{
						NBTTagCompound nbttagcompound1 = new NBTTagCompound();
						nbttagcompound1.func_74774_a("Slot", (byte)i);
						inventario[i].func_77955_b(nbttagcompound1);
						nbttaglist.func_74742_a(nbttagcompound1);
					}
				}
				NBTTagCompound chestcompound=chestItem.func_77978_p();
				if (chestcompound == null)
				{
					chestcompound=new NBTTagCompound();
				}
				chestcompound.func_74782_a("Items",nbttaglist);
				chestItem.func_77982_d(chestcompound);
				if(inventario.length>3){inventario[3]=chestItem;}
				// The updated stack is put back at equipment index 3 of the entity.
				shootingEntity.func_70062_b(3, chestItem);
			}
			return funciono;
		}
		return funciono;
	}
	/**
	 * Prints the array's name, size and each slot's func_77977_a value, or NUll Stack for an empty
	 * slot, to standard output.
	 */
	public static void leerArray(ItemStack[] inventario,String nombreDeInventario)
	{
		System.out.println("### leerArray ("+nombreDeInventario+")");
		int i,inventarioSize=inventario.length;
		System.out.println("### inventarioSize="+inventarioSize);
		for(i=0;i<inventarioSize;i++)
		{
            if(inventario[i]!= null)
            {System.out.println("inventario["+i+"]="+inventario[i].func_77977_a());}
            else{System.out.println("inventario["+i+"]="+"NUll Stack");}

		}
	}
	/**
	 * Stores up to bolsillos non-null slots of inventario as Slot-tagged compounds in entidad's
	 * data. The key is the literal string nombreDeInventario, not the parameter's value, so every
	 * call writes the same entry and readFromEntityNBT reads that same key.
	 */
	public static void writeToEntityNBT(Entity entidad,int bolsillos,ItemStack[] inventario,String nombreDeInventario)
	{
		boolean funciono=false;
		if((entidad!=null))
		{
		int i;
		NBTTagCompound tags;
		tags=entidad.getEntityData();
		int inventarioSize= inventario.length;
		NBTTagCompound  nbttagcompound1;
		NBTTagList nbttaglist = new NBTTagList();
		for(i=0;i<bolsillos;i++)
		{
			if(((i<inventarioSize)&&(inventario[i]!=null)))
			{
				nbttagcompound1 = new NBTTagCompound();
				nbttagcompound1.func_74774_a("Slot", (byte)i);
				inventario[i].func_77955_b(nbttagcompound1);
				nbttaglist.func_74742_a(nbttagcompound1);
			}
		}
		// A fresh compound made here is not attached to the entity, so the write persists only
		// when getEntityData returned a compound.
		if(tags==null){tags=new NBTTagCompound();}
		tags.func_74782_a("nombreDeInventario",nbttaglist);

		}

	}
	/**
	 * Returns a bolsillos-long array filled from the list under the literal key
	 * nombreDeInventario; bolsillos must be at least 1 because slot 0 is assigned right away.
	 * Stored slots at or beyond bolsillos are dropped.
	 */
	public static ItemStack[] readFromEntityNBT(Entity entidad,int bolsillos,String nombreDeInventario)
	{
		int i;
		ItemStack[]inventario=new ItemStack[bolsillos];inventario[0]=null;
		NBTTagCompound compound2=null,tags;
		if((entidad!=null))
		{
		tags=entidad.getEntityData();
		compound2=tags;
		if(compound2 != null)
		{
			NBTTagList nbttaglist2 = compound2.func_150295_c("nombreDeInventario",10);
			for (i = 0; i < nbttaglist2.func_74745_c(); ++i)
			{
				NBTTagCompound nbttagcompound1 = nbttaglist2.func_150305_b(i);
				// Masking with 255 reads the stored byte as 0..255, so slots written from indices
				// above 127 come back as their positive index rather than as a negative byte.
				int j = nbttagcompound1.func_74771_c("Slot") & 255;
				if (j >= 0 &&j< inventario.length)
				{	inventario[j] = ItemStack.func_77949_a(nbttagcompound1);
					if (inventario[j] != null){}
				}
			}
		}
		}
		return inventario;
	}
	/**
	 * Reads a pocketed item's Items list into an array of tieneBolsillos+5 slots, returning null
	 * for a null stack or a count of 0 or less.
	 */
	public static ItemStack[] readFromNBTitem(ItemStack cosaConBolsillos)
	{
		int i,inventarioSize=0;
		ItemStack[]inventario=null;
		if(cosaConBolsillos!=null)
		{
			int bolsillos=armasDisparables.tieneBolsillos(cosaConBolsillos);
			if(bolsillos>0)
			{
			int numerodeserie;
			bolsillos+=5;inventarioSize=bolsillos;
			inventario=new ItemStack[inventarioSize];
			numerodeserie=getInttag(cosaConBolsillos,"numerodeserie");
			// The serial is stored on the stack before the Items list is read, so even a read can
			// change the stack's tags.
			if(numerodeserie<1){numerodeserie=getSerialAlHazar();setInttag(cosaConBolsillos,"numerodeserie", numerodeserie);}
			NBTTagCompound compound2=null;
			compound2=cosaConBolsillos.func_77978_p();
			if(compound2 != null)
			{
				NBTTagList nbttaglist2 = compound2.func_150295_c("Items",10);
				for (i = 0; i < nbttaglist2.func_74745_c(); ++i)
				{
					NBTTagCompound nbttagcompound1 = nbttaglist2.func_150305_b(i);
					int j = nbttagcompound1.func_74771_c("Slot") & 255;
					if (j >= 0 &&j< inventario.length)
					{	inventario[j] = ItemStack.func_77949_a(nbttagcompound1);
						if (inventario[j] != null){}
					}
				}
			}
			}
		}
		return inventario;
	}
	/**
	 * Mirror of readFromNBTitem: writes up to tieneBolsillos+5 non-null slots as the Items list,
	 * keeping the stack's other tags, and assigns a serial number when missing. Entries beyond
	 * that count are not written.
	 */
	public static void writeToNBTitem(ItemStack cosaConBolsillos,ItemStack[] inventario)
	{
		if(cosaConBolsillos!=null)
		{
			int bolsillos=armasDisparables.tieneBolsillos(cosaConBolsillos);
			int inventarioSize=inventario.length;
			if(bolsillos>0)
			{
			int numerodeserie;
			bolsillos+=5;
			numerodeserie=getInttag(cosaConBolsillos,"numerodeserie");
			if(numerodeserie<1){numerodeserie=getSerialAlHazar();setInttag(cosaConBolsillos,"numerodeserie", numerodeserie);}
				int i;
				NBTTagCompound cosacompound;
				NBTTagCompound  nbttagcompound1;
				NBTTagList nbttaglist = new NBTTagList();
				for(i=0;i<bolsillos;i++)
				{
					if(((i<inventarioSize)&&(inventario[i]!=null)))
					{
						nbttagcompound1 = new NBTTagCompound();
						nbttagcompound1.func_74774_a("Slot", (byte)i);
						inventario[i].func_77955_b(nbttagcompound1);
						nbttaglist.func_74742_a(nbttagcompound1);
					}
				}
				cosacompound=cosaConBolsillos.func_77978_p();
				if(cosacompound==null){cosacompound=new NBTTagCompound();}
				cosacompound.func_74782_a("Items",nbttaglist);
				cosaConBolsillos.func_77982_d(cosacompound);
			}
		}
	}

	/**
	 * Reads a fixed 14-slot array (9 plus the same 5 extra as items) from the Items list in the
	 * tile entity's data, assigning a serial number when missing. A null tile entity gives a
	 * one-slot array holding null.
	 */
	public static ItemStack[] readFromTileEntity(TileEntity cosaConBolsillos)
	{
		int i,inventarioSize=0;
		ItemStack[]inventario=new ItemStack[1];inventario[0]=null;


		if(cosaConBolsillos!=null)
		{
			NBTTagCompound tags=cosaConBolsillos.getTileData();
			int bolsillos=9;
			if(bolsillos>0)
			{
			int numerodeserie;
			bolsillos+=5;
			numerodeserie=tags.func_74762_e("numerodeserie");
			inventario=new ItemStack[bolsillos];
			inventarioSize=bolsillos;
			if(numerodeserie<1){numerodeserie=getSerialAlHazar();tags.func_74768_a("numerodeserie", numerodeserie);}
			NBTTagCompound compound2=null;
			compound2= tags;
			if(compound2 != null)
			{
				NBTTagList nbttaglist2 = compound2.func_150295_c("Items",10);
				for (i = 0; i < nbttaglist2.func_74745_c(); ++i)
				{
					NBTTagCompound nbttagcompound1 = nbttaglist2.func_150305_b(i);
					int j = nbttagcompound1.func_74771_c("Slot") & 255;
					if (j >= 0 &&j< inventario.length)
					{	inventario[j] = ItemStack.func_77949_a(nbttagcompound1);
						if (inventario[j] != null){}
					}
				}
			}
			}
		}
		return inventario;
	}
	/**
	 * Writes up to 14 non-null slots of inventario as the Items list in the tile entity's data,
	 * matching readFromTileEntity's size.
	 */
	public static void writeToTileEntity(TileEntity cosaConBolsillos,ItemStack[] inventario){
		if(cosaConBolsillos!=null)
		{
			NBTTagCompound tags=cosaConBolsillos.getTileData();
			int bolsillos=9;
			if(bolsillos>0)
			{
				int i;
				int inventarioSize=inventario.length;
				NBTTagCompound  nbttagcompound1;
				NBTTagList nbttaglist = new NBTTagList();
				bolsillos+=5;
				for(i=0;i<bolsillos;i++)
				{
					if(((i<inventarioSize)&&(inventario[i]!=null)))
					{
						nbttagcompound1 = new NBTTagCompound();
						nbttagcompound1.func_74774_a("Slot", (byte)i);
						inventario[i].func_77955_b(nbttagcompound1);
						nbttaglist.func_74742_a(nbttagcompound1);
					}
				}
				// As in writeToEntityNBT, a compound created here is not attached to the tile
				// entity.
				if(tags==null){tags=new NBTTagCompound();}
				tags.func_74782_a("Items",nbttaglist);
			}
		}
	}


	/**
	 * Lowers the stack size in place and returns the same stack, or returns null without touching
	 * the stack when fewer than 1 would remain. Example: size 3 minus 2 leaves 1 and returns the
	 * stack; minus 3 returns null.
	 */
	public static ItemStack decrementarStackSize(ItemStack entrada,int decremento)
	{
		int stackSize=entrada.field_77994_a;//obtener stackSize
		stackSize-=decremento;if(stackSize<1){return null;}
		entrada.field_77994_a=stackSize;
		return entrada;
	}
	/**
	 * When the pistol's accion tag is below 1 (a missing tag reads as 0), fetches or creates the
	 * holder's ghost and flags a left click on it; players that are not maids get no ghost, so
	 * nothing happens for them.
	 */
	public static void fantasmaLeftClick(EntityLivingBase entidad,ItemStack pistola)
	{
		int accion=util.getInttag(pistola,"accion");
		if(accion<1)
		{
			fantasmaMercenario fantasma=util.getFantasma(entidad,pistola);
			if(fantasma!=null)
			{
				fantasma.setLeftClick(true);
			}
		}
	}
	/**
	 * Right-click counterpart of fantasmaLeftClick with the same accion gate.
	 */
	public static void fantasmaRigthClick(EntityLivingBase entidad,ItemStack pistola)
	{
		int accion=util.getInttag(pistola,"accion");
		if(accion<1)
		{
			fantasmaMercenario fantasma=util.getFantasma(entidad,pistola);
			if(fantasma!=null)
			{
				fantasma.setRigthClick(true);
			}
		}
	}
	/**
	 * Classifies an entity once and caches the answer in its data as esMaid: positive means yes,
	 * negative means no, 0 means not yet checked. A null entity returns false.
	 */
	public static boolean esMaid(EntityLivingBase entidad)
	{
		int esMaid=0;
		if(entidad!=null){
		esMaid=entidad.getEntityData().func_74762_e("esMaid");
		if(esMaid<0){return false;}
		if(esMaid>0){return true;}
		if(esMaid==0)
		{
			World worldIn=entidad.field_70170_p;
			// The sound plays only on this first, uncached check, after which the name test
			// decides the cached value case-insensitively.
			worldIn.func_72956_a(entidad,"modmercenario:bell",2.0F,2.0F);
			String entidadName=entidad.func_70005_c_();;
			if(entidadName.toLowerCase().contains("littlemaid")){esMaid=1;entidad.getEntityData().func_74768_a("esMaid",esMaid);return true;}
			esMaid=-1;
			entidad.getEntityData().func_74768_a("esMaid",esMaid);
		}
		}
		return false;
	}

	/**
	 * Returns the ghost tied to entidad, or null for players that are not maids. For players it
	 * also syncs the pistol's enable tag, false for maids and true otherwise. Other entities reuse
	 * the entity found under their GhostID when it is a fantasmaMercenario, and otherwise get a
	 * new one from conjurar.
	 */
	public static fantasmaMercenario getFantasma(EntityLivingBase entidad,ItemStack pistola)
	{
		fantasmaMercenario fantasma=null;
		World worldIn=entidad.field_70170_p;
		boolean eselhumano=false;
		boolean enable= false;
		if(pistola!=null)
		{enable= getBooleantag( pistola,"enable");}
		if(entidad instanceof EntityPlayer)
		{
			eselhumano=true;
		}
		if(eselhumano)
		{
			if(esMaid(entidad))
			{
				if((enable)&(pistola!=null)){enable=false;setBooleantag(pistola,"enable",enable);}
				eselhumano=false;
			}
			else{
				if((!enable)&(pistola!=null)){enable=true;setBooleantag(pistola,"enable",enable);}
			}
		}
		if(eselhumano){return null;}
		int GhostID=entidad.getEntityData().func_74762_e("GhostID");
		// This call also caches OwnerID in entidad's data, plus hasStS when an owner is found.
		int OwnerID=getEntityOwnerID(entidad);
		if(GhostID>0)
		{
			// A GhostID whose entity is gone or is of another type falls through to conjurar,
			// which stores a new id.
			Entity temp00= worldIn.func_73045_a(GhostID);
			if(temp00!=null)
			{
			    if(temp00 instanceof fantasmaMercenario)
			    {fantasma=(fantasmaMercenario)temp00;return fantasma;}
			}
		}
			fantasma=conjurar(worldIn,entidad);
			return fantasma;

	}

	/**
	 * Creates a ghost at the shooter's position raised by field_70131_O with the shooter's yaw and
	 * pitch, links it through setShootingEntity, records its UUID and id as GhostUUID and GhostID
	 * plus the hasGHOST and hasStS flags, then passes it to worldIn.func_72838_d. When
	 * field_72995_K is true nothing is created and null is returned.
	 */
	public static fantasmaMercenario conjurar(World worldIn,EntityLivingBase shootingEntity)
	{
		fantasmaMercenario entidad = null;
		if (!worldIn.field_72995_K)
		{	fantasmaMercenario fantasma=new fantasmaMercenario(worldIn);
			fantasma.setShootingEntity(shootingEntity);
			double x= shootingEntity.field_70165_t;
			double y= shootingEntity.field_70163_u+shootingEntity.field_70131_O;
			double z= shootingEntity.field_70161_v;
			float yaw=shootingEntity.field_70177_z;
			float pitch=shootingEntity.field_70125_A;
			fantasma.func_70080_a(x,y,z,yaw,pitch);
			// The id and UUID are read before func_72838_d is called, so the stored GhostID is the
			// value the new object holds at that point.
			int fantasmaID=fantasma.func_145782_y();
			String fantasmaUUID=fantasma.func_110124_au().toString();
			shootingEntity.getEntityData().func_74778_a("GhostUUID",fantasmaUUID);
			shootingEntity.getEntityData().func_74768_a("GhostID",fantasmaID);
			shootingEntity.getEntityData().func_74757_a("hasGHOST",true);
			shootingEntity.getEntityData().func_74757_a("hasStS",true);
			worldIn.func_72838_d(fantasma);
			entidad=fantasma;
		}
		return entidad;
	}

	//ITEM
	public static String getStringtag(ItemStack item,String tag)
	{
		// Each getter attaches an empty compound to a stack that has none and returns a default
		// (empty string, 999.9F, 0, 0L, an empty array or false); otherwise it returns whatever
		// the compound gives for tag.
		NBTTagCompound etiquetas=item.func_77978_p();
		if(etiquetas==null){etiquetas=new NBTTagCompound();item.func_77982_d(etiquetas);return "";}
		String ex=etiquetas.func_74779_i(tag);
		return ex;
	}
	/**
	 * Each setter creates a compound when the stack has none, writes value under tag and sets the
	 * compound back on the stack, so the first write also attaches it.
	 */
	public static void setStringtag(ItemStack item,String tag,String value)
	{
		NBTTagCompound etiquetas=item.func_77978_p();
		if(etiquetas==null){etiquetas=new NBTTagCompound();}
		etiquetas.func_74778_a(tag, value);
		item.func_77982_d(etiquetas);
	}

	public static float getFloattag(ItemStack item,String tag)
	{
		NBTTagCompound etiquetas=item.func_77978_p();
		// The no-compound default here is 999.9F rather than zero; a compound that lacks the key
		// yields whatever func_74760_g returns.
		if(etiquetas==null){etiquetas=new NBTTagCompound();item.func_77982_d(etiquetas);return 999.9F;}
		float ex=etiquetas.func_74760_g(tag);
		return ex;
	}
	public static void setFloattag(ItemStack item,String tag,float value)
	{
		NBTTagCompound etiquetas=item.func_77978_p();
		if(etiquetas==null){etiquetas=new NBTTagCompound();}
		etiquetas.func_74776_a(tag, value);
		item.func_77982_d(etiquetas);
	}

	public static int getInttag(ItemStack item,String tag)
	{
		NBTTagCompound etiquetas=item.func_77978_p();
		if(etiquetas==null){etiquetas=new NBTTagCompound();item.func_77982_d(etiquetas);return 0;}
		int ex=etiquetas.func_74762_e(tag);
		return ex;
	}
	public static void setInttag(ItemStack item,String tag,int value)
	{
		NBTTagCompound etiquetas=item.func_77978_p();
		if(etiquetas==null){etiquetas=new NBTTagCompound();}
		etiquetas.func_74768_a(tag, value);
		item.func_77982_d(etiquetas);
	}

	public static long getLongtag(ItemStack item,String tag)
	{
		NBTTagCompound etiquetas=item.func_77978_p();
		if(etiquetas==null){etiquetas=new NBTTagCompound();item.func_77982_d(etiquetas);return 0L;}
		long ex=etiquetas.func_74763_f(tag);
		return ex;
	}
	public static void setLongtag(ItemStack item,String tag,long value)
	{
		NBTTagCompound etiquetas=item.func_77978_p();
		if(etiquetas==null){etiquetas=new NBTTagCompound();}
		etiquetas.func_74772_a(tag, value);
		item.func_77982_d(etiquetas);
	}

	public static int[] getIntArraytag(ItemStack item,String tag)
	{
		NBTTagCompound etiquetas=item.func_77978_p();
		if(etiquetas==null){etiquetas=new NBTTagCompound();item.func_77982_d(etiquetas);int[] empty=new int[0];return empty;}
		int[] ex=etiquetas.func_74759_k(tag);
		return ex;
	}
	public static void setIntArraytag(ItemStack item,String tag,int[] value)
	{
		NBTTagCompound etiquetas=item.func_77978_p();
		if(etiquetas==null){etiquetas=new NBTTagCompound();}
		etiquetas.func_74783_a(tag, value);
		item.func_77982_d(etiquetas);
	}

	public static Boolean getBooleantag(ItemStack item,String tag)
	{
		// The primitive result is autoboxed into the Boolean return type, so this never returns
		// null.
		NBTTagCompound etiquetas=item.func_77978_p();
		if(etiquetas==null){etiquetas=new NBTTagCompound();item.func_77982_d(etiquetas);return false;}
		boolean ex=etiquetas.func_74767_n(tag);
		return ex;
	}
	public static void setBooleantag(ItemStack item,String tag,boolean value)
	{
		NBTTagCompound etiquetas=item.func_77978_p();
		if(etiquetas==null){etiquetas=new NBTTagCompound();}
		etiquetas.func_74757_a(tag, value);
		item.func_77982_d(etiquetas);
	}
}
