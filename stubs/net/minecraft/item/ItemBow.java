// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.world.World;

public class ItemBow extends Item {
    public ItemBow() {
        this.field_77777_bU = 1;
        this.func_77656_e(384);
    }

    /** Release: a pull of 0.1 or more shoots: the bow wears, "random.bow" plays and an arrow is used (not in creative). */
    public void func_77615_a(ItemStack stack, World world, EntityPlayer player, int timeLeft) {
        boolean creative = player.field_71075_bZ.field_75098_d;
        // Infinity is ignored here, unlike the game.
        if (!creative && !player.field_71071_by.func_146028_b(Items.field_151032_g)) return;
        float f = pull(func_77626_a(stack) - timeLeft);
        if (f < 0.1F) return;
        // No arrow entity is spawned here, unlike the game.
        stack.func_77972_a(1, player);
        world.func_72956_a(player, "random.bow", 1.0F, 1.0F / (field_77697_d.nextFloat() * 0.4F + 1.2F) + f * 0.5F);
        if (!creative) player.field_71071_by.func_146026_a(Items.field_151032_g);
    }

    public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player) {
        return stack;
    }

    public int func_77626_a(ItemStack stack) {
        return 72000;
    }

    public EnumAction func_77661_b(ItemStack stack) {
        return EnumAction.BOW;
    }

    /** Starts drawing when the player is in creative or has an arrow. */
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if (player.field_71075_bZ.field_75098_d || player.field_71071_by.func_146028_b(Items.field_151032_g)) player.func_71008_a(stack, func_77626_a(stack));
        return stack;
    }

    public int func_77619_b() {
        return 1;
    }

    // --- needed by the stand-in itself
    /** Pull strength 0..1 after the bow was drawn for the given ticks. */
    public static float pull(int ticks) {
        float f = ticks / 20.0F;
        f = (f * f + f * 2.0F) / 3.0F;
        return f > 1.0F ? 1.0F : f;
    }
}
