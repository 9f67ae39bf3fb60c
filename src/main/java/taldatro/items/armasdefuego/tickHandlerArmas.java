/*
 * Forge event handlers for the mod. Two static counters advance on every server-tick and
 * render-tick event and are read through the static getters. Living entities get an
 * ExtendedPropertiesMercenary instance attached as they are constructed, and zombies and ocelots
 * add random extra items to their drops. A player entity entering a world prints the world's
 * func_175659_aa value to standard output. The instance methods run only once an instance is
 * registered with the bus that delivers each event type, while the counters are static and shared
 * by all instances.
 */
package taldatro.items.armasdefuego;

import taldatro.Mercenary;
import taldatro.entidades.ExtendedPropertiesMercenary;
import taldatro.entidades.hostiles.akCreeper;
import taldatro.entidades.hostiles.zombieMercenario;
import taldatro.items.TaldaTroItems;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.monster.EntityPigZombie;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityOcelot;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class tickHandlerArmas{
    /**
     * There is no phase check, so both the start and end events of each frame increment
     * renderTick; serverTick behaves the same for ServerTickEvent. Either int wraps to negative
     * after Integer.MAX_VALUE increments.
     */
    private static int renderTick = 0;
    private static int serverTick = 0;
    @SuppressWarnings("unused")
    private static final String NBT_KEY = "badores.firstjoin";
    
    /**
     * Because the counters are static, two registered handler instances would both add to the same
     * value these getters return.
     */
    public static int getRenderTick() {
        return renderTick;
    }

    public static int getServerTick() {
        return serverTick;
    }
    
	@SubscribeEvent
    public void onEntityConstructing(EntityEvent.EntityConstructing event)
    {
    	// EntityLivingBase covers players as well as mobs; other code must look the properties up
    	// by exactly this string key.
    	if (event.entity instanceof EntityLivingBase)
    	{
    		event.entity.registerExtendedProperties("ExtendedPropertiesMercenary",new ExtendedPropertiesMercenary());
    	}
    }
	
	@SubscribeEvent
	public void onEntityDrop(LivingDropsEvent event){
       // instanceof also matches subclasses of EntityZombie. Each seed has its own roll, so one
       // death can add several. Math.random()*500 truncates to 0..499 and only 499 passes > 498, a
       // 1 in 500 chance. The next two rolls are 1 in 1000 and the last is 1 in 10000.
       if (event.entity instanceof EntityZombie){
    	int R = (int)(Math.random()*500);
		if(R> 498)event.drops.add(new EntityItem(event.entity.field_70170_p, event.entity.field_70165_t, event.entity.field_70163_u, event.entity.field_70161_v, new ItemStack(TaldaTroItems.hierbaVerdeSemilla, 1)));
		R = (int)(Math.random()*1000);
		if(R> 998)event.drops.add(new EntityItem(event.entity.field_70170_p, event.entity.field_70165_t, event.entity.field_70163_u, event.entity.field_70161_v, new ItemStack(TaldaTroItems.hierbaRojaSemilla, 1)));
		R = (int)(Math.random()*1000);
		if(R> 998)event.drops.add(new EntityItem(event.entity.field_70170_p, event.entity.field_70165_t, event.entity.field_70163_u, event.entity.field_70161_v, new ItemStack(TaldaTroItems.hierbaAzulSemilla, 1)));
		R = (int)(Math.random()*10000);
		if(R>9998)event.drops.add(new EntityItem(event.entity.field_70170_p, event.entity.field_70165_t, event.entity.field_70163_u, event.entity.field_70161_v, new ItemStack(TaldaTroItems.hierbaAmarillaSemilla, 1)));
    }
       if (event.entity instanceof EntityOcelot){
    	         	// The roll is 0..9 and values 6 to 9 pass, so an ocelot adds the item 4 times
    	         	// in 10.
    	         	int R = (int)(Math.random()*10);
                		if(R>5)event.drops.add(new EntityItem(event.entity.field_70170_p, event.entity.field_70165_t, event.entity.field_70163_u, event.entity.field_70161_v, new ItemStack(Items.field_179558_bo, 1)));
       }
	}
	
	@SubscribeEvent
	public void onPlayerToss(ItemTossEvent event){
		boolean disable=false;
		boolean enable=true;
		if(disable & event.entity instanceof EntityItem)
		{
			EntityItem itm=(EntityItem)event.entity;
			ItemStack stack=itm.func_92059_d();
			if(stack!=null && stack.func_77973_b()==TaldaTroItems.hierroAlrojo)
			{
				int stackSize=stack.field_77994_a;
			}
		}
	}
	
	@SubscribeEvent
	public void onEntityReplace(LivingSpawnEvent event){
		boolean disable=false;
		boolean enable=true;
		
		if(disable & (Object) event.entity instanceof EntityCreeper){
			int R = (int)(Math.random()*100);
			if (R > 1000 && !event.entity.field_70170_p.field_72995_K){
				akCreeper akcreep = new akCreeper(event.entity.field_70170_p);
				akcreep.func_70107_b(event.entity.field_70165_t, event.entity.field_70163_u, event.entity.field_70161_v);
				event.entity.field_70170_p.func_72838_d(akcreep);
				event.entity.func_70106_y();
			}
		}
		
		if(disable & (event.entity instanceof EntityZombie)){
			int R = (int)(Math.random()*100);
			if (R <  6 && !event.entity.field_70170_p.field_72995_K & Mercenary.getZombieR() && (!(event.entity instanceof zombieMercenario) & !((Object)event.entity instanceof EntityPigZombie))){
				zombieMercenario zombieMercenario1 = new zombieMercenario(event.entity.field_70170_p);
				zombieMercenario1.func_70107_b(event.entity.field_70165_t, event.entity.field_70163_u, event.entity.field_70161_v);
				event.entity.field_70170_p.func_72838_d(zombieMercenario1);
				event.entity.func_70106_y();
			}
		}
	}
	
	@SubscribeEvent
	public void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event){
		
	}
	
	@SubscribeEvent
	public void onEntityJoinToWorld(EntityJoinWorldEvent event){
		boolean disable=false;
		boolean enable=true;
		
		  // enable is always true here, so each player entity joining a world prints nine blank
		  // lines and the dif= line. This event can fire for both client and server worlds and
		  // again when a player entity is re-added.
		  if(enable & event.entity instanceof EntityPlayer) {
			  
              World worldIn=event.entity.func_130014_f_();
              System.out.println("\n\n\n\n\n\n\n\n\n");
		      System.out.println("dif="+worldIn.func_175659_aa());  
		   }
		
	}
	
	@SubscribeEvent
	public void onPlayerTick(TickEvent.PlayerTickEvent event) {
	
	}
	
	@SubscribeEvent
	public void onServerTick(TickEvent.ServerTickEvent event) {
	        serverTick ++;
	}
	
	@SubscribeEvent
    public void onRenderTick(TickEvent.RenderTickEvent event) {
        renderTick ++;
    }
	
	@SubscribeEvent
    public void onWorldTick(TickEvent.WorldTickEvent event) {

    }

	/**
	 * bullet must be non-null, since func_70005_c_ is called on it after the six func_176223_P
	 * calls; worldIn, shootingEntity and pos are not read here.
	 */
	public static void blanco(World worldIn,Entity shootingEntity, Entity bullet, BlockPos pos) {
		 TaldaTroItems.blancoZombye00.func_176223_P();
		 TaldaTroItems.blancoZombye01.func_176223_P();
		 TaldaTroItems.blancoNinoRata00.func_176223_P();
		 TaldaTroItems.blancoNinoRata01.func_176223_P();
		 TaldaTroItems.blancoAldeano00.func_176223_P();
		 TaldaTroItems.blancoAldeano01.func_176223_P();
		 bullet.func_70005_c_();
	}

}
