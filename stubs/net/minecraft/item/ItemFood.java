// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class ItemFood extends Item {
    public final int field_77855_a = 32;
    private final int healAmount;
    private final float saturation;

    public ItemFood(int amount, float saturation, boolean wolfMeat) {
        this.healAmount = amount;
        this.saturation = saturation;
    }

    public ItemFood(int amount, boolean wolfMeat) {
        this(amount, 0.6F, wolfMeat);
    }

    /** Eaten: one item used, food level and saturation added, a burp. */
    public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player) {
        --stack.field_77994_a;
        // The fields are passed straight to the food stats, so a subclass that overrides
        // func_150905_g does not change what eating adds. The game reads the amounts through the
        // item's methods instead.
        player.func_71024_bL().func_75122_a(healAmount, saturation);
        world.func_72956_a(player, "random.burp", 0.5F, world.field_73012_v.nextFloat() * 0.1F + 0.9F);
        func_77849_c(stack, world, player);
        return stack;
    }

    protected void func_77849_c(ItemStack stack, World world, EntityPlayer player) {
    }

    public int func_77626_a(ItemStack stack) {
        return field_77855_a;
    }

    public EnumAction func_77661_b(ItemStack stack) {
        return EnumAction.EAT;
    }

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if (player.func_71043_e(false)) player.func_71008_a(stack, func_77626_a(stack));
        return stack;
    }

    public int func_150905_g(ItemStack stack) {
        return healAmount;
    }
}
