package taldatro.items.alimentos;

import taldatro.Mercenary;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 * Raw food. Stacks to 16 because the second func_77625_d call overrides the first.
 */
public class papa extends ItemFood {

    public static String name = "papa";
    public final int field_77855_a = 1;
    private final float saturationModifier = 3F;

    private final boolean isWolfsFavoriteMeat = false;
    private boolean alwaysEdible = false;
	//Numeric potion effect ID
	private int potionId;
	//Duration of the potion effect, in ticks (20 ticks = 1 sec)
	private int potionDuration;
	//Amplifier of the potion effect
	private int potionAmplifier;
	
	public papa(){
		super(3, false);
		this.func_77625_d(1);
		this.func_77637_a(Mercenary.herramientas);
		this.func_77655_b("modmercenario" + "_" + name);
		GameRegistry.registerItem(this, name);
		this.func_77625_d(16);
	}
	
    public ItemStack func_77659_a(ItemStack itemStackIn, World worldIn, EntityPlayer playerIn)
    {
    	// Starts eating only when func_71043_e lets the player eat.
    	if(playerIn.func_71043_e(alwaysEdible)) playerIn.func_71008_a(itemStackIn, this.func_77626_a(itemStackIn));
        return itemStackIn;
    }
	
    public ItemStack func_77654_b(ItemStack stack, World worldIn, EntityPlayer playerIn) {
        // Takes one from the stack, then restores 8 hunger and 8 saturation.
        --stack.field_77994_a;
        playerIn.func_71024_bL().func_75122_a(8, 8);
        worldIn.func_72956_a(playerIn, "random.burp", 0.5F, worldIn.field_73012_v.nextFloat() * 0.1F + 0.9F);
        func_77849_c(stack, worldIn, playerIn);
        return stack;
    }
    
	public int func_77626_a(ItemStack stack){
		return 32;
	}

	/**
	 * returns the action that specifies what animation to play when the item is being used
	 */
	public EnumAction func_77661_b(ItemStack stack){
		return EnumAction.EAT;
	}
}
