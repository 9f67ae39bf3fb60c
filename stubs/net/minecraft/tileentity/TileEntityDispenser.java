// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.tileentity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.IChatComponent;

/**
 * Unlike the game's dispenser, saving writes only id and position here, not the slots or the
 * custom name.
 */
public class TileEntityDispenser extends TileEntity implements IInventory {
    private ItemStack[] stacks = new ItemStack[9];
    protected String field_146020_a;

    public int func_70302_i_() { return 9; }

    public ItemStack func_70301_a(int index) { return stacks[index]; }

    public ItemStack func_70298_a(int index, int count) {
        if (stacks[index] == null) return null;
        ItemStack s;
        if (stacks[index].field_77994_a <= count) {
            s = stacks[index];
            stacks[index] = null;
        } else {
            s = stacks[index].func_77979_a(count);
            if (stacks[index].field_77994_a == 0) stacks[index] = null;
        }
        func_70296_d();
        return s;
    }

    public ItemStack func_70304_b(int index) {
        ItemStack s = stacks[index];
        stacks[index] = null;
        return s;
    }

    /**
     * Returns the first filled slot; the game picks a filled slot at random, each equally likely.
     */
    public int func_146017_i() {
        for (int i = 0; i < stacks.length; i++) if (stacks[i] != null) return i;
        return -1;
    }

    public void func_70299_a(int index, ItemStack stack) {
        stacks[index] = stack;
        if (stack != null && stack.field_77994_a > func_70297_j_()) stack.field_77994_a = func_70297_j_();
        func_70296_d();
    }

    public int func_146019_a(ItemStack stack) {
        for (int i = 0; i < stacks.length; i++) {
            if (stacks[i] == null || stacks[i].func_77973_b() == null) {
                func_70299_a(i, stack);
                return i;
            }
        }
        return -1;
    }

    public String func_70005_c_() { return func_145818_k_() ? field_146020_a : "container.dispenser"; }

    public void func_146018_a(String name) { field_146020_a = name; }

    public boolean func_145818_k_() { return field_146020_a != null; }

    public IChatComponent func_145748_c_() {
        return func_145818_k_() ? new ChatComponentText(func_70005_c_()) : new ChatComponentTranslation(func_70005_c_(), new Object[0]);
    }

    public int func_70297_j_() { return 64; }

    public boolean func_70300_a(EntityPlayer player) {
        return field_145850_b != null && field_145850_b.func_175625_s(field_174879_c) == this
                && player.func_70092_e(field_174879_c.func_177958_n() + 0.5D, field_174879_c.func_177956_o() + 0.5D, field_174879_c.func_177952_p() + 0.5D) <= 64.0D;
    }

    public void func_174889_b(EntityPlayer player) {
    }

    public void func_174886_c(EntityPlayer player) {
    }

    public boolean func_94041_b(int index, ItemStack stack) { return true; }

    public String func_174875_k() { return "minecraft:dispenser"; }

    /**
     * No container here; the game returns the dispenser's own container for the opened screen.
     */
    public Container func_174876_a(InventoryPlayer playerInventory, EntityPlayer playerIn) { return null; }

    public int func_174887_a_(int id) { return 0; }

    public void func_174885_b(int id, int value) {
    }

    public int func_174890_g() { return 0; }

    public void func_174888_l() {
        for (int i = 0; i < stacks.length; i++) stacks[i] = null;
    }
}
