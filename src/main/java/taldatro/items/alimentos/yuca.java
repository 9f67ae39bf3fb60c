/*
 * An item stacking to 64 that, when used on the top face of a qualifying block, places
 * TaldaTroBlocks.yuca_blocke's default state above that block and uses up one item. Right-clicking
 * it in the air returns the stack unchanged. Hitting an entity calls func_70110_aj on the target
 * and damages the stack by one.
 */
package taldatro.items.alimentos;

import java.util.List;

import taldatro.Mercenary;
import taldatro.blocks.TaldaTroBlocks;

import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class yuca extends Item {

	public yuca() {
		String name = "yuca";
		this.func_77655_b("modmercenario" + "_" + name);
		GameRegistry.registerItem(this, name);
		this.func_77637_a(Mercenary.alimentos);
		this.field_77777_bU = 64;
	}

	/**
	 * Returns the same model location whatever stack, player or remaining use time is passed in.
	 */
	public ModelResourceLocation getModel(ItemStack yuca, EntityPlayer playerIn, int useRemaining) {
        ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:alimentos/yuca", "inventory");
        return modelresourcelocation;
	}

    public String func_77667_c(ItemStack stack)
    {
        return "yuca";
    }

	   @SideOnly(Side.CLIENT)
	   public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems)
	    {
	        subItems.add(new ItemStack(itemIn, 1, 0));
	    }
    
    // plants a yuca block on top of farmland
    public boolean func_180614_a(ItemStack stack, EntityPlayer playerIn, World worldIn, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ)
    {
    	// The checks run in order: metadata must be 0, the clicked face must be UP, and the player
    	// must be allowed to edit the neighbouring position before the world is inspected.
    	if (stack.func_77960_j() != 0){
            return false;
        }else if (side != EnumFacing.UP){
            return false;
        }
        else if (!playerIn.func_175151_a(pos.func_177972_a(side), side, stack)){
            return false;
        }
        else
        {
            // & evaluates both sides: the clicked block must be Blocks.field_150458_ak and the
            // position directly above must be air.
            if ((worldIn.func_180495_p(pos).func_177230_c() == Blocks.field_150458_ak) & worldIn.func_175623_d(pos.func_177984_a())){
                worldIn.func_175656_a(pos.func_177984_a(), TaldaTroBlocks.yuca_blocke.func_176223_P());
                --stack.field_77994_a;
                return true;
            }
            
        }
        // Reached when the block check fails, so nothing is placed and the stack is unchanged.
        return false; 	
    }

    public ItemStack func_77659_a(ItemStack itemStackIn, World worldIn, EntityPlayer playerIn){
        return itemStackIn;
    }
	
	public boolean onEntitySwing(EntityLivingBase entityLiving, ItemStack camael){
		return false;
	}		
    
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        target.func_70110_aj();
        // The stack loses one point of durability per hit, and the method always returns true.
        stack.func_77972_a(1, attacker);
        return true;
    }
}
