/*
 * A food item with twelve variants keyed by stack metadata. func_77667_c gives each value from 0
 * to 11 its own name, and func_150895_a lists all twelve in the creative tab. func_77659_a starts
 * the 32-tick eating use only for metadata above 2. When eating finishes, func_77654_b may shrink
 * the stack, then adds health, may cure potion effects, adds food, plays the burp sound and calls
 * func_77849_c.
 */
package taldatro.items.alimentos;

import java.util.List;

import taldatro.Mercenary;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class hierba extends ItemFood {

    public static String name = "hierba";
    public final int field_77855_a = 1;
    private int metadata = 0;
    private final float saturationModifier = 3F;

    private final boolean isWolfsFavoriteMeat = true;
    private boolean alwaysEdible = true;
	//Numeric potion effect ID
	private int potionId;
	//Duration of the potion effect, in ticks (20 ticks = 1 sec)
	private int potionDuration;
	//Amplifier of the potion effect
	private int potionAmplifier;
	
	public hierba(){
		super(3, false);
		// The stack limit is 1, so each decrement in func_77654_b empties the stack.
		this.func_77625_d(1);
		this.func_77637_a(Mercenary.alimentos);
		this.func_77655_b("modmercenario" + "_" + name);
		GameRegistry.registerItem(this, name);
        this.func_77625_d(1);
	}
	
    public ItemStack func_77659_a(ItemStack itemStackIn, World worldIn, EntityPlayer playerIn)
    {
    	// metadata is stored on the shared item instance; func_77654_b reads the kind from the
    	// stack passed to it instead.
    	metadata = itemStackIn.func_77960_j(); // gives you your meta data
    	
    	// Metadata 0 to 2 returns the stack without starting the use, so those variants cannot be
    	// eaten this way.
    	if(metadata > 2){
            playerIn.func_71008_a(itemStackIn, this.func_77626_a(itemStackIn));
    	}
        return itemStackIn;
    }
	
    public String func_77667_c(ItemStack stack)
    {
        int m = stack.func_77960_j();
        if(m==0) return ("hierbaAmarilla");
        if(m==1) return ("hierbaRoja");
        if(m==2) return ("hierbaAzul");
        if(m==3) return ("hierbaVerde");
        if(m==4) return ("hierba2Verdes");
        if(m==5) return ("hierba3Verdes");
        if(m==6) return ("hierbaVerdeyRoja");
        if(m==7) return ("hierba2VerdesyRoja");
        if(m==8) return ("hierba1Verde1Azul");
        if(m==9) return ("hierba1Verde1Roja1Azul");
        if(m==10) return ("hierba1Verde1Roja1Amarilla");
        if(m==11) return ("AidSpray");

        // Any metadata outside 0 to 11 falls back to the plain item name.
        return name;
    }
    
    @SideOnly(Side.CLIENT)
    public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems){
    	for (int i=0; i < 12; i++){
    		subItems.add(new ItemStack(itemIn, 1, i));
    	}
    	
    }
    	
    	
    public ItemStack func_77654_b(ItemStack stack, World worldIn, EntityPlayer playerIn) {
    	int metadata = stack.func_77960_j();
    	// & evaluates both comparisons, and the condition holds only for metadata 1 and 2; those
    	// keep their count, and every other value, 0 included, loses one item.
    	if(!((metadata > 0) & (metadata < 3))) --stack.field_77994_a;
    	// Health is read and written back with an increase; the base setter clamps the result to
    	// the entity's maximum health. For example, metadata 5 adds 18.
    	if(metadata == 3)playerIn.func_70606_j(playerIn.func_110143_aJ()+6);
    	if(metadata == 4)playerIn.func_70606_j(playerIn.func_110143_aJ()+12);
    	if(metadata == 5)playerIn.func_70606_j(playerIn.func_110143_aJ()+18);
    	if(metadata == 6)playerIn.func_70606_j(playerIn.func_110143_aJ()+20);
    	if(metadata == 7)playerIn.func_70606_j(playerIn.func_110143_aJ()+30);
    	if(metadata == 8){
    		playerIn.func_70606_j(playerIn.func_110143_aJ()+6);
    		// Metadata 8 and 9 also cure potion effects, using a new ItemStack built from
    		// Items.field_151117_aB as the curative item.
    		playerIn.curePotionEffects(new ItemStack(Items.field_151117_aB, 1, 0));
    	}
    	if(metadata == 9){
    		playerIn.func_70606_j(playerIn.func_110143_aJ()+10);
    		playerIn.curePotionEffects(new ItemStack(Items.field_151117_aB, 1, 0));
    	}
    	if(metadata == 10)playerIn.func_70606_j(playerIn.func_110143_aJ()+50);
    	if(metadata == 11)playerIn.func_70606_j(playerIn.func_110143_aJ()+50);
    	
        // Food and saturation are added separately from the health step; metadata below 3 or above
        // 11 matches no case and adds nothing.
        switch(metadata){
        case 3: playerIn.func_71024_bL().func_75122_a(2, 2);break;
        case 4: playerIn.func_71024_bL().func_75122_a(4, 4);break;
        case 5: playerIn.func_71024_bL().func_75122_a(6, 6);break;
        case 6: playerIn.func_71024_bL().func_75122_a(6, 6);break;
        case 7: playerIn.func_71024_bL().func_75122_a(10, 10);break;
        case 8: playerIn.func_71024_bL().func_75122_a(2, 2);break;
        case 9: playerIn.func_71024_bL().func_75122_a(10, 10);break;
        case 10: playerIn.func_71024_bL().func_75122_a(20, 20);break;
        case 11: playerIn.func_71024_bL().func_75122_a(20, 20);break;
        }
        
        // The pitch is random, between 0.9 and 1.0.
        worldIn.func_72956_a(playerIn, "random.burp", 0.5F, worldIn.field_73012_v.nextFloat() * 0.1F + 0.9F);
        func_77849_c(stack, worldIn, playerIn);
        return stack;
    }
    
	public int func_77626_a(ItemStack stack){
		return 32;
	}
	
	public EnumAction func_77661_b(ItemStack stack){
		return EnumAction.EAT;
	}
}
