/*
 * Container showing a twelve-slot inventarioArmasyEntidades above the player's inventory. Its
 * first five slots match ContainerMenuMercenario00 and seven more follow. Container indices 0-11
 * are that inventory, 12-38 the player's main rows and 39-47 the hotbar. These are the ranges
 * func_82846_b uses to move shift-clicked stacks between the two sides.
 */
package taldatro.gui.containers;

import taldatro.items.armasdefuego.inventario.inventarioArmasyEntidades;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class ContainerMenuMercenario01 extends Container {
	private inventarioArmasyEntidades inventariodelArma;

	public ContainerMenuMercenario01(IInventory playerInv, inventarioArmasyEntidades te) {
		inventariodelArma = te;
		func_75146_a(new Slot(te, 0, 26, 8));
		func_75146_a(new Slot(te, 4, 8, 8));
		func_75146_a(new Slot(te, 3, 8, 26));
		func_75146_a(new Slot(te, 2, 8, 44));
		func_75146_a(new Slot(te, 1, 8, 62));
		// Slot 5 sits under slot 0. Slots 6-11 form a two-wide, three-tall grid at x 53 and 71 on
		// rows y 8, 26 and 44.
		func_75146_a(new Slot(te, 5, 26, 26));
		func_75146_a(new Slot(te, 6, 53, 8));
		
		func_75146_a(new Slot(te, 7, 71, 8));
		func_75146_a(new Slot(te, 8, 53, 26));
		
		func_75146_a(new Slot(te, 9, 71, 26));
		func_75146_a(new Slot(te, 10, 53, 44));
		func_75146_a(new Slot(te, 11, 71, 44));

		for (int y = 0; y < 3; y++) {
			for (int x = 0; x < 9; x++) {
				func_75146_a(new Slot(playerInv, x + y * 9 + 9, 8 + x * 18, 84 + y * 18));
			}
		}
		for (int x = 0; x < 9; x++) {
			func_75146_a(new Slot(playerInv, x, 8 + x * 18, 142));
		}
	}

	public boolean func_75145_c(EntityPlayer playerIn) {
		return inventariodelArma.func_70300_a(playerIn);
	}

	
	public ItemStack func_82846_b(EntityPlayer playerIn, int fromSlot) {
	    ItemStack previous = null;
	    Slot slot = (Slot) field_75151_b.get(fromSlot);

	    if (slot != null && slot.func_75216_d()) {
	        ItemStack current = slot.func_75211_c();
	        previous = current.func_77946_l();

	        // Indices below 12 are the inventory. With an exclusive end of 48, a stack from it
	        // tries player slots from 47 back down to 12.
	        if (fromSlot < 12) {
	            // inventory -> player inventory (includes hotbar of course)
	            if (!func_75135_a(current, 12, 48, true)) {
	                return null;
	            }
	        } else {
	            // player inventory -> inventory
	            if (!func_75135_a(current, 0, 12, false)) {
	                return null;
	            }
	        }

	        // A fully moved stack is cleared from its slot; a partly moved one only marks the slot
	        // as changed.
	        if (current.field_77994_a == 0) {
	            slot.func_75215_d((ItemStack)null);
	        } else {
	            slot.func_75218_e();
	        }

	        // If the size did not change, nothing merged and null is returned rather than the
	        // copy.
	        if (current.field_77994_a == previous.field_77994_a) {
	            return null;
	        }

	        slot.func_82870_a(playerIn, current);
	    }

	    return previous;
	}


}
