/*
 * Defines a seed item that registers itself when constructed and sits in the Mercenary.alimentos
 * tab. Its only effect on the world comes from func_180614_a: when a clicked block passes two
 * checks, that block is replaced by the mod's hierbaVerde_blocke and one seed is spent. The other
 * overrides return fixed values or hand the stack back unchanged. A client-side tooltip adds one
 * fixed line.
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

public class hierbaVerdeSemilla extends Item
{

	
	
	
	/**
	 * Builds the key from the local name before registering. It registers under the bare name,
	 * without the modmercenario_ prefix.
	 */
	public hierbaVerdeSemilla() 
	{
		super();	
	    String name = "hierbaVerdeSemilla";
	    this.func_77655_b("modmercenario_"+name);
	    GameRegistry.registerItem(this, name);
	    this.func_77637_a(Mercenary.alimentos);
	    this.field_77777_bU =64; //stack size
	    
	  		
	    	   
	}    
	
    public ModelResourceLocation getModel(ItemStack yuca, EntityPlayer playerIn, int useRemaining) 
    {  		   		   
    	   
    // The same inventory model is returned whatever stack, player or use count is passed.
    ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:hierbas/hierbaVerdeSemilla", "inventory");
    return modelresourcelocation;
    }
    
    @Override
	public String func_77667_c
    (ItemStack stack) 
   {   
       // Every stack gets this fixed string, not the prefixed key set in the constructor.
       return "hierbaVerde";  //general name for unlocalized tool info
   	  
   }
   
   @SideOnly(Side.CLIENT)
   public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems) 
   {
       subItems.add(new ItemStack(itemIn, 1, 0));
   }
	
   public boolean func_180614_a(ItemStack stack, EntityPlayer playerIn, World worldIn, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ) 
   {
		// The clicked block must be Blocks.field_150457_bL and the check on pos.func_177984_a()
		// must pass. Otherwise nothing changes and false is returned.
		if (worldIn.func_180495_p(pos).func_177230_c() == Blocks.field_150457_bL & worldIn.func_175623_d(pos.func_177984_a())) 
		{
			worldIn.func_175656_a(pos, TaldaTroBlocks.hierbaVerde_blocke.func_176223_P()); //place plant
			// One seed is spent per placement, so a stack of 3 ends at 2.
			stack.field_77994_a--;
			return true;
		}
		return false;
	}
      
   @Override
	public ItemStack func_77659_a(ItemStack itemStackIn,
   World worldIn, EntityPlayer playerIn) 
   {    
   	// The stack is returned as given, so this use leaves it as it was.
   	return itemStackIn; 
   }
 
   @Override
    public boolean onEntitySwing(EntityLivingBase entityLiving, ItemStack camael) 
   {
       return false;
   }
   
   @Override
	public boolean func_77644_a
   (ItemStack stack, EntityLivingBase target,
   EntityLivingBase attacker) 
   {
	return true;
   }     
   
   @SideOnly(Side.CLIENT)
   @Override
   public void func_77624_a
   (ItemStack pistola, EntityPlayer playerIn,
   List list, boolean advanced) 
   {
	 String lore = "Only Grows on flowerPots";
	  list.add(lore); 
   }
      
    
}
