/*
 * Red-hot iron that turns into aceroMercenario when quenched. On the server, a right click aimed
 * at a cauldron with water drops one aceroMercenario and plays a quench sound. It also removes one
 * hot iron from the inventory and lowers the water one level. Every right click then starts a
 * one-tick use. A sneaking swing on the server plays the same sound more quietly.
 */
package taldatro.items.materiales;

import taldatro.Mercenary;
import taldatro.items.TaldaTroItems;

import net.minecraft.block.Block;
import net.minecraft.block.BlockCauldron;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class hierroAlrojo extends Item {

	public static String name = "hierroalrojo";

	public hierroAlrojo() {

		func_77655_b("modmercenario_" + name); // pone en bd y permite registrar
		GameRegistry.registerItem(this, name);

		func_77637_a(Mercenary.materiales); // espacio en creativo

		field_77777_bU = 64;

	}
	
	@Override
	public ItemStack func_77659_a(ItemStack lingote, World worldIn, EntityPlayer playerIn) {
		
		
		// The block looked at, traced from the player's eyes up to 5 blocks away.
		Vec3 ojos = new Vec3(playerIn.field_70165_t, playerIn.field_70163_u + (double)playerIn.func_70047_e(), playerIn.field_70161_v);
		// The look vector at partial tick 1.0, scaled by 5, gives the far end of the trace. The
		// last flag returns the last block without a collision box.
		Vec3 mira = playerIn.func_70676_i(1.0F);
		MovingObjectPosition mov = worldIn.func_147447_a(ojos, ojos.func_72441_c(mira.field_72450_a * 5, mira.field_72448_b * 5, mira.field_72449_c * 5), false, false, true);
		
		if (!worldIn.field_72995_K && mov != null) {
			
			BlockPos pos = mov.func_178782_a();

			EnumFacing sid = mov.field_178784_b;

			IBlockState blkst = worldIn.func_180495_p(pos);

			Block blk = blkst.func_177230_c(); 
			
			Block caldero = Blocks.field_150383_bp;
			IBlockState calderost = caldero.func_176223_P();

			if (blk == caldero) { // enfria el hierro en el caldero y baja un nivel de agua
								
				// A fresh "level" property with range 0 to 3 is used to write the new water level
				// back.
				PropertyInteger LEVEL = PropertyInteger.func_177719_a("level", 0, 3);

				int levelInt = ((Integer) blkst.func_177229_b(BlockCauldron.field_176591_a)).intValue();

		        // Steel is made only when there is water; an empty cauldron gives nothing.
		        if (levelInt > 0) {
		        	
		        	// The steel spawns at the block's lowest corner. For example, a cauldron at
		        	// (10, 64, -3) drops it at 10.0, 64.0, -3.0.
		        	worldIn.func_72838_d(new EntityItem(worldIn, (double)pos.func_177958_n(),(double)pos.func_177956_o(),(double)pos.func_177952_p(), new ItemStack(TaldaTroItems.aceroMercenario, 1 ,0)));
		        	worldIn.func_72956_a(playerIn, "modmercenario:extingir", 1F, 1F);
		        	
		        	// This removes one hot iron from the first matching inventory slot, which is
		        	// not necessarily the held stack.
		        	playerIn.field_71071_by.func_146026_a(TaldaTroItems.hierroAlrojo);
		        	
		        }

		        // The decrement runs even at level 0, and the clamp keeps the level from going
		        // negative. For example, 3 becomes 2, and 0 becomes -1, then 0.
		        if (--levelInt < 0) {
		                
		            levelInt = 0;
		        }
		        
		        // The cauldron is rewritten from its default state with the new level, even when
		        // the level was already 0.
		        worldIn.func_175656_a(pos, calderost.func_177226_a(LEVEL, levelInt));
		       
			}
		}
		
		
        // A use is started on both sides whether or not a cauldron was hit.
        playerIn.func_71008_a(lingote, this.func_77626_a(lingote));
		
		
		
		
		return lingote;
	   
	}
	
	
public boolean onEntitySwing(EntityLivingBase entityLiving, ItemStack lingote) {
		
		
		if (!(entityLiving instanceof EntityPlayer)) return false;
		EntityPlayer playerIn = (EntityPlayer) entityLiving;
		
		World worldIn = entityLiving.func_130014_f_();

		
		// The sound plays only on the server while sneaking; the swing itself always returns
		// false.
		if (!worldIn.field_72995_K & entityLiving.func_70093_af()) { // con esto restringes el evento ser del lado servidor
			
			worldIn.func_72956_a(playerIn, "modmercenario:extingir", 0.8F, 0.8F);
		}
		
		return false;
		
}


	
	@Override
	public void onUsingTick(ItemStack lingote, EntityPlayer playerIn, int count) {
		
		World worldIn = playerIn.func_130014_f_();
		
		if (!worldIn.field_72995_K) {
	
	    
	
		}
		
	}

	@Override
	public void func_77615_a(ItemStack lingote, World worldIn, EntityPlayer playerIn, int timeLeft) {


		int tick = 1000 - timeLeft;
		int ciclo = 8;
		
		if (!worldIn.field_72995_K) {
			
		}
		
	}

	@Override
	public ItemStack func_77654_b(ItemStack lingote, World worldIn, EntityPlayer playerIn){
		
		
		if (!worldIn.field_72995_K) {
			
			
		    			
		}
				
				
		return lingote;
	   
	}
	
    @Override
	public int func_77626_a(ItemStack lingote) {

		
		// A use lasts a single tick.
		return 1;
	}

	@Override
	public EnumAction func_77661_b(ItemStack lingote) {

		
		// No use animation plays.
		return EnumAction.NONE;
	}

}
