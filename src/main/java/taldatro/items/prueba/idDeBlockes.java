/*
 * A test item that inspects blocks and keeps two item stacks inside its own NBT tag.
 * Right-clicking asks util.vectordeImpacto for a hit, reports the block's id, state id and
 * metadata in chat, and prints its state. Swinging runs intialize first if the inicializado flag
 * is unset. intialize writes fixed default tags and the two stored stacks, which readItems and
 * writeItems move between the NBT Items list and a two-slot array. While the item is in use,
 * onUsingTick computes the next texturajson value for stored slot 0, and getModel reads that value
 * to pick one of six inventory models.
 */
package taldatro.items.prueba;

import java.util.List;

import taldatro.Mercenary;
import taldatro.items.armasdefuego.cargadormf9x.cargadorFM9X;
import taldatro.utilidades.chat;
import taldatro.utilidades.util;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

public class idDeBlockes extends Item {


	/**
	 * Registration happens inside the constructor, so building a second instance would register
	 * the name idDeBlockes again.
	 */
	public idDeBlockes(){
		String name="idDeBlockes";
		func_77655_b("modmercenario_"+name);
		GameRegistry.registerItem(this,name);
		this.func_77637_a(Mercenary.herramientas);
		this.func_77627_a(true);
		this.field_77777_bU=1;
		
		
	}	

	/**
	 * Returning false keeps the player from dropping this item out of the inventory.
	 */
	public boolean onDroppedByPlayer(ItemStack item1, EntityPlayer player){		
		return false;
	}

	public void func_77663_a(ItemStack itemIn,World worldIn,Entity entityIn,int itemslot,boolean isselected){//1 vez por tick
		

	}



	/**
	 * Picks the model from the texturajson int of stored slot 0. Values 1 to 5 map to prueba01 to
	 * prueba05, and any other value maps to prueba00. When slot 0 is empty, texturajson keeps its
	 * start value of 1, so the result is prueba01. Example: texturajson 3 gives prueba03, while 0
	 * or 6 gives prueba00.
	 */
	public net.minecraft.client.resources.model.ModelResourceLocation getModel(ItemStack item1,EntityPlayer player, int usingItem){
		net.minecraft.client.resources.model.ModelResourceLocation modelresourcelocation = new net.minecraft.client.resources.model.ModelResourceLocation("modmercenario:prueba/prueba00", "inventory");
		int tick=1000-usingItem;
		if(usingItem==0){tick=0;}
		int ciclo=8;
				int texturajson=1;

		ItemStack[]Items=this.readItems(item1);
		if(Items[0]!=null){
			texturajson=util.getInttag(Items[0],"texturajson");
		}
		
		
		switch (texturajson) {
		case 1:
			modelresourcelocation = new ModelResourceLocation("modmercenario:prueba/prueba01", "inventory");
			break;
		case 2:
			modelresourcelocation = new ModelResourceLocation("modmercenario:prueba/prueba02", "inventory");
			break;
		case 3:
			modelresourcelocation = new ModelResourceLocation("modmercenario:prueba/prueba03", "inventory");
			break;
		case 4:
			modelresourcelocation = new ModelResourceLocation("modmercenario:prueba/prueba04", "inventory");
			break;
		case 5:
			modelresourcelocation = new ModelResourceLocation("modmercenario:prueba/prueba05", "inventory");
			break;
		
		
		default:
			modelresourcelocation = new ModelResourceLocation("modmercenario:prueba/prueba00", "inventory");
			break;
		}
		
		return modelresourcelocation;
	}




	/**
	 * Sends a chat line on every use and returns false, so the normal use handling still goes on.
	 */
	public boolean onItemUseFirst(ItemStack stack, EntityPlayer playerIn,World worldIn, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ) {
		chat.chatda(playerIn,"nItemUseFirst");
		return false;
	}
	
	public boolean func_180614_a(ItemStack item1,EntityPlayer playerIn, World worldIn, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ){
		// The message goes out for every clicked face except UP, and the method returns false
		// either way.
		if(side!=EnumFacing.UP){
			chat.chatga(playerIn,"lado de arriba");	
		}
		return false;
	}


	/**
	 * Turns shtA to face tgtB. Yaw comes from the horizontal offset, and pitch comes from the
	 * height gap between the two eye levels, with 0.1 taken off the shooter's eye height. Nothing
	 * happens unless both entities are non-null.
	 */
	private void corregirAim(Entity shtA, Entity tgtB) {//vamos a corregir el ¨aim¨
		if (shtA != null & tgtB != null) {
			double x = shtA.field_70165_t;
			double y = shtA.field_70163_u;
			double z = shtA.field_70161_v;

			float yaw = shtA.func_70079_am();
			float pitch = shtA.field_70125_A;

			double d0 = tgtB.field_70165_t - shtA.field_70165_t;
			// Two entities with equal feet and eye heights give d1 = 0.1, because of the 0.1 taken
			// off the shooter's eye.
			double d1 = tgtB.field_70163_u + tgtB.func_70047_e() - (shtA.field_70163_u + shtA.func_70047_e() - 0.1F);
			double d2 = tgtB.field_70161_v - shtA.field_70161_v;
			double d3 = (double) MathHelper.func_76133_a(d0 * d0 + d2 * d2);

			// Skips the turn when the entities are stacked horizontally on each other, since d1 /
			// d3 would blow up. The old yaw and pitch are then applied again unchanged.
			if (d3 < 0.0000001) {// con ese codicioncal para que cuando estemos demasiado juntos no se ejecute y luego que no nos mande hasta el polo go
			} else {// miramos hacia el objetivo
				// Heading in degrees from atan2, minus 90. Example: a target 10 blocks along +x
				// gives d0 = 10 and d2 = 0, so yaw = 0 - 90 = -90.
				float f2 = (float) (Math.atan2(d2,d0) * 180.0D / Math.PI) - 90.0F;
				float f3 = (float) (Math.tan(d1 / d3) * 180.0D / Math.PI);//para mirar de abajo hacia arriba
				// For the same example with d1 = 0.1 and d3 = 10, pitch = -atan(0.01) in degrees,
				// about -0.57.
				float f4 = (float) (Math.atan(d1 / d3) * -1 * 180.0D/Math.PI);// para que mire desde arriba hacia abajo y todo sea bonito


				pitch = f4;
				yaw = f2;
			}
			// The position is passed back unchanged, so only the angles can change.
			shtA.func_70080_a(x, y, z, yaw, pitch);
		} else {// fin de la shotA&tgtB
		}
	}


	
	/**
	 * Degrees to radians: 180 becomes about 3.1416. radianesAgrados does the reverse.
	 */
	public float gradosAradianes(float x){
		return (float) (x*Math.PI/180);
	}
	public float radianesAgrados(float x){
		return (float) (x*180/Math.PI);
	}

	/**
	 * Only where field_72995_K is false, this reads the block at the hit position, sends its id,
	 * state id and metadata to the player's chat, and prints the state twice to standard output.
	 */
	public ItemStack func_77659_a(ItemStack prueba, World worldIn, EntityPlayer playerIn){//sobre uncursor
		if(!worldIn.field_72995_K){

			MovingObjectPosition impact= util.vectordeImpacto(worldIn,playerIn,20);
			if(impact!=null){
				Vec3 vimpact=new Vec3(impact.field_72307_f.field_72450_a,impact.field_72307_f.field_72448_b,impact.field_72307_f.field_72449_c);	
				EnumFacing side=impact.field_178784_b;
				int iside=side.func_176745_a();
				BlockPos centro=impact.func_178782_a();
				int blkId=0;
				int blkStateId=0;
				int meta=0;
				IBlockState blkst=worldIn.func_180495_p(centro);
				Block blk=blkst.func_177230_c();
				blkId=Block.func_149682_b(blk);
				blkStateId=Block.func_176210_f(blkst);
				meta=blk.func_176201_c(blkst);
				chat.chatda(playerIn,"blkStateId="+blkStateId);
				chat.chatda(playerIn,"blkId="+blkId);
				chat.chatda(playerIn,"meta="+meta);
				System.out.println("state0="+blkst);
				// Rebuilds a state from the metadata alone through func_176203_a, so state0 and
				// state1 can be compared in the log.
				blkst=blk.func_176203_a(meta);
				System.out.println("state1="+blkst);
			}
		}
		// The held stack is returned unchanged, whether or not anything was hit.
		return prueba;
	}
	
	/**triger de ataque*/
	public boolean onEntitySwing(EntityLivingBase entityLiving, ItemStack stack){
		// Only players are handled; any other swinging entity keeps the normal swing.
		if (!(entityLiving instanceof EntityPlayer)) return false;
		EntityPlayer playerIn=(EntityPlayer)entityLiving;
		World worldIn=entityLiving.func_130014_f_();
		// intialize sets inicializado to true through util.setBooleantag, so this check lets later
		// swings skip resetting every tag and stored item. There is no side check here, so it runs
		// on both sides.
		boolean inicializado=util.getBooleantag(stack,"inicializado");
		if(!inicializado){
			this.intialize( stack);
		}
		MovingObjectPosition impact= util.vectordeImpacto(worldIn,playerIn,20);
		if(impact!=null){
			Vec3 vimpact=new Vec3(impact.field_72307_f.field_72450_a,impact.field_72307_f.field_72448_b,impact.field_72307_f.field_72449_c);	
			EnumFacing side=impact.field_178784_b;
			int iside=side.func_176745_a();
			System.out.println("###############################iside ="+iside);
			BlockPos centro=impact.func_178782_a();
		}
		// Returning true for players stops the default swing handling, unlike the false returned
		// above.
		return true;
	}

	/*renderizar*/
	private void drawLineWithGL(Vec3 blockA, Vec3 blockB) {
		int linea=  Math.round((float) blockA.func_72438_d(blockB) + 0.2f);


		GL11.glColor3f(1.0f, 1.0f, 0.0f);
		float oz = blockA.field_72450_a - blockB.field_72450_a == 0 ? 0 : -0.0625f;
		float ox = blockA.field_72449_c - blockB.field_72449_c == 0 ? 0 : 0.0625f;
		// Draws one segment between the two blocks. It adds 0.5 on x and z to reach the block
		// centers and takes 0.01 off y. It needs an active GL context, and the yellow colour set
		// above stays in force for later drawing.
		GL11.glBegin(GL11.GL_LINE_STRIP);
		GL11.glVertex3d(blockA.field_72450_a + 0.5, blockA.field_72448_b-0.01, blockA.field_72449_c + 0.5);
		GL11.glVertex3d(blockB.field_72450_a + 0.5, blockB.field_72448_b-0.01, blockB.field_72449_c + 0.5);
		GL11.glEnd();
}
	
	
	/**
	 * count runs down from the 1000 returned by func_77626_a, so tick is the number of ticks
	 * already spent using the item.
	 */
	public void onUsingTick(ItemStack prueba,
			EntityPlayer playerIn, int count) {
		int tick=1000-count;
		
		int ciclo=8;
		World worldIn=playerIn.func_130014_f_();
		// & evaluates both sides. The step runs only where field_72995_K is false and tick is a
		// multiple of 5. Example: count 995 gives tick 5, which passes.
		if(!worldIn.field_72995_K&tick%5==0){
			ItemStack[]Items=this.readItems(prueba);
			if(Items[0]!=null){
				int texturajson=util.getInttag(Items[0],"texturajson");
				// Steps texturajson through 0 to 5 and wraps: 5 + 1 = 6 turns into 0, which
				// getModel shows as prueba00.
				texturajson++;
				if(texturajson>5){
					texturajson=0;
				}
				util.setInttag(Items[0],"texturajson",texturajson);
			}
			
		}

	}
	public void func_77615_a(ItemStack prueba, World worldIn,
			EntityPlayer playerIn, int timeLeft) {
		
		int tick=1000-timeLeft;
		
		int ciclo=8;

		     if (!worldIn.field_72995_K) {
		     }
			if (!worldIn.field_72995_K) {
			     // Pitch is 1 / (r * 0.4 + 1.2) + 0.5 with r in [0, 1), so it falls between about
			     // 1.125 and 1.333.
			     playerIn.func_85030_a("random.bow", 1.0F, 1.0F / (field_77697_d.nextFloat() * 0.4F + 1.2F) + 0.5F);
			}
	     	


	}
	
	public ItemStack func_77654_b(ItemStack prueba, World worldIn, EntityPlayer playerIn){
		if(!worldIn.field_72995_K){
			
			
		// Uses this class's own setBooleantag, which attaches a compound if the stack had none.
		setBooleantag(prueba, "enable", false);//desencendido
		
		}
		return prueba;
		}

	public int func_77626_a(ItemStack prueba) {
		// This 1000 is the base that onUsingTick and func_77615_a subtract from to get elapsed
		// ticks.
		return 1000;
		}

	public EnumAction func_77661_b(ItemStack prueba) {
	     return EnumAction.NONE;}

	public void func_77622_d(ItemStack cargador,World world,
			EntityPlayer playerIn) {
		// Calls intialize without checking inicializado, so every call resets the stack's tags and
		// stored items.
		this.intialize( cargador);
	}

	public static void intialize(ItemStack prueba) {

		int mm = 0;//munmaxima
		int tp = 0;//tipo
		
			  switch(prueba.func_77960_j()){
			    case 0:
			    case 1:
			    case 2:
			      mm = 20;
			      tp=1;
			    break;
			    case 3:
			    case 4:
			    case 5:
			      mm = 32;
			      tp=2;
			    break;
			    case 6:
			    case 7:
			    case 8:
			      mm = 128;
			      tp=3;
			    break;
			    default:
			      mm = 0;
				}

		int m = 0;//municion
		
		switch(prueba.func_77960_j()){
	    case 0:
	    case 3:
	    case 6:
	      m = 0;
	    break;
	    case 1:
	    case 4:
	    case 7:
	      m = mm/2;
	    break;
	    case 2:
	    case 5:
	    case 8://cargado
	      m = mm;
	    break;
	    default:
	      m = 0;
		}
			  

		
		// The tags below are fixed values that do not depend on the stack: municion 0,
		// municionmaxima 20, tipocargador 1 and every boolean flag false. Each set call attaches a
		// compound if none exists, which writeItems needs at the end.
		setInttag(prueba, "itemtick", 0);

		setInttag(prueba, "texturajson", 0);
		setInttag(prueba, "municion", 0);
		setInttag(prueba, "municionmaxima",20);
		setInttag(prueba, "municiondisponible", 0);
		setInttag(prueba, "tipomunicion", 0);//tipo de bala
		setInttag(prueba, "tipocargador", 1);//tipo de cargador
		setBooleantag(prueba, "reload", false);//desencendido
		setBooleantag(prueba, "shoot", false);//desencendido
		setBooleantag(prueba, "unload", false);//desencendido
		setBooleantag(prueba, "enable", false);//desencendido
		// Written with util.setBooleantag, the same helper family that onEntitySwing reads it
		// with.
		util.setBooleantag(prueba, "inicializado", true);//true=yainicilzado
		// Slot 0 holds an Items.field_151110_aK stack, whose texturajson 0 is what getModel and
		// onUsingTick read. Slot 1 holds the result of cargadorFM9X.crearCargador(1, 1, 16).
		ItemStack[] Items1=new ItemStack[2];
		Items1[0]=new ItemStack(Items.field_151110_aK,1,0);
		Items1[1]=cargadorFM9X.crearCargador(1, 1, 16);//cargador de prueba
		util.setInttag(Items1[0], "texturajson", 0);

		util.setInttag(Items1[0], "accion", 0);
		util.setInttag(Items1[0], "municion", 0);//cuanto lleva
		writeItems(prueba, Items1);

	}
	
	
	
	  /**
	   * Always returns a two-element array. Entries stay null when the stack has no compound or no
	   * entry for that slot, and each filled entry is a new stack built from the NBT.
	   */
	  public static ItemStack[] readItems(ItemStack arma)
	  {
	    NBTTagCompound compound2 = arma.func_77978_p();
	    ItemStack[] Items=new ItemStack[2];
	    
	    if (compound2 != null){
	      // 10 is the NBT type id for compounds, so only compound entries of Items are read.
	      NBTTagList nbttaglist2 = compound2.func_150295_c("Items", 10);
	      for (int i = 0; i < nbttaglist2.func_74745_c(); ++i){
	        NBTTagCompound nbttagcompound2 = nbttaglist2.func_150305_b(i);
	        // & 0xFF reads the stored byte as 0 to 255, so a byte of -1 becomes 255 and the bounds
	        // check drops it. If two entries share a slot, the later one wins.
	        int j = nbttagcompound2.func_74771_c("Slot") & 0xFF;
	        if ((j >= 0) && (j < Items.length)){
	          Items[j] = ItemStack.func_77949_a(nbttagcompound2);
	          if(Items[j]!=null){
	          }
	        }
	      }
	    }
	    return Items;
	  }

	  /**
	   * Skips null entries and saves every other stack with its array index as Slot, so readItems
	   * puts it back in the same place. Any earlier Items list is replaced.
	   */
	  public static void writeItems(ItemStack arma, ItemStack[] Items)
	  {
	    NBTTagList nbttaglist = new NBTTagList();
	    for (int i = 0; i < Items.length; ++i){
	      if (Items[i] != null){
	        NBTTagCompound nbttagcompound1 = new NBTTagCompound();
	        nbttagcompound1.func_74774_a("Slot", (byte)i);
	        Items[i].func_77955_b(nbttagcompound1);
	        nbttaglist.func_74742_a(nbttagcompound1);
	      }
	    }
	    // The stack must already carry a compound, because this method does not create one the way
	    // setInttag does.
	    NBTTagCompound compound2 = arma.func_77978_p();
	    compound2.func_74782_a("Items", nbttaglist);
	    arma.func_77982_d(compound2);
	  }

	    /**obtener tag int*/
		  public static int getInttag(ItemStack item,String tag){
			  // A stack with no compound gets an empty one attached and returns 9999 instead of a
			  // stored value. A second call on the same stack then reads from that empty compound.
			  NBTTagCompound etiquetas=item.func_77978_p();

			  if(etiquetas==null){
				  etiquetas=new NBTTagCompound();
				  item.func_77982_d(etiquetas);
				  return 9999;
			  }else{
				  int ex= etiquetas.func_74762_e(tag);
				  return ex;
			  }
		  }
		  
		   /**settear int tag*/
		  public static void setInttag(ItemStack item,String tag,int value){
			  // Creates a compound when none exists, writes the value, then attaches the compound
			  // again, which is what stores a newly made compound on the stack.
			  NBTTagCompound etiquetas=item.func_77978_p();

			  if(etiquetas==null){
				  etiquetas=new NBTTagCompound();
			  }
			  etiquetas.func_74768_a(tag, value);
			  item.func_77982_d(etiquetas);
		  }
		  
		  /**recibir tag boolean*/
		  public static Boolean getBooleantag(ItemStack item,String tag){
			  // Works like getInttag, but a missing compound is attached and answered with false.
			  // The result is boxed as Boolean.
			  NBTTagCompound etiquetas=item.func_77978_p();

			  if(etiquetas==null){
				  etiquetas=new NBTTagCompound();
				  item.func_77982_d(etiquetas);
				  return false;
			  }else{
				  boolean ex= etiquetas.func_74767_n(tag);
				  return ex;
			  }
		  }
		  
		  
		  /**settear boolean tag*/
		  public static void setBooleantag(ItemStack item,String tag,boolean value){
			  NBTTagCompound etiquetas=item.func_77978_p();

			  if(etiquetas==null){
				  etiquetas=new NBTTagCompound();
			  }
			  etiquetas.func_74757_a(tag,value);
			  item.func_77982_d(etiquetas);
		  }
		  
		  
			/**encantabilidad del item*/
			
			public int func_77619_b() {
				return 1;
			}
		  
		  
			/**Aqui metemos el texto de informacion*/
			@SideOnly(Side.CLIENT)
			public void func_77624_a(ItemStack prueba, EntityPlayer playerIn, List list, boolean aBoolean) {
				// Adds one fixed line to the tooltip list on every call. The stack, player and
				// flag are not read.
				String lore = "just for testing propourses";
					
				list.add(lore);
	}
	
	

}
