/*
 * Defines a single-stack item that the player shakes by holding right-click. A right-click starts
 * a use lasting this item's 60-tick duration, and getModel shows the shaking model while that use
 * is in progress. When the use completes, the server side replaces the stack in the selected
 * hotbar slot with TaldaTroItems.suspensionderedstoneActivada. The early-release and per-tick
 * hooks are empty, so letting go before the end leaves the item unchanged.
 */
package taldatro.items.redstone;

import java.util.List;

import taldatro.Mercenary;
import taldatro.items.TaldaTroItems;

import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class suspensionderedstone extends Item{
        
    public suspensionderedstone()  {

        String name="suspensionderedstone";  //no poner mayusculas
        this.func_77655_b("modmercenario_"+name);
        GameRegistry.registerItem(this, name);
        this.func_77637_a(Mercenary.herramientas);
        this.func_77627_a(false);//no stack
        this.field_77777_bU=1;// stack=1
    }

    //modelo agitando mientras se mantiene pulsado
    public ModelResourceLocation getModel(ItemStack pistola, EntityPlayer playerIn, int useRemaining)  {
        ModelResourceLocation modelresourcelocation=new ModelResourceLocation("modmercenario:suspensionderedstone","inventory");
        // useRemaining counts down from 60, the use duration. Above 58 (the first two ticks), or
        // at 0 (no use in progress), the still model is chosen; otherwise the shaking one is. For
        // example, 59 shows the still model and 30 shows the shaking one.
        if(useRemaining > 60-2 | useRemaining==0){
            modelresourcelocation = new ModelResourceLocation("modmercenario:suspensionderedstone", "inventory");
        }else{
            modelresourcelocation = new ModelResourceLocation("modmercenario:suspensionderedstone_ajitando", "inventory");
        }
        return modelresourcelocation;        
    }

    @Override
    public ItemStack func_77659_a(ItemStack suspencion, World worldIn, EntityPlayer playerIn){
        // Starting the use with this item's own 60-tick duration is what leads to the finish
        // callback below. The stack is returned as it was, so nothing changes yet.
        playerIn.func_71008_a(suspencion, this.func_77626_a(suspencion));
        return suspencion;
    }
    
    @Override
    public void onUsingTick(ItemStack posion, EntityPlayer playerIn, int count){    }

    @Override
    public void func_77615_a(ItemStack arco, World worldIn, EntityPlayer playerIn, int timeLeft)  {}
        
    //al terminar de agitar se cambia por la version activada
    @Override
    public ItemStack func_77654_b(ItemStack posion, World worldIn, EntityPlayer playerIn){

        // The swap happens only when the world is not the client copy, so the inventory is changed
        // once, on the server.
        if (!worldIn.field_72995_K){
            // This writes into the currently selected hotbar slot rather than searching for this
            // stack, so it relies on the shaken item still being held there when the use ends.
            int hand = playerIn.field_71071_by.field_70461_c;
            ItemStack posionActivada = new ItemStack(TaldaTroItems.suspensionderedstoneActivada, 1, 0);
            playerIn.field_71071_by.func_70299_a(hand, posionActivada);
        }
        return posion;
    }
        
    @Override
    public int func_77626_a(ItemStack stack)  {
        // This is the use length in ticks. getModel's 60-2 threshold is written against this same
        // number, so change both together.
        return 60;
    }

    @Override
    public EnumAction func_77661_b(ItemStack stack)  {
        // NONE plays no special hold animation; the shaking look comes only from getModel's model
        // swap.
        return EnumAction.NONE;}
    
    @Override
    public String func_77667_c(ItemStack stack){
        // Every stack gets the bare name, without the modmercenario_ prefix given in the
        // constructor.
        String name ="suspensionderedstone";
        return name;
    }
    //opcional... sirve para aparecer en el creative en la tabulacion asignada
    @Override
    @SideOnly(Side.CLIENT)
    public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems){
        // Lists a single stack with damage 0, the only variant, since subtypes are turned off in
        // the constructor.
        subItems.add(new ItemStack(itemIn, 1, 0));
    }

    //opcional... visualizar en el inventario
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack suspencion, EntityPlayer playerIn, List list, boolean aBoolean){
        // The same tooltip line is added for every stack of this item.
        String lore = "Hold RigthClick to shake";
        list.add(lore);
   }
}
