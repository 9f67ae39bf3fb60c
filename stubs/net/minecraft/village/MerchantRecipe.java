// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.village;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class MerchantRecipe {
    private ItemStack itemToBuy;
    private ItemStack itemToSell;

    public MerchantRecipe(ItemStack buy, ItemStack sell) { this.itemToBuy = buy; this.itemToSell = sell; }
    public MerchantRecipe(ItemStack buy, Item sell) { this(buy, new ItemStack(sell)); }

    public MerchantRecipe(NBTTagCompound tag) {
        this.itemToBuy = ItemStack.func_77949_a(tag.func_74775_l("buy"));
        this.itemToSell = ItemStack.func_77949_a(tag.func_74775_l("sell"));
    }

    public ItemStack func_77394_a() { return itemToBuy; }
    public ItemStack func_77397_d() { return itemToSell; }

    /**
     * Writes only buy and sell, while the game's recipe tag also holds a second item to buy and
     * its use counts.
     */
    public NBTTagCompound func_77395_g() {
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74782_a("buy", itemToBuy.func_77955_b(new NBTTagCompound()));
        tag.func_74782_a("sell", itemToSell.func_77955_b(new NBTTagCompound()));
        return tag;
    }
}
