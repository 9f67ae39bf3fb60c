/*
 * Builds structures in the world from integer data. crearExtructura reads a flat array of five
 * ints per block and resolves each id/state pair through getStateFromMyBlocks, which maps the
 * mod's custom ids onto its own blocks and repacks state ids with fixStateById. getPuerta,
 * getMuralla and getBaseRocosa turn one tipo number into door, wall and foundation states, and
 * crearPuerta combines them into a gate section. murallaCircular and murallaCuadrada outline a
 * ring or a square, move each point to util.topSolido's result, clear and underpin a 3x3 column
 * there, raise a wall, then cut four gates.
 */
package taldatro.mundo;

import java.util.ArrayList;

import taldatro.blocks.TaldaTroBlocks;
import taldatro.utilidades.util;

import net.minecraft.block.Block;
import net.minecraft.block.BlockPlanks;
import net.minecraft.block.BlockStone;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

public class utilMundo {
    private static int[] norte={0,0,0, 0,0};

	/**
	 * Returns the shared norte array itself, so a caller that writes into it changes what every
	 * later caller receives.
	 */
	public static int[] absolutlyRamndom() {
		int ext;
		ext=(int)(Math.random()*3);
			return utilMundo.norte;
	}
	
	//conserva los bits de metadata (12-15) y pone la nueva id en los bits 0-11
	public static int fixStateById(int blkst, int nblkid){
		int j =blkst&4095;
        int k =blkst>>12& 15;
        int l =blkst&61440;
        int m=nblkid&4095;
        // The mask 61440 (0xF000) keeps bits 12-15 of the old state, and 4095 keeps the low 12
        // bits of the new id. The ranges don't overlap, so the sum equals a bitwise OR. For
        // example, blkst 12293 (0x3005) with nblkid 222 gives 12288 + 222 = 12510: the old
        // metadata 3 with the new id.
        int nstate=l+m;
		return nstate;		
	}
	
    public static IBlockState getStateFromMyBlocks(int blkid, int blkst){
    	IBlockState state = Blocks.field_150350_a.func_176223_P();//aire
    	Block bloque=state.func_177230_c();
    	int nblkid=-1;
    	int nblkst=-1;
        
/////////////////////////////////// MIS CREACIONES INCLUIDOS MIS BLOQUES CON INFO
    	
    	if(blkid==222){
    		bloque=TaldaTroBlocks.aireSolido00;
    	}
    	if(blkid==223){
    		bloque=TaldaTroBlocks.aireNoSolido00;
    	}
    	if(blkid==231){
    		bloque=TaldaTroBlocks.slabRoble00;
    	}
    	
    		if(blkid==246){
    			bloque=TaldaTroBlocks.slabPicea00;
    		}

    		if(blkid==247){
    			bloque=TaldaTroBlocks.slabRoble00;
    		}

    		if(blkid==248){
    			bloque=TaldaTroBlocks.slabRobleOscuro00;
    		}
    		if(blkid==249){
    			bloque=TaldaTroBlocks.slabAbedul00;
    		}
    		if(blkid==250){
    			bloque=TaldaTroBlocks.slabJungla00;
    		}
    		if(blkid==251){
    			bloque=TaldaTroBlocks.slabAcacia00;
    		}
    		if(blkid==252){ 
    			bloque=TaldaTroBlocks.verticalTrapdoorM00;
    		}    	
    		if(blkid==236){
    			bloque=TaldaTroBlocks.yuca_blocke;
    		}
    	
	Block block=bloque;
    // A nonzero id means a custom block was picked, because air, the starting value, has id 0.
    // That block's runtime id then replaces the low 12 bits while blkst's metadata bits are kept.
    // For example, blkid 222 with blkst 0x1000 becomes aireSolido00's id plus 0x1000.
    if(Block.func_149682_b(bloque)!=0){
    nblkid=Block.func_149682_b(bloque);
    nblkst=fixStateById(blkst, nblkid);
    state = Block.func_176220_d(nblkst);
	}else{
		// Unmatched ids above 199 only print a console warning, since the custom ids handled above
		// all lie in that range; they are still resolved as vanilla below.
		if(blkid>199){
		   System.out.println("\n#######################################################################\n"
		   		+" Esta ID no esta indizada= "+blkid);
		}    	
	bloque = Block.func_149729_e(blkid);
    // In this path blkst is used unchanged as the full state id, so it must already carry the
    // block id in its low 12 bits, in the layout fixStateById builds.
    state= Block.func_176220_d(blkst);
	}
    return state;
    }
    
    

    public static void crearExtructura(World worldIn, BlockPos centro, int[] lista){
        int llist = lista.length;
        // The last resolved pair starts as 0/0, with air as the state. A leading record of id 0
        // and state 0 therefore places air without any lookup.
        int blkid=0;
        int blkst=0;
        int nblkid=-1;
        int nblkst=-1;
        BlockPos dpos=centro;
        BlockPos gpos=centro;
        IBlockState state = Blocks.field_150350_a.func_176223_P();//aire
        Block bloque=state.func_177230_c();
        // lista is read as records of five ints: id, state, then the x, y and z offsets from
        // centro. Its length must be a multiple of 5, or the last partial record reads past the
        // end of the array.
        for(int l=0; l<llist; l=l+5){
    		nblkid=lista[l+0];
    		nblkst=lista[l+1];

        	// A new lookup happens only when the (id, state) pair changes. For example, ten
        	// consecutive records with the same pair cost a single call.
        	if(!(nblkid==blkid & nblkst==blkst)){//todos deben ser return del mismo objeto para no crear cada iteracion uno new
        		state=getStateFromMyBlocks(nblkid, nblkst);//TODOS LOS BLOQUES 
        		bloque=state.func_177230_c();
        		blkid=nblkid;
        		blkst=nblkst;
        	}
        	dpos=centro.func_177982_a(lista[l+2],lista[l+3],lista[l+4]);
        	    		
        	worldIn.func_175656_a(dpos, state);
        	
    		switch(nblkid){
    		case 64:
    			break;
    		case 244:
    			break;
    		case 245:
    			break;
    		case 246:
    			break;
    		case 23125:
    			break;
    		}
        }
    }
    
    public static BlockPos girarConelReloj(int ix, int iy, int iz, BlockPos centro){//gira con el reloj las coordenas de un bloque respectoa un centro, lo pone equivalente respecto a un norte 
        
        int dx=0;
        int dy=iy;
        int dz=0;
        // Maps (x, y, z) to (z, y, -x); for example, (1, 0, 2) becomes (2, 0, -1). The result is
        // the rotated offset itself, not a position added to centro.
        dz=ix*(-1);
        dx=iz;
        
		return new BlockPos(dx, dy, dz);    	
    }
    
    public static BlockPos girarContraElReloj(int ix, int iy, int iz, BlockPos centro){//gira contra el reloj las coordenas de un bloque respectoa un centro, lo pone equivalente respecto a un norte 
        
        int dx=0;
        int dy=iy;
        int dz=0;
        // Maps (x, y, z) to (-z, y, x), the inverse of girarConelReloj: (2, 0, -1) comes back as
        // (1, 0, 2).
        dx=iz*(-1);
        dz=ix;
        
		return new BlockPos(dx, dy, dz);    	
    }
    

    public static IBlockState getPuerta(int tipo,EnumFacing efacing){
        PropertyDirection FACING = PropertyDirection.func_177714_a("facing");
        
        IBlockState puerta = TaldaTroBlocks.puerta3x3t00.func_176223_P();
        // tipo 0-7 picks one of eight door blocks, and any other value keeps t00. crearPuerta
        // passes the same tipo to the wall and base getters, so one number selects a matching set.
        switch(tipo){//tipo elige la variante de puerta
        	case 0:
        		puerta =TaldaTroBlocks.puerta3x3t00.func_176223_P();
        		break;
        	case 1:
        		puerta =TaldaTroBlocks.puerta3x3t01.func_176223_P();
        		break;
        	case 2:
        		puerta =TaldaTroBlocks.puerta3x3t02.func_176223_P();
        		break;
        	case 3:
        		puerta =TaldaTroBlocks.puerta3x3t03.func_176223_P();
        		break;
        	case 4:
        		puerta =TaldaTroBlocks.puerta3x3t04.func_176223_P();
        		break;
        	case 5:
        		puerta =TaldaTroBlocks.puerta3x3t05.func_176223_P();
        		break;
        	case 6:
        		puerta =TaldaTroBlocks.puerta3x3t06.func_176223_P();
        		break;
        	case 7:
        		puerta =TaldaTroBlocks.puerta3x3t07.func_176223_P();
        		break;
            default:
                break;
        }
        return puerta.func_177226_a(FACING, efacing);
    }
    
    public static IBlockState getMuralla(int tipo){
        PropertyEnum VARIANT = PropertyEnum.func_177709_a("variant", BlockPlanks.EnumType.class);
		// tipo 0 and out-of-range values keep this default: the first block with its planks
		// variant set to OAK. Cases 1-3 only change that variant. Cases 4 and 5 switch to a second
		// block for ACACIA and DARK_OAK. Cases 6 and 7 use the default states of other blocks.
		IBlockState muralla=Blocks.field_150364_r.func_176223_P().func_177226_a(VARIANT, BlockPlanks.EnumType.OAK);
      	 switch(tipo){//tipo elige el material de la muralla
      	 case 1:
        		muralla=muralla.func_177226_a(VARIANT, BlockPlanks.EnumType.SPRUCE);
        		break;
      	 case 2:
        		muralla=muralla.func_177226_a(VARIANT, BlockPlanks.EnumType.BIRCH);
        		break;
      	 case 3:
        		muralla=muralla.func_177226_a(VARIANT, BlockPlanks.EnumType.JUNGLE);
        		break;
      	 case 4:
        		muralla=Blocks.field_150363_s.func_176223_P().func_177226_a(VARIANT, BlockPlanks.EnumType.ACACIA);
        		break;
      	 case 5:
        		muralla=Blocks.field_150363_s.func_176223_P().func_177226_a(VARIANT, BlockPlanks.EnumType.DARK_OAK);
        		break;
      	 case 6:
        		muralla=Blocks.field_150336_V.func_176223_P();
        		break;
      	 case 7:
        		muralla=Blocks.field_150411_aY.func_176223_P();
        		break;
      	 default:
        		break;
        }
        return muralla;
    }
    
    public static IBlockState getBaseRocosa(int tipo){
    	PropertyEnum VARIANT = PropertyEnum.func_177709_a("variant", BlockStone.EnumType.class);
		// Out-of-range tipo values keep this block's plain default state. Cases 0 and 1 give the
		// same block, and 2 and 3 both give GRANITE_SMOOTH, so the eight values 0-7 yield six
		// different bases.
		IBlockState baseRocosa=Blocks.field_150348_b.func_176223_P();
      	 switch(tipo){//tipo elige la piedra de la base
         	case 0:
         	case 1:
         		baseRocosa=Blocks.field_150347_e.func_176223_P();
        		break;
         	case 2:
        		baseRocosa=baseRocosa.func_177226_a(VARIANT, BlockStone.EnumType.GRANITE_SMOOTH);
        		break;
         	case 3:
        		baseRocosa=baseRocosa.func_177226_a(VARIANT, BlockStone.EnumType.GRANITE_SMOOTH);
        		break;
         	case 4:
          		baseRocosa=baseRocosa.func_177226_a(VARIANT, BlockStone.EnumType.DIORITE);
          		break;
         	case 5:
          		baseRocosa=baseRocosa.func_177226_a(VARIANT, BlockStone.EnumType.ANDESITE_SMOOTH);
          		break;
         	case 6:
        		baseRocosa=Blocks.field_150417_aV.func_176223_P();
        		break;
         	case 7:
        		baseRocosa=Blocks.field_150336_V.func_176223_P();
        		break;
             default:
                 break;
        }
        return baseRocosa;
    }

    public static void crearPuerta(World worldIn, BlockPos centro, int tipo, int ifacing){
        PropertyEnum VARIANT = PropertyEnum.func_177709_a("variant", BlockPlanks.EnumType.class);
        PropertyDirection FACING = PropertyDirection.func_177714_a("facing");
        EnumFacing efacing =EnumFacing.NORTH;
        // ifacing takes 2 for north, 3 for south, 4 for west and 5 for east. Any other value, 0
        // and 1 included, leaves NORTH.
        switch(ifacing){
        case 2:
        	efacing=EnumFacing.NORTH;//RESPETAR LOS FACING
        	break;
        case 3:
        	efacing=EnumFacing.SOUTH;//RESPETAR LOS FACING
        	break;
        case 4:
        	efacing=EnumFacing.WEST;//RESPETAR LOS FACING
        	break;
        case 5:
        	efacing=EnumFacing.EAST;//RESPETAR LOS FACING
        	break;
        default:
        	break;
        }
        
        IBlockState puerta=getPuerta(tipo, efacing);
		IBlockState muralla=getMuralla(tipo);
		IBlockState baseRocosa=getBaseRocosa(tipo);
		IBlockState aire=Blocks.field_150350_a.func_176223_P();//aire

        //Agujero encima aire
		util.cuadradoRellenoDosPuntos(worldIn, null, centro.func_177982_a(-2,0,-2), centro.func_177982_a(2,5,2), aire);

        //subterraneo 10
		util.cuadradoRellenoDosPuntos(worldIn, null, centro.func_177982_a(-2,-10,-2), centro.func_177982_a(2,-1,2), baseRocosa);
		
		
        //muralla 5x4
       	if(ifacing<4){//norte/sur
       		// Below 4 (north, south, or an unrecognised small value) the 5-wide, 4-tall wall runs
       		// west to east through centro; otherwise it runs north to south. For 2-5 this puts the
       		// wall across the direction the gate faces.
       		util.cuadradoRellenoDosPuntos(worldIn, null, centro.func_177985_f(2), centro.func_177965_g(2).func_177981_b(3), muralla);		
       	}else{//este /oeste
       		util.cuadradoRellenoDosPuntos(worldIn, null, centro.func_177970_e(2), centro.func_177964_d(2).func_177981_b(3), muralla);		
       	}

       	Block bestia=puerta.func_177230_c();
       	// The door is placed last, one block above centro, so it replaces whatever the wall fill
       	// put there. It faces the opposite of efacing, so a north gate (2) gets a south-facing
       	// door.
       	worldIn.func_175656_a(centro.func_177982_a(0,1,0), puerta.func_177226_a(FACING, efacing.func_176734_d()));
    }
	    
    public static void murallaCircular(World worldIn, BlockPos centro, int tipo, int radio){
        // The odd radius is used for everything that follows, so radio 8 builds both the ring and
        // the gate spots with 9.
        if((radio%2)==0){
        	radio++;//solo impare para evitar errores
        }
		IBlockState muralla=getMuralla(tipo);
		IBlockState baseRocosa=getBaseRocosa(tipo);
		IBlockState aire=Blocks.field_150350_a.func_176223_P();//aire

		//hacer la curcunferencia
		 ArrayList<BlockPos> circulo = util.circuloSimple(worldIn, null, centro, radio);
		 //bajar cada punto del circulo a la superficie solida
		 int lblocksdesalida = circulo.size();
	     BlockPos dpos=centro;
	     int apos=0;
	     for(int db=0; db<lblocksdesalida; db++){
	    	//procesar todos los que tiene que ver con el solido
	    	 dpos = circulo.get(db);
	    	 // Each ring point is replaced in the list by util.topSolido's result, so every later
	    	 // pass works on these adjusted positions.
	    	 dpos=util.topSolido(worldIn, dpos, true);
	    	 circulo.set(db, dpos);
	     }
		 lblocksdesalida = circulo.size();
	     dpos=centro;
	     apos=0;
	     for(int db=0; db<lblocksdesalida; db++){
	    	dpos = circulo.get(db);
	    	 
	    //subterraneo
	    	for(int dy=-10; dy<20; dy++){
	    		for(int dxi=-1; dxi<2; dxi++){
	    	    	for(int dzi=-1; dzi<2; dzi++){
	    	    		if(dy<0){
	    	    			worldIn.func_175656_a(dpos.func_177982_a(dxi,dy,dzi), baseRocosa);//3x3
	    	    		}
	    	    		if(dy>0){
	    	    			worldIn.func_175656_a(dpos.func_177982_a(dxi,dy,dzi), aire);//3x3
	    	    		}
	    	    	}
	    		}
	    	}
	     }
	     	centro.func_177956_o();
	     	ArrayList<BlockPos> puertas = new ArrayList<>();//norte
	 		// The gate spots are radio-1 blocks north, south, west and east of centro, taken after
	 		// the clearing pass and before the wall is raised. Their list order 0-3 must match the
	 		// facings 2-5 passed to crearPuerta at the end.
	 		puertas.add(util.topSolido(worldIn, centro.func_177964_d(radio-1), true));
	 		puertas.add(util.topSolido(worldIn, centro.func_177970_e(radio-1), true));
	 		puertas.add(util.topSolido(worldIn, centro.func_177985_f(radio-1), true));
	 		puertas.add(util.topSolido(worldIn, centro.func_177965_g(radio-1), true));
	 		
      //muralla

	     for(int db=0; db<lblocksdesalida; db++){
	    	dpos = circulo.get(db);
		     // dx is a vertical offset here: base goes from 10 below to 1 below, and wall from the
		     // point itself up to 3 above, giving a 4-block wall on a 10-block footing.
		     for(int dx=-10; dx<4; dx++){
		    	 if(dx<0){
		    		 worldIn.func_175656_a(dpos.func_177982_a(0,dx,0), baseRocosa);
		    	 }else{
		    		 worldIn.func_175656_a(dpos.func_177982_a(0,dx,0), muralla);
		    	 }
		     }
	     }
	    
	     	//crear las puertas
	     	crearPuerta(worldIn, puertas.get(0), tipo,2);//norte
	     	// These gate calls come after the wall loop, so each crearPuerta air box and gate
	     	// section replaces the ring wall at its spot instead of being overwritten by it.
	     	crearPuerta(worldIn, puertas.get(1), tipo,3);//sur
	     	crearPuerta(worldIn, puertas.get(2), tipo,4);//oeste
	     	crearPuerta(worldIn, puertas.get(3), tipo,5);//este
    }

    
    /**
     * Runs the same four passes as murallaCircular, but on the outline from util.cuadradoSimple.
     * The difference is that the gates sit radio blocks out from centro rather than radio-1.
     */
    public static void murallaCuadrada(World worldIn, BlockPos centro, int tipo, int radio){
        if((radio%2)==0){
        	radio++;//solo impare para evitar errores
        }
		IBlockState muralla=getMuralla(tipo);
		IBlockState baseRocosa=getBaseRocosa(tipo);
		IBlockState aire=Blocks.field_150350_a.func_176223_P();//aire

		//hacer el cuadrado
		 ArrayList<BlockPos> cuadrado = util.cuadradoSimple(worldIn, null, centro, radio);
		 //procesar el cuadrado
		 int lblocksdesalida = cuadrado.size();
	     BlockPos dpos=centro;
	     int apos=0;
	     for(int db=0; db<lblocksdesalida; db++){
	    	//procesar todos los que tiene que ver con el solido
	    	 dpos = cuadrado.get(db);
	    	 dpos=util.topSolido(worldIn, dpos, true);
	    	 cuadrado.set(db, dpos);
	     }
		 lblocksdesalida = cuadrado.size();
	     dpos=centro;
	     apos=0;
	     for(int db=0; db<lblocksdesalida; db++){
	    	dpos = cuadrado.get(db);
	    //subterraneo
	    	for(int dy=-10; dy<20; dy++){
	    		for(int dxi=-1; dxi<2; dxi++){
	    	    	for(int dzi=-1; dzi<2; dzi++){
	    	    		if(dy<0){
	    	    			worldIn.func_175656_a(dpos.func_177982_a(dxi,dy,dzi), baseRocosa);//3x3
	    	    		}
	    	    		if(dy>0){
	    	    			worldIn.func_175656_a(dpos.func_177982_a(dxi,dy,dzi), aire);//3x3
	    	    		}
	    	    	}
	    		}
	    	}
	     }
	     	centro.func_177956_o();
	     	ArrayList<BlockPos> puertas = new ArrayList<>();//norte
	 		// The gate spots use the adjusted odd radius, for example 9 blocks out for a requested
	 		// radio of 8.
	 		puertas.add(util.topSolido(worldIn, centro.func_177964_d(radio), true));
	 		puertas.add(util.topSolido(worldIn, centro.func_177970_e(radio), true));
	 		puertas.add(util.topSolido(worldIn, centro.func_177985_f(radio), true));
	 		puertas.add(util.topSolido(worldIn, centro.func_177965_g(radio), true));
      //muralla

	     for(int db=0; db<lblocksdesalida; db++){
	    	dpos = cuadrado.get(db);
		     // As in the ring, dx is vertical: base below each point, and wall from the point up
		     // to 3 above.
		     for(int dx=-10; dx<4; dx++){
		    	 if(dx<0){
		    		 worldIn.func_175656_a(dpos.func_177982_a(0,dx,0), baseRocosa);
		    	 }else{
		    		 worldIn.func_175656_a(dpos.func_177982_a(0,dx,0), muralla);
		    	 }
		     }
	     }
	    
	     	//crear las puertas
	     	crearPuerta(worldIn, puertas.get(0), tipo,2);//norte
	     	// The order matters: crearPuerta runs after the wall loop, so its cleared box and gate
	     	// section replace the outline wall at each of the four spots.
	     	crearPuerta(worldIn, puertas.get(1), tipo,3);//sur
	     	crearPuerta(worldIn, puertas.get(2), tipo,4);//oeste
	     	crearPuerta(worldIn, puertas.get(3), tipo,5);//este
    }
}
