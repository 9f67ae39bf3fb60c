// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.IChatComponent;

public class InventoryBasic implements IInventory {
    private String title;
    private final int size;
    private final ItemStack[] stacks;
    private boolean customName;

    public InventoryBasic(String title, boolean customName, int size) {
        this.title = title;
        this.customName = customName;
        this.size = size;
        this.stacks = new ItemStack[size];
    }

    /** Puts the stack into matching stacks or the first empty slot; returns what did not fit, or null. */
    public ItemStack func_174894_a(ItemStack stack) {
        ItemStack rest = stack.func_77946_l();
        for (int i = 0; i < size; ++i) {
            ItemStack cur = func_70301_a(i);
            if (cur == null) {
                func_70299_a(i, rest);
                func_70296_d();
                return null;
            }
            if (cur.func_77973_b() == rest.func_77973_b() && cur.func_77960_j() == rest.func_77960_j()) {
                int max = Math.min(func_70297_j_(), cur.func_77976_d());
                int k = Math.min(rest.field_77994_a, max - cur.field_77994_a);
                if (k > 0) {
                    cur.field_77994_a += k;
                    rest.field_77994_a -= k;
                    if (rest.field_77994_a <= 0) {
                        func_70296_d();
                        return null;
                    }
                }
            }
        }
        if (rest.field_77994_a != stack.field_77994_a) func_70296_d();
        return rest;
    }

    public ItemStack func_70301_a(int index) {
        return index >= 0 && index < size ? stacks[index] : null;
    }

    public ItemStack func_70298_a(int index, int count) {
        if (stacks[index] == null) return null;
        ItemStack out;
        if (stacks[index].field_77994_a <= count) {
            out = stacks[index];
            stacks[index] = null;
        } else {
            out = stacks[index].func_77979_a(count);
            if (stacks[index].field_77994_a == 0) stacks[index] = null;
        }
        func_70296_d();
        return out;
    }

    public ItemStack func_70304_b(int index) {
        ItemStack out = stacks[index];
        stacks[index] = null;
        return out;
    }

    public void func_70299_a(int index, ItemStack stack) {
        stacks[index] = stack;
        if (stack != null && stack.field_77994_a > func_70297_j_()) stack.field_77994_a = func_70297_j_();
        func_70296_d();
    }

    public int func_70302_i_() {
        return size;
    }

    public String func_70005_c_() {
        return title;
    }

    public boolean func_145818_k_() {
        return customName;
    }

    public IChatComponent func_145748_c_() {
        return customName ? new ChatComponentText(title) : new ChatComponentTranslation(title);
    }

    public int func_70297_j_() {
        return 64;
    }

    /**
     * Empty here: the real InventoryBasic's markDirty notifies the listeners added to it, but this
     * stub keeps no listeners, so stack changes made through this class or through a Slot reach no
     * one.
     */
    public void func_70296_d() {
    }

    public boolean func_70300_a(EntityPlayer player) {
        return true;
    }

    public void func_174889_b(EntityPlayer player) {
    }

    public void func_174886_c(EntityPlayer player) {
    }

    public boolean func_94041_b(int index, ItemStack stack) {
        return true;
    }

    public int func_174887_a_(int id) {
        return 0;
    }

    public void func_174885_b(int id, int value) {
    }

    public int func_174890_g() {
        return 0;
    }

    public void func_174888_l() {
        for (int i = 0; i < size; ++i) stacks[i] = null;
    }
}
