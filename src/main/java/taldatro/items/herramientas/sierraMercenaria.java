/*
 * Implements a chainsaw item that runs on fuel and keeps its state in the stack's NBT tags:
 * "municion" holds the fuel, "reload" marks a pending refuel and "cortando" selects the cutting
 * model. Right-click starts a 1000-tick use. While the use is held, onUsingTick plays sounds every
 * 10 ticks and, on the server, calls disparo to spawn a projectile while fuel remains. Releasing
 * runs func_77615_a, which charges one fuel unit per second held; once fuel is gone it arms a
 * reload, and on the following release it trades one suspensionderedstoneActivada for 256 fuel.
 * getModel reads the same tags to pick the held model and the reload frames.
 */
package taldatro.items.herramientas;

import java.util.List;

import taldatro.Mercenary;
import taldatro.items.TaldaTroItems;
import taldatro.utilidades.chat;
import taldatro.utilidades.util;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class sierraMercenaria extends Item {
	public sierraMercenaria ()
	{
		String name = "sierraMercenaria";
		this.func_77655_b("modmercenario_" + name);
		GameRegistry.registerItem(this, name);
		this.func_77637_a(Mercenary.herramientas);
		this.func_77627_a(false);
		// A stack size of 1 keeps each saw's fuel count in the NBT of its own stack.
		this.field_77777_bU = 1;
		this.func_77656_e(1000);
	}
    
    public ModelResourceLocation getModel(ItemStack sierra, EntityPlayer playerIn, int useRemaining)
    {
        ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:herramientas/sierra/sierra_apagada", "inventory");
		// Use lasts 1000 ticks, so tick counts the ticks since the use began; a useRemaining of 0
		// or 1 gives 1000 or 999, which is folded to 0 and drawn with the off model. For example,
		// useRemaining 990 gives tick 10.
		int tick = 1000-useRemaining;
		if (tick>998){tick=0;}
		boolean cortando = getBooleantag(sierra,"cortando");
		int municion = getInttag(sierra,"municion");
		boolean reload = getBooleantag(sierra,"reload");
		if (!cortando)
		{
			switch(tick)
			{
			case 0:   modelresourcelocation = new ModelResourceLocation("modmercenario:herramientas/sierra/sierra_apagada", "inventory");break;			
			default:   modelresourcelocation = new ModelResourceLocation("modmercenario:herramientas/sierra/sierra_encendida", "inventory");break;
			}
		}
		else
		{
			switch(tick)
			{
			case 0:   modelresourcelocation = new ModelResourceLocation("modmercenario:herramientas/sierra/sierra_apagada", "inventory");break;			
			default:   modelresourcelocation = new ModelResourceLocation("modmercenario:herramientas/sierra/sierra_cortando", "inventory");break;
			}
		}
		
		// With no fuel, the running or cutting model is replaced by the off one, but a pending
		// reload below still takes priority over it.
		if (municion<1)
		{
			modelresourcelocation = new ModelResourceLocation("modmercenario:herramientas/sierra/sierra_apagada", "inventory");
		}
		
		// reload animation frames
		if (reload)
		{
			// Reload frames advance every 3 ticks: ticks 1–3 show A00, 4–6 show A01, and so on up
			// to 16–18 for A05; from tick 19 on, A06 stays until the use ends.
			switch(tick)
			{
			case 0:  modelresourcelocation = new ModelResourceLocation("modmercenario:herramientas/sierra/sierra_apagada", "inventory");break;		
			case 1: case 2: case 3: modelresourcelocation = new ModelResourceLocation("modmercenario:herramientas/sierra/sierra_A00", "inventory");break;
			case 4: case 5: case 6: modelresourcelocation = new ModelResourceLocation("modmercenario:herramientas/sierra/sierra_A01", "inventory");break;
			case 7: case 8: case 9: modelresourcelocation = new ModelResourceLocation("modmercenario:herramientas/sierra/sierra_A02", "inventory");break;
			case 10: case 11: case 12: modelresourcelocation = new ModelResourceLocation("modmercenario:herramientas/sierra/sierra_A03", "inventory");break;
			case 13: case 14: case 15: modelresourcelocation = new ModelResourceLocation("modmercenario:herramientas/sierra/sierra_A04", "inventory");break;
			case 16: case 17: case 18: modelresourcelocation = new ModelResourceLocation("modmercenario:herramientas/sierra/sierra_A05", "inventory");break;
			default:   modelresourcelocation = new ModelResourceLocation("modmercenario:herramientas/sierra/sierra_A06", "inventory");break;
			}		
		}
        return modelresourcelocation;        
    }
    
	@Override
	public boolean func_180614_a(ItemStack sierra,EntityPlayer playerIn, World worldIn, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ) {
		return false;
	}
	public ItemStack func_77659_a(ItemStack sierra, World worldIn, EntityPlayer playerIn)
    {
    	// Starts the hold with the 1000-tick duration; every later callback derives its tick count
    	// from that figure.
    	playerIn.func_71008_a(sierra, this.func_77626_a(sierra));
		return sierra;
    }
	
	public static void disparo(ItemStack sierra,EntityPlayer playerIn, World worldIn)
	{
		// Each call spawns one projectile; all three damage values are 0, the affected-entity
		// count is 1 and the precision is 1F.
		proyectilSierra_entity balasierra = new proyectilSierra_entity(worldIn,playerIn,10);

	       
	        EnchantmentHelper.func_77509_b(playerIn);
	        int spell1 = EnchantmentHelper.func_77517_e(playerIn);
	        
	        int R = (int)(Math.random()*20) + spell1;
	        
	        int cantDeEntidadesAfectadas = 1;
	        float damageM = 0;
	        float damageE = 0;
	        float damageI = 0;
	        float precision = 1F;
	        
	        balasierra.setArma(sierra);
	        balasierra.setPrecision(precision);
	        balasierra.setDamage(damageM);
	        balasierra.setDamageE(damageE);
	        balasierra.setDamageI(damageI);
	        balasierra.setCantDamage(cantDeEntidadesAfectadas);
	       
		// onUsingTick calls this only when the world is not remote, so the entity is added on the
		// server side.
		worldIn.func_72838_d(balasierra);
	}
	
	public void onUsingTick(ItemStack sierra, EntityPlayer playerIn, int count)
	{
		// count starts from the 1000-tick duration and falls each tick, so tick is the number of
		// ticks held; the work below runs once every 10 ticks, for example at ticks 10, 20 and 30.
		int tick = 1000-count;
        
        if (tick==1)
        {
        	int R = (int)(Math.random()*20);
        	World worldIn = playerIn.field_70170_p;
		}
        if (tick%10 == 0)
        {
        	World worldIn = playerIn.field_70170_p;    	
			
			// conjeturas de sonido
			boolean cortando = getBooleantag(sierra,"cortando");
			int municion = getInttag(sierra,"municion");
			boolean reload = getBooleantag(sierra,"reload");
			// The reload sound plays only at tick 0 and only on the server; the non-short-circuit
			// & still evaluates every operand.
			if (tick==0&reload&!worldIn.field_72995_K)
			{
			worldIn.func_72956_a(playerIn, "modmercenario:suspencionderedstoneActivada", .6F, .6F);
			}
			// The engine sound plays on both sides every 10 ticks while fuel remains and no reload
			// is pending; when cutting, a second, louder and higher-pitched layer is added.
			if ((tick<1|tick%10==0)&!reload&municion>0)
			{
			worldIn.func_72956_a(playerIn, "modmercenario:sierra_encendida", .8F, .8F);
			if (cortando){worldIn.func_72956_a(playerIn, "modmercenario:sierra_encendida", 1.3F, 1.3F);}
			}
			
			// Because tick>5 sits inside the 10-tick gate, the first shot comes at tick 10 and
			// then one every 10 ticks; fuel is charged on release, not here.
			if (tick>5&!reload&municion>0&!worldIn.field_72995_K)
			{
				disparo(sierra,playerIn,worldIn);
			}
			
			// An empty saw ends the hold after tick 10, so that the release handler can arm the
			// reload.
			if (tick>10&!reload&municion<1)
			{
				playerIn.func_71034_by();
			}
			
			// Cutting ends the hold once past 110 ticks; with the 10-tick gate, that happens at
			// tick 120 at the earliest.
			if (tick>110&cortando)
			{
				playerIn.func_71034_by();
			}
         }
      }
	public void func_77615_a(ItemStack sierra, World worldIn, EntityPlayer playerIn, int timeLeft)
	{
		// Integer division turns ticks held into whole seconds, which is the fuel cost; for
		// example, 1000-timeLeft=95 ticks gives 4.
		int tick = ((1000-timeLeft)/20);
    	if (!worldIn.field_72995_K)
    	{
			boolean cortando = getBooleantag(sierra,"cortando");
			int municion = getInttag(sierra,"municion");
			boolean reload = getBooleantag(sierra,"reload");
			boolean habilitado = true;
			// Fuel is charged only when no reload is pending, and a negative result is clamped to
			// 0 on the next line. For example, fuel 3 held for 100 ticks (5 s) gives -2, which
			// becomes 0.
			if(municion>0&!reload){municion = municion-tick; setInttag(sierra,"municion",municion);habilitado = false;}
			if(municion<0){municion = 0; setInttag(sierra,"municion",municion);}
			// This uses the local reload value read above, so a reload armed here cannot trigger
			// the refuel block in the same call; the fuel is swapped on the next release.
			if(municion<1&!reload)
			{
				if (playerIn.field_71071_by.func_146028_b(TaldaTroItems.suspensionderedstoneActivada)){setBooleantag(sierra,"reload",true);habilitado = false;}
				else{ 
					chat.chatda(playerIn, "this chainsaw requires suspensionderedstoneActivada as fuel");
					}
			}
			// Refueling needs timeLeft<998, which means holding for more than 2 ticks. reload is
			// cleared even when no fuel item is found, so the next empty release arms it again.
			if (municion<1&reload&timeLeft<998)
			{
				if (playerIn.field_71071_by.func_146028_b(TaldaTroItems.suspensionderedstoneActivada))
				{
					playerIn.field_71071_by.func_146026_a(TaldaTroItems.suspensionderedstoneActivada);
					// One fuel item is removed and one vanilla item is added back, then fuel is
					// set to 256, the same figure intializarSierra stores as the maximum.
					playerIn.field_71071_by.func_70441_a(new ItemStack(Items.field_151069_bo, 1, 0)); 
					setInttag(sierra,"municion",256); 
				}
				else{
					chat.chatda(playerIn, "this chainsaw requires suspensionderedstoneActivada as fuel");
					}
				setBooleantag(sierra,"reload",false);
				habilitado = false;
			}
		setBooleantag(sierra,"cortando",false);
                 
    	}
	}
	public ItemStack func_77654_b(ItemStack sierra, World worldIn, EntityPlayer playerIn)
    {
        // Runs if the full 1000-tick use elapses without a release; it clears the running and
        // cutting flags and charges no fuel itself.
        setBooleantag(sierra,"encendida",false);
		setBooleantag(sierra,"cortando",false);
		return sierra;
    }
	public static BlockPos coordenadaDeBlockeEnFocol_blockpos(World world,EntityPlayer steve,int distancia)
	{
		// esta obtiene la coordenada del bloque a la que se esta mirando.
		int bx=0;
		int by=0;
		int bz=0;
		
		BlockPos b = null;
		int metab = 6;
		
		int sx = (int) steve.field_70165_t;
		int sy = (int) steve.field_70163_u;
		int sz = (int) steve.field_70161_v;
		
		// Ray-traces up to distancia blocks from the client's view entity, not from steve, with
		// partial tick 1, so it needs the client Minecraft instance. It returns the hit block
		// position, or null when the trace returns null.
		MovingObjectPosition mop = Minecraft.func_71410_x().func_175606_aa().func_174822_a(distancia, 1F);	
		if (mop!=null)
		{
		
			b = mop.func_178782_a();
			bx = b.func_177958_n(); 
			by = b.func_177956_o(); 
			bz = b.func_177952_p();
			
		}
		EnumFacing sid = mop != null ? mop.field_178784_b : null;
		return b;
	}

	public int func_77626_a(ItemStack stack)
    {
        // 1000 is the duration that every tick formula in this class subtracts from.
        return 1000;
    }

    /**
     * returns the action that specifies what animation to play when the items is being used
     */
   
	public EnumAction func_77661_b(ItemStack stack)
    {
        return EnumAction.NONE;
    }

    public String func_77667_c(ItemStack stack)
    {
		String name = "sierraMercenaria";

        return name;
    }
    
    @SideOnly(Side.CLIENT)
    public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems)
    {
        // Offers a single creative stack with metadata 1.
        subItems.add(new ItemStack(itemIn, 1, 1));
    }
    
    public int func_77619_b()
    {
        return 1;
    }
    public static int altura(World worldIn, BlockPos pos)
    {
    	int altura = 0;
    	int hojas = 0;
    	
    	BlockPos dpos = pos.func_177982_a(0, 1, 0);
    	
		boolean habilitado = true;
		worldIn.func_175672_r(dpos);
    	return altura;
    }

	@Override
	public void func_77622_d(ItemStack sierra, World worldIn, EntityPlayer playerIn) {
		// Crafting writes the full default tag set, so a crafted saw starts with 0 fuel and must
		// go through a reload before it runs.
		intializarSierra(sierra,playerIn);
	}
	public static void intializarSierra(ItemStack sierra,EntityPlayer playerIn)
	{
		setInttag(sierra,"tipodisparo",1);
		setInttag(sierra,"tipodisparomin",1);
		setInttag(sierra,"tipodisparomax",1);
		setInttag (sierra,"municion",0);
		setInttag (sierra,"municionmaxima",256);
		setInttag (sierra,"ticksMaximos",0);
		setInttag (sierra,"ticksnesesarios",0);
		
		setBooleantag(sierra,"encendida",false);
		setBooleantag(sierra,"cortando",false);
		setBooleantag(sierra,"reload",false);
		setBooleantag(sierra,"shoot",false);
		setBooleantag(sierra,"unload",false);
		setBooleantag(sierra,"enable",true);
		
		setBooleantag(sierra,"inicializado",true);
	}
	
		public static float getFloattag(ItemStack item,String tag)
		{
			float ex = 0;
			NBTTagCompound etiquetas = item.func_77978_p();
			// A stack without a tag compound gets an empty one attached and returns the sentinel
			// 999.9F; later reads then see the compound and get 0F for any missing key.
			if (etiquetas == null)
			{
				etiquetas = new NBTTagCompound();
				item.func_77982_d(etiquetas);
				return 999.9F;
			}
			ex = etiquetas.func_74760_g(tag);
			return ex;		
		}
		
		public static void setFloattag(ItemStack item,String tag,float value)
		{
			NBTTagCompound etiquetas = item.func_77978_p();
			if (etiquetas == null)
			{
				etiquetas = new NBTTagCompound();
			}
			etiquetas.func_74776_a(tag,value);
			
			item.func_77982_d(etiquetas);		
		}
		
		public static int getInttag(ItemStack item,String tag)
		{
			int ex = 0;
			NBTTagCompound etiquetas = item.func_77978_p();
			// Same sentinel scheme, but 9999 is returned only when this is the first read on an
			// untagged stack. getModel, onUsingTick and func_77615_a read cortando first, which
			// attaches the compound, so municion then reads 0; the tooltip reads municion first
			// and shows 9999.
			if (etiquetas == null)
			{
				etiquetas = new NBTTagCompound();
				item.func_77982_d(etiquetas);
				return 9999;
			}
			ex = etiquetas.func_74762_e(tag);
			return ex;		
		}
		
		public static void setInttag(ItemStack item,String tag,int value)
		{
			NBTTagCompound etiquetas = item.func_77978_p();
			if (etiquetas == null)
			{
				// When no compound exists, the setters create a fresh one and put it on the stack
				// after writing.
				etiquetas = new NBTTagCompound();
			}
			etiquetas.func_74768_a(tag,value);
			
			item.func_77982_d(etiquetas);		
		}
		
		public static Boolean getBooleantag(ItemStack item,String tag)
		{
			NBTTagCompound etiquetas = item.func_77978_p();
			if (etiquetas == null)
			{
				etiquetas = new NBTTagCompound();
				item.func_77982_d(etiquetas);
				return false;
			}
			boolean ex = etiquetas.func_74767_n(tag);
			return ex;		
		}
		
		public static void setBooleantag(ItemStack item,String tag,boolean value)
		{
			NBTTagCompound etiquetas = item.func_77978_p();
			if (etiquetas == null)
			{
				etiquetas = new NBTTagCompound();
			}
			etiquetas.func_74757_a(tag, value);
			item.func_77982_d(etiquetas);		
		}
		
		@Override
		 public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
		       // Compares util's reading of a numerodeserie tag on both stacks; equal serial
		       // numbers suppress the re-equip animation, so rewriting fuel tags on the same saw
		       // does not replay it.
		       int oldStackSN = util.getInttag(oldStack,"numerodeserie");
		       int newStackSN = util.getInttag(newStack,"numerodeserie");
		       if (oldStackSN==newStackSN)
		       {
		          return false;
		       }

		       return true;
		}
		@SideOnly(Side.CLIENT)
		public void func_77624_a(ItemStack sierra, EntityPlayer playerIn, List list, boolean aBoolean) {
			// On an untagged stack this is the first read, so the tooltip line shows 9999.
			int municion = getInttag(sierra,"municion");
			String lore = "municion="+municion;
			String lore0 = "Hold RigthClick to Shear trees";
			String lore1 = "usa Suspension de redstone activada como combustible";
			list.add(lore);
			list.add(lore0);
			list.add(lore1);
			
			
		}
}
