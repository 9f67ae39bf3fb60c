// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/** An item stack lying in the world. */
public class EntityItem extends Entity {
    private int age;
    private int delayBeforeCanPickup;

    public EntityItem(World worldIn) {
        super(worldIn);
        this.func_70105_a(0.25F, 0.25F);
    }

    public EntityItem(World worldIn, double x, double y, double z) {
        this(worldIn);
        this.func_70107_b(x, y, z);
        this.field_70177_z = (float) (Math.random() * 360.0D);
    }

    public EntityItem(World worldIn, double x, double y, double z, ItemStack stack) {
        this(worldIn, x, y, z);
        this.func_92058_a(stack);
    }

    protected void func_70088_a() { this.field_70180_af.func_82709_a(10, 5); }

    public ItemStack func_92059_d() { return this.field_70180_af.func_82710_f(10); }
    public void func_92058_a(ItemStack stack) { this.field_70180_af.func_75692_b(10, stack); }
    public void func_174869_p() { this.delayBeforeCanPickup = 10; }
    public void func_174867_a(int ticks) { this.delayBeforeCanPickup = ticks; }
    public boolean func_174874_s() { return delayBeforeCanPickup > 0; }

    /**
     * Unlike Minecraft, this stub does not move, drop or merge the item, and has no age of -32768
     * that stops despawning; it only counts down the pickup delay and despawns at age 6000.
     */
    public void func_70071_h_() {
        super.func_70071_h_();
        if (delayBeforeCanPickup > 0 && delayBeforeCanPickup != 32767) delayBeforeCanPickup--;
        if (!this.field_70170_p.field_72995_K && ++age >= 6000) func_70106_y();
    }

    protected void func_70014_b(NBTTagCompound tag) {
        tag.func_74777_a("Age", (short) age);
        tag.func_74777_a("PickupDelay", (short) delayBeforeCanPickup);
        if (func_92059_d() != null) tag.func_74782_a("Item", func_92059_d().func_77955_b(new NBTTagCompound()));
    }

    protected void func_70037_a(NBTTagCompound tag) {
        age = tag.func_74765_d("Age");
        delayBeforeCanPickup = tag.func_74765_d("PickupDelay");
        func_92058_a(ItemStack.func_77949_a(tag.func_74775_l("Item")));
        if (func_92059_d() == null) func_70106_y();
    }
}
