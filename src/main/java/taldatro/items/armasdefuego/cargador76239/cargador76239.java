/*
 * Implements a rifle magazine item. Its metadata picks the magazine kind and its starting load,
 * and all live state (rounds held, capacity, ammo type, reload and unload flags) is kept in the
 * stack's NBT through the static get/set tag helpers at the bottom. Holding right click starts a
 * 1000-tick use. Each tick, onUsingTick counts elapsed 5-tick cycles and ends the use early in the
 * cases it tests. On release, func_77615_a runs at most one stage of a reload (calcularMunicion
 * then cargarMunicion) or an unload (armed by a sneaking swing in onEntitySwing). getModel repeats
 * the same tick arithmetic to choose an animation frame and model for the current kind and ammo
 * type. inicializar writes every tag when a stack is crafted, when it is first updated on the
 * server, or when its tooltip is first drawn.
 */
package taldatro.items.armasdefuego.cargador76239;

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
 * Metadata scheme used throughout: 1–5 standard, 6–10 long, 11–15 drum kind. Within each group,
 * offset 0 is empty, offsets 1–3 are full with ammo type 1–3, and offset 4 holds a random load.
 */
public class cargador76239 extends Item
{
	private int tick100 = 0;
    /**
     * Registers the item under "cargador76239", gives it the "modmercenario_" name prefix, puts it
     * on the Mercenary.herramientas tab and turns on subtypes so metadata selects the variant.
     */
    public cargador76239()
    {
        String name = "cargador76239";
    	this.func_77655_b("modmercenario_"+name);
        GameRegistry.registerItem(this, name);
        this.func_77637_a(Mercenary.herramientas);
        this.func_77627_a(true);
        // Stack size 1 keeps one magazine per stack, since all its state is per-stack NBT.
        this.field_77777_bU  = 1;
    }
    
    /**
     * Maps an ammo type number to its bullet item: 1 standard, 2 redstone, 3 obsidian. Any other
     * value, including 0 or 9999, falls back to the standard bullet.
     */
    Item tipomunicion(final int t){
    
    	Item bala = TaldaTroItems.bala76239mm_Standar;
    	switch(t)
    	{
    		case 1:
    			bala = TaldaTroItems.bala76239mm_Standar;
    		break;
    		case 2:
    			bala = TaldaTroItems.bala76239mm_Redstone;
    		break;
    		case 3:
    			bala = TaldaTroItems.bala76239mm_Obsidiana;
    		break;
    	}
    	return(bala);
    }

	/**
	 * Chooses the model shown while the magazine is in use. It turns the remaining use count into
	 * an elapsed tick and a cycle count, derives a frame number (texturajson) from the reload or
	 * unload flags, replaces it with full or empty once the animation is over or when idle, and
	 * then looks the frame up under the magazine kind and ammo type.
	 */
	public ModelResourceLocation getModel(ItemStack cargador, EntityPlayer playerIn, int useRemaining)
    {
    	ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:cargador76239/cargador76239_CCe", "inventory" );
    	int ciclo = 5;//cada cuantos ticks cambia la textura
    	int texturajson = 0;
    	// Elapsed ticks since use started, because the use always begins at 1000. Example:
    	// useRemaining 988 gives tick 12, so ciclos 2 and tick 2 within the 5-tick cycle.
    	int tick = 1000 - useRemaining;
    	// A remaining count of 0 or below would give 1000 or more, so it is treated as tick 0.
    	if (tick>999) tick = 0;
    	int ciclos = tick / ciclo;
    	tick = tick % ciclo;
    	//=====================================inicializar variables que puedan afectar a esta funcion (poco)
    	int tipocargador = getInttag(cargador,"tipocargador");
    	int tipomunicion = getInttag(cargador,"tipomunicion");
    	int municion = getInttag(cargador,"municion");
    	int ciclosMaximos = getInttag(cargador,"ciclosMaximos");
    	boolean descargando = getBooleantag(cargador,"descargando");
    	boolean recargando = getBooleantag(cargador,"recargando");
    	// Reload frames within each 5-tick cycle: ticks 0–1 give 5, tick 2 gives 4, tick 3 gives
    	// 3, tick 4 gives 2. The frames run backward from the unload sequence.
    	if (recargando)//==========\ CargaReversa
			switch (tick)
			{
				case 0: case 1:
					texturajson = 5;//cargador fuera
				break;
				case 2:
					texturajson = 4;
				break;
				case 3:
					texturajson = 3;
				break;
				case 4: case 5:
					texturajson = 2;//balas entrando
				break;
				default:
					texturajson = 2;
				break;
			}
		// Tested after the reload switch, so if both flags are set the unload frames win. Ticks
		// 0–1 give 2, tick 2 gives 3, tick 3 gives 4, tick 4 gives 5.
		if (descargando)//=========\ descargaReversa, balas cayendo
			switch (tick)
			{
				case 0: case 1:
					texturajson = 2;
				break;
				case 2://cargador dentro arma
					texturajson = 3;
				break;
				case 3:
					texturajson = 4;//cargador saliendo
				break;
				case 4: case 5:
					texturajson = 5;
				break;//municion sacada
				default:
					texturajson = 5;
				break;
			}
		// Once the cycle count passes ciclosMaximos, the animation frame is dropped. The frame
		// becomes 1 (loaded) only when rounds remain and no unload is running; otherwise it is 0
		// (empty).
		if (ciclos > ciclosMaximos)///cuando se acaba la animacion
    	{
    		texturajson = 0;
    		if (municion > 0 & !descargando)
    		{
    		texturajson = 1;
    		}
    		
    	}
		// With neither flag set, the frame depends only on whether the magazine holds any rounds.
		if (!descargando & !recargando) //quieto sin jugar
		{
			texturajson = 0;//=======vacio
    		if (municion > 0)
    		{
    		texturajson = 1;//=cargado de acuerdo al tipo de municion del cargador
    		}
		}
		//=========================================DOMINIOS
		switch (tipocargador)
		{
		case 2: //largo
			switch (tipomunicion)
			{
			case 2://redstone
				// The same frame mapping repeats in every branch: 1 picks the full "b" model, 2–5
				// pick _00 to _03, 6–8 pick _04, and any other frame (0 included) picks the empty
				// "e" model of that kind.
				switch (texturajson)
				{
					case 1://cargadorlleno_redstone
						modelresourcelocation = new ModelResourceLocation("modmercenario:cargador76239/cargador76239_CLrb", "inventory" );
					break;
					case 2://cargador porcentaje de municion_redstone....
						modelresourcelocation = new ModelResourceLocation("modmercenario:cargador76239/cargador76239_CLr_00", "inventory" );
					break;
					case 3:
						modelresourcelocation = new ModelResourceLocation("modmercenario:cargador76239/cargador76239_CLr_01", "inventory" );
					break;
					case 4:
						modelresourcelocation = new ModelResourceLocation("modmercenario:cargador76239/cargador76239_CLr_02", "inventory" );
					break;
					case 5:
						modelresourcelocation = new ModelResourceLocation("modmercenario:cargador76239/cargador76239_CLr_03", "inventory" );
					break;
					case 6: case 7: case 8:
						modelresourcelocation = new ModelResourceLocation("modmercenario:cargador76239/cargador76239_CLr_04", "inventory" );
					break;//vacio
					default:
						modelresourcelocation = new ModelResourceLocation("modmercenario:cargador76239/cargador76239_CLe", "inventory" );
					break;
				}
			break;
			case 3://obsidian
				switch (texturajson)
				{
					case 1://cargadorlleno_obsidian
						modelresourcelocation = new ModelResourceLocation("modmercenario:cargador76239/cargador76239_CLob", "inventory" );
					break;
					case 2://cargador porcentaje de municion_obsidian....
						modelresourcelocation = new ModelResourceLocation("modmercenario:cargador76239/cargador76239_CLo_00", "inventory" );
					break;
					case 3:
						modelresourcelocation = new ModelResourceLocation("modmercenario:cargador76239/cargador76239_CLo_01", "inventory" );
					break;
					case 4:
						modelresourcelocation = new ModelResourceLocation("modmercenario:cargador76239/cargador76239_CLo_02", "inventory" );
					break;
					case 5:
						modelresourcelocation = new ModelResourceLocation("modmercenario:cargador76239/cargador76239_CLo_03", "inventory" );
					break;
					case 6: case 7: case 8:
						modelresourcelocation = new ModelResourceLocation("modmercenario:cargador76239/cargador76239_CLo_04", "inventory" );
					break;//vacio
					default:
						modelresourcelocation = new ModelResourceLocation("modmercenario:cargador76239/cargador76239_CLe", "inventory" );
					break;
				}
			break;
			default://steel
				switch (texturajson)
				{
					case 1:
						modelresourcelocation = new ModelResourceLocation("modmercenario:cargador76239/cargador76239_CLab", "inventory" );
					break;
					case 2:
						modelresourcelocation = new ModelResourceLocation("modmercenario:cargador76239/cargador76239_CLa_00", "inventory" );
					break;
					case 3:
						modelresourcelocation = new ModelResourceLocation("modmercenario:cargador76239/cargador76239_CLa_01", "inventory" );
					break;
					case 4:
						modelresourcelocation = new ModelResourceLocation("modmercenario:cargador76239/cargador76239_CLa_02", "inventory" );
					break;
					case 5:
						modelresourcelocation = new ModelResourceLocation("modmercenario:cargador76239/cargador76239_CLa_03", "inventory" );
					break;
					case 6: case 7: case 8:
						modelresourcelocation = new ModelResourceLocation("modmercenario:cargador76239/cargador76239_CLa_04", "inventory" );
					break;//vacio
					default:
						modelresourcelocation = new ModelResourceLocation("modmercenario:cargador76239/cargador76239_CLe", "inventory" );
					break;
				}
			break;
			}
		break;//================================================Tambor
		// Drum kind; same layout as the long branch with the "CG" prefix.
		case 3:
			switch (tipomunicion)
			{
			case 2://redstone
				switch (texturajson)
				{
					case 1://cargadorlleno_redstone
						modelresourcelocation = new ModelResourceLocation("modmercenario:cargador76239/cargador76239_CGrb", "inventory" );
					break;
					case 2://cargador porcentaje de municion_redstone....
						modelresourcelocation = new ModelResourceLocation("modmercenario:cargador76239/cargador76239_CGr_00", "inventory" );
					break;
					case 3:
						modelresourcelocation = new ModelResourceLocation("modmercenario:cargador76239/cargador76239_CGr_01", "inventory" );
					break;
					case 4:
						modelresourcelocation = new ModelResourceLocation("modmercenario:cargador76239/cargador76239_CGr_02", "inventory" );
					break;
					case 5:
						modelresourcelocation = new ModelResourceLocation("modmercenario:cargador76239/cargador76239_CGr_03", "inventory" );
					break;
					case 6: case 7: case 8:
						modelresourcelocation = new ModelResourceLocation("modmercenario:cargador76239/cargador76239_CGr_04", "inventory" );
					break;//vacio
					default:
						modelresourcelocation = new ModelResourceLocation("modmercenario:cargador76239/cargador76239_CGe", "inventory" );
					break;
				}
			break;
			case 3://obsidian
				switch (texturajson)
				{
					case 1://cargadorlleno_obsidian
						modelresourcelocation = new ModelResourceLocation("modmercenario:cargador76239/cargador76239_CGob", "inventory" );
					break;
					case 2://cargador porcentaje de municion_obsidian....
						modelresourcelocation = new ModelResourceLocation("modmercenario:cargador76239/cargador76239_CGo_00", "inventory" );
					break;
					case 3:
						modelresourcelocation = new ModelResourceLocation("modmercenario:cargador76239/cargador76239_CGo_01", "inventory" );
					break;
					case 4:
						modelresourcelocation = new ModelResourceLocation("modmercenario:cargador76239/cargador76239_CGo_02", "inventory" );
					break;
					case 5:
						modelresourcelocation = new ModelResourceLocation("modmercenario:cargador76239/cargador76239_CGo_03", "inventory" );
					break;
					case 6: case 7: case 8:
						modelresourcelocation = new ModelResourceLocation("modmercenario:cargador76239/cargador76239_CGo_04", "inventory" );
					break;//vacio
					default:
						modelresourcelocation = new ModelResourceLocation("modmercenario:cargador76239/cargador76239_CGe", "inventory" );
					break;
				}
			break;
			default://steel
				switch (texturajson)
				{
					case 1:
						modelresourcelocation = new ModelResourceLocation("modmercenario:cargador76239/cargador76239_CGab", "inventory" );
					break;
					case 2:
						modelresourcelocation = new ModelResourceLocation("modmercenario:cargador76239/cargador76239_CGa_00", "inventory" );
					break;
					case 3:
						modelresourcelocation = new ModelResourceLocation("modmercenario:cargador76239/cargador76239_CGa_01", "inventory" );
					break;
					case 4:
						modelresourcelocation = new ModelResourceLocation("modmercenario:cargador76239/cargador76239_CGa_02", "inventory" );
					break;
					case 5:
						modelresourcelocation = new ModelResourceLocation("modmercenario:cargador76239/cargador76239_CGa_03", "inventory" );
					break;
					case 6: case 7: case 8:
						modelresourcelocation = new ModelResourceLocation("modmercenario:cargador76239/cargador76239_CGa_04", "inventory" );
					break;//vacio
					default:
						modelresourcelocation = new ModelResourceLocation("modmercenario:cargador76239/cargador76239_CGe", "inventory" );
					break;
				}
			break;
			}
		break;//===================================Default (standar)
		// Any tipocargador other than 2 or 3, including the 9999 no-NBT value, uses the standard
		// "CC" models.
		default:
			switch (tipomunicion)
			{
			case 2://redstone
				switch (texturajson)
				{
					case 1:
						modelresourcelocation = new ModelResourceLocation("modmercenario:cargador76239/cargador76239_CCrb", "inventory" );
					break;
					case 2:
						modelresourcelocation = new ModelResourceLocation("modmercenario:cargador76239/cargador76239_CCr_00", "inventory" );
					break;
					case 3:
						modelresourcelocation = new ModelResourceLocation("modmercenario:cargador76239/cargador76239_CCr_01", "inventory" );
					break;
					case 4:
						modelresourcelocation = new ModelResourceLocation("modmercenario:cargador76239/cargador76239_CCr_02", "inventory" );
					break;
					case 5:
						modelresourcelocation = new ModelResourceLocation("modmercenario:cargador76239/cargador76239_CCr_03", "inventory" );
					break;
					case 6: case 7: case 8:
						modelresourcelocation = new ModelResourceLocation("modmercenario:cargador76239/cargador76239_CCr_04", "inventory" );
					break;//vacio
					default:
						modelresourcelocation = new ModelResourceLocation("modmercenario:cargador76239/cargador76239_CCe", "inventory" );
					break;
				}
			break;
			case 3://obsidian
				switch (texturajson)
				{
					case 1://cargadorlleno_obsidian
						modelresourcelocation = new ModelResourceLocation("modmercenario:cargador76239/cargador76239_CCob", "inventory" );
					break;
					case 2:
						modelresourcelocation = new ModelResourceLocation("modmercenario:cargador76239/cargador76239_CCo_00", "inventory" );
					break;
					case 3:
						modelresourcelocation = new ModelResourceLocation("modmercenario:cargador76239/cargador76239_CCo_01", "inventory" );
					break;
					case 4:
						modelresourcelocation = new ModelResourceLocation("modmercenario:cargador76239/cargador76239_CCo_02", "inventory" );
					break;
					case 5:
						modelresourcelocation = new ModelResourceLocation("modmercenario:cargador76239/cargador76239_CCo_03", "inventory" );
					break;
					case 6: case 7: case 8:
						modelresourcelocation = new ModelResourceLocation("modmercenario:cargador76239/cargador76239_CCo_04", "inventory" );
					break;
					default:
						modelresourcelocation = new ModelResourceLocation("modmercenario:cargador76239/cargador76239_CCe", "inventory" );
					break;
				}
			break;
			default://steel
				switch (texturajson)
				{
					case 1:
						modelresourcelocation = new ModelResourceLocation("modmercenario:cargador76239/cargador76239_CCab", "inventory" );
					break;
					case 2:
						modelresourcelocation = new ModelResourceLocation("modmercenario:cargador76239/cargador76239_CCa_00", "inventory" );
					break;
					case 3:
						modelresourcelocation = new ModelResourceLocation("modmercenario:cargador76239/cargador76239_CCa_01", "inventory" );
					break;
					case 4:
						modelresourcelocation = new ModelResourceLocation("modmercenario:cargador76239/cargador76239_CCa_02", "inventory" );
					break;
					case 5:
						modelresourcelocation = new ModelResourceLocation("modmercenario:cargador76239/cargador76239_CCa_03", "inventory" );
					break;
					case 6: case 7: case 8:
						modelresourcelocation = new ModelResourceLocation("modmercenario:cargador76239/cargador76239_CCa_04", "inventory" );
					break;
					default:
						modelresourcelocation = new ModelResourceLocation("modmercenario:cargador76239/cargador76239_CCe", "inventory" );
					break;
				}
			break;
			}
		break;
		}
    	//=============================================================================
		return modelresourcelocation;
    }

   
    /**
     * Name key by metadata group; 0 and anything above 15 report the empty name.
     */
    public String func_77667_c(ItemStack stack)
    {	
		switch(stack.func_77960_j())
		{
		  
		  case 1: case 2: case 3: case 4: case 5:       return "cargador76239_Standar";
		  case 6: case 7: case 8: case 9: case 10:         return "cargador76239_Largo";
		  case 11: case 12: case 13: case 14: case 15:return "cargador76239_Rotativo";
		  default: return "cargador76239_Vacio";
		}
    }
	
	/**
	 * Lists metadata 1–10 only, so drum magazines (11–15) are not listed here; crearCargador can
	 * still build them.
	 */
	@SideOnly(Side.CLIENT)
    public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems)
    {
     subItems.add(new ItemStack(itemIn, 1,1));
     subItems.add(new ItemStack(itemIn, 1,2));
     subItems.add(new ItemStack(itemIn, 1,3));
     subItems.add(new ItemStack(itemIn, 1,4));
     subItems.add(new ItemStack(itemIn, 1,5));
     subItems.add(new ItemStack(itemIn, 1,6));
     subItems.add(new ItemStack(itemIn, 1,7));
     subItems.add(new ItemStack(itemIn, 1,8));
     subItems.add(new ItemStack(itemIn, 1,9));
     subItems.add(new ItemStack(itemIn, 1,10));
    }
    
    /**
     * Right click only starts a use lasting func_77626_a ticks (1000); the work happens per tick
     * in onUsingTick and on release in func_77615_a.
     */
    public ItemStack func_77659_a(ItemStack cargador, World worldIn, EntityPlayer playerIn)
    {
		playerIn.func_71008_a(cargador, this.func_77626_a(cargador));
		return cargador;
    }
    
    /**
     * On the server, a swing while sneaking toggles whether an unload is armed. Any swing of that
     * kind also cancels a pending or running reload.
     */
    public boolean onEntitySwing(EntityLivingBase entityLiving, ItemStack cargador)
    {
    	World worldIn = entityLiving.func_130014_f_();
    	if(!worldIn.field_72995_K)
    	{
    		if (entityLiving.func_70093_af())//si pulse Shift + leftclick Cambie las propiedades del descargador
    		{
	    		boolean descargar = getBooleantag(cargador,"descargar");
	    		boolean descargando = getBooleantag(cargador,"descargando");
	    		int municion = getInttag(cargador,"municion");
				// If an unload is armed or running, both flags are cleared, so a second sneaking
				// swing disarms it.
				if ( descargar | descargando )
				{
					descargar = false;
					descargando = false;
					setBooleantag(cargador,"descargar",descargar);
					setBooleantag(cargador,"descargando",descargando);
				}else{
					// An empty magazine cannot be armed; a magazine with at least one round sets
					// only descargar, and the next release turns it into descargando.
					if ( municion < 1)
					{
						descargar = false;
						descargando = false;
					}else{
						descargar = true;
						descargando = false;	
					}
					setBooleantag(cargador,"descargar",descargar);
					setBooleantag(cargador,"descargando",descargando);	
				}
				// Clearing the reload flags here keeps a reload and an unload from being active
				// together.
				setBooleantag(cargador,"recargar",false);
				setBooleantag(cargador,"recargando",false);
    		}
    	}
    	return(false);
    }
    /**
     * Builds a ready-made magazine stack. tipoC picks the kind (1 standard, 2 long, 3 drum), tipoM
     * is the offset 0–4 inside that kind's metadata group, and municion is the requested load.
     */
    public static ItemStack crearCargador(final int tipoC, final int tipoM, int municion)
    {
    	// Kind 0 yields null. Kinds outside 1–3 leave meta at 0, which inicializar gives capacity
    	// 0.
    	if (tipoC==0) return null;//no hay cargador con genero 0
    	//==============analiza y define el tipo de cargador generado
    	int meta = 0;
    	// Example: tipoC 2 and tipoM 2 give meta 6+2 = 8, a full long magazine of ammo type 2.
    	switch (tipoC)
    	{
    		case 1://Standard
    			meta = meta + 1+tipoM;//totalis 1+4
    		break;
    		case 2://Largo
    			meta = meta + 6+tipoM;//totalis 6+4
    		break;
    		case 3://rotativo (TAMBOR)
    			meta = meta + 11+tipoM;//totalis 11 +4
    		break;
    	}
    	ItemStack salida = new ItemStack(TaldaTroItems.cargador76239, 1, meta);
    	// inicializar runs first so municionmaxima exists. Its own starting load is then
    	// overwritten by the requested municion, capped at that capacity (50 in the example
    	// above).
    	inicializar(salida);///crea todas las etiquetas nbt necesarias para su operacion inicial
    	int municionmaxima = getInttag(salida,"municionmaxima"); 
    	if(municion > municionmaxima) municion = municionmaxima;
    	 setInttag(salida,"municion",municion); //no cargar el cargador mas alla de la municion maxima
    	return(salida);
    }
      /**
       * Runs every tick of the use with count going down from 1000. It only decides when to end
       * the use early; loading and unloading wait for the release.
       */
      public void onUsingTick(ItemStack cargador, EntityPlayer playerIn, int count)
    {
    	int ciclo = 5;
    	int texturajson = 0;
    	int tick = 1000 - count;
    	if (tick>999) tick = 0;
    	int ciclos = tick / ciclo;
    	tick = tick % ciclo;
    	
    	int tipocargador = getInttag(cargador,"tipocargador");
    	int tipomunicion = getInttag(cargador,"tipomunicion");
    	int municion = getInttag(cargador,"municion");
    	int ciclosMaximos = getInttag(cargador,"ciclosMaximos");
    	boolean descargando = getBooleantag(cargador,"descargando");
    	boolean recargando = getBooleantag(cargador,"recargando");

    	if (recargando)
			switch (tick)
			{
				case 0:
				break;
			}
		if (descargando)
			switch (tick)
			{
    			case 0:
    			break;
			}
		///condicion de usar un item a medias
		if (ciclos > ciclosMaximos & !descargando )/// si rebaso el limite maximo
		{
			// During a reload or an idle hold, the use ends once more cycles have passed than
			// ciclosMaximos allows. During an unload this test is skipped, so the use lasts until
			// the player lets go.
			playerIn.func_71034_by();
		}
		// With no reload or unload running, any hold past one full cycle (10 ticks or more) is
		// ended.
		if (ciclos > 1 & !recargando & !descargando )
		{
			playerIn.func_71034_by();
		}
		
    }
    /**
     * Handles releasing the magazine. Elapsed cycles (5 ticks each) set how many rounds move. The
     * enable flag lets at most one stage act per release: the first stage whose test passes clears
     * enable, and every later stage tests it.
     */
    public void func_77615_a(ItemStack cargador, World worldIn, EntityPlayer playerIn, int timeLeft){
   	//navegacion
   	int ciclo = 5;
   	int texturajson = 0;
   	// timeLeft counts down from 1000, so 1000 minus it gives elapsed ticks; example, 985 left
   	// gives 15 ticks and ciclos 3.
   	int tick = 1000 - timeLeft;
   	if (tick>999) tick = 0;
   	int ciclos = tick / ciclo;
   	
   	
   	// State changes only on the server; the client just returns.
   	if(!worldIn.field_72995_K){
   	boolean enable = true;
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
   	
   	//inicio de operaciones
   	if(enable & municion < municionmaxima & !descargar & !descargando & !recargando)//recarga//=================primero preparo
   	{
   		// Reload stage 1, for a magazine that is not full and has no unload or reload under way.
   		// calcularMunicion picks an ammo type present in the inventory and stores ciclosMaximos;
   		// on success, recargando is set for the next release.
   		if(calcularMunicion(playerIn, cargador))//busca en inventario una bala y posicionaTipomunicion
	  	{ 	
	  	enable = false;
	  	recargando = true;
	  	}
   		setBooleantag(cargador,"recargar",false);
		setBooleantag(cargador,"recargando",recargando);   
   	}
   	// Reload stage 2 on a later release with at least one elapsed cycle: it loads up to ciclos
   	// rounds. cargarMunicion always reports true, so recargando is cleared after one transfer.
   	if(enable & !descargando & !descargar & recargando & ciclos > 0) //recargar cargador
   	{
	  	if(cargarMunicion(playerIn, cargador,ciclos)) //transfiere las cosas entre bultos
	  	{	enable =false; 
	  	recargando = false;
	  	}
	  	setBooleantag(cargador,"recargando",recargando);	
		
		setBooleantag(cargador,"recargar",false);		
	  	enable = false;
	  	
	}
	////descarga preparada con Shift + LeftClick
	if(enable & municion > 0 & !recargar & descargar & !recargando)
   	{
   		// Unload stage 1, armed by a sneaking swing. descargando is set only if the inventory has
   		// room for this bullet type. ciclosMaximos becomes the current load, so a full unload
   		// needs municion cycles.
   		Item bala = tipomunicion(tipomunicion);
   		municiones = cuantosHayCuantosCaben(playerIn, bala);
		int espacioDisponible = municiones.get(1);
   		descargar = false;
   		descargando = false;
   		if( espacioDisponible > 0) descargando = true;//que el valor activara la habilitacion de Ciclos
   		

   		setInttag(cargador,"ciclosMaximos",municion);
   		setBooleantag(cargador,"descargar",descargar);
   		setBooleantag(cargador,"descargando",descargando);
   		
   		
   		enable = false;
	}
	
	// Unload stage 2: moves min(ciclos, municion, free space) bullets. Example: 4 cycles, 10
	// rounds, room for 2 moves 2. Both unload flags are cleared afterwards.
	if (enable & descargando & !recargando & ciclos > 0)
	{
   		Item bala = tipomunicion(tipomunicion);
   		municiones = cuantosHayCuantosCaben(playerIn, bala);
		int espacioDisponible = municiones.get(1);
		int cantidad = ciclos;
		if (cantidad > municion) cantidad = municion;
		if (cantidad > espacioDisponible) cantidad = espacioDisponible;
		//quitar de cargador agregar a inventario.....//
	   	playerIn.field_71071_by.func_70441_a(new ItemStack(bala,cantidad,0));///se agregan todas las balas de una vez al inventario
	   	municion = municion - cantidad;
	   	if (municion < 0) municion = 0;//nunca estara en negativo
	   	// The new count is written only after the bullets are added to the inventory.
	   	setInttag(cargador,"municion", municion);//actualizo al final, despues de agregar la municion
	   	 setBooleantag(cargador,"descargar",false);
   			setBooleantag(cargador,"descargando",false);
		enable = false;
	}
	
    }
    }
   /**
    * Prepares a reload. It looks for the magazine's ammo type in the inventory; if that type is
    * absent and the magazine is empty, it steps tipomunicion through
    * tipomunicionmin..tipomunicionmax, saving each step to the tag. It returns false when no type
    * is found, and true after writing municiondisponible and ciclosMaximos.
    */
   public boolean calcularMunicion(EntityPlayer playerIn, ItemStack cargador)
    {
    	/*calculo las que faltan en cargador, despues las agrego empaquetalas una a una en un bulto, sabiendo que la municionfaltante es la cantidad que no cabe, y no la cantidad a moverle*/
    	int municion = getInttag(cargador,"municion");
    	int municionmaxima = getInttag(cargador,"municionmaxima");
    	int municionFaltante = 0;
    	int tipomunicion = getInttag(cargador,"tipomunicion");
    	int tipomunicionmin = getInttag(cargador,"tipomunicionmin");
    	int tipomunicionmax = getInttag(cargador,"tipomunicionmax");
    	int ciclosMaximos = getInttag(cargador,"ciclosMaximos");
    	ArrayList<Integer> municiones = new ArrayList<Integer>();
    	municiones.clear();
    	Item bala = tipomunicion(tipomunicion);//entrega tipo M
    	
    	int conteo = 0;
    	boolean bbo =true;
    	while(bbo)
    	{
	    	if(playerIn.field_71071_by.func_146028_b(bala))//si tiene balas del tipo cargado
	    	{
	    		bbo = false; //detiene el validador
	    	}else{//siguiente tipomunicion
   				// A magazine that still holds rounds never changes ammo type; missing its current
   				// type ends the reload preparation.
   				if(  municion > 0)         { bbo = false;return(false);}//con municion dentro no cambia de tipo de municion
   				tipomunicion = tipomunicion+1;
   				if(tipomunicion > tipomunicionmax) tipomunicion = tipomunicionmin;
   				bala = tipomunicion(tipomunicion);
   				setInttag(cargador,"tipomunicion",tipomunicion);
	    	}//validacion de municion
	    	conteo++;
	    	// conteo stops the search after four checks. Example with min 1, max 3, starting at 1
	    	// and only type 3 in the inventory: checks at types 1, 2 and 3 find it on the third
	    	// pass.
	    	if (conteo > 3) {bbo = false;return(false);}//anti loop
    	}
    	//si tiene municion, actualiza municion disponible y ciclos maximos
    	municiones =cuantosHayCuantosCaben(playerIn, bala);
    	int municionDisponible = municiones.get(0);int espacioDisponible = municiones.get(1);
    	setInttag(cargador,"municiondisponible",municionDisponible);//valor real de la municion en el inventario
    	// Rounds still needed; a full or overfilled magazine needs 0.
    	if ( municion < municionmaxima) municionFaltante = municionmaxima - municion;//resto inventario
    	
    	// Capped by what the inventory holds. Example: 10 of 25 loaded with 8 bullets available
    	// gives 8.
    	if (municionDisponible < municionFaltante) municionFaltante = municionDisponible;//limitador disponible
    	
    	// ciclosMaximos is the number of rounds this reload can take; onUsingTick ends the hold
    	// once the cycles pass it.
    	setInttag(cargador,"ciclosMaximos",municionFaltante);//actualizo el valor de ciclos maximos
    	return(true);
    }
   /**
    * Moves bullets of the magazine's ammo type from the inventory into it, one round per cycle.
    * The loop stops when the magazine reaches capacity, the bullets run out, or cantidad cycles
    * are used. Example: cantidad 3 with enough bullets loads 3 rounds.
    */
   boolean cargarMunicion(EntityPlayer playerIn, ItemStack cargador, int cantidad)
  {
    //cantidad representa los ciclos de tiempo de trasferencias que hará
  	int municion = getInttag(cargador,"municion");
  	int municionmaxima = getInttag(cargador,"municionmaxima");
  	int tipomunicion = getInttag(cargador,"tipomunicion");
  	int ciclosMaximos = getInttag(cargador,"ciclosMaximos");
  	Item bala = tipomunicion(tipomunicion);
  	boolean bbo = true;
  	while(bbo)
  	{
  		// Counting down before the exit check bounds the loop even when cantidad starts at 0 or
  		// below; then at most one round is loaded.
  		cantidad--;//reporto cada vez un ciclo,para llegar a 0 antes de ser infinito
  		if(municion >= municionmaxima) { bbo = false; }else  
	  	if(playerIn.field_71071_by.func_146028_b(bala))//si tiene balas del tipo cargado antes de este ciclo
	  	{
				playerIn.field_71071_by.func_146026_a(bala);//quito las balas operadas
				municion = municion + 1;//actualizo cuanta municion tiene el cargador
	  	}else{
  				   	  			bbo = false;
	  	}
	  	if (cantidad < 1) bbo = false;
  	}
	setInttag(cargador,"municion",municion);
    // Reports success regardless of how many rounds moved.
    return(true);///operacion completa
  }
  
/////intrinsicos de funcionamiento de municion 

 public static ArrayList<Integer> cantidaDeEsteItem(EntityPlayer playerIn, Item cosa)
 {
  // Returns a list whose element 0 is the total count of cosa in the scanned slots, followed by
  // the index of each slot that holds it.
  ArrayList<Integer> salida = new ArrayList<Integer>();
  salida.clear();
  salida.add(0);
  int cantidad  = 0;
  // Scans all slots except the last four of the player inventory.
  int invSize = playerIn.field_71071_by.func_70302_i_()-4;
  ItemStack invStack = null;
  Item invItem = null;
  for (int invSlot = 0; invSlot < invSize; ++invSlot)//========================
  {
  invStack = playerIn.field_71071_by.func_70301_a(invSlot);
  if (invStack != null)//si hay un item en el slot
  {
      invItem = invStack.func_77973_b();
      if (invItem.equals(cosa))
      {//cuento cuantos he visto
       salida.add(invSlot);
       cantidad = cantidad + invStack.field_77994_a;
      }
  }
  }
 salida.set(0,cantidad);
 return(salida);
 }
	/**
	 * Returns two numbers for item cosa: element 0 is how many the scanned slots hold, element 1
	 * is how many more would fit. Free space counts the headroom of matching stacks plus a full
	 * stack for each empty slot. The same last four slots are left out.
	 */
	public static ArrayList<Integer> cuantosHayCuantosCaben(EntityPlayer playerIn, Item cosa)
	{
		ArrayList<Integer> salida = new ArrayList<Integer>();
		ArrayList<Integer> vacio = new ArrayList<Integer>();
		ArrayList<Integer> conteos = new ArrayList<Integer>();
		conteos.clear();
		vacio.clear();
		vacio.add(0);
		salida.clear();
		salida.add(0);
		int cantidad  = 0;
		int invSize = playerIn.field_71071_by.func_70302_i_()-4;
		ItemStack invStack = null;
		Item invItem = null;
		for (int invSlot = 0; invSlot < invSize; ++invSlot){
			invStack = playerIn.field_71071_by.func_70301_a(invSlot);
			if (invStack != null){
				invItem = invStack.func_77973_b();
				if (invItem.equals(cosa)){
					salida.add(invSlot);
					cantidad = cantidad + invStack.field_77994_a;
				}
			}else{
			vacio.add(invSlot);
			
			}
		}
		salida.set(0,cantidad);//cantidad de municion disponible en personaje
		vacio.set(0,vacio.size() - 1);//cantidad de huecos
		int maxStaacksize = cosa.func_77639_j();
		// Example: stacks of 40 and 20 with max stack 64 and 3 empty slots give (2*64 - 60) + 64*3
		// = 260.
		int cantidadUbicable = ( (salida.size()-1) * maxStaacksize - cantidad ) + (maxStaacksize * vacio.get(0) );//cantidad de municion que cabe en slots con municion y en slots vacios
		conteos.add(cantidad);
		conteos.add(cantidadUbicable);
		return(conteos);
	}


    
    
    /**
     * Reached when the full 1000-tick use runs out; the stack is returned unchanged.
     */
    public ItemStack func_77654_b(ItemStack cargador, World worldIn, EntityPlayer playerIn)
    {
    	return(cargador);
    }
    
    
    /**
     * Use length 1000 matches the "1000 - count" arithmetic in getModel, onUsingTick and
     * func_77615_a; all four must change together.
     */
    public int func_77626_a(ItemStack stack)
    {
        return 1000;
    }

    
    /**
     * NONE gives no held-item use animation while the magazine is in use.
     */
    public EnumAction func_77661_b(ItemStack stack)
    {
    	return EnumAction.NONE;

    }

    /**
     * A crafted magazine gets its tags at once.
     */
    public void func_77622_d(ItemStack cargador, World worldIn, EntityPlayer playerIn)
    { 
    	inicializar(cargador);
    }

    public void func_77663_a(ItemStack cargador, World worldIn, Entity entityIn, int itemSlot, boolean isSelected)
    {
    	// Runs once per stack on the server. A stack without NBT gets an empty compound from
    	// getBooleantag and reads false, so its first update initializes it.
    	if (!worldIn.field_72995_K && !getBooleantag(cargador,"inicializado")) inicializar(cargador);
    }

    /**
     * Writes every tag from the metadata: capacity and magazine kind from the group, starting load
     * and ammo type from the offset. All reload and unload flags are reset, so calling it on a
     * used magazine discards its state.
     */
    public static void inicializar(ItemStack cargador)
    { 
    	////STANDARD
    	int mm = 0;int tc = 0;
    	// Capacity by group: 25 standard, 50 long, 99 drum; metadata outside 1–15 gives capacity 0
    	// and kind 0.
    	switch (cargador.func_77960_j())
    	{
    		case 1: case 2: case 3: case 4: case 5:
    			mm = 25;tc = 1;
    		break;
    		case 6: case 7: case 8: case 9: case 10://Largo
    			mm = 50;tc = 2;
    		break;
    		case 11: case 12: case 13: case 14: case 15://rotativo (TAMBOR)
    			mm = 99;tc = 3;
    		break;
    		default:
    			mm = 0;tc = 0;
    		break;
    	}
    	int m = 0;int tm = 0;
    	// Offset within the group: first slot empty with type 1, next three full with types 1, 2,
    	// 3.
    	switch (cargador.func_77960_j())
    	{
    		case 1: case 6: case 11://case para municion vacia
    			m = 0;tm = 1;
    		break;
    		case 2: case 7: case 12:
    			m = mm;tm = 1;
    		break;
    		case 3: case 8: case 13://
    			m = mm;tm = 2;
    		break;
    		case 4: case 9: case 14://
    			m = mm;tm = 3;
    		break;
    		case 5: case 10: case 15://
    			// Random load from 0 to mm-1 and ammo type 1 or 2. Example with mm 25:
    			// Math.random() 0.5 gives 12 rounds.
    			m = (int)(Math.random()*mm);tm = (int)(Math.random()*2) + 1;
    		break;
    		default:
    			// tm stays 0 here, and tipomunicion maps 0 to the standard bullet.
    			m = 0;
    		break;
    	}
    	///TAGS RAW///
    	setInttag(cargador,"municion",m);
    	setInttag(cargador,"municionmaxima",mm);//actualizo valor municion maxima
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
    
    /*Declaracion de Metodos para acceder a las etiquetas,se usan junto con la variable 
    de referencia al itemStack (pickup,drop,etcetera events)*/   
     public static int[] getIntArraytag (ItemStack item, String tag){
		// Each getter attaches a new empty compound to a stack that has none and returns a fixed
		// value (9999 here in element 0). With a compound present, a missing key reads as the NBT
		// default: 0, false or an empty array.
		int [] array = new int[5];
		NBTTagCompound etiquetas = item.func_77978_p();
			if (etiquetas == null){
					etiquetas = new NBTTagCompound();
					item.func_77982_d(etiquetas);////pone las etiquetas
					array[0] = 9999;		
	      	return array;
			}
			array = etiquetas.func_74759_k(tag);
		return array;
	  }
	/**
	 * Each setter creates a compound when the stack has none, writes the key and sets the compound
	 * back on the stack.
	 */
	public static void setIntArraytag(ItemStack item, String tag, int[] value){
		NBTTagCompound etiquetas = item.func_77978_p();
			if (etiquetas == null){
						etiquetas = new NBTTagCompound();
			}
	      etiquetas.func_74783_a(tag, value);
		item.func_77982_d(etiquetas);////pone las etiquetas
	  }
	  
	  /**
	   * Returns 999.9f for a stack with no compound.
	   */
	  public static float getFloattag (ItemStack item, String tag){
		NBTTagCompound etiquetas = item.func_77978_p();
			if (etiquetas == null){
					etiquetas = new NBTTagCompound();
					item.func_77982_d(etiquetas);////pone las etiquetas
	      		return 999.9f;
			}
			float ex = etiquetas.func_74760_g(tag);
			return ex;
	  }
	  public static void setFloattag(ItemStack item, String tag, float value){
		NBTTagCompound etiquetas = item.func_77978_p();
			if (etiquetas == null){
						etiquetas = new NBTTagCompound();
			}
	      etiquetas.func_74776_a(tag, value);
		item.func_77982_d(etiquetas);////pone las etiquetas
	  }
    
     /**
      * Returns 9999 for a stack with no compound; callers that switch on the result fall to their
      * default branches.
      */
     public static int getInttag (ItemStack item, String tag){
		NBTTagCompound etiquetas = item.func_77978_p();
			if (etiquetas == null){
					etiquetas = new NBTTagCompound();
					item.func_77982_d(etiquetas);////pone las etiquetas
	      		return 9999;
			}
			int ex = etiquetas.func_74762_e(tag);
			return ex;
	  }
	  /**
	   * Used for every numeric magazine field: municion, capacity, ammo type and cycle limits.
	   */
	  public static void setInttag(ItemStack item, String tag, int value){
		NBTTagCompound etiquetas = item.func_77978_p();
			if (etiquetas == null){
						etiquetas = new NBTTagCompound();
			}
	      etiquetas.func_74768_a(tag,value);
		item.func_77982_d(etiquetas);////pone las etiquetas
	  }
	  
	  /**
	   * A stack with no compound reads false, which is what makes func_77663_a and the tooltip
	   * initialize it.
	   */
	  public static Boolean getBooleantag (ItemStack item, String tag){
		NBTTagCompound etiquetas = item.func_77978_p();
			if (etiquetas == null){
					etiquetas = new NBTTagCompound();
					item.func_77982_d(etiquetas);////pone las etiquetas
	      		return false;
			}
			boolean ex= etiquetas.func_74767_n(tag);
			return ex;
	  }
	  public static void setBooleantag(ItemStack item, String tag, boolean value){
		NBTTagCompound etiquetas = item.func_77978_p();
			if (etiquetas == null){
						etiquetas = new NBTTagCompound();
			}
	      etiquetas.func_74757_a(tag, value);
		item.func_77982_d(etiquetas);////pone las etiquetas
	  }
    
    
    /**
     * Fixed value of 1.
     */
    public int func_77619_b()
    {
 return 1;
    }
    
      @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack cargador, EntityPlayer playerIn, List list, boolean aBoolean)
    {
    	// Builds four tooltip lines: the stored round count, the magazine kind, the hold-to-use
    	// hint and the ammo type.
    	int municion = getInttag(cargador,"municion");
		boolean inicializado = getBooleantag(cargador,"inicializado");
		// Uninitialized stacks get their tags here.
		if (!inicializado) inicializar(cargador);
      String lore = "municion="+municion;
      String lore0 = "solo municion 76239 ";
      String lore1 = "Hold RigthClick to load or Unload Bullets";
      String lore2 = "";
      int tipomunicion = getInttag(cargador,"tipomunicion");
      // Types outside 1–3 leave the fourth line empty.
      switch(tipomunicion)
		{
			case 1:
				lore2 = "Steel munition";
			break;
			case 2:
				lore2 = "RedStone munition";
			break;
			case 3:
				lore2 = "Obsidian munition";
			break;
		}
      // Metadata above 15 keeps the initial text of lore0.
      switch(cargador.func_77960_j())
      {
          case 0:         lore0 = "Empty Magazine";break;
          case 1: case 2: case 3: case 4: case 5:         lore0 = "Standar Magazine";break;
          case 6: case 7: case 8: case 9: case 10:         lore0 = "large Magazine";break;
          case 11: case 12: case 13: case 14: case 15:         lore0 = "Mark2Lancer Magazine";break;
      }
      
      // The lines are always added in this order, four per call.
      list.add(lore);
      list.add(lore0);
      list.add(lore1);
      list.add(lore2);
    }
	
}
