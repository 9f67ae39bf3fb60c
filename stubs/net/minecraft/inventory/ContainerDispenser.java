// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class ContainerDispenser extends Container {
    private final IInventory dispenser;

    public ContainerDispenser(IInventory playerInventory, IInventory dispenser) {
        this.dispenser = dispenser;
        for (int i = 0; i < 3; ++i)
            for (int j = 0; j < 3; ++j) func_75146_a(new Slot(dispenser, j + i * 3, 62 + j * 18, 17 + i * 18));
        for (int i = 0; i < 3; ++i)
            for (int j = 0; j < 9; ++j) func_75146_a(new Slot(playerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
        for (int j = 0; j < 9; ++j) func_75146_a(new Slot(playerInventory, j, 8 + j * 18, 142));
    }

    public boolean func_75145_c(EntityPlayer player) {
        return dispenser.func_70300_a(player);
    }

    public ItemStack func_82846_b(EntityPlayer player, int index) {
        Slot slot = field_75151_b.get(index);
        if (slot == null || !slot.func_75216_d()) return null;
        ItemStack cur = slot.func_75211_c();
        ItemStack before = cur.func_77946_l();
        if (index < 9 ? !func_75135_a(cur, 9, 45, true) : !func_75135_a(cur, 0, 9, false)) return null;
        if (cur.field_77994_a == 0) slot.func_75215_d(null);
        else slot.func_75218_e();
        if (cur.field_77994_a == before.field_77994_a) return null;
        slot.func_82870_a(player, cur);
        return before;
    }
}
