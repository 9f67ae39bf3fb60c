/*
 * Herb seed that can only be planted in a flower pot. Using it on a pot with air above turns the
 * pot into the red herb block and spends one seed. Right-clicking in the air and hitting mobs do
 * nothing, and the tooltip states the pot rule.
 */
package taldatro.items.hierbas;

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

public class hierbaRojaSemilla extends Item{
	
    public hierbaRojaSemilla()
    {
		//create the items
		String name = "hierbaRojaSemilla";
    	this.func_77655_b("modmercenario"+"_"+name);
		GameRegistry.registerItem(this, name);
		this.func_77637_a(Mercenary.alimentos);
    	// Up to 64 per stack, set through the field directly.
    	this.field_77777_bU = 64;

    }
	
    public ModelResourceLocation getModel(ItemStack yuca ,EntityPlayer playerIn, int useRemaining) {
    	ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:hierbas/hierbaRojaSemilla", "inventory");
    	
		return modelresourcelocation;
    }
    

    
    @Override
    public String func_77667_c(ItemStack stack)
    {
        // The name drops the "Semilla" suffix and so differs from the registration name.
        String name = "hierbaRoja";
        return name;
    }

    @Override
    @SideOnly(Side.CLIENT)
    
    public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems)
    {
        subItems.add(new ItemStack(itemIn, 1, 0));

    }

    
    @Override
    
    public boolean func_180614_a(ItemStack stack, EntityPlayer playerIn, World worldIn, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ)
    {
   	
    	 // only plants on a flower pot with free space above it
    	 if (worldIn.func_180495_p(pos).func_177230_c() == Blocks.field_150457_bL  & worldIn.func_175623_d(pos.func_177984_a())) {
    		 // The pot itself is replaced by the herb block's default state, so no pot remains.
    		 // The clicked face and hit offsets play no part.
    		 worldIn.func_175656_a(pos, TaldaTroBlocks.hierbaRoja_blocke.func_176223_P());
    		 // One seed is spent per planting; on any other block the result is false and the
    		 // stack is unchanged.
    		 stack.field_77994_a --;  
    		 return true;}
    	 

    return false; }
    
    @Override
    
    public ItemStack func_77659_a(ItemStack itemStackIn, World worldIn, EntityPlayer playerIn)
    {
		// Returns the stack unchanged, so a right-click that hits no block does nothing.
		return itemStackIn;
    }


    public boolean onEntitySwing(EntityLivingBase entityLiving, ItemStack camael) {
        return false;  }
    
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker)
    { 	
        // Reports the hit as handled without damaging the stack, unlike the plant items.
        return true;
    }
    
	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack pistola ,EntityPlayer playerIn , List list , boolean aBoolean)
	{
	String lore = "Only Grows on flowerPots";
		list.add(lore);
	}
}
