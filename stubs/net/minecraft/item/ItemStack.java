// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack {
    public int field_77994_a;
    private Item item;
    private int itemDamage;
    private NBTTagCompound tag;

    public ItemStack(Block block) {
        this(block, 1);
    }

    public ItemStack(Block block, int size) {
        this(block, size, 0);
    }

    public ItemStack(Block block, int size, int meta) {
        this(Item.func_150898_a(block), size, meta);
    }

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int size) {
        this(item, size, 0);
    }

    public ItemStack(Item item, int size, int meta) {
        this.item = item;
        this.field_77994_a = size;
        this.itemDamage = meta < 0 ? 0 : meta;
    }

    private ItemStack() {
    }

    public static ItemStack func_77949_a(NBTTagCompound nbt) {
        ItemStack stack = new ItemStack();
        stack.item = nbt.func_150297_b("id", 8) ? Item.byName(nbt.func_74779_i("id")) : Item.func_150899_d(nbt.func_74765_d("id"));
        stack.field_77994_a = nbt.func_74771_c("Count");
        stack.itemDamage = Math.max(0, nbt.func_74765_d("Damage"));
        stack.tag = nbt.func_150297_b("tag", 10) ? nbt.func_74775_l("tag") : null;
        return stack.item != null ? stack : null;
    }

    public NBTTagCompound func_77955_b(NBTTagCompound nbt) {
        String name = item == null ? null : item.getRegistryName();
        // Unlike the game, which always writes the registry name as a string, an unregistered item
        // is saved here under its numeric id. An item with no id at all is saved as -1.
        if (name != null) nbt.func_74778_a("id", name);
        else nbt.func_74777_a("id", (short) Item.func_150891_b(item));
        nbt.func_74774_a("Count", (byte) field_77994_a);
        nbt.func_74777_a("Damage", (short) itemDamage);
        if (tag != null) nbt.func_74782_a("tag", tag);
        return nbt;
    }

    public ItemStack func_77979_a(int amount) {
        ItemStack split = new ItemStack(item, amount, itemDamage);
        if (tag != null) split.tag = tag.copy();
        field_77994_a -= amount;
        return split;
    }

    public Item func_77973_b() {
        return item;
    }

    public int func_77960_j() {
        return itemDamage;
    }

    public int func_77952_i() {
        return itemDamage;
    }

    public void func_77964_b(int meta) {
        itemDamage = meta < 0 ? 0 : meta;
    }

    public int func_77958_k() {
        return item.getMaxDamage();
    }

    public boolean func_77984_f() {
        return item != null && item.getMaxDamage() > 0 && !(tag != null && tag.func_74767_n("Unbreakable"));
    }

    /** Wear; past the maximum the stack breaks (one item used up, damage back to 0). Creative players take none. */
    public void func_77972_a(int amount, EntityLivingBase entity) {
        if (entity instanceof EntityPlayer && ((EntityPlayer) entity).field_71075_bZ.field_75098_d) return;
        if (!func_77984_f()) return;
        // The full amount is always added here. The game first lets the Unbreaking enchantment
        // cancel part of the wear, and it also counts a broken item in the player's statistics.
        itemDamage += amount;
        if (itemDamage > func_77958_k()) {
            if (entity != null) entity.func_70669_a(this);
            --field_77994_a;
            if (field_77994_a < 0) field_77994_a = 0;
            itemDamage = 0;
        }
    }

    public NBTTagCompound func_77978_p() {
        return tag;
    }

    public void func_77982_d(NBTTagCompound nbt) {
        tag = nbt;
    }

    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(item, field_77994_a, itemDamage);
        if (tag != null) copy.tag = tag.copy();
        return copy;
    }

    public String func_77977_a() {
        return item.func_77667_c(this);
    }

    public String func_82833_r() {
        if (func_82837_s()) return tag.func_74775_l("display").func_74779_i("Name");
        // The game translates this key into the shown name, but the stub returns the raw key, for
        // example "item.foo.name" for an item named "foo".
        return func_77977_a() + ".name";
    }

    public boolean func_82837_s() {
        return tag != null && tag.func_150297_b("display", 10) && tag.func_74775_l("display").func_150297_b("Name", 8);
    }

    // --- needed by the stand-in itself
    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        if (a == null || b == null) return a == b;
        return a.tag == null ? b.tag == null : a.tag.equals(b.tag);
    }

    public static boolean func_77989_b(ItemStack a, ItemStack b) {
        if (a == null || b == null) return a == b;
        return a.field_77994_a == b.field_77994_a && a.item == b.item && a.itemDamage == b.itemDamage && func_77970_a(a, b);
    }

    public int func_77976_d() {
        return item.func_77639_j();
    }

    public boolean func_77985_e() {
        return func_77976_d() > 1 && (!func_77984_f() || itemDamage == 0);
    }

    public boolean func_77981_g() {
        return item.getHasSubtypes();
    }

    public ItemStack func_151001_c(String name) {
        if (tag == null) tag = new NBTTagCompound();
        if (!tag.func_150297_b("display", 10)) tag.func_74782_a("display", new NBTTagCompound());
        tag.func_74775_l("display").func_74778_a("Name", name);
        return this;
    }

    public String toString() {
        return field_77994_a + "x" + item + "@" + itemDamage + (tag != null ? tag.toString() : "");
    }
}
