/*
 * Keeps a nine-slot item inventory and an optional custom name on a tile entity, implementing
 * IInventory so container code can read, split, set and clear slots. Every write goes through
 * func_70299_a, which checks the index, caps the size at 64, turns empty stacks into null and then
 * calls func_70296_d. func_145839_a rebuilds the slots and name from NBT, and func_145841_b writes
 * them back in the same Items/Slot/CustomName layout, so the two must change together.
 */
package taldatro.tileentity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.IChatComponent;

public class ModTileEntity extends TileEntity implements IInventory {

	/**
	 * The array is sized from func_70302_i_ during field initialisation, and that method returns
	 * the constant 9, so slots 0 to 8 exist.
	 */
	private ItemStack[] inventory = new ItemStack[this.func_70302_i_()];
    private String customName;

    @Override
    public String func_70005_c_() {
        // An unset or empty name falls back to the fixed key, which func_145748_c_ then passes on
        // as a translation key rather than as literal text.
        return this.func_145818_k_() ? this.customName : "mercenary_tile_entity";
    }

    @Override
    public boolean func_145818_k_() {
        return this.customName != null && !this.customName.equals("");
    }

    @Override
    public IChatComponent func_145748_c_() {
        return this.func_145818_k_() ? new ChatComponentText(this.func_70005_c_()) : new ChatComponentTranslation(this.func_70005_c_(), new Object[0]);
    }

    @Override
    public int func_70302_i_() {
        return 9;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        // An index outside 0 to 8 yields null instead of throwing, the same result as an empty
        // slot.
        if (index >= 0 && index < this.func_70302_i_()) {
            return inventory[index];
        } else {
            return null;
        }
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        if (this.func_70301_a(index) != null) {
            // If the slot holds no more than count, the whole stack is handed back and the slot is
            // emptied. For example, 3 items with count 5 returns all 3.
            if (this.func_70301_a(index).field_77994_a <= count) {
                ItemStack itemstack = this.func_70301_a(index);
                this.func_70299_a(index, null);
                this.func_70296_d();
                return itemstack;
            } else {
                // Otherwise count items are split off, and the remainder is stored again through
                // func_70299_a, so a size that reached 0 becomes null.
                ItemStack itemstack = this.func_70301_a(index).func_77979_a(count);

                if (this.func_70301_a(index).field_77994_a <= 0) {
                    this.func_70299_a(index, null);
                } else {
                    this.func_70299_a(index, this.func_70301_a(index));
                }

                this.func_70296_d();
                return itemstack;
            }
        } else {
            return null;
        }
    }

    @Override
    public ItemStack func_70304_b(int index) {
        // Returns the old content and empties the slot through the setter. An out-of-range index
        // returns null and changes nothing.
        ItemStack stack = this.func_70301_a(index);
        this.func_70299_a(index, null);
        return stack;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        // An out-of-range index is ignored silently. The cap to 64 changes the size field of the
        // caller's own stack object.
        if (index >= 0 && index < this.func_70302_i_()) {
            if (stack != null && stack.field_77994_a > this.func_70297_j_()) {
                stack.field_77994_a = this.func_70297_j_();
            }

            // Zero-size stacks are stored as null, so readers only need a null check.
            if (stack != null && stack.field_77994_a == 0) {
                stack = null;
            }

            inventory[index] = stack;
            this.func_70296_d();
        }
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        // The player may use this only while the world still holds this same object at this
        // position and the player's value to the block centre (offset by 0.5 on each axis) is at
        // most 64.
        return this.field_145850_b.func_175625_s(this.func_174877_v()) != this ? false : player.func_174818_b(this.field_174879_c.func_177963_a(0.5D, 0.5D, 0.5D)) <= 64.0D;
    }

    @Override
    public void func_174889_b(EntityPlayer player) {

    }

    @Override
    public void func_174886_c(EntityPlayer player) {

    }

    @Override
    public boolean func_94041_b(int index, ItemStack stack) {
        // Any item is accepted in any slot.
        return true;
    }

    @Override
    public int func_174887_a_(int id) {
        // No numeric fields are exposed: reads give 0, writes are ignored and the field count is
        // 0.
        return 0;
    }

    @Override
    public void func_174885_b(int id, int value) {

    }

    @Override
    public int func_174890_g() {
        return 0;
    }

    @Override
    public void func_174888_l() {
        // Clearing goes through the setter, so each cleared slot also triggers func_70296_d.
        for (int i = 0; i < this.func_70302_i_(); ++i) {
            this.func_70299_a(i, null);
        }
    }

    public String getCustomName() {
        return this.customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
		
        NBTTagList list = nbt.func_150295_c("Items", 10);
        for (int i = 0; i < list.func_74745_c(); ++i) {
            NBTTagCompound stackTag = list.func_150305_b(i);
            // The slot byte is masked with 255 so it reads as 0 to 255. Values above 8 are then
            // dropped by the setter's bounds check.
            int slot = stackTag.func_74771_c("Slot") & 255;
            this.func_70299_a(slot, ItemStack.func_77949_a(stackTag));
        }

        // Type 8 restricts the read to a string entry. Without such an entry, the name keeps its
        // prior value.
        if (nbt.func_150297_b("CustomName", 8)) {
            this.setCustomName(nbt.func_74779_i("CustomName"));
        }
		
    }

    @Override
    public void func_145841_b(NBTTagCompound nbt) {
        super.func_145841_b(nbt);

        NBTTagList list = new NBTTagList();
        // Only occupied slots are written, each tagged with its index as a byte, so on load the
        // gaps stay null.
        for(int i = 0; i < this.func_70302_i_(); i++) {
            if(this.func_70301_a(i) != null) {
                NBTTagCompound stackTag = new NBTTagCompound();
                stackTag.func_74774_a("Slot", (byte) i);
                this.func_70301_a(i).func_77955_b(stackTag);
                list.func_74742_a(stackTag);
            }
        }
        nbt.func_74782_a("Items", list);

        // An empty name is not saved, which matches the test in func_145818_k_.
        if (this.func_145818_k_()) {
            nbt.func_74778_a("CustomName", this.getCustomName());
        }
		
		
    }

}
