/*
 * A test item that keeps its state on the stack, as NBT tags plus a two-slot inventory stored
 * under "Items". While the item is held in use, onUsingTick steps slot 0's "texturajson" tag every
 * fifth tick on the server. getModel reads that same tag to choose one of six inventory models, so
 * the shown model cycles during use. intialize seeds all tags and both stored stacks; it runs from
 * func_77622_d, and from onEntitySwing when "inicializado" is false. disparo and corregirAim are
 * separate helpers that spawn a grenade entity and turn a shooter toward a target.
 */
package taldatro.items.prueba;

import java.util.List;

import taldatro.Mercenary;
import taldatro.items.TaldaTroItems;
import taldatro.items.armasdefuego.cargadormf9x.cargadorFM9X;
import taldatro.items.armasdefuego.granadas.granadaMercenariaExplosiva_entity;
import taldatro.utilidades.ObjetoObjetivo;
import taldatro.utilidades.chat;
import taldatro.utilidades.util;

import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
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
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

public class prueba extends Item {
	
	/**
	 * These live on the item instance, not in NBT, so one pair of targets is shared by every stack
	 * of this item. objetivo00 is made on the first server-side func_77659_a call, objetivo01 on
	 * the first server-side swing, and neither is ever cleared.
	 */
	private ObjetoObjetivo objetivo00 = null;
	private ObjetoObjetivo objetivo01 = null;
	
	public prueba() {
		
    	String name = "prueba";
    	this.func_77655_b("modmercenario_" + name);
    	// Registration runs inside the constructor, so the item must be constructed only once.
    	GameRegistry.registerItem(this, name);
    	this.func_77637_a(Mercenary.herramientas);
    	this.func_77627_a(true);
    	
        this.field_77777_bU = 1;
    }
	
	 /**
	  * Returning false keeps the player from dropping the stack.
	  */
	 public boolean onDroppedByPlayer(final ItemStack item, final EntityPlayer player) {
	        return false;
	  }
	
	public void func_77663_a(ItemStack prueba1,World worldIn, Entity entityIn, int itemSlot, boolean isSelected){ 
		
	}
	
	/**
	 * The model depends only on slot 0's "texturajson": 1 to 5 map to prueba01 to prueba05, and
	 * any other value, or an empty slot 0 (which leaves it at 0), gives prueba00.
	 */
	public ModelResourceLocation getModel(ItemStack prueba1, EntityPlayer playerIn, int useRemaining) { 
		
		ModelResourceLocation ubicacionModeloparaSacar = new ModelResourceLocation("modmercenario:"+ "prueba/prueba00","inventory");
		
		int  tick  =   1000 -useRemaining;
		if( useRemaining==0 ) tick=0;
		int ciclo = 8;
		int texturajson = 0;
		
		// readItems always returns a two-element array, so indexing slot 0 is safe even when the
		// stack has no NBT.
		ItemStack[] Items = readItems(prueba1);
		if( Items[0]!=null ) texturajson = util.getInttag(Items[0], "texturajson");
        
        switch (texturajson) {
            case 1: ubicacionModeloparaSacar = new ModelResourceLocation("modmercenario:"+ "prueba/prueba01","inventory"); break;
            case 2: ubicacionModeloparaSacar = new ModelResourceLocation("modmercenario:"+ "prueba/prueba02","inventory"); break;
            case 3: ubicacionModeloparaSacar = new ModelResourceLocation("modmercenario:"+ "prueba/prueba03","inventory"); break;
            case 4: ubicacionModeloparaSacar = new ModelResourceLocation("modmercenario:"+ "prueba/prueba04","inventory"); break;
            case 5: ubicacionModeloparaSacar = new ModelResourceLocation("modmercenario:"+ "prueba/prueba05","inventory"); break;
            default: ubicacionModeloparaSacar = new ModelResourceLocation("modmercenario:"+ "prueba/prueba00","inventory"); break;
        }
        return ubicacionModeloparaSacar;
	}
	
	public boolean onItemUseFirst(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ) {
		
		chat.chatda(player, "nItemUseFirst");
		// Returning false lets the normal use handling carry on after the chat message.
		return false;
	}
	
		
	public boolean func_180614_a(ItemStack stack, EntityPlayer playerIn, World worldIn, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ) {
		if (side != EnumFacing.UP) chat.chatga(playerIn, "lado de arriba");
		
		
		return false;
	}
	
	/**
	 * Static helper that builds a grenade entity fired by the player, configures it from the
	 * stack's enchantments and a crit roll, plays a sound and spawns it.
	 */
	public static void disparo(ItemStack pistola, EntityPlayer playerIn, World worldIn) {
		
		granadaMercenariaExplosiva_entity granada40mm = new granadaMercenariaExplosiva_entity(worldIn, playerIn, 2.0F );
		
		//Hay o no Critico
        EnchantmentHelper.func_77509_b(playerIn);
	    int spell1 = EnchantmentHelper.func_77517_e(playerIn);
	    
	    // The crit roll is 0 to 19 plus spell1, and a crit needs more than 19. With spell1 = 0 a
	    // crit can never happen; with spell1 = 1 only a roll of 19 crits, so 1 in 20.
	    int R = (int) ( Math.random() * 20 ) + spell1;
	    
	    
	    //Tipos de Municion
        
        int tipomunicion 	= 	getInttag(pistola, "tipomunicion");
        
        Item bala = TaldaTroItems.granadaMercenaria_Standar;
        int cantDeEntidadesAfectadas = 1;
        float damageM = 0F;
        float damageI = 0F;
        float precision = 1F;
        
        tipomunicion = 2;
        switch (tipomunicion) {
        	case 1: damageM = 14F; damageI = 0F; cantDeEntidadesAfectadas = 3; break;
        	case 2: damageM = 14F; damageI = 0F; cantDeEntidadesAfectadas = 3; break;
        	case 3: damageM = 14F; damageI = 0F; cantDeEntidadesAfectadas = 3; break;
        	default: damageM = 14F; damageI = 0F; cantDeEntidadesAfectadas =  0; break;
        }
        
        granada40mm.setTipo(tipomunicion);
        granada40mm.setPrecision(precision);
        granada40mm.setDamage(damageM);
        granada40mm.setDamageI(damageI);
        granada40mm.setCantDamage(cantDeEntidadesAfectadas);
        granada40mm.setArma(pistola);
        granada40mm.setIsOnFire(false);
        
        if (R>19)granada40mm.setIsCritical(true);
        // Doubling happens before the enchantment bonus below. So with level 2 the damage is 14 +
        // 2*0.5 + 0.5 = 15.5, or 28 + 1.5 = 29.5 on a crit.
        if (R>19) granada40mm.setDamage(granada40mm.getDamage() * 2);	

        //Ahora se le ponen los Encantments
        int spell = EnchantmentHelper.func_77506_a( Enchantment.field_77345_t.field_77352_x, pistola);
        if (spell > 0) granada40mm.setDamage((granada40mm.getDamage() + (float)spell * 0.5F + 0.5F));
        
        spell = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, pistola);
        if (spell > 0) granada40mm.setKnockbackStrength(spell);
        
        
        if (EnchantmentHelper.func_77506_a( Enchantment.field_77343_v.field_77352_x, pistola) > 0) granada40mm.setIsOnFire(true);

        worldIn.func_72956_a(playerIn, "modmercenario:pistolaFM92_disparo", 0.4F, 0.4F);
        
        // All settings are applied before the entity is added to the world, so it starts with
        // them.
        worldIn.func_72838_d(granada40mm);
		return;
	}
	
	public boolean func_111207_a(ItemStack stack, EntityPlayer playerIn, EntityLivingBase target){
		// The holder is the shooter, so hitting an entity with this item turns the player to face
		// it.
		corregirAim(playerIn, target);
		return false;
	}
	
	/**
	 * Computes yaw and pitch from the shooter's eye height to the target's eye height. It then
	 * re-applies the shooter's own position with the new angles, so only rotation changes. If the
	 * target is within 1e-7 horizontally, the old angles are kept.
	 */
	private  void corregirAim(Entity shooter, Entity target) {
		if (shooter != null & target != null ) {
			
			
			// Store the initial shooter positions and angle as previous variables.
			double	previous_x		= shooter.field_70165_t,
					previous_y		= shooter.field_70163_u,
					previous_z 		= shooter.field_70161_v;
			float 	previous_yaw	= shooter.func_70079_am(),
					previous_pitch	= shooter.field_70125_A,
					desired_yaw 	= previous_yaw,
					desired_pitch	= previous_pitch;
					
			// Calculate variables needed for shooter angle calculations
			double	delta_x = target.field_70165_t - shooter.field_70165_t,
					desired_y = target.field_70163_u + target.func_70047_e(),
					current_y = shooter.field_70163_u + shooter.func_70047_e(),
					delta_z = target.field_70161_v - shooter.field_70161_v,
					delta_horizontal = MathHelper.func_76133_a(delta_x*delta_x + delta_z*delta_z);
                    
            // So we don't get into tan() issues (and thus practical singularities), create an epsilon of an acceptable range...
            double  epsilon = 1e-7;
            
            //If the difference is acceptable, then calculate the required shooter angles.
			if (delta_horizontal >= epsilon) {
                // The shooter's reference height is lowered by 0.1 before the angles are derived,
                // which slightly raises the computed aim.
                current_y -= 0.1F;
				// Worked yaw: target 10 along +z gives atan2(10,0) = 90, minus 90 = 0. Target 10
				// along +x gives 0 - 90 = -90.
				desired_yaw = (float) (Math.atan2(delta_z,delta_x)*180.0000/Math.PI) - 90.0F;
				float e1 = (float) (Math.tan( (desired_y - current_y) / delta_horizontal)*180.0000/Math.PI) ;
				float e2 = (float) (Math.atan( (desired_y - current_y) / delta_horizontal)*-1.0000*180.0000/Math.PI);
				
				// Worked pitch: an eye-height gap of 1.1 over 10 horizontally gives atan(0.11),
				// about 6.28 degrees, which is negated to -6.28.
				desired_pitch	= (float) (Math.atan( (desired_y - current_y) / delta_horizontal)*-1.0000*180.0000/Math.PI);
			}
			
			
			// The position passed back is the one stored at the start, so the shooter does not
			// move.
			shooter.func_70080_a(previous_x, previous_y , previous_z, desired_yaw, desired_pitch);
			
        }
	}
	
	public float gradosAradianes(float x) {
		// For example, 180 becomes π, about 3.1416.
		return (float) (x * Math.PI / 180D);
	}
	

	public float radianesAgrados(float x) {
		return (float) (x*180F / Math.PI);
	}
	
	public ItemStack func_77659_a(ItemStack prueba1, World worldIn, EntityPlayer playerIn) //Click Derecho
	{
		if(!worldIn.field_72995_K  & objetivo00 == null ) objetivo00 = new ObjetoObjetivo( worldIn, playerIn, 20, 3);
		
		// Starts using the stack for func_77626_a's 1000 ticks. The count that onUsingTick
		// receives starts from this value.
		playerIn.func_71008_a(prueba1, this.func_77626_a(prueba1));
		return prueba1;
	}
	
	/**
	 * Initialises the stack on the first swing. On the server it also creates objetivo01 once and
	 * prints both shared targets to standard output.
	 */
	public boolean onEntitySwing(EntityLivingBase entityLiving, ItemStack prueba1) 
    {
		// Only players are handled; any other swinging entity keeps the normal swing.
		if (!(entityLiving instanceof EntityPlayer)) return false;
		EntityPlayer playerIn = (EntityPlayer) entityLiving;
		World worldIn = entityLiving.func_130014_f_();
		boolean inicializado = util.getBooleantag(prueba1, "inicializado");
		
		if( !inicializado ) intialize(prueba1);
		
		if(!worldIn.field_72995_K )
		{
		
			if(  objetivo01 == null  ) objetivo01 = new ObjetoObjetivo( worldIn, playerIn, 20, 3);
			if(  objetivo00 != null )
			{
				System.out.println("\n\n\n\n\n ### objetivo00 =");
				objetivo00.mostrar();
			}
			if(  objetivo01 != null )
			{
				System.out.println("\n\n\n\n\n ### objetivo01 =");
				objetivo01.mostrar();
			}
		}
		return true;
    }
	
	/**
	 * Draws one yellow line strip between two points. Adding 0.5 to x and z puts each end at its
	 * block's centre, and -0.01 on y keeps the line just under the given height. It uses
	 * immediate-mode GL, so it needs a current GL context.
	 */
	private void drawLineWithGL(Vec3 blockA, Vec3 blockB) 
	{ 

	    int distance = Math.round((float) blockA.func_72438_d(blockB) + 0.2F);

        
        GL11.glColor3f(1.0F, 1.0F, 0.0F);  
        
        float oz = blockA.field_72450_a - blockB.field_72450_a ==0?0:-0.0625f ;
        float ox = blockA.field_72449_c - blockB.field_72449_c ==0?0:0.0625f ;

	    GL11.glBegin(GL11.GL_LINE_STRIP);
		GL11.glVertex3d( blockA.field_72450_a+0.5D,       blockA.field_72448_b-.01D, blockA.field_72449_c+0.5D       );
		GL11.glVertex3d( blockB.field_72450_a+0.5D,       blockB.field_72448_b-.01D, blockB.field_72449_c+0.5D       );
		GL11.glEnd(); 

    }
	
	public void onUsingTick( ItemStack prueba1,EntityPlayer playerIn, int count ) // Activiacion continua por click derecho
	{
		// tick counts up from 0 as count falls from 1000. For example, count 995 gives tick 5,
		// which triggers a step.
		int tick = (1000 - (count));
		int ciclo = 8;
		
		
		World worldIn = playerIn.func_130014_f_() ;
		// Every fifth tick on the server, texturajson advances 0,1,...,5 and then wraps to 0, so a
		// full cycle takes 30 ticks.
		if(!worldIn.field_72995_K & tick%5==0 )
		{
			ItemStack[] Items = readItems(prueba1);
			
			// Aumenta la textura	
			if( Items[0]!=null )
			{
				int texturajson =  util.getInttag(Items[0], "texturajson");
				if(++texturajson>5) texturajson=0;
				util.setInttag(Items[0], "texturajson", texturajson);
				// readItems builds new stacks from NBT, so the edited slot 0 is lost unless it is
				// written back here.
				writeItems(prueba1, Items);
			}
			
		}
	}
	
	
	public void func_77615_a(ItemStack prueba1,World worldIn,EntityPlayer playerIn,int timeLeft) // al Soltar click derecho
	{
		int tick = (1000 - (timeLeft));
		int ciclo = 8;
		
		if(!worldIn.field_72995_K ) {}
		
		if(!worldIn.field_72995_K ) 	
		{
			// Pitch is 1/(r*0.4+1.2)+0.5 with r in [0,1). That is 1.333 at r = 0 and falls toward
			// 1.125 as r nears 1.
			playerIn.func_85030_a("random.bow", 1.0F, 1.0F / (field_77697_d.nextFloat() * 0.4F + 1.2F) + 0.5F);
		}
	}
	
	public ItemStack func_77654_b(ItemStack prueba1, World worldIn, EntityPlayer playerIn)  //Cuando el Tiempo se Acaba
    {
		if(!worldIn.field_72995_K ) 
        {
			// Clears "enable" on the server when the use time runs out.
			setBooleantag(prueba1, "enable", false);
		}
		return prueba1;
    }
	
	public int func_77626_a(ItemStack prueba1) 
    {
        // The value 1000 is also hard-coded in getModel, onUsingTick and func_77615_a, so these
        // must change together.
        return 1000;
    }
	
	public EnumAction func_77661_b(ItemStack prueba1)
    {
        return EnumAction.NONE;
    }
	
	public void func_77622_d(ItemStack cargador, World worldIn, EntityPlayer playerIn) 
	{
		// Calls intialize unconditionally, so every call resets all tags and both stored stacks to
		// their defaults.
		intialize(cargador);
	}
	
	public static void intialize(ItemStack prueba1) 
	{
		int mm = 0;
		int tp = 0;
		
		// Metadata 0 to 8 falls into three groups of three: 20/type 1, 32/type 2 and 128/type 3.
		// Any other value gives 0.
		switch(prueba1.func_77960_j() )
		{
			case 0: case 1: case 2: mm =  20; tp = 1; break;
			case 3: case 4: case 5: mm =  32; tp = 2; break;
			case 6: case 7: case 8: mm = 128; tp = 3; break;
			default: mm = 0; break;

		} // define las especificaciones del cargador segun en modelo definido en MetaData
		  
		int m = 0; 
		
		// Within a group, the position picks empty, half or full. For example, metadata 4 gives
		// 32/2 = 16.
		switch(prueba1.func_77960_j() )
		{
			case 0: case 3: case 6: m = 0; break;  	// vacio
			case 1: case 4: case 7: m = (int) (mm/(1F*2F)); break;	// medio
			case 2: case 5: case 8: m = mm; break;		// lleno
			default: m = 0; break;

		} //los carga segun el modelod e cargador
		
		// The tags written below are fixed values and do not depend on the metadata.
		setInttag(prueba1, "itemtick", 0);
		setInttag(prueba1, "texturajson", 0);
		setInttag(prueba1, "municion", 0);
		setInttag(prueba1, "municionmaxima", 20);
		setInttag(prueba1, "municiondisponible", 0);
		setInttag(prueba1, "tipomunicion", 0);
		
		setInttag(prueba1, "tipocargador", 1);
		
		setBooleantag(prueba1, "reload", false);
		setBooleantag(prueba1, "shoot", false);
		setBooleantag(prueba1, "unload", false);
		setBooleantag(prueba1, "enable", false);
		util.setBooleantag(prueba1, "inicializado", true);

		// Slot 0 holds a plain vanilla stack that carries its own texturajson, accion and municion
		// tags. Slot 1 holds a magazine from cargadorFM9X.crearCargador(1, 1, 16).
		ItemStack[] Items1 = new ItemStack[2];
		Items1[0] = new ItemStack(  Items.field_151110_aK,1 ,0 );
	    Items1[1] = cargadorFM9X.crearCargador(1, 1, 16 );
		
		util.setInttag(Items1[0], "texturajson", 0);
		util.setInttag(Items1[0], "accion", 0);
		util.setInttag(Items1[0], "municion", 0);
		
		// Replaces the whole "Items" list, so anything stored there before is dropped.
		writeItems(prueba1, Items1 );
	}
	
	/**
	 * Always returns two slots. Both are null when the stack has no NBT, and a slot missing from
	 * the list stays null.
	 */
	public static ItemStack[] readItems(ItemStack arma)
    {
        final NBTTagCompound compound = arma.func_77978_p();
        final ItemStack[] Items = new ItemStack[2];

        if (compound != null) {
            final NBTTagList tagList = compound.func_150295_c("Items", 10);
            for (int i = 0; i < tagList.func_74745_c(); ++i) {
                final NBTTagCompound tagEntry = tagList.func_150305_b(i);
                // The mask turns the signed byte into 0 to 255, so a Slot of -1 becomes 255 and is
                // skipped by the range check. If two entries share a slot, the later one wins.
                final int slot = tagEntry.func_74771_c("Slot") & 0xFF;
                if (slot >= 0 && slot < Items.length) {
                    Items[slot] = ItemStack.func_77949_a(tagEntry);
                    if (Items[slot] != null) {}
                }
            }
        }
        return Items;
    }
	
	public static void writeItems(final ItemStack arma, final ItemStack[] Items) {
        final NBTTagList tagList = new NBTTagList();
        for (int i = 0; i < Items.length; ++i) {
            // Null slots are left out instead of stored empty, and readItems turns them back into
            // null.
            if (Items[i] != null) {
                final NBTTagCompound tagEntry = new NBTTagCompound();
                tagEntry.func_74774_a("Slot", (byte)i);
                Items[i].func_77955_b(tagEntry);
                tagList.func_74742_a(tagEntry);
            }
        }
        // The stack must already carry a compound, because the one returned by func_77978_p is
        // written into directly.
        final NBTTagCompound compound = arma.func_77978_p();
        compound.func_74782_a("Items", tagList);
        arma.func_77982_d(compound);
    }
	
	public static int getInttag(ItemStack item,String tag)
	{
		NBTTagCompound etiquetas = item.func_77978_p();
		// 9999 is returned only when the stack had no compound at all. In that case an empty one
		// is attached first, so the next call reads from it.
		int ex = 9999;


		if(etiquetas==null){
			item.func_77982_d(etiquetas= new NBTTagCompound());
			return ex;
			}

		ex = etiquetas.func_74762_e(tag);

		return ex;
	}
	
	public static void setInttag(ItemStack item,String tag,int value)
	{
		NBTTagCompound etiquetas = item.func_77978_p();


		// A missing compound is created here and always set back on the stack, so the first write
		// also attaches it.
		if(etiquetas==null) etiquetas= new NBTTagCompound();;

		etiquetas.func_74768_a( tag, value);
		
		item.func_77982_d(etiquetas);

	}
	
	public static Boolean getBooleantag(ItemStack item,String tag)
	{
		NBTTagCompound etiquetas = item.func_77978_p();
		// Returns false when the stack had no compound, attaching an empty one as getInttag does.
		boolean ex = false;


		if(etiquetas==null){
			item.func_77982_d(etiquetas= new NBTTagCompound());
			return ex;
			}

		ex = etiquetas.func_74767_n(tag);

		return ex;
	}
	
	public static void setBooleantag(ItemStack item,String tag,boolean value)
	{
		NBTTagCompound etiquetas = item.func_77978_p();


		if(etiquetas==null) etiquetas= new NBTTagCompound();;

		etiquetas.func_74757_a( tag, value);
		
		item.func_77982_d(etiquetas);

	}
	
	public int func_77619_b() 
	{
        return 1;
    }	
	
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack prueba1, EntityPlayer playerIn, List list, boolean aBoolean)
	{
		String lore = "just for testing propourses";
		list.add(lore);
	}
	
}
