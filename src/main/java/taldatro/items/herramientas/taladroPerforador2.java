/*
 * Implements a drill item that bores a hole where the player is looking. Right-click starts a
 * 40-tick use shown with the bow pose, and getModel shows the running model while the use is in
 * progress. When the use runs its full 40 ticks, func_77654_b ray-traces 20 blocks on the server
 * through util.vectordeImpacto and spawns an agujero_entity at the hit, passing the player's yaw
 * and pitch. Releasing early spawns nothing, since func_77615_a only computes a local value.
 */
package taldatro.items.herramientas;

import java.util.List;

import taldatro.Mercenary;
import taldatro.entidades.explosivas.agujero_entity;
import taldatro.utilidades.util;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class taladroPerforador2 extends Item {
	public taladroPerforador2 ()
	{
		String name = "taladroPerforador";
		this.func_77655_b("modmercenario_" + name);
		GameRegistry.registerItem(this, name);
		this.func_77637_a(Mercenary.herramientas);
		this.func_77627_a(false);
		this.field_77777_bU = 1;
		this.func_77656_e(0);
	}
    
    public ModelResourceLocation getModel(ItemStack taladro, EntityPlayer playerIn, int useRemaining)
    {
        ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:suspensionderedstone", "inventory");
		// useRemaining 40 gives tick 0, and useRemaining 0 gives tick 40, which is folded to 0;
		// both show the idle model, and every value in between shows the running one.
		int tick = 40-useRemaining;
		if (tick==40){tick=0;}
		switch(tick)
			{
				case 0:   modelresourcelocation = new ModelResourceLocation("modmercenario:herramientas/taladroperforeador/taladroMercenarioPerforador", "inventory");break;
				default:   modelresourcelocation = new ModelResourceLocation("modmercenario:herramientas/taladroperforeador/taladroMercenarioPerforador_encendido", "inventory");break;
			}
        return modelresourcelocation;        
    }
	

	public ItemStack func_77659_a(ItemStack taladro, World worldIn, EntityPlayer playerIn)
    {
    	// Starts the hold with the 40-tick duration from func_77626_a.
    	playerIn.func_71008_a(taladro, this.func_77626_a(taladro));
		return taladro;
    }
	
	public static void disparo(ItemStack taladro,EntityPlayer playerIn, World worldIn)
	{
	}
		
	
	public void onUsingTick(ItemStack taladro, EntityPlayer playerIn, int count)
	{
		// This subtracts from 1000 although the duration is 40, so count runs down from 40 and
		// tick stays between 960 and 999; the gate still fires every fifth tick, for example at
		// 960 and 965.
		int tick = 1000-count;
        if (tick%5 == 0)
        {
        	World worldIn = playerIn.func_130014_f_();
			
			if (!worldIn.field_72995_K&false)
        	{
				disparo(taladro,playerIn,worldIn);
				
				//esto apunta al vector de impacto
				MovingObjectPosition impact = util.vectordeImpacto(worldIn, playerIn, 20);	
				if (impact!=null)
				{
					Vec3 vec3 = new Vec3(impact.field_72307_f.field_72450_a, impact.field_72307_f.field_72448_b, impact.field_72307_f.field_72449_c);
					EnumFacing side = impact.field_178784_b; 
					side.func_176745_a();
				     
				    double x = playerIn.field_70165_t;
			        double y = playerIn.field_70163_u;
			        double z = playerIn.field_70161_v;
			        float yaw = playerIn.func_70079_am();
			        float pitch = playerIn.field_70125_A;
			        
					
			         // These are the offsets from the player's feet to the hit point, and d3 is
			         // their horizontal length.
			         double d0 = vec3.field_72450_a - playerIn.field_70165_t;
			         double d1 = vec3.field_72448_b - playerIn.field_70163_u;
			         double d2 = vec3.field_72449_c - playerIn.field_70161_v;
			         double d3 = (double)MathHelper.func_76133_a(d0 * d0 + d2 * d2);

			         // The 1.0E-7 guard skips the angle math when the hit lies straight above or
			         // below, where d1/d3 would divide by almost zero.
			         if (d3 >= 1.0E-7D)
			         {
			             float f2 = (float)(Math.atan2(d2, d0) * 180.0D / Math.PI) - 90.0F;
			             float f3 = (float)(Math.tan(d1 / d3) * 180.0D / Math.PI);
			             // Pitch is the negated elevation angle in degrees, because Minecraft
			             // pitch is negative when looking up; for example, a hit 1 block up and 1
			             // block away horizontally gives -45.
			             float f4 = (float)(Math.atan(d1 / d3) * -1D * 180.0D / Math.PI);
			             pitch = f4;
			        }
					
			        // Keeps x, y, z and yaw and replaces only the pitch, turning the player's aim
			        // toward the hit.
			        playerIn.func_70080_a(x, y, z, yaw, pitch);
			        
				}
        	}
			
         }
      }
	public void func_77615_a(ItemStack taladro, World worldIn, EntityPlayer playerIn, int timeLeft)
	{
		// Only derives ticks held in steps of five; this method changes nothing in the world.
		int tick = ((40-timeLeft)/5);
	}
	public ItemStack func_77654_b(ItemStack taladro, World worldIn, EntityPlayer playerIn)
    {
		// Runs only on the server, so the hole entity is created where it is simulated.
		if (!worldIn.field_72995_K){
		MovingObjectPosition impact = util.vectordeImpacto(worldIn, playerIn, 20);	
		if (impact!=null)
		{
		Vec3 vec3 = new Vec3(impact.field_72307_f.field_72450_a, impact.field_72307_f.field_72448_b, impact.field_72307_f.field_72449_c);
		EnumFacing side = impact.field_178784_b; 
		side.func_176745_a();
		
		// The hole receives the whole ray-trace result plus the player's current yaw and pitch.
		agujero_entity agujero = new agujero_entity(worldIn,impact,playerIn.func_70079_am(),playerIn.field_70125_A);
        
        worldIn.func_72838_d(agujero);
        }
		}
		return taladro;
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
		
		// Ray-traces up to distancia blocks from the client view entity, so it needs the client
		// Minecraft instance; it returns the hit block position, or null when the trace returns
		// null.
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
        // 40 ticks, two seconds of holding, must pass before func_77654_b drills.
        return 40;
    }

    /**
     * returns the action that specifies what animation to play when the items is being used
     */
   
	public EnumAction func_77661_b(ItemStack stack)
    {
        return EnumAction.BOW;
    }

    public String func_77667_c(ItemStack stack)
    {
		String name = "taladroMercenario";

        return name;
    }
    
    @SideOnly(Side.CLIENT)
    public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems)
    {
        // Offers one creative stack with metadata 0.
        subItems.add(new ItemStack(itemIn, 1, 0));
    }
    
		@SideOnly(Side.CLIENT)
		public void func_77624_a(ItemStack taladro, EntityPlayer playerIn, List list, boolean aBoolean) {
			String lore;
			lore = "Hold RigthClick to extinguish fire";
			
			list.add(lore);
			
			
		}
}
