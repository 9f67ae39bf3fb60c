/*
 * Implements one item for 5.56x45 magazines whose meta value, 0 to 15, picks a family (standard
 * 30, large 60 or box 99 rounds) and a starting fill, while all live state (rounds, ammo type,
 * reload and unload flags, cycle target) sits in NBT tags on the stack, read and written through
 * the static tag helpers at the bottom. A hold of the use button is measured in 5-tick cycles
 * counted down from the 1000 that func_77626_a returns: onUsingTick decides when the hold ends and
 * func_77615_a acts on release as a small state machine. A first release on a non-full magazine
 * arms a reload through calcularMunicion, and the next release moves bullets in through
 * cargarMunicion. A crouched swing arms an unload, the next release checks inventory room, and the
 * one after returns bullets. getModel reads the same tags and tick count to choose one of many
 * model variants for the animation.
 */
package taldatro.items.armasdefuego.cargador55645;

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
 * State lives entirely in the stack's NBT, so several magazines of this item each keep their own
 * rounds and flags.
 */
public class cargador55645 extends Item
{
	private int tick100=0;
	
	public cargador55645()
	{String name="cargador55645";
        this.func_77655_b("modmercenario_" + name); //Nombre tecnico para reconocimiento del mod
        GameRegistry.registerItem(this,name); //Registrar item
        this.func_77637_a(Mercenary.herramientas); //Grupo de item
        this.func_77627_a(true);
        this.field_77777_bU = 1; //Cantidad por stack 
	}
	
	/**
	 * Maps the tipomunicion tag to its bullet item: 2 gives redstone and 3 gives obsidian, while 1
	 * and any other value give the standard bullet, so the type 0 written for a meta-0 magazine
	 * still resolves to standard rounds.
	 */
	Item tipomunicion(int t)
	{Item bala=TaldaTroItems.bala55645mm_Standar;
	switch (t) 
	{case 1:
	{
		bala=TaldaTroItems.bala55645mm_Standar;;
		break;
	}
	case 2:
	{
		bala=TaldaTroItems.bala55645mm_Redstone;
		break;
	}
	case 3:
	{
		bala=TaldaTroItems.bala55645mm_Obsidiana;
		break;
	}
	default:
		break;}
	
	return bala;
	}
	
	/**
	 * Picks the model from the stack's tags and the hold progress: tick = 1000 - useRemaining
	 * gives ticks held, ciclos the whole 5-tick cycles, and tick % 5 the frame within the cycle.
	 * For example, useRemaining 987 gives tick 13, so ciclos 2 and frame 3; while reloading that
	 * frame maps to texturajson 3, which is model _01.
	 */
	public ModelResourceLocation getModel (ItemStack cargador,EntityPlayer playerIn, int useRemaining) 
	{ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:cargador55645/cargador55645_CCe", "inventory");
	int ciclo=5;
	int texturajson=0;
	// A remaining count of 0 would give 1000; it is folded to 0 so the cycle maths starts over
	// instead of running one past the duration.
	int tick=1000-useRemaining;if(tick>999)tick=0;
    int ciclos=tick/ciclo;
    tick=tick%ciclo;
    
	int tipocargador=getInttag(cargador,"tipocargador");
	int tipomunicion=getInttag(cargador,"tipomunicion");
	int municion=getInttag(cargador,"municion");
	int ciclosMaximos=getInttag(cargador,"ciclosMaximos");
	boolean descargando = getBooleantag(cargador,"descargando");
	boolean recargando = getBooleantag(cargador,"recargando");
	
	// While reloading, the frames play 5, 4, 3, 2 across a cycle; after the modulo only frames 0
	// to 4 occur.
	if(recargando)
	{switch(tick)
		{
		case 0:
		case 1:{texturajson = 5;break;}
		case 2:{texturajson = 4;break;}
		case 3:{texturajson = 3;break;}
		case 4:
		case 5:{texturajson = 2;break;}
		default:{texturajson = 2;break;}
		}
	}

	// Unloading plays the same frames in reverse. Because this block runs after the reload block,
	// it wins when both flags are set.
	if(descargando)
	{switch(tick)
		{
		case 0:
		case 1:{texturajson = 2;break;}
		case 2:{texturajson = 3;break;}
		case 3:{texturajson = 4;break;}
		case 4:
		case 5:{texturajson = 5;break;}
		default:{texturajson = 5;break;}
		}
	}
	
	//Fuera de la animacion se muestra el cargador lleno o vacio
	if((ciclos>ciclosMaximos))
	{texturajson=0;if((municion>0)&(!descargando))texturajson = 1 ;}
	// When the magazine is idle, the animation is dropped entirely and only full (1) or empty (0)
	// is shown. The test above does the same once the reload passes ciclosMaximos, but it always
	// shows empty while unloading.
	if((!descargando)&(!recargando))
	{texturajson=0;if((municion>0))texturajson=1;}

	// Model names are built as family letters (CC standard, CL large, CG box), then ammo letter (a
	// normal, r redstone, o obsidian), then b for texturajson 1 or _00 to _04 for frames;
	// texturajson 0 and anything unmatched fall to the family's empty e model.
	switch (tipocargador)
		{case 2:
	        {//cargador largo
	        // A tipomunicion outside 2 and 3, including 0 and 1, uses the normal-ammo models.
	        switch (tipomunicion)
			{case 2:
				{//REDSTONE
				 switch (texturajson)
					{
							case 1:{modelresourcelocation = new ModelResourceLocation("modmercenario:cargador55645/cargador55645_CLrb", "inventory");break;}
							case 2:{modelresourcelocation = new ModelResourceLocation("modmercenario:cargador55645/cargador55645_CLr_00", "inventory");break;}
							case 3:{modelresourcelocation = new ModelResourceLocation("modmercenario:cargador55645/cargador55645_CLr_01", "inventory");break;}
							case 4:{modelresourcelocation = new ModelResourceLocation("modmercenario:cargador55645/cargador55645_CLr_02", "inventory");break;}
							case 5:{modelresourcelocation = new ModelResourceLocation("modmercenario:cargador55645/cargador55645_CLr_03", "inventory");break;}
							case 6:
							case 7:	
							case 8:{modelresourcelocation = new ModelResourceLocation("modmercenario:cargador55645/cargador55645_CLr_04", "inventory");break;}
							default:{modelresourcelocation = new ModelResourceLocation("modmercenario:cargador55645/cargador55645_CLe", "inventory");break;}
					}
				break;}
			case 3:
			{//OBSIDIANA
				 switch (texturajson)
					{
							case 1:{modelresourcelocation = new ModelResourceLocation("modmercenario:cargador55645/cargador55645_CLob", "inventory");break;}
							case 2:{modelresourcelocation = new ModelResourceLocation("modmercenario:cargador55645/cargador55645_CLo_00", "inventory");break;}
							case 3:{modelresourcelocation = new ModelResourceLocation("modmercenario:cargador55645/cargador55645_CLo_01", "inventory");break;}
							case 4:{modelresourcelocation = new ModelResourceLocation("modmercenario:cargador55645/cargador55645_CLo_02", "inventory");break;}
							case 5:{modelresourcelocation = new ModelResourceLocation("modmercenario:cargador55645/cargador55645_CLo_03", "inventory");break;}
							case 6:
							case 7:	
							case 8:{modelresourcelocation = new ModelResourceLocation("modmercenario:cargador55645/cargador55645_CLo_04", "inventory");break;}
							default:{modelresourcelocation = new ModelResourceLocation("modmercenario:cargador55645/cargador55645_CLe", "inventory");break;}
					}
				break;
			}
			default://por defecto
				{//NORMAL
					 switch (texturajson){
								case 1:{modelresourcelocation = new ModelResourceLocation("modmercenario:cargador55645/cargador55645_CLab", "inventory");break;}
								case 2:{modelresourcelocation = new ModelResourceLocation("modmercenario:cargador55645/cargador55645_CLa_00", "inventory");break;}
								case 3:{modelresourcelocation = new ModelResourceLocation("modmercenario:cargador55645/cargador55645_CLa_01", "inventory");break;}
								case 4:{modelresourcelocation = new ModelResourceLocation("modmercenario:cargador55645/cargador55645_CLa_02", "inventory");break;}
								case 5:{modelresourcelocation = new ModelResourceLocation("modmercenario:cargador55645/cargador55645_CLa_03", "inventory");break;}
								case 6:
								case 7:	
								case 8:{modelresourcelocation = new ModelResourceLocation("modmercenario:cargador55645/cargador55645_CLa_04", "inventory");break;}
								default:{modelresourcelocation = new ModelResourceLocation("modmercenario:cargador55645/cargador55645_CLe", "inventory");break;}
					}
				break;
			}
			}
			break;
		}
    case 3:
    {//caja de municion
    	    // Same layout as the large family but with the CG box models.
    	    switch (tipomunicion)
    		{case 2:
    			{//REDSTONE
    				 switch (texturajson)
    					{
    							case 1:{modelresourcelocation = new ModelResourceLocation("modmercenario:cargador55645/cargador55645_CGrb", "inventory");break;}
    							case 2:{modelresourcelocation = new ModelResourceLocation("modmercenario:cargador55645/cargador55645_CGr_00", "inventory");break;}
    							case 3:{modelresourcelocation = new ModelResourceLocation("modmercenario:cargador55645/cargador55645_CGr_01", "inventory");break;}
    							case 4:{modelresourcelocation = new ModelResourceLocation("modmercenario:cargador55645/cargador55645_CGr_02", "inventory");break;}
    							case 5:{modelresourcelocation = new ModelResourceLocation("modmercenario:cargador55645/cargador55645_CGr_03", "inventory");break;}
    							case 6:
    							case 7:	
    							case 8:{modelresourcelocation = new ModelResourceLocation("modmercenario:cargador55645/cargador55645_CGr_04", "inventory");break;}
    							default:{modelresourcelocation = new ModelResourceLocation("modmercenario:cargador55645/cargador55645_CGe", "inventory");break;}
    					}
    				break;}
    			case 3:
    			{//OBSIDIANA
    				 switch (texturajson)
    					{
    							case 1:{modelresourcelocation = new ModelResourceLocation("modmercenario:cargador55645/cargador55645_CGob", "inventory");break;}
    							case 2:{modelresourcelocation = new ModelResourceLocation("modmercenario:cargador55645/cargador55645_CGo_00", "inventory");break;}
    							case 3:{modelresourcelocation = new ModelResourceLocation("modmercenario:cargador55645/cargador55645_CGo_01", "inventory");break;}
    							case 4:{modelresourcelocation = new ModelResourceLocation("modmercenario:cargador55645/cargador55645_CGo_02", "inventory");break;}
    							case 5:{modelresourcelocation = new ModelResourceLocation("modmercenario:cargador55645/cargador55645_CGo_03", "inventory");break;}
    							case 6:
    							case 7:	
    							case 8:{modelresourcelocation = new ModelResourceLocation("modmercenario:cargador55645/cargador55645_CGo_04", "inventory");break;}
    							default:{modelresourcelocation = new ModelResourceLocation("modmercenario:cargador55645/cargador55645_CGe", "inventory");break;}
    					}
    				break;
    			}
    			default://por defecto
    				{//NORMAL
    					 switch (texturajson){
    								case 1:{modelresourcelocation = new ModelResourceLocation("modmercenario:cargador55645/cargador55645_CGab", "inventory");break;}
    								case 2:{modelresourcelocation = new ModelResourceLocation("modmercenario:cargador55645/cargador55645_CGa_00", "inventory");break;}
    								case 3:{modelresourcelocation = new ModelResourceLocation("modmercenario:cargador55645/cargador55645_CGa_01", "inventory");break;}
    								case 4:{modelresourcelocation = new ModelResourceLocation("modmercenario:cargador55645/cargador55645_CGa_02", "inventory");break;}
    								case 5:{modelresourcelocation = new ModelResourceLocation("modmercenario:cargador55645/cargador55645_CGa_03", "inventory");break;}
    								case 6:
    								case 7:	
    								case 8:{modelresourcelocation = new ModelResourceLocation("modmercenario:cargador55645/cargador55645_CGa_04", "inventory");break;}
    								default:{modelresourcelocation = new ModelResourceLocation("modmercenario:cargador55645/cargador55645_CGe", "inventory");break;}
    					}
    				break;
    			}
    			}
    	break;
    }
    default://cargador estandar
    {
    	    // Any tipocargador other than 2 or 3, including 0 on an uninitialised stack, lands
    	    // here with the standard CC models.
    	    switch (tipomunicion)
    		{case 2:
    			{//REDSTONE
    				 switch (texturajson)
    					{
    							case 1:{modelresourcelocation = new ModelResourceLocation("modmercenario:cargador55645/cargador55645_CCrb", "inventory");break;}
    							case 2:{modelresourcelocation = new ModelResourceLocation("modmercenario:cargador55645/cargador55645_CCr_00", "inventory");break;}
    							case 3:{modelresourcelocation = new ModelResourceLocation("modmercenario:cargador55645/cargador55645_CCr_01", "inventory");break;}
    							case 4:{modelresourcelocation = new ModelResourceLocation("modmercenario:cargador55645/cargador55645_CCr_02", "inventory");break;}
    							case 5:{modelresourcelocation = new ModelResourceLocation("modmercenario:cargador55645/cargador55645_CCr_03", "inventory");break;}
    							case 6:
    							case 7:	
    							case 8:{modelresourcelocation = new ModelResourceLocation("modmercenario:cargador55645/cargador55645_CCr_04", "inventory");break;}
    							default:{modelresourcelocation = new ModelResourceLocation("modmercenario:cargador55645/cargador55645_CCe", "inventory");break;}
    					}
    				break;}
    			case 3:
    			{//OBSIDIANA
    				 switch (texturajson)
    					{
    							case 1:{modelresourcelocation = new ModelResourceLocation("modmercenario:cargador55645/cargador55645_CCob", "inventory");break;}
    							case 2:{modelresourcelocation = new ModelResourceLocation("modmercenario:cargador55645/cargador55645_CCo_00", "inventory");break;}
    							case 3:{modelresourcelocation = new ModelResourceLocation("modmercenario:cargador55645/cargador55645_CCo_01", "inventory");break;}
    							case 4:{modelresourcelocation = new ModelResourceLocation("modmercenario:cargador55645/cargador55645_CCo_02", "inventory");break;}
    							case 5:{modelresourcelocation = new ModelResourceLocation("modmercenario:cargador55645/cargador55645_CCo_03", "inventory");break;}
    							case 6:
    							case 7:	
    							case 8:{modelresourcelocation = new ModelResourceLocation("modmercenario:cargador55645/cargador55645_CCo_04", "inventory");break;}
    							default:{modelresourcelocation = new ModelResourceLocation("modmercenario:cargador55645/cargador55645_CCe", "inventory");break;}
    					}
    				break;
    			}
    			default://por defecto
    				{//NORMAL
    					 switch (texturajson){
    								case 1:{modelresourcelocation = new ModelResourceLocation("modmercenario:cargador55645/cargador55645_CCab", "inventory");break;}
    								case 2:{modelresourcelocation = new ModelResourceLocation("modmercenario:cargador55645/cargador55645_CCa_00", "inventory");break;}
    								case 3:{modelresourcelocation = new ModelResourceLocation("modmercenario:cargador55645/cargador55645_CCa_01", "inventory");break;}
    								case 4:{modelresourcelocation = new ModelResourceLocation("modmercenario:cargador55645/cargador55645_CCa_02", "inventory");break;}
    								case 5:{modelresourcelocation = new ModelResourceLocation("modmercenario:cargador55645/cargador55645_CCa_03", "inventory");break;}
    								case 6:
    								case 7:	
    								case 8:{modelresourcelocation = new ModelResourceLocation("modmercenario:cargador55645/cargador55645_CCa_04", "inventory");break;}
    								default:{modelresourcelocation = new ModelResourceLocation("modmercenario:cargador55645/cargador55645_CCe", "inventory");break;}
    					}
    				break;
    			}
    	
    			}
    	break;
    	}//end default
		}//end swch
	return modelresourcelocation;	
	}//end Getmodel
	
	/**
	 * Meta 0 and any value above 15 give the Vacio key. Metas 1 to 5, 6 to 10 and 11 to 15 give
	 * one key per family, matching the ranges inicializar uses for capacity.
	 */
	@Override
	public String func_77667_c(ItemStack stack) // getUnlocalizedName(ItemStack stack)
    {switch(stack.func_77960_j())
        {
	        case 0:
	        {
				return "cargador55645_Vacio";
        	}
	        case 1:
	        case 2:	
	        case 3:	
	        case 4:	
	        case 5:
        	{
				return "cargador55645_Standar";
        	}
	        case 6:
	        case 7:	
	        case 8:
	        case 9:	
	        case 10:
        	{
				return "cargador55645_Largo";
        	}
	        case 11:
	        case 12:	
	        case 13:
	        case 14:	
	        case 15:
        	{
				return "cargador55645_MunitionBox";
        	}
        	
        	default: 
        		return "cargador55645_Vacio";
        }
    }
	
	/**
	 * Offers metas 1 to 15 only, so the empty meta-0 variant never appears in the creative list;
	 * these stacks carry no tags until func_77663_a initialises them.
	 */
	@SideOnly(Side.CLIENT)
	@Override
	public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems)
    {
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
	 * Starts a hold with the 1000 from func_77626_a. Nothing changes here; the work happens in
	 * onUsingTick while held and in func_77615_a on release.
	 */
	public ItemStack func_77659_a(ItemStack cargador, World worldIn, EntityPlayer playerIn)
    {playerIn.func_71008_a(cargador, this.func_77626_a(cargador));//Empieza a usar el cargador
	  return cargador;
    }
	
	/**
	 * Builds meta from family base plus offset: tipoC 1, 2 and 3 start at 1, 6 and 11, and tipoM
	 * adds 0 to 4 (empty, full standard, full redstone, full obsidian, random). For example, tipoC
	 * 2 with tipoM 2 gives meta 8, a 60-round redstone magazine, and its fill is then replaced by
	 * the municion argument.
	 */
	public static ItemStack crearCargador(int tipoC, int tipoM,int municion)
	{if(tipoC==0)
	{return null;}
	int meta=0;

	switch (tipoC)
	{
	case 1:
	{meta=meta+1+tipoM;
		break;
	}
	case 2:
	{meta=meta+6+tipoM;
	break;
	}
	case 3:
	{meta=meta+11+tipoM;
	break;
	}
	default:
		break;
	}
	// For tipoC outside 1 to 3, meta stays 0, so inicializar gives capacity 0 and the requested
	// rounds are clamped to 0.
	ItemStack salida=new ItemStack(TaldaTroItems.cargador55645,1,meta);
	// inicializar has to run first because it writes municionmaxima, which the clamp below reads;
	// it also writes a default fill that the next lines replace.
	inicializar(salida);
    int municionmaxima=getInttag(salida,"municionmaxima");
    // Only the upper bound is applied: asking for 40 rounds in a 30-round magazine stores 30.
    if(municion>municionmaxima)municion=municionmaxima;
    setInttag(salida,"municion",municion);
    
	return salida;
	}
	
	/**
	 * A crouched swing toggles the unload request. On an idle magazine holding at least one round
	 * it sets descargar; a magazine already armed or unloading has both flags cleared instead. The
	 * work runs only where field_72995_K is false.
	 */
	public boolean onEntitySwing(EntityLivingBase entityLiving, ItemStack cargador)
    {World worldIn=entityLiving.func_130014_f_();
	if(!worldIn.field_72995_K )
	{if(entityLiving.func_70093_af()) //Si la entidad esta agachada
    {
	boolean descargar= getBooleantag(cargador,"descargar");
	boolean descargando= getBooleantag(cargador,"descargando");
	int municion=getInttag(cargador,"municion");
	if(!(descargar | descargando))//Descargar cargador
	{if(municion<1)
	{descargar=false;
	descargando=false;
	}
	else
	{descargar=true;
	descargando=false;
	}
	setBooleantag(cargador,"descargar",descargar);
	setBooleantag(cargador,"descargando",descargando);
	}
	else
	{ 
	 setBooleantag(cargador,"descargar",false);
	 setBooleantag(cargador,"descargando",false);
    }
	// Every crouched swing also cancels any armed or running reload, so an unload never overlaps a
	// reload.
	setBooleantag(cargador,"recargar",false);
	setBooleantag(cargador,"recargando",false);
    
    } }//end if del servidor
    // Returns false in every case.
    return false;
    }
	
	/**
	 * Runs each held tick to decide when the hold ends. The end-of-use call here leads into
	 * func_77615_a, which does the actual loading or unloading.
	 */
	public void onUsingTick(ItemStack cargador, EntityPlayer playerIn, int count) 
	{
        int ciclo=5;//Es el sistema que cuenta cada ciclo
        int texturajson=0;
        // Same tick maths as getModel, so both agree on which cycle the hold is in.
        int tick=1000-count;if(tick>999)tick=0;
        int ciclos=tick/ciclo;
        tick=tick%ciclo;
        
		int tipocargador=getInttag(cargador,"tipocargador");
		int tipomunicion=getInttag(cargador,"tipomunicion");
		int municion=getInttag(cargador,"municion");
		int ciclosMaximos=getInttag(cargador,"ciclosMaximos");
		boolean descargando = getBooleantag(cargador,"descargando");
		boolean recargando = getBooleantag(cargador,"recargando");
		
		// These switches change no state.
		if(recargando)
		{switch(tick)
			{case 1:{;break;}
			case 2:{;break;}
			case 3:{;break;}
			case 4:{;break;}
			default:{break;}
			}
		}//end recargando

		if(descargando)
		{switch(tick)
			{case 1:{;break;}
			case 2:{;break;}
			case 3:{;break;}
			case 4:{;break;}
			default:{break;}
			}
		}//end descargando
		
		//Termina el uso al completar los ciclos necesarios
		if((ciclos>ciclosMaximos)&(!descargando))
		{playerIn.func_71034_by();//End usando item
		}//end if
		// Together with the test above: a reload hold ends once ciclos passes ciclosMaximos, so a
		// target of 10 ends at ciclos 11, which is tick 55. With neither flag set, the hold ends
		// at ciclos 2, after 10 ticks. While unloading, neither test fires, so the hold lasts
		// until release or until the 1000 count runs out.
		if((ciclos>1)&(!recargando)&(!descargando))
		{playerIn.func_71034_by();//End usando item
		}//end if
	}//end usingTick
	
	/**
	 * Release handler. Where field_72995_K is false, at most one of four steps runs, because each
	 * step clears enable. The steps are: arm a reload, perform a reload, arm an unload, perform an
	 * unload. Their order gives reloading precedence whenever no unload is pending.
	 */
	@Override
	public void func_77615_a(ItemStack cargador, World worldIn, EntityPlayer playerIn, int timeLeft)//Cuando se deje de usar
      {
		int ciclo=5;//Es el sistema que cuenta cada ciclo
        int texturajson=0;
        int tick=1000-timeLeft;if(tick>999)tick=0;
        // Unlike getModel, there is no modulo here: ciclos is the count of whole 5-tick cycles
        // held, which becomes the number of bullets moved.
        int ciclos=tick/ciclo;
        
		
		if(!worldIn.field_72995_K )
		{boolean enable=true;
		boolean habilitar=getBooleantag(cargador,"habilitar");
		boolean habilitado=getBooleantag(cargador,"habilitado");
		boolean descargar= getBooleantag(cargador,"descargar");
		boolean descargando = getBooleantag(cargador,"descargando");
		boolean recargar = getBooleantag(cargador,"recargar");
		boolean recargando = getBooleantag(cargador,"recargando");
		int ciclosMaximos = getInttag(cargador,"ciclosMaximos");
		int municion = getInttag(cargador,"municion");
		int municionmaxima = getInttag(cargador,"municionmaxima");
		int municiondisponible = getInttag(cargador,"municiondisponible");
		int tipomunicion = getInttag(cargador,"tipomunicion");
		ArrayList<Integer> municiones = new ArrayList<Integer>();municiones.clear();
		// Step 1 arms a reload when the magazine is not full and nothing is pending. If
		// calcularMunicion finds bullets, recargando is stored and the next hold becomes the
		// loading hold. If it finds none, recargando stays false and the magazine stays idle.
		if(enable&(municion<municionmaxima))//RECARGAR
		{if((!descargar)&(!descargando)&(!recargando))
		{if(calcularMunicion(playerIn,cargador))//Calcula la cantidad de Municion y la guarda en la variable ciclosMaximos
		{enable=false;
		recargando = true;
        }//end if calcular	
		setBooleantag(cargador,"recargar",false);
		setBooleantag(cargador,"recargando",recargando);		
		}//end if descargar
		}//end recargar
		
		// Step 2 only sees a recargando already stored by an earlier release, because step 1
		// clears enable whenever it arms one. A release at ciclos 0 leaves the reload armed, since
		// neither this step nor the later ones run.
		if(enable&(!descargando)&(!descargar))//Recargar cargador
		{if(recargando&(ciclos>0))//Si se esta recargando y han pasado ciclos, cargar las balas
		{if(cargarMunicion(playerIn,cargador,ciclos))//consume la municion y la aplica al cargador
		{enable=false;
		recargando = false;
		}
		setBooleantag(cargador,"recargando",recargando);
		setBooleantag(cargador,"recargar",false);
		enable=false;
		}
		}//recargar
		
		// Step 3 turns a crouch-swing request into an active unload, but only if the inventory has
		// room for at least one bullet.
		if(enable&(municion>0)&!recargar&(descargar)&!recargando)//cargador con municion, descargue la misma
		{Item bala=tipomunicion(tipomunicion);//Consigue el balazo segun el metodo tipo de municion en el cargador
		municiones=cuantosHayCuantosCaben(playerIn,bala);//lista de espacios en el inverntario para saber cuanto puede ingresar al inventario
		int espacioDisponible=municiones.get(1);//lista de espacios en el inverntario para saber cuanto puede ingresar al inventario
		descargar=false;
		descargando=false;
		// With no room, descargar is still cleared and descargando stays false, so the request is
		// simply dropped.
		if(espacioDisponible>0)descargando=true;
		// ciclosMaximos now holds the round count; getModel shows the empty model once ciclos
		// passes it during the unload hold.
		setInttag(cargador,"ciclosMaximos",municion);
		setBooleantag(cargador,"descargar",descargar);
		setBooleantag(cargador,"descargando",descargando);
		enable=false;
		}//descarga
		// Step 4 returns min(ciclos, municion, room) bullets in one pass. For example, 30 rounds
		// held for 12 cycles with room for 100 returns 12 and leaves 18. Both flags are then
		// cleared, so unloading the rest needs another crouch swing.
		if(enable&(descargando)&!recargando&(ciclos>0))//Devuelve al inventario una bala por ciclo, segun el espacio disponible
	    {Item bala=tipomunicion(tipomunicion);//Consigue el balazo segun el metodo tipo de municion en el cargador
		municiones=cuantosHayCuantosCaben(playerIn,bala);//lista de espacios en el inverntario para saber cuanto puede ingresar al inventario
		int espacioDisponible=municiones.get(1);//lista de espacios en el inverntario para saber cuanto puede ingresar al inventario
		int cantidad=ciclos;
		if(cantidad>municion)cantidad=municion;
		if(cantidad>espacioDisponible)cantidad=espacioDisponible;
		//INSERTAR BALAS
		ItemStack InsertarItem = new ItemStack(bala,cantidad,0);
		playerIn.field_71071_by.func_70441_a(InsertarItem);
		municion-=cantidad;
		if(municion<0)municion=0;
		setInttag(cargador,"municion",municion);
		setBooleantag(cargador,"descargar",false);
		setBooleantag(cargador,"descargando",false);
		enable=false;
	    }//descargando
		}
      }//end

////RECARGAR PARA TODOS LOS CARGADORES CON MUNICION ESA MUNICION
	public boolean calcularMunicion(EntityPlayer playerIn, ItemStack cargador) 
	{int municion=getInttag(cargador,"municion");
	int municionmaxima=getInttag(cargador,"municionmaxima");
	int municionFaltante=0;
	int tipomunicion=getInttag(cargador,"tipomunicion");
	int tipomunicionmin=getInttag(cargador,"tipomunicionmin");
	int tipomunicionmax=getInttag(cargador,"tipomunicionmax");
	int ciclosMaximos=getInttag(cargador,"ciclosMaximos");
	ArrayList<Integer> municiones = new ArrayList<Integer>();municiones.clear();
	Item bala=tipomunicion(tipomunicion);//Consigue el balazo segun el metodo tipo de municion en el cargador
    int conteo=0;
    boolean bbo=true;
	while(bbo)//Sistema que recorre todos los tipos de municion hasta encontrar una que tenga balas asignadas y las pueda consumir para recargar
	{if(playerIn.field_71071_by.func_146028_b(bala)){bbo=false;}//si hay balas termine el sistema
	else
	{//si el cargador ya tiene municion no puede cambiar de tipo
		// A magazine that still holds rounds may not change type, so a missing matching bullet
		// ends the search at once.
		if(municion>0)
		{bbo=false;//termine el bucle
		return false;//no puede recargar
		}
	 // Steps through the types, wrapping from tipomunicionmax back to tipomunicionmin, and writes
	 // each new type to the tag. A failed search therefore leaves the type moved on from where it
	 // started.
	 ++tipomunicion;if(tipomunicion>tipomunicionmax)tipomunicion=tipomunicionmin;//siga buscar empilado de municion 
	 bala=tipomunicion(tipomunicion);
	 setInttag(cargador,"tipomunicion",tipomunicion);
	}
	++conteo;//para salir si no hay municion
	// The fourth failed check ends the search, by which point every type from 1 to 3 has been
	// tried at least once.
	if(conteo>3){bbo=false;return false;}
	}//end while
	//fin del bucle
	municiones=cuantosHayCuantosCaben(playerIn,bala);
	// At least one bullet is present here, since the loop only exits this way after finding the
	// type in the inventory.
	int municionDisponible=municiones.get(0);//cantidad de balas de este tipo en el inventario
	int espacioDisponible=municiones.get(1);
	setInttag(cargador,"municiondisponible",municionDisponible);
	if(municion<(municionmaxima)) municionFaltante=municionmaxima-municion;
	if(municionDisponible<municionFaltante) municionFaltante=municionDisponible;
	setInttag(cargador,"ciclosMaximos",municionFaltante);
	return true;
	}//end public
	
/////METODO DE CARGAR LA MUNICION AL CARGADOR
	boolean cargarMunicion(EntityPlayer playerIn, ItemStack cargador,int cantidad)
	{
	int municion=getInttag(cargador,"municion");
	int municionmaxima=getInttag(cargador,"municionmaxima");
	int tipomunicion=getInttag(cargador,"tipomunicion");
	int ciclosMaximos=getInttag(cargador,"ciclosMaximos");
    Item bala=tipomunicion(tipomunicion);//Consigue el balazo segun el metodo tipo de municion en el cargador
	boolean bbo=true;
	while(bbo)
	{--cantidad;
	if(municion>=municionmaxima) bbo = false;
	else {if(playerIn.field_71071_by.func_146028_b(bala)) {playerIn.field_71071_by.func_146026_a(bala);++municion;}
	else bbo = false;}
	if (cantidad<1) bbo=false;
	}//END while
	setInttag(cargador,"municion",municion);
	return true;
	}
	
	
	////Esto es para ver cuantos hay de este item en el inventario
	public static ArrayList<Integer> cantidaDeEsteItem(EntityPlayer playerIn, Item cosa)//Si la cosa esta en el inventario
		{ArrayList<Integer> salida = new ArrayList<Integer>();salida.clear();salida.add(0);//el primer elemento es la cantidad, el resto son los slots
		int cantidad=0;
        // The last four slot indices of the inventory are left out of the scan.
        int invSize = playerIn.field_71071_by.func_70302_i_()-4;
        ItemStack invStack = null;
        Item invItem = null;
        for (int invSlot = 0; invSlot < invSize; ++invSlot)
        {invStack = playerIn.field_71071_by.func_70301_a(invSlot);
            if (invStack!=null)
            {invItem = invStack.func_77973_b();
            if (invItem.equals(cosa))
               {salida.add(invSlot);//ubicacion del cosa
               cantidad+=invStack.field_77994_a;//Cantidad del cosa
                }//end
            }//end
        }//end for
        salida.set(0, cantidad);
        return salida;
    	}//end ubicacionCosa
	
	////Esto es para ver cuantos hay de este item en el inventario y cuantos mas caben
	public static ArrayList<Integer> cuantosHayCuantosCaben(EntityPlayer playerIn, Item cosa)//Si la cosa esta en el inventario
		{ArrayList<Integer> salida = new ArrayList<Integer>();
		ArrayList<Integer> vacio = new ArrayList<Integer>();
		ArrayList<Integer> conteos = new ArrayList<Integer>();conteos.clear();
		// Entry 0 of each list is a placeholder overwritten with the count after the scan, so the
		// slot entries start at index 1.
		vacio.clear();vacio.add(0);//lista de slots vacios; el primer elemento es su cantidad
		salida.clear();salida.add(0);//lista de slots con la cosa; el primer elemento es la cantidad
		int cantidad=0;//prepara el contadode cosa
        int invSize = playerIn.field_71071_by.func_70302_i_()-4;//prepara los slots para hacer recorrido
        ItemStack invStack = null;//prepara el stack para acceder al slot del inventario
        Item invItem = null;//esto es el item que va a hacer la lectura
        for (int invSlot = 0; invSlot < invSize; ++invSlot)//bucle que recorre todos los slots del inventario
        {invStack = playerIn.field_71071_by.func_70301_a(invSlot);
            if (invStack!=null)
            {invItem = invStack.func_77973_b();
            if (invItem.equals(cosa))
               {salida.add(invSlot);//ubicacion del cosa
               cantidad+=invStack.field_77994_a;//Cantidad del cosa
                }//end 
            }//aqui esta vacio ese slot
            else vacio.add(invSlot);
        }//end for
        salida.set(0, cantidad);
        vacio.set(0, vacio.size()-1);
        int maxStaacksize=cosa.func_77639_j();//limite de Stack del item
        // The formula assumes every stack of the item may grow to the item's limit from
        // func_77639_j.
        int cantidadUbicable=(((salida.size()-1)*maxStaacksize)-cantidad)+(maxStaacksize*vacio.get(0));
        conteos.add(cantidad);//cantidad de elementos del tipo cosa en el inventario
        conteos.add(cantidadUbicable);//cantidad disponible de ubicacion teniendo en cuenta la ubicacion espacios t cogber con cantidades parciales por limite de Stack
        return conteos;}//end ubicacionCosa

	/**
	 * Returns the stack unchanged, so nothing is consumed or swapped when a hold runs its full
	 * length.
	 */
	@Override
	public ItemStack func_77654_b(ItemStack stack, World worldIn, EntityPlayer playerIn)
    {return stack;
    }
	
	/**
	 * Every tick computation in this class subtracts the remaining count from 1000, so they depend
	 * on this value staying 1000.
	 */
	@Override
	public int func_77626_a(ItemStack stack)
    {return 1000;
    }//Ciclos de duracion para la animacion

	/**
	 * NONE keeps the holder in a plain pose; the visible animation comes only from getModel's
	 * models.
	 */
	@Override
	public EnumAction func_77661_b(ItemStack stack)
    {return EnumAction.NONE;
    }
	
///Cuando se fabrica
	public void func_77622_d(ItemStack cargador, World worldIn, EntityPlayer playerIn)
    {inicializar(cargador);
    }
	/**
	 * Stacks made without crearCargador, such as creative-list ones with bare metas, get their
	 * tags here on the first update where field_72995_K is false. The inicializado flag keeps this
	 * from running again.
	 */
	public void func_77663_a(ItemStack cargador, World worldIn, Entity entityIn, int itemSlot, boolean isSelected)
    {if(!worldIn.field_72995_K&&!getBooleantag(cargador,"inicializado"))inicializar(cargador);
    }
    
	/**
	 * Derives every tag from meta alone. Capacity and family come from the block of five; the
	 * position in the block gives the fill: first empty standard, then full standard, redstone,
	 * obsidian, and last random. For example, meta 9 gives 60 rounds of type 3 in a large
	 * magazine. Meta 0 and out-of-range values give 0 capacity, 0 rounds and type 0.
	 */
	public static void inicializar(ItemStack cargador)
	{int mm = 0;int tc = 0;//municionmaxima y tipocargador
	switch(cargador.func_77960_j())
    {case 0:{mm=0;tc=0;break;}//no inicializado
	case 1:
    case 2:	
    case 3:	
    case 4:	
    case 5:{mm=30;tc=1;break;}
	case 6:
    case 7:	
    case 8:
    case 9:	
    case 10:{mm=60;tc=2;break;}
	case 11:
    case 12:	
    case 13:
    case 14:	
    case 15:{mm=99;tc=3;break;}
	default:{mm=0;tc=0;break;}
	}//end switch META
	int tm = 0; int m = 0;//tipomunicion y municion
	switch(cargador.func_77960_j())
	{case 0:;break;//no inicializado
	case 1:
    case 6:	
    case 11:{m=0;tm=1;break;}
	case 2:
    case 7:	
    case 12:{m=mm;tm=1;break;}
	case 3:
    case 8:	
    case 13:{m=mm;tm=2;break;}
	case 4:
    case 9:	
    case 14:{m=mm;tm=3;break;}
	case 5:
    case 10:	
    // Math.random() is below 1, so the rounds run from 0 to capacity - 1 and the type is only 1 or
    // 2; a random magazine never holds obsidian.
    case 15:{m=(int)((Math.random()*mm));tm=(int)(Math.random()*2)+1;break;}//municion aleatoria
	default:{m=0;;break;}
	}//end switch tipomunicion

	// Writing all flags false discards any armed or running reload or unload. Calling this on an
	// existing magazine, as crafting does, resets it to its meta defaults.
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
	 * On a stack with no tags, this attaches an empty compound and returns a 5-slot array with
	 * 9999 first as a marker. Otherwise it returns whatever array was stored under the key, of
	 * whatever length.
	 */
	public static int[] getIntArraytag(ItemStack item,String tag)
	{int []array=new int[5];NBTTagCompound etiquetas=item.func_77978_p();//deberia ser 5 numeros
    if(etiquetas==null)  
    {etiquetas=new NBTTagCompound();item.func_77982_d(etiquetas);array[0]=9999;
    return array;}
	array=etiquetas.func_74759_k(tag);
	return array;
	}
	
	/**
	 * The setters create a compound when the stack has none and write it back onto the stack, so
	 * the first write to an untagged stack is kept.
	 */
	public static void setIntArraytag(ItemStack item,String tag,int[] value)
	{NBTTagCompound etiquetas=item.func_77978_p();
    if(etiquetas==null)  
    {etiquetas=new NBTTagCompound();
    }
	etiquetas.func_74783_a(tag,value);
	item.func_77982_d(etiquetas);
	}
	
	/**
	 * Like the int getter, this returns a marker (999.9) the first time on an untagged stack; the
	 * compound it attaches makes later reads of unset keys return 0.
	 */
	public static float getFloattag(ItemStack item,String tag)
	{NBTTagCompound etiquetas=item.func_77978_p();
    if(etiquetas==null)  
    {etiquetas=new NBTTagCompound();item.func_77982_d(etiquetas);
    return 999.9F;}
    float ex=etiquetas.func_74760_g(tag);
    return ex;
    }
    
	public static void setFloattag(ItemStack item,String tag,float value)
	{NBTTagCompound etiquetas=item.func_77978_p();
    if(etiquetas==null)  
    {etiquetas=new NBTTagCompound();}
    etiquetas.func_74776_a(tag,value);item.func_77982_d(etiquetas);
    }
	
	/**
	 * The first read on an untagged stack returns 9999 and attaches an empty compound, so a second
	 * read of the same key returns 0 instead.
	 */
	public static int getInttag(ItemStack item,String tag)
	{NBTTagCompound etiquetas=item.func_77978_p();
    if(etiquetas==null)  
    {etiquetas=new NBTTagCompound();item.func_77982_d(etiquetas);
    return 9999;}
    int ex=etiquetas.func_74762_e(tag);
    return ex;
    }
    
	public static void setInttag(ItemStack item,String tag,int value)
	{NBTTagCompound etiquetas=item.func_77978_p();
    if(etiquetas==null)  
    {etiquetas=new NBTTagCompound();
    }
    etiquetas.func_74768_a(tag,value);item.func_77982_d(etiquetas);
    }
	
	/**
	 * An untagged stack reads as false, the same value an unset key gives, so boolean flags need
	 * no marker.
	 */
	public static Boolean getBooleantag(ItemStack item,String tag)
	{NBTTagCompound etiquetas=item.func_77978_p();
    if(etiquetas==null)  
    {etiquetas=new NBTTagCompound();item.func_77982_d(etiquetas);
    return false;}
    boolean ex=etiquetas.func_74767_n(tag);
    return ex;
    }
    
	public static void setBooleantag(ItemStack item,String tag,boolean value)
	{NBTTagCompound etiquetas=item.func_77978_p();
    if(etiquetas==null)  
    {etiquetas=new NBTTagCompound();
    }
    etiquetas.func_74757_a(tag,value);item.func_77982_d(etiquetas);
    }
	
    @Override
    public int func_77619_b()
    {return 1;}
	
	@Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack cargador, EntityPlayer playerIn, List list, boolean advanced)//agrega las lineas en la descripcion del objeto
    {
		int municion=getInttag(cargador,"municion");
	    boolean inicializado=getBooleantag(cargador,"inicializado");
		// func_77663_a only initialises where field_72995_K is false, so this call gives a stack
		// without the inicializado flag its tags when a tooltip is drawn; the round count shown
		// was read before that.
		if(!inicializado)inicializar(cargador);
	    String lore="municion="+municion;
    	String lore0="solo municion 5.56x45mm ";
    	String lore1="Hold RigthClick to load or Unload Bullets";
    	String lore2="";
    	int tipomunicion=getInttag(cargador,"tipomunicion");
		switch (tipomunicion)
		{case 1:{lore2="Steel 5.56x45mm munition";break;}
		case 2:{lore2="RedStone 5.56x45mm munition";break;}
		case 3:{lore2="Obsidian 5.56x45mm munition";break;}
		default:
			break;}
	    // The family names follow the same meta blocks of five as inicializar, and meta 0 is shown
	    // as an empty magazine.
	    switch(cargador.func_77960_j())
	    {case 0:{  lore0="Empty Magazine";break;}//no inicializado
	    case 1:
	    case 2:
	    case 3:	
	    case 4:	
	    case 5:{  lore0="Standar Magazine";break;}
		case 6:
	    case 7:	
	    case 8:
	    case 9:	
	    case 10:{lore0="large Magazine";break;}
	    case 11:
	    case 12:	
	    case 13:
	    case 14:	
	    case 15:{lore0="Mark2Lancer Magazine";break;}
		default:{break;}
		}//end switch META
	    
	    list.add(lore);list.add(lore0);list.add(lore1);list.add(lore2);
    }//end addInformation
    
    
    }//end class
