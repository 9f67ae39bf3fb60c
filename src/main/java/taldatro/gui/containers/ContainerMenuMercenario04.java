package taldatro.gui.containers;

import taldatro.items.armasdefuego.inventario.inventarioArmasMercader;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * Merchant container for the 256x194 screen of guiMenuMercenario04: slots 0 to 4 show the goods
 * beside the buy buttons and cannot be taken, slots 5 to 21 take the payment, then the player's
 * 27 main slots and 9 hotbar slots.
 */
public class ContainerMenuMercenario04 extends Container
{
	private inventarioArmasMercader inventarioMercader;

	public ContainerMenuMercenario04(IInventory playerInv, inventarioArmasMercader te)
	{
		this.inventarioMercader = te;
		for (int i = 0; i < 5; i++) {
			// The goods column sits at x 26, with rows 18 pixels apart at y 8 to 80.
			this.func_75146_a(new mercenarySlot(te, i, 26, 8 + i * 18, false));
		}
		// Payment slots in rows of six at the right of the goods, three rows deep.
		for (int i = 0; i < 17; i++) {
			// Rows of 6, 6 and 5. For example, i = 16 lands at x 140 + 4*18 = 212 and y 8 + 2*18 =
			// 44.
			this.func_75146_a(new Slot(te, 5 + i, 140 + (i % 6) * 18, 8 + (i / 6) * 18));
		}
		for (int y = 0; y < 3; y++) {
			for (int x = 0; x < 9; x++) {
				// Player indices 9 to 35 become container slots 22 to 48. The hotbar, 0 to 8,
				// follows as 49 to 57.
				this.func_75146_a(new Slot(playerInv, x + y * 9 + 9, 8 + x * 18, 112 + y * 18));
			}
		}
		for (int x = 0; x < 9; x++) {
			this.func_75146_a(new Slot(playerInv, x, 8 + x * 18, 170));
		}
	}

	@Override
	public boolean func_75145_c(EntityPlayer playerIn)
	{
		return this.inventarioMercader.func_70300_a(playerIn);
	}

	/**
	 * Shift-click: payment slots 5 to 21 go to the player's slots 22 to 57 and the player's go to
	 * the payment slots; the goods never move. Returns null when nothing moved.
	 */
	@Override
	public ItemStack func_82846_b(EntityPlayer playerIn, int fromSlot)
	{
		Slot slot = (Slot) this.field_75151_b.get(fromSlot);
		if (fromSlot < 5 || slot == null || !slot.func_75216_d()) {
			return null;
		}
		ItemStack current = slot.func_75211_c();
		ItemStack previous = current.func_77946_l();
		// The end index is exclusive. Payment fills player slots from the back, so the hotbar
		// comes first. Player items fill payment slots from the front.
		if (!(fromSlot < 22 ? this.func_75135_a(current, 22, 58, true) : this.func_75135_a(current, 5, 22, false))) {
			return null;
		}
		if (current.field_77994_a == 0) {
			slot.func_75215_d((ItemStack) null);
		} else {
			slot.func_75218_e();
		}
		// An unchanged count means nothing merged, so the click is reported as no move.
		if (current.field_77994_a == previous.field_77994_a) {
			return null;
		}
		// Fires the slot's pickup handling with the stack left after the merge.
		slot.func_82870_a(playerIn, current);
		return previous;
	}
}
