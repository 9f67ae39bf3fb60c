/*
 * Turns the value of gold and diamond items held in a block's tile entity into a count of gold
 * nuggets, and when the count is more than 26 it clears the block, spawns a mercenary villager
 * owned by the player one block above, and drops the stacks that were not counted. Swinging the
 * radio reads an int array "listaMercenaria" from the swinging player's entity data and moves each
 * listed entity that is still found in the world to the player. Right-click opens one of two GUIs,
 * chosen by whether the aimed entity's stored OwnerUUID matches the player, then starts a
 * 1000-tick use that getModel turns into an animation frame. Per-stack state lives in NBT tags
 * written by intialize, including a random serial number that decides whether swapping stacks
 * replays the re-equip animation.
 */
package taldatro.items.herramientas;

import java.util.ArrayList;
import java.util.List;

import taldatro.Mercenary;
import taldatro.entidades.aldeanos.aldeanoMercenario;
import taldatro.utilidades.chat;
import taldatro.utilidades.util;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class radioMercenario00 extends Item {

	/**
	 * Registers the item under its name, puts it in the mod's tools tab, turns off subtypes,
	 * limits stacks to one and sets a maximum damage of 1000.
	 */
	public radioMercenario00 () {
		
        String name="radioMercenario00";
        String ubicacion="modmercenario_"+name;
		func_77655_b(ubicacion);
		GameRegistry.registerItem(this, name);
		this.func_77637_a(Mercenary.herramientas);
		this.func_77627_a(false);
		this.field_77777_bU=1;
		this.func_77656_e(1000);
}

	

	public ModelResourceLocation getModel(ItemStack radio,EntityPlayer playerIn,int useRemaining)
	{
	   ModelResourceLocation modelresourcelocation=new ModelResourceLocation("modmercenario:herramientas/radio/radioMercenario00",  "inventory");
	   // useRemaining counts down from the 1000-tick use duration, so tick is the number of ticks
	   // already used. Values above 998 (useRemaining of 0 or 1, as when the radio is idle) fall
	   // back to frame 0.
	   int tick=1000-useRemaining;
	   if (tick>998)
	   {
		   tick=0;
	   }
	   boolean cortando=util.getBooleantag(radio, "cortando");
	   int municion=util.getInttag(radio, "municion");
	   boolean reload=util.getBooleantag(radio, "reload");
	   // Each model covers three ticks: for example useRemaining 995 gives tick 5 and radio_A01,
	   // and useRemaining 981 gives tick 19, which falls to the default radio_A06 and stays there
	   // for the rest of the use.
	   switch (tick)
	   {
	   	case  0:
	   		modelresourcelocation=new ModelResourceLocation("modmercenario:herramientas/radio/radioMercenario00",  "inventory");
		   	break;
	   		case 1:
	   	case 2:
	   	case 3:
	   	   	modelresourcelocation=new ModelResourceLocation("modmercenario:herramientas/radio/radio_A00",  "inventory");
	   	break;
			case 4:
			case 5:
			case 6:
	   	   	modelresourcelocation=new ModelResourceLocation("modmercenario:herramientas/radio/radio_A01",  "inventory");
		  	break;
			case 7:
			case 8:
			case 9:
	   	   	modelresourcelocation=new ModelResourceLocation("modmercenario:herramientas/radio/radio_A02",  "inventory");
		  	break;
			case 10:
			case 11:
			case 12:
	   	   	modelresourcelocation=new ModelResourceLocation("modmercenario:herramientas/radio/radio_A03",  "inventory");
		  	break;
			case 13:
			case 14:
			case 15:
	   	   	modelresourcelocation=new ModelResourceLocation("modmercenario:herramientas/radio/radio_A04",  "inventory");
		  	break;
			case 16:
			case 17:
			case 18:
	   	   	modelresourcelocation=new ModelResourceLocation("modmercenario:herramientas/radio/radio_A05",  "inventory");
		  	break;
		  	default:
		   	   	modelresourcelocation=new ModelResourceLocation("modmercenario:herramientas/radio/radio_A06",  "inventory");
			  	break;
	     }
	   
        return modelresourcelocation;
	}
	
	
	 /**
	  * The work runs on the server side only, and the method returns false on every path.
	  */
	 @Override
	 
	  public boolean func_180614_a(ItemStack radio, EntityPlayer playerIn, World worldIn, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ) {

	     if (!worldIn.field_72995_K)
	        {
	          IBlockState blkst=worldIn.func_180495_p(pos);
	          blkst.func_177230_c();
	          
	          int nugetsDeOro=0;
	          int lingoteOro=0;
	          int blockeOro=0;
	          int fragmentoDiamante=0;
	          int diamante=0;
	          int blockeDiamante=0;
	          int nugetsTotales=0;

	          
	          TileEntity mte=worldIn.func_175625_s(pos);
	          if (mte!=null)
	          {
	              // Each slot below goes through five checks in turn, and each check re-reads the
	              // slot because an earlier check may have set it to null. A counted stack is
	              // removed from the array, so only one check can count it and it is left out of
	              // the later drop loop.
	              ItemStack[] inventario=util.readFromTileEntity(mte);
	              int inventarioSize=inventario.length;
		          ItemStack[] dropList=new ItemStack[inventarioSize];
		          ItemStack invStack=null;
		          Item invItem=null;
		          
	              for (int inv=0;inv<=inventarioSize-1;inv++)
	              {
	                  invStack=inventario[inv];
	            	  
	            	  if (invStack!=null)
		            	  {
	            		  invItem=invStack.func_77973_b();
		            	  if (invItem==Items.field_151074_bl)
			            	  {
		            		  nugetsDeOro=nugetsDeOro+invStack.field_77994_a;
			            	   inventario[inv]=null;
			            	  }			            	  
		            	  }
	                  invStack=inventario[inv];
	            	  if (invStack!=null)
	            	  {
	            		  invItem=invStack.func_77973_b();
		            	  if (invItem==Items.field_151043_k)
			            	  {
		            		  lingoteOro=lingoteOro+invStack.field_77994_a;
			                 inventario[inv]= null;
			            	  }			            	  
		            	  }
	                  invStack=inventario[inv];
	            	  if (invStack!=null)
	            	  {
	            		  invItem=invStack.func_77973_b();
		            	  if (invItem==Item.func_150898_a(Blocks.field_150340_R))
			            	  {
		            		  blockeOro=blockeOro+invStack.field_77994_a;
			                 inventario[inv]= null;
			            	  }			            	  
		            	  }
	                  invStack=inventario[inv];
	            	  if (invStack!=null)
	            	  {
	            		  invItem=invStack.func_77973_b();
		            	  if (invItem==Items.field_151045_i)
			            	  {
		            		  diamante=diamante+invStack.field_77994_a;
			                 inventario[inv]= null;
			            	  }			            	  
		            	  }
	                  invStack=inventario[inv];
	            	  if (invStack!=null)
	            	  {
	            		  invItem=invStack.func_77973_b();
		            	  if (invItem==Item.func_150898_a(Blocks.field_150484_ah))
			            	  {
		            		  blockeDiamante=blockeDiamante+invStack.field_77994_a;
			                 inventario[inv]= null;
			            	  }			            	  
		            	  }
	              }
	              // ahora a ver cuantos nuggets he obtenido en total
	              nugetsTotales=nugetsDeOro+(lingoteOro*9)+(blockeOro*81)+(fragmentoDiamante*9)+(diamante*81)+(blockeDiamante*729);
	              // Values are in nuggets: ingot 9, gold block 81, diamond 81, diamond block 729.
	              // For example, three ingots give 27 and pass the test, while two ingots and
	              // eight nuggets give 26 and do nothing.
	              if (nugetsTotales>26)
	              {
		              // The block is cleared before the mercenary is placed one block above it.
		              worldIn.func_175698_g(pos);

		              aldeanoMercenario merc=new aldeanoMercenario(worldIn);
		              NBTTagCompound targetNBT = merc.getEntityData();
		              // The owner's UUID string stored here is the same value that the right-click
		              // handler compares against to decide whether an entity is an ally.
		              targetNBT.func_74778_a("OwnerUUID",playerIn.func_110124_au().toString());
		              targetNBT.func_74768_a("OwnerID",playerIn.func_145782_y());
		              targetNBT.func_74757_a("hasStS",true);
		              merc.func_70107_b(pos.func_177958_n(), pos.func_177956_o()+1, pos.func_177952_p());
		              worldIn.func_72838_d(merc);
	                
		              // Only stacks that were not counted as gold or diamond are still in the
		              // array, and each one is dropped at the mercenary's position.
		              for (int inv=0;inv<=inventarioSize-1;inv++)
		              {
		                  invStack=inventario[inv];
		            	  if (invStack!=null)
		            	  {
		            		  worldIn.func_72838_d(new EntityItem(worldIn,pos.func_177958_n(), pos.func_177956_o()+1, pos.func_177952_p(), invStack));
		            	  }	              }
	              }
	          }

	        }
	        return false;
	    
	  } 
	 
	 

	 @Override
	    public boolean onEntitySwing(EntityLivingBase master, ItemStack pistola)
	    {
		 	// Only a player swing is handled; any other living entity swings without effect.
		 	if(!(master instanceof EntityPlayer)){return false;}
		 	EntityPlayer playerIn=(EntityPlayer) master; 
		 	World worldIn=master.func_130014_f_();
			// The stack's tags are set up on first swing if the item was never initialized on
			// creation.
			boolean inicializado=util.getBooleantag(pistola, "inicializado");  
			if(!inicializado)
			{
				intialize(pistola);
			}
	        
	        NBTTagCompound masterCompound=master.getEntityData();
	        // The listed ids are read from the player's entity data, not from the item. When the
	        // tag is missing the array is empty and nothing is moved.
	        int[] listaMercenaria=masterCompound.func_74759_k("listaMercenaria");
	        int lsize=listaMercenaria.length;
	        chat.chatdp(playerIn,"Lista ="+lsize);
	        for(int m=0;m<lsize;m++)
	        {
	          // Ids that no longer resolve to a loaded entity return null and are skipped.
	          Entity temp00=worldIn.func_73045_a(listaMercenaria[m]);
	          if(temp00!=null)
	          {
	            chat.chatdp(playerIn,"Mercenario["+m+"]="+temp00.func_70005_c_()+" id="+temp00.func_145782_y());
	            // Each found entity is placed at the player's block position with yaw and pitch of
	            // zero.
	            temp00.func_174828_a(master.func_180425_c(), 0, 0);
	          }
	        }

	 		return false;

	    }
	 
	
	public ItemStack func_77659_a(ItemStack  radio,World worldIn,EntityPlayer   playerIn)
	{
        // Only the first entity in the list returned by the aiming helper is checked.
        ArrayList<Entity> entidades=util.getAquienLeEstoyApuntando(worldIn,playerIn,5,3);
        int entidadesSize=entidades.size();
        boolean isEntityAllie=false;
        if (entidadesSize>0)
        {
        	EntityLivingBase entidad2=(EntityLivingBase) entidades.get(0);
        	if(entidad2!=null)
        	{
	        	int OwnerID=playerIn.func_145782_y();
	        	int EOwnerID=util.getEntityOwnerID(entidad2);
	        	// The entity counts as an ally only when its OwnerUUID tag equals the player's
	        	// UUID, as written for mercenaries spawned by this item. The OwnerID values read
	        	// just above do not take part in the choice.
	        	if(playerIn.func_110124_au().toString().equals(entidad2.getEntityData().func_74779_i("OwnerUUID")))
	        		{isEntityAllie=true;}
	        	
	        	
	        	// GUI id 1 is opened for an ally and id 2 for any other aimed entity, and no GUI
	        	// opens when nothing is aimed at.
	        	if (isEntityAllie) {playerIn.openGui(Mercenary.instance, 1, worldIn, 0, 0, 0);}
	        	if (!isEntityAllie){playerIn.openGui(Mercenary.instance, 2, worldIn, 0, 0, 0);}

        }}
        // Use starts with the 1000-tick duration from func_77626_a, which drives the count in
        // onUsingTick and the useRemaining value in getModel.
        playerIn.func_71008_a(radio, this.func_77626_a(radio));
		return radio;
	}
	
	public static void disparo(ItemStack radio,EntityPlayer  playerIn,World worldIn)
	{

		return;
	}

    /**
     * Called each tick while the radio is being used.
     */
	public void onUsingTick(ItemStack radio,EntityPlayer  playerIn, int count)
	{
		// count starts at 1000 and goes down, so tick equals 1 only on the first tick of use.
		int tick=1000-count;

		if (tick==1)
		{
			int R=(int) (Math.random() * 20);
			World world = playerIn.field_70170_p;
		}
		return;
	}
	
	
	 public void func_77615_a(ItemStack radio, World worldIn, EntityPlayer playerIn, int timeLeft)
	    {
		 	int tick=1000-timeLeft;
		 	// tick2 is whole seconds used, at 20 ticks per second.
		 	int tick2=tick/20;

	        if (!worldIn.field_72995_K)
	        {   
	        }
	        return;
	    }
	
	public ItemStack func_77654_b(ItemStack radio, World worldIn, EntityPlayer playerIn)
    {     
		
        return radio;
    }

		//-------------------------------------Coordenada De Blocke en foco
	
	public static BlockPos coordenadaDeBlockeEnFocol_blockpos (World world,EntityPlayer steve,int distancia)
	{
		int bx=0;
		int by=0;
		int bz=0;
        BlockPos b=null;
		int metab=6;
		int sx=(int) steve.field_70165_t;
		int sy=(int) steve.field_70163_u;
		int sz=(int) steve.field_70161_v;
        
        // The ray trace runs from the client's current view entity, not from the world and player
        // passed in, so this method only works on the client. It returns the hit block position,
        // or null when mop is null.
        MovingObjectPosition mop=Minecraft.func_71410_x().func_175606_aa().func_174822_a(distancia, 1.0F);
    	
    	if (mop!=null)
    	{
					
				b=mop.func_178782_a();
				bx=b.func_177958_n();
				by=b.func_177956_o();
				bz=b.func_177952_p();
					
    	}

    	 EnumFacing sid= mop!=null ? mop.field_178784_b : null;

    	return b;
	}
	
	
	/**
	 * The value 1000 is assumed by getModel and onUsingTick, which both compute 1000 minus the
	 * remaining count, so all three must change together.
	 */
	public int func_77626_a(ItemStack stack)
    {
        return 1000;
    }

    /**
     * returns the action that specifies what animation to play when the items is being used
     */
    public EnumAction func_77661_b(ItemStack stack)
    {
        return EnumAction.NONE;
    }

    /**
     * Returns the unlocalized name of this item.
     */
    public String func_77667_c(ItemStack stack)
    {
    	String name="radioMercenaria";
    	
        return name;
    }
    
    @SideOnly(Side.CLIENT)
    public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems)
    {
        // The creative tab lists one radio stack with metadata 1.
        subItems.add(new ItemStack(itemIn, 1, 1));
    }

    
    public int func_77619_b()
    {
        return 1;
    }
    
	
	public static int altura(World worldIn,BlockPos pos)
	{
		int altura=0;
		int hojas=0;
		BlockPos dpos=pos.func_177982_a(0, 1, 0);
		  boolean habilitado=true;
	      worldIn.func_175672_r(dpos);
	      

	
	      return altura;
	}
	
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged)
    {
    	int oldStackSN=util.getInttag(oldStack, "numerodeserie");
    	int newStackSN=util.getInttag(newStack, "numerodeserie");
        // Stacks with the same serial number are treated as the same radio, so changing its other
        // tags in hand does not replay the re-equip animation, while swapping to a radio with a
        // different serial does.
        if (oldStackSN==newStackSN)
        {
        return false;
        }else
        {
        return true;	
        }
    }
    
    public void func_77622_d(ItemStack pistola, World worldIn, EntityPlayer playerIn)
    {
    	
    	
    	// A newly created stack gets its tags here, so later swings find "inicializado" already
    	// true.
    	intialize(pistola);
    }
    
    /**
     * Every call overwrites all tags, including a fresh random serial number, so calling it on a
     * used stack resets its state and its identity for the re-equip check.
     */
    public static void intialize(ItemStack pistola)
    {
    	util.setInttag(pistola, "numerodeserie",util.getSerialAlHazar());
    	util.setInttag(pistola,"accion", 0);
    	util.setInttag(pistola,"limite", 20);
    	util.setInttag(pistola,"ciclos", 20);
    	util.setBooleantag(pistola, "enable", true);
    	util.setBooleantag(pistola, "stapp", false);
    	util.setBooleantag(pistola, "extraer", false);
    	util.setBooleantag(pistola, "reemplazar", false);
    	util.setBooleantag(pistola, "inicializado", true);
    	util.setBooleantag(pistola, "autoRefill", false);
    	util.setBooleantag(pistola, "cortando", false);
    	int[] array=new int[1];
    	array[0]=0;
    	util.setIntArraytag(pistola, "resourcesArray", array);
    	int[] ignorar=new int[1];
    	ignorar[0]=-2;
    	util.setIntArraytag(pistola, "ignorar", ignorar);
    	
    }
    
    
    
    
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack radio,EntityPlayer  playerIn,List list,boolean aBoolean) 
	{
      // The ammo count is read from the "municion" tag, which intialize does not set.
      int municion=util.getInttag( radio, "municion");
	  String lore="municion="+municion;
	  String lore0="Hold RigthClick to Shear trees";
	  String lore1="usa Suspension de redstone activada como combustible";
      list.add(lore);
	  list.add(lore0);
	  list.add(lore1);
    }
	
}
