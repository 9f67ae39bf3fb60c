// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {
    public List<ItemStack> field_75153_a = new ArrayList<ItemStack>();
    public List<Slot> field_75151_b = new ArrayList<Slot>();
    protected List field_75149_d = new ArrayList();

    protected Slot func_75146_a(Slot slot) {
        slot.field_75222_d = field_75151_b.size();
        field_75151_b.add(slot);
        field_75153_a.add(null);
        return slot;
    }

    public abstract boolean func_75145_c(EntityPlayer player);

    /** Shift-click; the default moves nothing. */
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        Slot slot = field_75151_b.get(index);
        return slot != null ? slot.func_75211_c() : null;
    }

    /** Moves the stack into slots [start, end) (from the end when reverse): first onto equal stacks, then into one empty slot. */
    protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        int i = reverse ? end - 1 : start;
        if (stack.func_77985_e()) {
            while (stack.field_77994_a > 0 && (reverse ? i >= start : i < end)) {
                Slot slot = field_75151_b.get(i);
                ItemStack cur = slot.func_75211_c();
                if (cur != null && cur.func_77973_b() == stack.func_77973_b() && (!stack.func_77981_g() || stack.func_77960_j() == cur.func_77960_j())
                        && ItemStack.func_77970_a(stack, cur)) {
                    int sum = cur.field_77994_a + stack.field_77994_a;
                    int max = stack.func_77976_d();
                    if (sum <= max) {
                        stack.field_77994_a = 0;
                        cur.field_77994_a = sum;
                        slot.func_75218_e();
                        moved = true;
                    } else if (cur.field_77994_a < max) {
                        stack.field_77994_a -= max - cur.field_77994_a;
                        cur.field_77994_a = max;
                        slot.func_75218_e();
                        moved = true;
                    }
                }
                i += reverse ? -1 : 1;
            }
        }
        if (stack.field_77994_a > 0) {
            i = reverse ? end - 1 : start;
            while (reverse ? i >= start : i < end) {
                Slot slot = field_75151_b.get(i);
                if (slot.func_75211_c() == null) {
                    slot.func_75215_d(stack.func_77946_l());
                    slot.func_75218_e();
                    stack.field_77994_a = 0;
                    moved = true;
                    break;
                }
                i += reverse ? -1 : 1;
            }
        }
        return moved;
    }

    // --- needed by the stand-in itself
    /** The stack held on the mouse cursor while this container is open. */
    public ItemStack held;

    /** detectAndSendChanges: copies each slot's stack into field_75153_a where it changed (one world, nothing to send). */
    public void func_75142_b() {
        for (int i = 0; i < field_75151_b.size(); ++i) {
            ItemStack cur = field_75151_b.get(i).func_75211_c();
            if (!ItemStack.func_77989_b(field_75153_a.get(i), cur)) field_75153_a.set(i, cur == null ? null : cur.func_77946_l());
        }
    }

    /**
     * A click on a slot. mode 0: pick up / put down / swap with the held stack (button 0 all, 1 half or one;
     * slot -999 drops the held stack); mode 1: shift-click through func_82846_b, repeated while it moves
     * something and the same item stays in the slot; mode 2: swap with hotbar slot 'button'.
     */
    public ItemStack func_75144_a(int slotId, int button, int mode, EntityPlayer player) {
        ItemStack result = null;
        if (mode == 0 && (button == 0 || button == 1)) {
            if (slotId == -999) {
                if (held != null) {
                    if (button == 0) {
                        drop(player, held);
                        held = null;
                    } else {
                        drop(player, held.func_77979_a(1));
                        if (held.field_77994_a == 0) held = null;
                    }
                }
                return null;
            }
            if (slotId < 0) return null;
            Slot slot = field_75151_b.get(slotId);
            if (slot == null) return null;
            ItemStack cur = slot.func_75211_c();
            if (cur != null) result = cur.func_77946_l();
            if (cur == null) {
                if (held != null && slot.func_75214_a(held)) {
                    int k = button == 0 ? held.field_77994_a : 1;
                    if (k > slot.func_75219_a()) k = slot.func_75219_a();
                    if (held.field_77994_a >= k) slot.func_75215_d(held.func_77979_a(k));
                    if (held.field_77994_a == 0) held = null;
                }
            } else if (slot.func_82869_a(player)) {
                if (held == null) {
                    int k = button == 0 ? cur.field_77994_a : (cur.field_77994_a + 1) / 2;
                    held = slot.func_75209_a(k);
                    if (slot.func_75211_c() == null || slot.func_75211_c().field_77994_a == 0) slot.func_75215_d(null);
                    slot.func_82870_a(player, held);
                } else if (slot.func_75214_a(held)) {
                    if (cur.func_77973_b() == held.func_77973_b() && cur.func_77960_j() == held.func_77960_j() && ItemStack.func_77970_a(cur, held)) {
                        int k = button == 0 ? held.field_77994_a : 1;
                        int max = Math.min(slot.func_75219_a(), held.func_77976_d());
                        if (k > max - cur.field_77994_a) k = max - cur.field_77994_a;
                        if (k > 0) {
                            held.func_77979_a(k);
                            if (held.field_77994_a == 0) held = null;
                            cur.field_77994_a += k;
                        }
                    } else if (held.field_77994_a <= slot.func_75219_a()) {
                        slot.func_75215_d(held);
                        held = cur;
                    }
                }
                slot.func_75218_e();
            }
        } else if (mode == 1 && (button == 0 || button == 1)) {
            if (slotId < 0) return null;
            Slot slot = field_75151_b.get(slotId);
            if (slot != null && slot.func_82869_a(player)) {
                ItemStack moved = func_82846_b(player, slotId);
                if (moved != null) {
                    result = moved.func_77946_l();
                    if (slot.func_75211_c() != null && slot.func_75211_c().func_77973_b() == moved.func_77973_b()) func_75144_a(slotId, button, 1, player);
                }
            }
        } else if (mode == 2 && button >= 0 && button < 9) {
            Slot slot = field_75151_b.get(slotId);
            if (slot.func_82869_a(player)) {
                IInventory inv = player.field_71071_by;
                ItemStack hot = inv.func_70301_a(button);
                ItemStack cur = slot.func_75211_c();
                if (hot == null || slot.func_75214_a(hot)) {
                    inv.func_70299_a(button, cur);
                    slot.func_75215_d(hot);
                    if (cur != null) slot.func_82870_a(player, cur);
                }
            }
        }
        // Any other mode, such as dropping from a slot, dragging or double-click gathering, falls
        // through and changes nothing here, though the game's Container handles these.
        return result;
    }

    /** Closing: the held stack is dropped at the player. */
    public void func_75134_a(EntityPlayer player) {
        // The held stack belongs to this container here, while the game keeps it on the player's
        // InventoryPlayer, so here it is not carried from one open container to another.
        if (held != null) drop(player, held);
        held = null;
    }

    private static void drop(EntityPlayer player, ItemStack stack) {
        if (player.field_70170_p.field_72995_K) return;
        // No pickup delay or throw motion is set on the item here, whereas the game's player drop
        // delays pickup and gives the item a random throw.
        player.field_70170_p.func_72838_d(new EntityItem(player.field_70170_p, player.field_70165_t, player.field_70163_u + 1.3D, player.field_70161_v, stack));
    }
}
