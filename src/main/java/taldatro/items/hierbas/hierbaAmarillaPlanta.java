/*
 * Herb plant item that stacks to 64 in the food tab and has one fixed model and name. Hitting a
 * mob with it slows the target as cobweb does and costs the stack one point of damage.
 */
package taldatro.items.hierbas;

import java.util.List;

import taldatro.Mercenary;

import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class hierbaAmarillaPlanta extends Item{
	
	public final int itemUseDuration = 1;

    public hierbaAmarillaPlanta()
    {
		String name = "hierbaAmarillaPlanta";
		// The unlocalized name gets the "modmercenario_" prefix, while registration uses the bare
		// name.
		this.func_77637_a(Mercenary.alimentos);
    	this.func_77655_b("modmercenario"+"_"+name);
		GameRegistry.registerItem(this, name);
    	this.func_77625_d(64);

    }
	
    /**
     * The same model is returned regardless of stack or use state.
     */
    public ModelResourceLocation getModel(ItemStack yuca ,EntityPlayer playerIn, int useRemaining) {
    	ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:hierbas/hierbaAmarillaPlanta", "inventory");
    	
		return modelresourcelocation;
    }
    

    
    @Override
    public String func_77667_c(ItemStack stack)
    {
        String name = "hierbaAmarillaPlanta";
        return name;
    }

    @Override
    @SideOnly(Side.CLIENT)
    
    public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems)
    {
        subItems.add(new ItemStack(itemIn, 1, 0));

    }

    /**
     * Returning false lets normal swing handling go ahead.
     */
    public boolean onEntitySwing(EntityLivingBase entityLiving, ItemStack camael) {
        return false;
    }
    
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker)
    {
        // Slows the target as cobweb does, then charges 1 damage to the stack against the
        // attacker; returning true marks the hit as handled.
        target.func_70110_aj();
        stack.func_77972_a(1, attacker);
        return true;
    }

}
