/*
 * Defines the activated form that the shaking item is swapped into. It registers itself with the
 * same prefix, tab and stack size of one as its counterpart. Its right-click returns the stack
 * without starting a use, so it has no behaviour of its own here.
 */
package taldatro.items.redstone;

import java.util.List;

import taldatro.Mercenary;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class suspensionderedstoneActivada extends Item     {
 
    public suspensionderedstoneActivada()  {
        String name="suspensionderedstoneactivada";
        this.func_77655_b("modmercenario_"+name);
        GameRegistry.registerItem(this, name);
        this.func_77637_a(Mercenary.herramientas);
        this.func_77627_a(false);
        this.field_77777_bU=1;
    }
        
    @Override
    public ItemStack func_77659_a(ItemStack suspencion, World worldIn, EntityPlayer playerIn){
        // No use timer starts here, unlike the unactivated item, so holding right-click on this
        // item does nothing.
        return suspencion;
    }
        
    @Override
    public String func_77667_c(ItemStack stack) {
       	// The bare lowercase name is returned for every stack, without the modmercenario_ prefix.
       	String name="suspensionderedstoneactivada";
        return name;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems)  {
        subItems.add(new ItemStack(itemIn, 1, 0));
    }
        
}
