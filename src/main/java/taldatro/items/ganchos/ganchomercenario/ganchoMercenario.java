/*
 * Runs a grappling-hook item whose whole state lives in the stack's NBTTagCompound, read and
 * written through the small tag helpers at the end. Releasing a use fires a
 * ganchoMercenario_entity and spawns a fantasmaMercenarioCuerda tied to the player, the hook and
 * the stack. Both entity ids are saved as tags, so the next release can look up the ghost and
 * refuse a second shot while it is alive. Sneaking right-clicks lengthen the allowed rope, swings
 * set either "soltar" or "movimiento", and getModel swaps between hook and rope models on
 * "existe". intialize seeds every tag, and func_77615_a runs it on the server while "inicializado"
 * is still false.
 */
package taldatro.items.ganchos.ganchomercenario;

import java.util.List;

import taldatro.Mercenary;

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

public class ganchoMercenario extends Item
{	
	public ganchoMercenario(){
		String nombre = "ganchoMercenario";
		this.func_77655_b("modmercenario_" + nombre);
		GameRegistry.registerItem(this, nombre);
	    this.func_77637_a(Mercenary.herramientas);	    
	    this.func_77627_a(true);
	    this.field_77777_bU = 1;	    	    	   	  
	}
	@Override
	public void func_77663_a(ItemStack stack, World worldIn, Entity playerIn, int itemSlot, boolean isSelected)
    {		
		
	
	}
	/**
	 * The rope model is used once "existe" is 1 or more, which func_77615_a sets after spawning
	 * the ghost; intialize sets it back to 0, which restores the hook model.
	 */
	public ModelResourceLocation getModel(ItemStack item, EntityPlayer playerIn, int useRemaining)
    {
		 ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:cuerdamercenaria", "inventory");
		 int existe = getInttag( item,"existe");
				
		 if(existe < 1)
			 modelresourcelocation = new ModelResourceLocation("modmercenario:ganchos/ganchomercenario/ganchomercenario", "inventory");
		 
        return modelresourcelocation;
    }
	public String func_77667_c(ItemStack stack)
    {
		return "ganchoMercenario";
    }
	/**
	 * Lists a single stack built with count 1 and damage value 1.
	 */
	@SideOnly(Side.CLIENT)
    public void func_150895_a(Item gancho, CreativeTabs tab, List subItems)
    {
		subItems.add(new ItemStack(gancho, 1, 1));
    }	
	/**
	 * Swinging while func_70093_af is true sets "soltar"; otherwise "movimiento" becomes -3, a
	 * value that func_77659_a and func_77615_a later reset to 0.
	 */
	@Override	
    public boolean onEntitySwing(EntityLivingBase playerIn, ItemStack cuerda)
    {
		World worldIn = playerIn.func_130014_f_();
		
		if(playerIn.func_70093_af())
			setBooleantag(cuerda, "soltar", true);
		else
			setInttag(cuerda, "movimiento", -3);
		
		return false;
    }
	/**
	 * With func_70093_af true the click only lengthens the rope and clears "movimiento"; otherwise
	 * it starts a use lasting func_77626_a, which is 1000.
	 */
	public ItemStack func_77659_a(ItemStack gancho, World worldIn, EntityPlayer playerIn)
    {							
		if(playerIn.func_70093_af()){
			float  longitudMaxima = getFloattag(gancho,"longitudMaxima");
			float  longitudMaximaMaxima = getFloattag(gancho,"longitudMaximaMaxima");
			float scantidad = getFloattag(gancho,"scantidad");

			// Each sneak-click adds scantidad × 2, which is 0.36 with the value intialize stores,
			// clamped to longitudMaximaMaxima: with a limit of 9 and a current 8.8, the sum 9.16
			// is cut back to 9.
			if(longitudMaxima < longitudMaximaMaxima)
				longitudMaxima += (float)(scantidad * 2.0f);
			if(longitudMaxima >= longitudMaximaMaxima)
				longitudMaxima = longitudMaximaMaxima;
	
			setFloattag(gancho,"longitudMaxima", longitudMaxima);	
			setInttag(gancho, "movimiento", 0);
		}else
			playerIn.func_71008_a(gancho, this.func_77626_a(gancho));
		
		return gancho;
    }
	public void onUsingTick(ItemStack cuerda, EntityPlayer playerIn, int count)
    {
      World worldIn = playerIn.func_130014_f_();
      int tick = 1000 - count;
      int ciclo = 8;
      
      
      
    }
	/**
	 * timeLeft counts down from 1000, so 1000 − timeLeft is the time held; the first 20 of that
	 * scale f from 0 to 1, and f is passed to the ganchoMercenario_entity constructor.
	 */
	public void func_77615_a(ItemStack cuerda, World worldIn, EntityPlayer playerIn, int timeLeft)
	{
		
		int tick = 0;
		
		// Example: timeLeft 990 gives tick 20 − 10 = 10 and f = 0.5; any timeLeft of 980 or less
		// gives tick 20 and f = 1.
		if(timeLeft > 980)
			tick = (int) (20 - (timeLeft - 980));
		else
			tick = 20;
		
		
		float  f = (float)tick / 20.0F * 1.0f;

		boolean conjurar = false;
		boolean inicializado = false;
		boolean habilitado = true;
	
		// Tags are only seeded where field_72995_K is false; the other side reads whatever the
		// stack already carries.
		if(!worldIn.field_72995_K){		
			inicializado = getBooleantag(cuerda, "inicializado");
			  if(!inicializado)			  
				  intialize(cuerda);
		}
				  		
		int fantasmaId = getInttag( cuerda,"fantasmaId");
		
		if(habilitado){
			// A new hook is fired when no hook ghost id is stored or the stored entity is gone, not a
			// rope ghost, or dead; an existing live ghost blocks a second shot.
			if(fantasmaId < 1)
				conjurar = true;
			if(!(worldIn.func_73045_a(fantasmaId) instanceof fantasmaMercenarioCuerda))
				conjurar = true;
			else if(!worldIn.func_73045_a(fantasmaId).func_70089_S())
				conjurar = true;
		
			if(conjurar){
			
				// The hook is built on both sides but is only configured and added to the world
				// where field_72995_K is false.
				ganchoMercenario_entity gancho = new ganchoMercenario_entity(worldIn, playerIn, f, false);
				fantasmaMercenarioCuerda fantasma = null;
				
				int ganchoID = getInttag( cuerda, "ganchoID");
							
				if(!worldIn.field_72995_K)
				{
					gancho.setGancho(cuerda);
					worldIn.func_72838_d(gancho);			
				
					worldIn.func_72956_a(playerIn, "random.bow", 1.0F, 1.0F / (field_77697_d.nextFloat() * 0.4F + 1.2F) + 0.5F);			
				}
	
				if(!worldIn.field_72995_K)
				{
					worldIn.func_72956_a(playerIn, "random.bow", 1.0F, 1.0F / (field_77697_d.nextFloat() * 0.4F + 1.2F) + 0.5F);			
					ganchoID = gancho.func_145782_y();
					setInttag(cuerda, "ganchoID", ganchoID);
					
					fantasma = new fantasmaMercenarioCuerda(worldIn);
					fantasma.setShootingEntity(playerIn);
					fantasma.setGanchoEntity(gancho);
					fantasma.setGancho(cuerda);
					
					// The ghost's id is stored so the next release can find it through
					// func_73045_a and skip firing while it is alive.
					fantasmaId = fantasma.func_145782_y();
					setInttag(cuerda, "fantasmaId", fantasmaId);
					// Each new shot restores the full allowed length and marks the rope as
					// existing, which also switches getModel to the rope model.
					float longitudMaximaMaxima = getFloattag(cuerda,"longitudMaximaMaxima");										
					setFloattag(cuerda, "longitudMaxima", longitudMaximaMaxima);
					setInttag(cuerda, "existe", 1);
					setInttag(cuerda, "movimiento", 0);	
					
					double x = playerIn.field_70165_t;
					double y = playerIn.field_70163_u;
					double z = playerIn.field_70161_v;
					fantasma.func_70107_b(x, y, z);
					worldIn.func_72838_d(fantasma);
				}
			}
		}					
		getInttag( cuerda, "ganchoID");			
	}	
	@Override	
	public ItemStack func_77654_b(ItemStack stack, World worldIn, EntityPlayer playerIn)
    {
		
		return stack;
		
    }
	@Override
	public int func_77626_a(ItemStack stack)
    {
        return 1000;
    }
	@Override
	public EnumAction func_77661_b(ItemStack stack)
    {
        return EnumAction.BOW;
    }
	/**
	 * Calls intialize, so every tag, including the stored entity ids and the current length, is
	 * reset whenever this runs.
	 */
	@Override
	public void func_77622_d(ItemStack arco, World worldIn, EntityPlayer playerIn){
		
		intialize(arco);				
	}
    void intialize(ItemStack arco){
    	float
    		longitud = 0,
    		longitudMaxima = 10.0F,
    		longitudMaximaMaxima = 10.0F;
    	 	
	 		int dano = arco.func_77960_j();
	 	
    	    // Values 1 to 7 give 9 per step (3 gives 27) and 8 gives 70; any other value, 0
    	    // included, keeps the default 10.
    	    switch(dano){
    	    	case 1:
    	    		longitudMaximaMaxima = (float) 9.0F;
    	    		break;
    	    	case 2:
    	    		longitudMaximaMaxima = (float) 18.0F;
        	    	break;
    	    	case 3:
    	    		longitudMaximaMaxima = (float) 27.0F;
        	    	break;
    	    	case 4:
    	    		longitudMaximaMaxima = (float) 36.0F;
        	    	break;
    	    	case 5:
    	    		longitudMaximaMaxima = (float) 45.0F;
        	    	break;
    	    	case 6:
    	    		longitudMaximaMaxima = (float) 54.0F;
        	    	break;
    	    	case 7:
    	    		longitudMaximaMaxima = (float) 63.0F;
        	    	break;
    	    	case 8:
    	    		longitudMaximaMaxima = (float) 70.0F;
        	    	break;
    	    }
	    
	    	setInttag(arco, "movimiento", 0);
	    	setInttag(arco, "movimientoMax", 1);
	    	setInttag(arco, "movimientoMin", -1);
	    	setFloattag(arco, "scantidad", 0.18F);	    	
	    	setFloattag (arco, "longitud", longitud);
	    	setFloattag (arco, "longitudMaxima", longitudMaximaMaxima);
	    	setFloattag(arco, "longitudMaximaMaxima", longitudMaximaMaxima);
	    	setBooleantag(arco, "soltar", false);
	    	setBooleantag(arco, "enable", true);
	    	setBooleantag(arco, "inicializado", true);
	    	setInttag(arco, "fantasmaID", 0);
	    	setInttag (arco, "existe", 0);
	    	setBooleantag(arco, "eselhumano", true);	    	
	    	setInttag (arco, "ganchoID", 0);
	    	int ignorados[] = {0};
	    	setIntArraytag(arco, "ignorar", ignorados);	    	
	    
	}
    /**
     * When the stack has no compound yet, an empty one is attached and 999.9 is returned in place
     * of a read; after that, reads go to the compound.
     */
    float getFloattag(ItemStack item, String tag){
		NBTTagCompound etiquetas = item.func_77978_p();
		float ex;
		if(etiquetas == null){
			etiquetas = new NBTTagCompound();
			item.func_77982_d(etiquetas);
			return 999.9f;
		}
		ex = etiquetas.func_74760_g(tag);
		return ex;
	}
	
	/**
	 * Setters create a compound when none exists and always write it back to the stack, so the
	 * value persists.
	 */
	void setFloattag(ItemStack item, String tag, float value){
		NBTTagCompound etiquetas = item.func_77978_p();
		
		if(etiquetas == null)etiquetas = new NBTTagCompound();
		
		etiquetas.func_74776_a(tag, value);
		item.func_77982_d(etiquetas);
	
	}
	
	/**
	 * Follows the same pattern as getFloattag, but the no-compound default is 0, which
	 * func_77615_a treats as no stored ghost.
	 */
	int getInttag(ItemStack item, String tag){
		NBTTagCompound etiquetas = item.func_77978_p();
		int ex;
		if(etiquetas == null){
			etiquetas = new NBTTagCompound();
			item.func_77982_d(etiquetas);
			return 0;
		}
		ex = etiquetas.func_74762_e(tag);
		return ex;
	}
	
	void setInttag(ItemStack item, String tag, int value){
		NBTTagCompound etiquetas = item.func_77978_p();
	
		if(etiquetas == null)etiquetas = new NBTTagCompound();
	
		etiquetas.func_74768_a(tag, value);
		item.func_77982_d(etiquetas);
	
	}
	
	/**
	 * The no-compound default is a one-element array holding 0, matching what intialize stores
	 * under "ignorar".
	 */
	static int[] getIntArraytag(ItemStack item, String tag){
		NBTTagCompound etiquetas = item.func_77978_p();
		int[] ex;
		if(etiquetas == null){
			etiquetas = new NBTTagCompound();
			item.func_77982_d(etiquetas);
			int[] vacio = {0};
			return vacio;
		}
		ex = etiquetas.func_74759_k(tag);
		return ex;
	}
	
	static void setIntArraytag(ItemStack item, String tag, int[] value){
		NBTTagCompound etiquetas = item.func_77978_p();
	
		if(etiquetas == null)etiquetas = new NBTTagCompound();
	
		etiquetas.func_74783_a(tag, value);
		item.func_77982_d(etiquetas);
	
	}
	/**
	 * The no-compound default is false, so a fresh stack counts as not yet initialized in
	 * func_77615_a.
	 */
	Boolean getBooleantag(ItemStack item, String tag){
		NBTTagCompound etiquetas = item.func_77978_p();
		boolean ex;
		if(etiquetas == null){
			etiquetas = new NBTTagCompound();
			item.func_77982_d(etiquetas);
			return false;
		}
		ex = etiquetas.func_74767_n(tag);
		return ex;
	}
	
	void setBooleantag(ItemStack item,String tag,boolean value){
		NBTTagCompound etiquetas = item.func_77978_p();
	
		if(etiquetas == null)etiquetas = new NBTTagCompound();
	
		etiquetas.func_74757_a(tag, value);
		item.func_77982_d(etiquetas);
	
	}		 
}
