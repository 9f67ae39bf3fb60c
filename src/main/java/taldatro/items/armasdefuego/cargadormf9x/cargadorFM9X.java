/*
 * Implements a 9 mm magazine item whose state lives in the stack's NBT tags: loaded count,
 * capacity, ammunition type, size, and the load and unload flags. The static tag helpers at the
 * bottom read and write those tags. Metadata 1–15 picks the size and starting contents, and
 * inicializar turns it into tags when a stack is created, first updated on the server or shown in
 * a tooltip. Holding right-click starts a 1000-tick use. onUsingTick ends it after a number of
 * five-tick cycles, and when the use ends func_77615_a loads or unloads one bullet per completed
 * cycle. A sneaking swing toggles an unload request, and getModel turns the same tick count and
 * tags into a model name for the animation.
 */
package taldatro.items.armasdefuego.cargadormf9x;

import java.util.ArrayList;
import java.util.List;

import taldatro.Mercenary;
import taldatro.items.TaldaTroItems;

import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * One item instance serves every stack, so each magazine's state is kept in its stack tags, never
 * in fields of this class.
 */
public class cargadorFM9X extends Item
{
	private int tick100 = 0;

	
	public cargadorFM9X()
	{
	super();
    		String name = "cargadorFM9X";
    		// The unlocalized name and the GameRegistry name share the same base, and registration
    		// happens as soon as the item is constructed.
    		func_77655_b("modmercenario_" + name);
    		GameRegistry.registerItem(this, name); 
    		func_77637_a(Mercenary.herramientas);
    		// Subtypes let metadata 1–15 act as separate variants, and a stack size of 1 keeps
    		// each magazine's tags on a single item.
    		func_77627_a(true);
    		field_77777_bU = 1;


	}


	/**
	 * Maps an ammunition type tag to its bullet item: 2 and 3 give the redstone and obsidian
	 * rounds, while 1 and every other value, including 0 or the 9999 sentinel, fall back to the
	 * standard round.
	 */
	Item tipomunicion(int t)
	{
		Item bala = TaldaTroItems.bala9mm_standar;
		switch (t)
		{
			case 1:
				bala = TaldaTroItems.bala9mm_standar;
				break;
			case 2:
				bala = TaldaTroItems.bala9mm_redstone;
				break;
			case 3:		
				bala = TaldaTroItems.bala9mm_obsidiana;
				break;
		}
		return bala;
	}  
	/**
	 * Chooses the inventory model for a magazine in use from the elapsed ticks and its tags.
	 * Elapsed = 1000 − useRemaining; whole five-tick cycles go to ciclos and the remainder 0–4
	 * picks the frame. Example: useRemaining 988 gives 12 elapsed ticks, so ciclos 2 and frame 2;
	 * while reloading that is texturajson 4, which selects A02.
	 */
	public ModelResourceLocation getModel(ItemStack cargador, EntityPlayer playerIn, int useRemaining ) 
	{       
		ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorFM9X/cargadorFM9X_CCe", "inventory");

		int ciclo = 5;
		int texturajson = 0;
		int tick = (1000-useRemaining);
		// When nothing remains (useRemaining below 1) the elapsed count is reset to zero.
		if (tick > 999){tick = 0;}
		int ciclos = tick/ciclo;
		tick = tick%ciclo;

		int tipocargador = getInttag(cargador,"tipocargador");
		int tipomunicion = getInttag(cargador,"tipomunicion");

		int municion = getInttag(cargador,"municion");
		
		int ciclosMaximos = getInttag(cargador,"ciclosMaximos");

    		boolean descargando = getBooleantag(cargador,"descargando");
    		boolean recargando = getBooleantag(cargador,"recargando");
    		// Reloading plays frames 5 down to 2 within each five-tick cycle, and unloading plays
    		// 2 up to 5. If both flags are set, the unloading block runs last and its frame wins.
    		if(recargando){
    			switch(tick){
				case 0:
				case 1:
					texturajson = 5;
					break;
				case 2:
					texturajson = 4;
					break;
				case 3:
					texturajson = 3;
					break;
				case 4:
				case 5:
					texturajson = 2;
					break;
				default:
					texturajson = 2;
					break;
    			}
    		}
    		if(descargando){
    			switch(tick){
				case 0:
				case 1:
					texturajson = 2;
					break;
				case 2:
					texturajson = 3;
					break;
				case 3:
					texturajson = 4;
					break;
				case 4:
				case 5:
					texturajson = 5;
					break;
				default:
					texturajson = 5;
					break;
    			}
    		}
    		
		// Once more cycles have passed than ciclosMaximos, the animation stops on a still model.
		// That model shows loaded (1) when bullets remain and no unload is running, and empty (0)
		// otherwise.
		if(ciclos > ciclosMaximos){
			texturajson = 0;
			if (municion>0&(!descargando)){texturajson = 1;}
		}
		// With no load or unload running, the model only ever shows loaded or empty.
		if(!descargando & !recargando){
			texturajson = 0;
			if (municion>0)texturajson = 1;
		} 	
		
		// The model name is a size prefix plus a suffix. The prefix is CL for tipocargador 2, CG
		// for 3 and CC for anything else, with r or o added for ammunition type 2 or 3.
		// texturajson 1 gives _b, 2–5 give A00–A03, and 0 gives the size's empty model, which is
		// the same for every ammunition type.
		switch (tipocargador){
			case 2:
				switch (tipomunicion)
				{
					case 2: 
						switch(texturajson)
						{
							case 1:
								modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorfm9x/cargadorFM9X_CLr_b", "inventory");
							break;
							case 2:
								modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorfm9x/cargadorFM9X_CLr_A00", "inventory");
							break;
							case 3:
								modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorfm9x/cargadorFM9X_CLr_A01", "inventory");
							break;
							case 4:
								modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorfm9x/cargadorFM9X_CLr_A02", "inventory");
							break;
							case 5:
								modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorfm9x/cargadorFM9X_CLr_A03", "inventory");
							break;
							case 6:
							case 7:
							case 8:
								modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorfm9x/cargadorFM9X_CLr_A04", "inventory");
							break;
							default:
								modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorfm9x/cargadorFM9X_CL_e", "inventory");
							break;
						}
					break;  
					case 3: 
						switch(texturajson)
						{
							case 1:
								modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorfm9x/cargadorFM9X_CLo_b", "inventory");
							break;
							case 2:
								modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorfm9x/cargadorFM9X_CLo_A00", "inventory");
							break;
							case 3:
								modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorfm9x/cargadorFM9X_CLo_A01", "inventory");
							break;
							case 4:
								modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorfm9x/cargadorFM9X_CLo_A02", "inventory");
							break;
							case 5:
								modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorfm9x/cargadorFM9X_CLo_A03", "inventory");
							break;
							case 6:
							case 7:
							case 8:
								modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorfm9x/cargadorFM9X_CLo_A04", "inventory");
							break;
							default:
								modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorfm9x/cargadorFM9X_CL_e", "inventory");
							break;
						}
					break;  
					default: 
						switch(texturajson)
						{
							case 1:
								modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorfm9x/cargadorFM9X_CL_b", "inventory");
							break;
							case 2:
								modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorfm9x/cargadorFM9X_CL_A00", "inventory");
							break;
							case 3:
								modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorfm9x/cargadorFM9X_CL_A01", "inventory");
							break;
							case 4:
								modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorfm9x/cargadorFM9X_CL_A02", "inventory");
							break;
							case 5:
								modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorfm9x/cargadorFM9X_CL_A03", "inventory");
							break;
							case 6:
							case 7:
							case 8:
								modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorfm9x/cargadorFM9X_CL_A04", "inventory");
							break;
							default:
								modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorfm9x/cargadorFM9X_CL_e", "inventory");
							break;
						}
					break;   
				}
			break;
			case 3:
				switch (tipomunicion)
				{
					case 2: 
						switch(texturajson)
						{
							case 1:
								modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorfm9x/cargadorFM9X_CGr_b", "inventory");
							break;
							case 2:
								modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorfm9x/cargadorFM9X_CGr_A00", "inventory");
							break;
							case 3:
								modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorfm9x/cargadorFM9X_CGr_A01", "inventory");
							break;
							case 4:
								modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorfm9x/cargadorFM9X_CGr_A02", "inventory");
							break;
							case 5:
								modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorfm9x/cargadorFM9X_CGr_A03", "inventory");
							break;
							case 6:
							case 7:
							case 8:
								modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorfm9x/cargadorFM9X_CGr_A04", "inventory");
							break;
							default:
								modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorfm9x/cargadorFM9X_CG_e", "inventory");
							break;
						}
					break;  
					case 3: 
						switch(texturajson)
						{
							case 1:
								modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorfm9x/cargadorFM9X_CGo_b", "inventory");
							break;
							case 2:
								modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorfm9x/cargadorFM9X_CGo_A00", "inventory");
							break;
							case 3:
								modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorfm9x/cargadorFM9X_CGo_A01", "inventory");
							break;
							case 4:
								modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorfm9x/cargadorFM9X_CGo_A02", "inventory");
							break;
							case 5:
								modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorfm9x/cargadorFM9X_CGo_A03", "inventory");
							break;
							case 6:
							case 7:
							case 8:
								modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorfm9x/cargadorFM9X_CGo_A04", "inventory");
							break;
							default:
								modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorfm9x/cargadorFM9X_CG_e", "inventory");
							break;
						}
					break;  
					default: 
						switch(texturajson)
						{
							case 1:
								modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorfm9x/cargadorFM9X_CG_b", "inventory");
							break;
							case 2:
								modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorfm9x/cargadorFM9X_CG_A00", "inventory");
							break;
							case 3:
								modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorfm9x/cargadorFM9X_CG_A01", "inventory");
							break;
							case 4:
								modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorfm9x/cargadorFM9X_CG_A02", "inventory");
							break;
							case 5:
								modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorfm9x/cargadorFM9X_CG_A03", "inventory");
							break;
							case 6:
							case 7:
							case 8:
								modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorfm9x/cargadorFM9X_CG_A04", "inventory");
							break;
							default:
								modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorfm9x/cargadorFM9X_CG_e", "inventory");
							break;
						}
					break;   
				}
			break;
			default:
				switch (tipomunicion)
				{
					case 2: 
						switch(texturajson)
						{
							case 1:
								modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorfm9x/cargadorFM9X_CCr_b", "inventory");
							break;
							case 2:
								modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorfm9x/cargadorFM9X_CCr_A00", "inventory");
							break;
							case 3:
								modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorfm9x/cargadorFM9X_CCr_A01", "inventory");
							break;
							case 4:
								modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorfm9x/cargadorFM9X_CCr_A02", "inventory");
							break;
							case 5:
								modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorfm9x/cargadorFM9X_CCr_A03", "inventory");
							break;
							case 6:
							case 7:
							case 8:
								modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorfm9x/cargadorFM9X_CCr_A04", "inventory");
							break;
							default:
								modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorfm9x/cargadorFM9X_CC_e", "inventory");
							break;
						}
					break;  
					case 3: 
						switch(texturajson)
						{
							case 1:
								modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorfm9x/cargadorFM9X_CCo_b", "inventory");
							break;
							case 2:
								modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorfm9x/cargadorFM9X_CCo_A00", "inventory");
							break;
							case 3:
								modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorfm9x/cargadorFM9X_CCo_A01", "inventory");
							break;
							case 4:
								modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorfm9x/cargadorFM9X_CCo_A02", "inventory");
							break;
							case 5:
								modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorfm9x/cargadorFM9X_CCo_A03", "inventory");
							break;
							case 6:
							case 7:
							case 8:
								modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorfm9x/cargadorFM9X_CCo_A04", "inventory");
							break;
							default:
								modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorfm9x/cargadorFM9X_CC_e", "inventory");
							break;
						}
					break;  
					default: 
						switch(texturajson)
						{
							case 1:
								modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorfm9x/cargadorFM9X_CC_b", "inventory");
							break;
							case 2:
								modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorfm9x/cargadorFM9X_CC_A00", "inventory");
							break;
							case 3:
								modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorfm9x/cargadorFM9X_CC_A01", "inventory");
							break;
							case 4:
								modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorfm9x/cargadorFM9X_CC_A02", "inventory");
							break;
							case 5:
								modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorfm9x/cargadorFM9X_CC_A03", "inventory");
							break;
							case 6:
							case 7:
							case 8:
								modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorfm9x/cargadorFM9X_CC_A04", "inventory");
							break;
							default:
								modelresourcelocation = new ModelResourceLocation("modmercenario:cargadorfm9x/cargadorFM9X_CC_e", "inventory");
							break;
						}
					break;   
				}
			break;   
		}	
		return modelresourcelocation;
	}  
	/**
	 * Unlocalized name by the metadata's block of five: 1–5, 6–10 and 11–15 each share a name, and
	 * 0 or anything above 15 gets the empty name, matching the blocks used by inicializar.
	 */
	public String func_77667_c(ItemStack stack) 
	{

        	switch(stack.func_77960_j()) {
        		case 1:
        		case 2:
        		case 3:
        		case 4:
        		case 5:
        			return "cargadorFM9X_Standar";
        		case 6:
        		case 7:
        		case 8:
        		case 9:
        		case 10:
        			return "cargadorFM9X_Largo";
        		case 11:
        		case 12:
        		case 13:
        		case 14:
        		case 15:
        			return "cargadorFM9X_Rotativo";
        		default:
        			return  "cargadorFM9X_Vacio";
        	}
	}
	 	
	@SideOnly(Side.CLIENT)
	public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems) {
			subItems.add(new ItemStack(itemIn, 1, 1));
			subItems.add(new ItemStack(itemIn, 1, 2));
			subItems.add(new ItemStack(itemIn, 1, 3));
			subItems.add(new ItemStack(itemIn, 1, 4));
			subItems.add(new ItemStack(itemIn, 1, 5));
			
			subItems.add(new ItemStack(itemIn, 1, 6));
			subItems.add(new ItemStack(itemIn, 1, 7));
			subItems.add(new ItemStack(itemIn, 1, 8));
			subItems.add(new ItemStack(itemIn, 1, 9));
			subItems.add(new ItemStack(itemIn, 1, 10));
		
			subItems.add(new ItemStack(itemIn, 1, 11));
			subItems.add(new ItemStack(itemIn, 1, 12));
			subItems.add(new ItemStack(itemIn, 1, 13));
			subItems.add(new ItemStack(itemIn, 1, 14));
			subItems.add(new ItemStack(itemIn, 1, 15));
		
	}

	/**
	 * Right-click only starts using the stack for func_77626_a's 1000 ticks; the loading and
	 * unloading themselves happen in onUsingTick and when the use ends.
	 */
	@Override public ItemStack func_77659_a(ItemStack cargador,World worldIn, EntityPlayer playerIn) 
	{
		playerIn.func_71008_a(cargador, func_77626_a(cargador));
		return cargador;
	}
	

    /**
     * Builds a magazine stack from a size (1–3) and an offset inside that size's block of five
     * metadata values, then replaces the starting count with municion capped at capacity. Example:
     * tipoC 2, tipoM 2 gives meta 6+2 = 8, a 32-round magazine of type 2, and municion 40 is cut
     * to 32. tipoC 0 returns null; any other value outside 1–3 leaves meta 0, whose capacity is 0.
     */
    public static ItemStack crearCargador(int tipoC,int tipoM, int municion) {
    	if (tipoC == 0 ) return null;
        int meta = 0;
        switch(tipoC)
        {
        	case 1:
        		meta = meta + 1 + tipoM;
        		break;
        	case 2:
        		meta = meta + 6 + tipoM;
        		break;
        	case 3:
        		meta = meta + 11 + tipoM;
        		break;
        }    		
        ItemStack salida =  new ItemStack(TaldaTroItems.cargadorFM9X, 1, meta);
        // Must run before the capacity is read, because on a fresh tagless stack getInttag would
        // return the 9999 sentinel and the cap would not apply.
        inicializar(salida);
		int municionmaxima = getInttag(salida,"municionmaxima");
		if(municion > municionmaxima ){municion = municionmaxima;}
		setInttag(salida,"municion",municion);
        return salida;
    }
    /**
     * On the server, a sneaking swing toggles the unload request. A requested or running unload is
     * cancelled; otherwise an unload is requested when at least one bullet is loaded. Either way,
     * any reload is cancelled. Returning false lets the swing itself proceed as usual.
     */
    public boolean onEntitySwing(EntityLivingBase  entityLiving,ItemStack cargador)
    {
	World worldIn = entityLiving.func_130014_f_();	
    		if( !worldIn.field_72995_K & entityLiving.func_70093_af()){
			boolean descargar = getBooleantag(cargador,"descargar");
			boolean descargando = getBooleantag(cargador,"descargando");
			int municion = getInttag(cargador,"municion") ;
			if(descargar |descargando){
				descargar = false;
				descargando = false;
				setBooleantag(cargador,"descargar",descargar);
				setBooleantag(cargador,"descargando",descargando);
			} else {
				if (municion < 1) descargar = false;
				else descargar = true;
				descargando = false;
				setBooleantag(cargador,"descargar",descargar);
				setBooleantag(cargador,"descargando",descargando);
			}
			setBooleantag(cargador,"recargar",false);
			setBooleantag(cargador,"recargando",false);

		}
		
	return false;

    }

	/**
	 * Runs on each tick of the use and decides when to end it. count falls from 1000, so 1000 −
	 * count is the elapsed tick count and ciclos the completed five-tick cycles; the frame is
	 * worked out the same way as in getModel.
	 */
	public void onUsingTick(ItemStack cargador, EntityPlayer playerIn, int count) 
	{

		int ciclo = 5;
		int texturajson = 0;
		int tick = (1000-count);
		if (tick > 999)tick = 0;
		int ciclos = tick/ciclo;
		tick = tick%ciclo;
	
		int tipocargador = getInttag(cargador,"tipocargador");
		int tipomunicion = getInttag(cargador,"tipomunicion");

		int municion = getInttag(cargador,"municion");
		
		int ciclosMaximos = getInttag(cargador,"ciclosMaximos");

   		boolean descargando = getBooleantag(cargador,"descargando");
   		boolean recargando = getBooleantag(cargador,"recargando");
   		if(recargando){
   			switch(tick){
			case 0:
			case 1:
				texturajson = 5;
				break;
			case 2:
				texturajson = 4;
				break;
			case 3:
				texturajson = 3;
				break;
			case 4:
			case 5:
				texturajson = 2;
				break;
			default:
				texturajson = 1;
				break;
   			}
   		}
   		if(descargando){
   			switch(tick){
			case 0:
			case 1:
				texturajson = 2;
				break;
			case 2:
				texturajson = 3;
				break;
			case 3:
				texturajson = 4;
				break;
			case 4:
			case 5:
				texturajson = 5;
				break;
			default:
				texturajson = 1;
				break;
   			}
   		}
   		
		// While not unloading, the use ends after ciclosMaximos + 1 cycles. During a reload that
		// is one past the number of bullets calcularMunicion found room and stock for.
		if((ciclos > ciclosMaximos)& !descargando)
		{
			// Ending the use leads to func_77615_a being called with the remaining tick count,
			// which is where bullets actually move.
			playerIn.func_71034_by();;		
		}
		// With nothing running, the use ends after two cycles (10 ticks), so a short hold is
		// enough for func_77615_a to take the first step of a reload or unload.
		if((ciclos > 1)& !recargando & !descargando)
		{
			playerIn.func_71034_by();
		} 	


	}

	/**
	 * Does the work when the use ends, on the server only, with ciclos counted as in onUsingTick.
	 * The four steps below are tried in order, and enable lets at most one of them act per
	 * release. A reload or unload therefore takes two holds: one to prepare and one to move
	 * bullets.
	 */
	public void func_77615_a(ItemStack cargador, World worldIn, EntityPlayer playerIn, int timeLeft) 
	{
		int ciclo = 5;
		int texturajson = 0;
		int tick = (1000-timeLeft);
		if (tick > 999){tick = 0;}
		int ciclos = tick/ciclo;
		if( !worldIn.field_72995_K ){
			boolean enable = true ;// interruptor para saber si hay que seguir procesando
			boolean habilitar = getBooleantag(cargador,"habilitar");
			boolean habilitado = getBooleantag(cargador,"habilitado");

			boolean descargar = getBooleantag(cargador,"descargar");
			boolean descargando = getBooleantag(cargador,"descargando");
			boolean recargar = getBooleantag(cargador,"recargar");
			boolean recargando = getBooleantag(cargador,"recargando");
			int ciclosMaximos = getInttag(cargador,"ciclosMaximos");
			int municion = getInttag(cargador,"municion");
			int municionmaxima = getInttag(cargador,"municionmaxima");
			int municiondisponible = getInttag(cargador,"municiondisponible");

			int tipomunicion = getInttag(cargador,"tipomunicion");

			ArrayList<Integer> municiones = new ArrayList<Integer>();
			municiones.clear();
			// First hold with room left and nothing running: calcularMunicion picks an ammunition
			// type present in the inventory and stores in ciclosMaximos how many it can load. On
			// success the reload is marked as running.
			if (enable & (municion<municionmaxima) & (!descargar & !descargando & !recargando)) // carga munición a la recamara
			{
				if(calcularMunicion(playerIn,cargador)){
					enable = false;		
					recargando = true;		
				}
				setBooleantag(cargador,"recargar",false);
				setBooleantag(cargador,"recargando",recargando);
			}
			// Second hold of a reload: loads one bullet per completed cycle through
			// cargarMunicion, bounded by capacity and stock, then clears the reload. Example:
			// releasing after 17 ticks gives ciclos 3 and loads up to 3 bullets. A release before
			// 5 ticks leaves the reload pending.
			if (enable & !descargando & !descargar & recargando & ciclos>0) // carga munición a la recamara por ciclo
			{

				if(cargarMunicion(playerIn,cargador,ciclos)){
					enable = false;					
					recargando = false;				
				}
				setBooleantag(cargador,"recargando",recargando);
				setBooleantag(cargador,"recargar",false);
				enable = false;
			}
			// Prepares an unload requested by a sneaking swing. It only starts when the inventory
			// has room for at least one bullet of the loaded type, and ciclosMaximos is set to the
			// loaded count. The request is consumed whether or not the unload starts.
			if (enable & municion>0 & !recargar & descargar & !recargando) // prepara para vaciar
			{
				Item bala = tipomunicion(tipomunicion);
				municiones =  cuantosHayCuantosCaben(playerIn,bala);
				int espacioDisponible = municiones.get(1);
				descargar = false;
				descargando = false;
				if(espacioDisponible > 0 ){descargando = true;}
				setInttag(cargador,"ciclosMaximos",municion);
				setBooleantag(cargador,"descargar",descargar);
				setBooleantag(cargador,"descargando",descargando);
				enable = false;
			}
			// Second hold of an unload: moves min(ciclos, loaded, free room) bullets into the
			// inventory as one stack and ends the unload. Example: ciclos 7, 5 loaded and room 64
			// moves 5 and leaves 0.
			if (enable & descargando & !recargando & ciclos>0) // vacia por ciclo
			{
				Item bala = tipomunicion(tipomunicion);
				municiones =  cuantosHayCuantosCaben(playerIn,bala);
				int espacioDisponible = municiones.get(1);
				int cantidad = ciclos;
				if(cantidad > municion){cantidad = municion;}
				if(cantidad > espacioDisponible){cantidad = espacioDisponible;}
				playerIn.field_71071_by.func_70441_a(new ItemStack(bala, cantidad,0));
				municion = municion - cantidad;
				if (municion<0)municion = 0;
				setInttag(cargador,"municion",municion);

				setBooleantag(cargador,"descargar",false);
				setBooleantag(cargador,"descargando",false);
				enable = false;
			}
		}
	}
	/**
	 * Chooses the ammunition to reload with and sets ciclosMaximos to the number of bullets to
	 * load. While the current type is missing from the inventory, it steps through tipomunicionmin
	 * to tipomunicionmax and saves each step to the tag. It returns false when a loaded magazine
	 * lacks its own type, or after four checks find nothing. Example: 10 of 16 loaded with 20 in
	 * stock gives 6; with only 4 in stock it gives 4.
	 */
	public boolean calcularMunicion(EntityPlayer playerIn, ItemStack cargador)
	{ 

		int municion = getInttag(cargador,"municion");
		int municionmaxima = getInttag(cargador,"municionmaxima");
		int municionFaltante = 0;
		int tipomunicion = getInttag(cargador,"tipomunicion");
		int tipomunicionmin = getInttag(cargador,"tipomunicionmin");
		int tipomunicionmax = getInttag(cargador,"tipomunicionmax");
		int ciclosMaximos = getInttag(cargador,"ciclosMaximos");
		ArrayList<Integer> municiones = new ArrayList<Integer>();
		municiones.clear();
		Item bala;
		bala = tipomunicion(tipomunicion);
		int conteo = 0;
		boolean bbo = true;
		while(bbo)
		{
			if(playerIn.field_71071_by.func_146028_b(bala))
			{
				bbo = false;
			}
			else
			{
			 	// A magazine that still holds bullets keeps its type, so the search ends here
			 	// without switching.
			 	if(municion > 0){ bbo = false; return false;}
				tipomunicion++;
				if(tipomunicion > tipomunicionmax){tipomunicion = tipomunicionmin;}
				bala = tipomunicion(tipomunicion);		
				setInttag(cargador,"tipomunicion",tipomunicion);
			}
			conteo++;
			// With types 1–3 the four checks cover every type once and the starting type a second
			// time.
			if(conteo > 3){ bbo = false; return false;}
		}
		
		municiones =  cuantosHayCuantosCaben(playerIn,bala);
		int municionDisponible = municiones.get(0);
		int espacioDisponible = municiones.get(1);
		setInttag(cargador,"municiondisponible",municionDisponible);
		// Missing rounds are capacity minus loaded, capped below by what the inventory holds.
		if (municion<municionmaxima){municionFaltante = municionmaxima-municion;}
		
		if(municionDisponible < municionFaltante){municionFaltante = municionDisponible;}
		setInttag(cargador,"ciclosMaximos",municionFaltante);
		return true;
	}
	/**
	 * Moves up to cantidad bullets of the stored type from the inventory into the magazine, one
	 * per pass, and stops early at capacity or when the inventory has none left. cantidad is
	 * decremented before its check, so cantidad 3 makes three passes and loads three. It returns
	 * true in every case.
	 */
	boolean cargarMunicion(EntityPlayer playerIn, ItemStack cargador, int cantidad)
	{	
		int municion = getInttag(cargador,"municion");
		int municionmaxima = getInttag(cargador,"municionmaxima");
		int tipomunicion = getInttag(cargador,"tipomunicion");
		int ciclosMaximos = getInttag(cargador,"ciclosMaximos");
		boolean bbo = true;
		Item bala;
		bala = tipomunicion(tipomunicion);
		while(bbo)
		{
			cantidad--;
			if(municion >= municionmaxima)
			{
				bbo = false;
			}
			else
			{
				if(playerIn.field_71071_by.func_146028_b(bala))
				{
					// Removes a single bullet from the inventory for each one added to the count.
					playerIn.field_71071_by.func_146026_a(bala);
					municion++;
				}
				else
				{
					bbo = false;
				}
			}
			if (cantidad < 1)bbo = false;
		}
		setInttag(cargador,"municion",municion);

		return true;
	}	
	/**
	 * Returns a list whose first entry is the total count of the item in the scanned slots,
	 * followed by the index of each slot that holds it. The last four inventory slots are not
	 * scanned.
	 */
	public static ArrayList<Integer> cantidaDeEsteItem(EntityPlayer playerIn,Item cosa)
	{
		ArrayList<Integer> salida = new ArrayList<Integer>();
		salida.clear();
		salida.add(0);
		int cantidad = 0;
		int invSize = playerIn.field_71071_by.func_70302_i_()-4;
		ItemStack invStack = null;
		Item invItem = null;
		for (int invSlot = 0; invSlot < invSize; invSlot++) 
		{
			invStack = playerIn.field_71071_by.func_70301_a(invSlot);
			if (invStack != null) 
			{
				invItem = invStack.func_77973_b();
				if (invItem.equals(cosa)) 
				{	
					salida.add(invSlot);
					cantidad += invStack.field_77994_a;
					
				}
			}
		}
		salida.set(0,cantidad);
		return salida;
	}	
	/**
	 * Returns [count held, room for more], scanning the same slots as cantidaDeEsteItem. Room is
	 * the free space in matching stacks plus one full stack per empty slot. Example: max stack 64,
	 * stacks of 40 and 64, and 3 empty slots give count 104 and room 2×64 − 104 + 3×64 = 216.
	 */
	public static ArrayList<Integer> cuantosHayCuantosCaben(EntityPlayer playerIn,Item cosa)
	{
		ArrayList<Integer> salida = new ArrayList<Integer>();
		ArrayList<Integer> vacio = new ArrayList<Integer>();
		ArrayList<Integer> conteos = new ArrayList<Integer>();
		conteos.clear();
		vacio.clear();
		vacio.add(0);
		salida.clear();
		salida.add(0);
		int cantidad = 0;
		int invSize = playerIn.field_71071_by.func_70302_i_()-4;
		ItemStack invStack = null;
		Item invItem = null;
		for (int invSlot = 0; invSlot < invSize; invSlot++) 
		{
			invStack = playerIn.field_71071_by.func_70301_a(invSlot);
			if (invStack != null) 
			{
				invItem = invStack.func_77973_b();
				if (invItem.equals(cosa)) 
				{	
					salida.add(invSlot);
					cantidad += invStack.field_77994_a;
					
				}
			}
			else{
				vacio.add(invSlot);
			}
		}
		
		salida.set(0,cantidad);
		// Slot 0 of vacio is overwritten with the number of empty slots found, which is what the
		// room formula reads.
		vacio.set(0,vacio.size()-1);
		int maxStaacksize = cosa.func_77639_j();

		int cantidadUbicable = ((salida.size()-1)*maxStaacksize) - cantidad + (maxStaacksize * vacio.get(0));
		
		conteos.add(cantidad);
		conteos.add(cantidadUbicable);
		return conteos;
	}			

	/**
	 * If the full 1000-tick use runs out, the stack is returned unchanged.
	 */
	@Override
	public ItemStack func_77654_b(ItemStack cargador, World worldIn, EntityPlayer playerIn) 
	{
		
		return cargador;
	}
	/**
	 * The use length of 1000 is the same 1000 that getModel, onUsingTick and func_77615_a subtract
	 * the remaining count from.
	 */
	@Override public int func_77626_a(ItemStack stack) 
	{ 
		  return 1000;
	}
	/**
	 * No use animation is shown on the player while holding.
	 */
	@Override 
	public EnumAction func_77661_b(ItemStack stack) 
	{ 
		  return EnumAction.NONE;
	}	
	/**
	 * Newly created stacks get their tags from their metadata.
	 */
	@Override
    public void func_77622_d(ItemStack cargador, World worldIn, EntityPlayer playerIn) 
	{
		inicializar(cargador);
	}
	public void func_77663_a(ItemStack cargador, World worldIn, Entity entityIn, int itemSlot, boolean isSelected)
	{
		// A stack without the inicializado flag gets its tags on its first server update; after
		// that the flag keeps this call from resetting the count.
		if(!worldIn.field_72995_K && !getBooleantag(cargador,"inicializado")) inicializar(cargador);
	}
	/**
	 * Capacity and magazine size come from the block of five the metadata falls in: 16, 32 or 64.
	 * The position inside the block picks the contents. The first value is empty standard
	 * ammunition; the next three are full with type 1, 2 and 3 (crearCargador adds tipoM). The last
	 * is filled to a random count from 0 to capacity minus 1, with type 1 or 2.
	 */
	public static void inicializar(ItemStack cargador)
	{
		int mm = 0;
		int tc = 0;

		switch(cargador.func_77960_j()) 
		{
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
				mm = 16;
				tc = 1;
				break;
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
				mm = 32;
				tc = 2;
				break;
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
				mm = 64;
				tc = 3;
				break;
			// Metadata 0 and values above 15 give capacity 0 and tipocargador 0, and the second
			// switch leaves their ammunition type at 0.
			default:
				mm = 0;
				tc = 0;
				break;
		}
		int m = 0;
		int tm = 0;	
		switch(cargador.func_77960_j()) 
		{
			case 1:
			case 6:
			case 11:
				m = 0;
				tm = 1;
				break;
			case 2:
			case 7:
			case 12:
				m = mm;
				tm = 1;
				break;
			case 3:
			case 8:
			case 13:
				m = mm;
				tm = 2;
				break;
			case 4:
			case 9:
			case 14:
				m = mm;
				tm = 3;
				break;
			case 5:
			case 10:
			case 15:
				m =(int)(Math.random() * mm);
				tm =(int)(Math.random() * 2)+1;
				break;
			default:
				m = 0;
			break;
		}
		// Every call rewrites all the tags, so an existing stack goes back to its metadata's
		// default count. crearCargador relies on this and overwrites municion right afterwards.
		setInttag(cargador,"municion",m);
		setInttag(cargador,"municionmaxima",mm);
		setInttag(cargador,"municiondisponible",0);
		setInttag(cargador,"ciclosMaximos",0);
		setInttag(cargador,"tipomunicion",tm);
		setInttag(cargador,"tipomunicionmin",1);
		setInttag(cargador,"tipomunicionmax",3);
		setInttag(cargador,"tipocargador",tc);
		setBooleantag(cargador,"enable",false);
		setBooleantag(cargador,"inicializado",true);
		setBooleantag(cargador,"habilitar",false);
		setBooleantag(cargador,"habilitado",false);
		setBooleantag(cargador,"descargar",false);
		setBooleantag(cargador,"descargando",false);
		setBooleantag(cargador,"recargar",false);
		setBooleantag(cargador,"recargando",false);
	}	
	/**
	 * On a stack without tags, attaches an empty compound and returns a five-element array with
	 * 9999 in slot 0. Otherwise it returns what the compound holds under the key, which is an
	 * empty array when the key is absent.
	 */
	public static int[] getIntArraytag(ItemStack item, String tag)
	{
		int[] array = new int[5];

		NBTTagCompound etiquetas = item.func_77978_p();
		if(etiquetas==null)
		{
			etiquetas = new NBTTagCompound();
			item.func_77982_d(etiquetas);
			array[0] = 9999;
			return array;
		}
		array = etiquetas.func_74759_k(tag);
		return array;
	}
	/**
	 * Like the other setters, creates a compound when the stack has none and writes it back to the
	 * stack, so it works on fresh stacks.
	 */
	public static void setIntArraytag(ItemStack item, String tag, int[] value)
	{
		NBTTagCompound etiquetas = item.func_77978_p();
		if(etiquetas==null)
		{
			etiquetas = new NBTTagCompound();
		}
		etiquetas.func_74783_a(tag,value);
		item.func_77982_d(etiquetas);
	}	 
	/**
	 * Returns 999.9 and attaches an empty compound for a tagless stack; a missing key in an
	 * existing compound reads as 0.
	 */
	public static float getFloattag(ItemStack item, String tag)
	{
		NBTTagCompound etiquetas = item.func_77978_p();
		if(etiquetas==null)
		{
			etiquetas = new NBTTagCompound();
			item.func_77982_d(etiquetas);
			return 999.9f;
		}
		float ex = etiquetas.func_74760_g(tag); 
		return ex;
	}
	public static void setFloattag(ItemStack item, String tag, float value)
	{
		NBTTagCompound etiquetas = item.func_77978_p();
		if(etiquetas==null)
		{
			etiquetas = new NBTTagCompound();
		}
		etiquetas.func_74776_a(tag,value);
		item.func_77982_d(etiquetas);
	}	
	/**
	 * A stack with no compound yields 9999 and gets an empty compound attached, so a second read
	 * of the same stack yields 0 instead. Most callers rely on inicializar having run first.
	 */
	public static int getInttag(ItemStack item, String tag)
	{
		NBTTagCompound etiquetas = item.func_77978_p();
		if(etiquetas==null)
		{
			etiquetas = new NBTTagCompound();
			item.func_77982_d(etiquetas);
			return 9999;
		}
		int ex = etiquetas.func_74762_e(tag); 
		return ex;
	}
	public static void setInttag(ItemStack item, String tag, int value)
	{
		NBTTagCompound etiquetas = item.func_77978_p();
		if(etiquetas==null)
		{
			etiquetas = new NBTTagCompound();
		}
		etiquetas.func_74768_a(tag,value);
		item.func_77982_d(etiquetas);
	}
	/**
	 * Reads false both for a tagless stack, which gets an empty compound attached, and for a
	 * missing key.
	 */
	public static Boolean getBooleantag(ItemStack item, String tag)
	{
		NBTTagCompound etiquetas = item.func_77978_p();
		if(etiquetas==null)
		{
			etiquetas = new NBTTagCompound();
			item.func_77982_d(etiquetas);
			return false;
		}
		boolean ex = etiquetas.func_74767_n(tag); 
		return ex;
	}
	public static void setBooleantag(ItemStack item, String tag, boolean value)
	{
		NBTTagCompound etiquetas = item.func_77978_p();
		if(etiquetas==null)
		{
			etiquetas = new NBTTagCompound();
		}
		etiquetas.func_74757_a(tag,value);
		item.func_77982_d(etiquetas);
	}	
	/**
	 * Enchantability of 1.
	 */
	@Override
	public int func_77619_b()
	{
		return 1;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack cargador, EntityPlayer playerIn, List list, boolean advanced) {

		int municion = getInttag(cargador,"municion");
		boolean inicializado = getBooleantag(cargador,"inicializado");

		if(!inicializado){
			inicializar(cargador);
		}

		String lore = "municion="+municion;
		String lore0 = "solo municion 9mm parabellum ";
		String lore1 = "to load bullets Hold RigthClick , to unload Bullets press [*] then hold rigth click ";
		String lore2 = "";
		int tipomunicion = getInttag(cargador,"tipomunicion");
		// Types outside 1–3 leave the ammunition line empty.
		switch (tipomunicion)
		{
			case 1:
				lore2 =	" Standar 9mm parabellum munition";
				break;
			case 2:
				lore2 = "RedStone 9mm parabellum munition";
				break;
			case 3:
				lore2 = "Obsidian 9mm parabellummunition";
				break;
		}
		// Metadata above 15 keeps the default size line.
		switch(cargador.func_77960_j()) {
			case 0:
				lore0 = "Empty Magazine";
				break;
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
				lore0 = "Standar Magazine";
				break;
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
				lore0 = "large Magazine";
				break;
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
				lore0 = "Rotative Magazine";
				break;
			default:
				break;
		}
		list.add(lore);
		list.add(lore0);
		list.add(lore1);
		list.add(lore2);
	}
}
