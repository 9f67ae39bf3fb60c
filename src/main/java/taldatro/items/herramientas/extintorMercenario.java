/*
 * A fire-extinguisher item that sprays projectiles while right-click is held. Using it starts a
 * 1000-tick use; onUsingTick derives elapsed ticks from the countdown, spawns a
 * balaExtintor_entity every 5 ticks on the server and ends the use at 100 ticks, after which
 * func_77615_a charges the stack one unit per 5 elapsed ticks. getModel swaps to an active model
 * while the countdown is running, and shouldCauseReequipAnimation compares a "numerodeserie" tag
 * so stack updates do not replay the equip animation.
 */
package taldatro.items.herramientas;

import java.util.List;

import taldatro.Mercenary;
import taldatro.utilidades.util;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class extintorMercenario extends Item {
	public extintorMercenario() {
		String name = "extintorMercenario";
		this.func_77655_b("modmercenario_" + name);
		GameRegistry.registerItem(this, name);
		this.func_77637_a(Mercenary.herramientas);
		this.func_77627_a(false);
		this.field_77777_bU=1;
		// Subtypes are off and the value 150 goes to the inherited setter, which bounds how many
		// charges func_77615_a can apply.
		this.func_77656_e(150);
	}
	
	    public ModelResourceLocation getModel(ItemStack extintor, EntityPlayer playerIn,int useRemaining) {
	      ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:suspensionderedstone", "inventory");
	      
	      
			int tick=1000-useRemaining;
			// When not in use useRemaining is 0, giving tick 1000, which is folded to 0 so the
			// idle model shows; e.g. useRemaining 995 gives tick 5 and the "_act" model.
			if(tick==1000) {
				tick=0;
			}
	      switch (tick) {
	      case 0: modelresourcelocation = new ModelResourceLocation("modmercenario:herramientas/extintor/extintorMercenario", "inventory"); break;
	      default: modelresourcelocation = new ModelResourceLocation("modmercenario:herramientas/extintor/extintorMercenario_act", "inventory"); break;
	      }
	      return modelresourcelocation;
	    }
	public ItemStack func_77659_a(ItemStack extintor, World worldIn, EntityPlayer playerIn){
		playerIn.func_71008_a(extintor, func_77626_a(extintor));
		
		return extintor;
	}
	public static void disparo(ItemStack extintor,EntityPlayer playerIn, World worldIn) {

  		// The projectile carries the stack, precision 1 and zero damage in all three kinds, so it
  		// acts on fire rather than hurting entities.
  		balaExtintor_entity balaExtintora = new balaExtintor_entity(worldIn, playerIn, 10);
  		EnchantmentHelper.func_77509_b(playerIn);


		int spell1 = EnchantmentHelper.func_77517_e(playerIn);
	 	int R =  (int)(Math.random()*20)+spell1;
	 	int cantDeEntidadesAfectadas=0;
		float damageM=0;
		float damageE=0;
		float damageI=0;
		float precision=1;
		balaExtintora.setArma(extintor);
		balaExtintora.setPrecision(precision);
		balaExtintora.setDamage(damageM);
		balaExtintora.setDamageE(damageE);
		balaExtintora.setDamageI(damageI);
		balaExtintora.setCantDamage(cantDeEntidadesAfectadas);
  		worldIn.func_72838_d(balaExtintora);
	
	}
	// Fires every 5 ticks on the server and stops after 100 ticks
	public void onUsingTick(ItemStack extintor, EntityPlayer playerIn, int count) {
		
		// count runs down from 1000, so tick is elapsed ticks: count 995 gives tick 5, a shot;
		// count 997 gives 3, none.
		final int tick=1000-count;
		
		if(tick%5==0) {
		World worldIn = playerIn.func_130014_f_();
			// Only the server spawns the projectile; the client would otherwise create an
			// unsynchronised duplicate.
			if (!worldIn.field_72995_K) {		
				disparo(extintor,playerIn, worldIn);
			}
		}
		if(tick>=100) {
		playerIn.func_71034_by();
		}
	}

	   public void func_77615_a(ItemStack extintor, World worldIn, EntityPlayer playerIn, int timeLeft) {
			// Elapsed ticks divided by 5 approximate shots fired: timeLeft 900 is 100 ticks, so 20
			// units are applied to the stack.
			final int tick=(1000-timeLeft)/5;

		extintor.func_77972_a(tick, playerIn);
		
		
	}

	  public ItemStack func_77654_b(ItemStack extintor, World worldIn, EntityPlayer playerIn) {
        return extintor;
    }

    public static BlockPos coordenadaDeBlockeEnFocol_blockpos(World world, EntityPlayer steve, int distancia) {
		int bx = 0, by = 0, bz = 0;
		BlockPos b = null;
		
		int metab = 6;
		int sx = (int) steve.field_70165_t;
		int sy = (int) steve.field_70163_u;
		int sz = (int) steve.field_70161_v;
		// The ray trace uses the client Minecraft instance's view entity rather than steve, so
		// this works only on the client; it returns the hit block or null when nothing is hit
		// within distancia.
		MovingObjectPosition mop = Minecraft.func_71410_x().func_175606_aa().func_174822_a(distancia, 1.0F);
		if (mop != null) {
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
      // Far longer than the 100 ticks onUsingTick allows, so the cap there ends the use.
      return 1000;
    }

    public EnumAction func_77661_b(ItemStack stack)
    {
      return EnumAction.NONE;
    }
    public String func_77667_c(ItemStack stack) {
       String name="extintorMercenario";
		
		// Every stack gets the same fixed name regardless of metadata.
		return name;
	}
    @Override
	  @SideOnly(Side.CLIENT)
      public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems)
      {
		   // Only the metadata-0 stack appears in the item list.
		   subItems.add(new ItemStack(itemIn, 1, 0));
      }
      @SideOnly(Side.CLIENT)
      public void func_77624_a(ItemStack extintor, EntityPlayer playerIn, List list, boolean aBoolean) {
		  String lore="Hold RigthClick to extinguish fire";
		  list.add(lore);
      }
   
      public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged)
      {
        int oldStackSN = util.getInttag(oldStack, "numerodeserie");
        int newStackSN = util.getInttag(newStack, "numerodeserie");
        // Equal serial tags mean the same tool, so NBT or damage changes during use don't trigger
        // the re-equip animation; differing values mean a swapped stack and the animation plays.
        if(oldStackSN == newStackSN) {
        return false;
        }else {
            return true;
          }
      }
}
