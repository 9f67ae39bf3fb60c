// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.IChatComponent;

/** 36 main slots (0-8 the hotbar) and 4 armour slots (36-39). */
public class InventoryPlayer implements IInventory {
    public ItemStack[] field_70462_a = new ItemStack[36];
    public ItemStack[] field_70460_b = new ItemStack[4];
    public int field_70461_c;
    public EntityPlayer field_70458_d;
    public boolean field_70459_e;

    public InventoryPlayer(EntityPlayer playerIn) { this.field_70458_d = playerIn; }

    public ItemStack func_70448_g() { return field_70461_c < 9 && field_70461_c >= 0 ? field_70462_a[field_70461_c] : null; }
    public static int func_70451_h() { return 9; }

    public int func_70447_i() {
        for (int i = 0; i < field_70462_a.length; i++) if (field_70462_a[i] == null) return i;
        return -1;
    }

    private int slotOf(Item item) {
        for (int i = 0; i < field_70462_a.length; i++) if (field_70462_a[i] != null && field_70462_a[i].func_77973_b() == item) return i;
        return -1;
    }

    public boolean func_146028_b(Item item) { return slotOf(item) >= 0; }

    public boolean func_146026_a(Item item) {
        int i = slotOf(item);
        if (i < 0) return false;
        if (--field_70462_a[i].field_77994_a <= 0) field_70462_a[i] = null;
        return true;
    }

    private static boolean sameKind(ItemStack a, ItemStack b) {
        return a.func_77973_b() == b.func_77973_b() && a.func_77960_j() == b.func_77960_j()
                && (a.func_77978_p() == null ? b.func_77978_p() == null : a.func_77978_p().equals(b.func_77978_p()));
    }

    /** Puts what fits of the stack into matching stacks, then empty slots; the stack's size drops by what was stored. */
    public boolean func_70441_a(ItemStack stack) {
        if (stack == null || stack.field_77994_a == 0 || stack.func_77973_b() == null) return false;
        int before = stack.field_77994_a;
        int max = Math.max(1, Math.min(stack.func_77973_b().func_77639_j(), func_70297_j_()));
        for (int i = 0; i < field_70462_a.length && stack.field_77994_a > 0; i++) {
            ItemStack s = field_70462_a[i];
            if (s != null && s.field_77994_a < max && sameKind(s, stack)) {
                int n = Math.min(max - s.field_77994_a, stack.field_77994_a);
                s.field_77994_a += n;
                stack.field_77994_a -= n;
            }
        }
        while (stack.field_77994_a > 0) {
            int i = func_70447_i();
            if (i < 0) break;
            ItemStack s = stack.func_77946_l();
            s.field_77994_a = Math.min(max, stack.field_77994_a);
            field_70462_a[i] = s;
            stack.field_77994_a -= s.field_77994_a;
        }
        if (stack.field_77994_a > 0 && field_70458_d != null && field_70458_d.field_71075_bZ.field_75098_d) {
            stack.field_77994_a = 0;
            return true;
        }
        // In creative, any leftover is zeroed above, whereas the game zeroes the stack only when
        // none of it fit; no pickup animation is set on stored stacks.
        if (stack.field_77994_a < before) func_70296_d();
        return stack.field_77994_a < before;
    }

    /** Each stack's func_77663_a, as the game does every tick. */
    public void func_70429_k() {
        // Only main slots are updated here; Forge's inventory also calls each armour piece's
        // onArmorTick, and the game counts down pickup animations.
        for (int i = 0; i < field_70462_a.length; i++) {
            ItemStack s = field_70462_a[i];
            if (s != null && s.func_77973_b() != null) s.func_77973_b().func_77663_a(s, field_70458_d.field_70170_p, field_70458_d, i, field_70461_c == i);
        }
    }

    public int func_70302_i_() { return field_70462_a.length + field_70460_b.length; }

    public ItemStack func_70301_a(int index) {
        if (index < 0) return null;
        if (index < field_70462_a.length) return field_70462_a[index];
        index -= field_70462_a.length;
        return index < field_70460_b.length ? field_70460_b[index] : null;
    }

    public void func_70299_a(int index, ItemStack stack) {
        if (index < field_70462_a.length) field_70462_a[index] = stack;
        else field_70460_b[index - field_70462_a.length] = stack;
        func_70296_d();
    }

    public ItemStack func_70298_a(int index, int count) {
        ItemStack s = func_70301_a(index);
        if (s == null) return null;
        if (s.field_77994_a <= count) {
            func_70299_a(index, null);
            return s;
        }
        ItemStack part = s.func_77979_a(count);
        func_70296_d();
        return part;
    }

    public ItemStack func_70304_b(int index) {
        ItemStack s = func_70301_a(index);
        if (s != null) func_70299_a(index, null);
        return s;
    }

    public ItemStack func_70440_f(int slot) { return field_70460_b[slot]; }

    public int func_70297_j_() { return 64; }
    public void func_70296_d() { field_70459_e = true; }
    public boolean func_70300_a(EntityPlayer player) { return !field_70458_d.field_70128_L && player.func_70068_e(field_70458_d) <= 64.0D; }
    public void func_174889_b(EntityPlayer player) { }
    public void func_174886_c(EntityPlayer player) { }
    public boolean func_94041_b(int index, ItemStack stack) { return true; }
    public int func_174887_a_(int id) { return 0; }
    public void func_174885_b(int id, int value) { }
    public int func_174890_g() { return 0; }

    public void func_174888_l() {
        for (int i = 0; i < field_70462_a.length; i++) field_70462_a[i] = null;
        for (int i = 0; i < field_70460_b.length; i++) field_70460_b[i] = null;
    }

    public String func_70005_c_() { return "container.inventory"; }
    public boolean func_145818_k_() { return false; }
    /**
     * Always plain text of the key here, whereas the game gives a translated component when there
     * is no custom name.
     */
    public IChatComponent func_145748_c_() { return new ChatComponentText(func_70005_c_()); }

    public NBTTagList func_70442_a(NBTTagList list) {
        for (int i = 0; i < func_70302_i_(); i++) {
            ItemStack s = func_70301_a(i);
            if (s == null) continue;
            NBTTagCompound tag = new NBTTagCompound();
            tag.func_74774_a("Slot", (byte) (i < 36 ? i : 100 + i - 36));
            s.func_77955_b(tag);
            list.func_74742_a(tag);
        }
        return list;
    }

    public void func_70443_b(NBTTagList list) {
        func_174888_l();
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound tag = list.func_150305_b(i);
            int slot = tag.func_74771_c("Slot") & 255;
            ItemStack s = ItemStack.func_77949_a(tag);
            if (s == null) continue;
            if (slot < 36) field_70462_a[slot] = s;
            else if (slot >= 100 && slot < 104) field_70460_b[slot - 100] = s;
        }
    }
}
