/*
 * Builds a container that pairs an entity's armor-and-weapon inventory with the player's
 * inventory, and shows more of the entity slots depending on how many pockets the worn chest item
 * reports. The constructor adds 28 entity slots followed by 36 player slots. If the entity has
 * something in equipment slot 3, it then rebuilds the whole list through one of three layout
 * methods. Hidden slots stay in the list but sit at x = -999, so container indices 0-27 belong to
 * the entity and 28-63 to the player in every layout. Shift-click transfer relies on that split,
 * and on finEntidadVisible to learn how many leading entity slots are on screen.
 */
package taldatro.gui.containers;

import com.google.common.collect.Lists;

import taldatro.entidades.armasDisparables;
import taldatro.items.armasdefuego.inventario.inventarioArmasyEntidades;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class ContainerMenuMercenario02BC_funcional extends Container{
	/**
	 * Pocket count. It starts from the inventory's value and is replaced by the chest item's count
	 * when one is worn.
	 */
	private int bolsillos = 0;
	/**
	 * Entity inventory backing container slots 0-27; each layout method rebuilds its slots from
	 * this reference.
	 */
	private inventarioArmasyEntidades inventarioenlaArmadura;
	/**
	 * Kept so the layout methods can recreate the player slots after construction.
	 */
	private IInventory playerInv = null;
	private EntityLivingBase entidad = null;
	private void cantidaddeBolsillos(){
		
	}
	
	/**
	 * Counts leading slots up to the first one parked at x = -999, capped at 28 so it never runs
	 * into player slots. Layout 0 gives 5 (the armor column only), layout 7 gives 12, and layout
	 * 23 gives 28. This holds only because each layout places every visible entity slot before the
	 * hidden ones.
	 */
	private int finEntidadVisible(){
		int fin = 0;
		while(fin < 28 && ((Slot) this.field_75151_b.get(fin)).field_75223_e != -999){
			fin++;
		}
		return fin;
	}
	
	/**
	 * The entity returned by te is dereferenced below, so it must not be null.
	 */
	public ContainerMenuMercenario02BC_funcional(IInventory playerInv, inventarioArmasyEntidades te) {
		inventarioenlaArmadura = te;
		bolsillos = te.getBolsillos();
		entidad = te.getEntity();
		this.playerInv = playerInv;
		
		// Inventory indices follow armor order (0 body, 1 feet, 2 legs, 3 chest, 4 head), while
		// container order is body, head, chest, legs, feet.
		this.func_75146_a(new Slot(te, 0, 26,8));//CUERPO
		this.func_75146_a(new Slot(te, 4, 8, 8));//CABEZA
		this.func_75146_a(new Slot(te, 3, 8, 26));//PECHO
		this.func_75146_a(new Slot(te, 2, 8, 44));//PIERNAS
		this.func_75146_a(new Slot(te, 1, 8, 62));//PIES
		
		// x = -999 puts these slots off screen while keeping them in the list, so container
		// indices do not shift between layouts.
		this.func_75146_a(new Slot(te, 5, -999,26));//ARMA MANO DERECHA
		this.func_75146_a(new Slot(te, 6, -999,8));//CARGADOR 1
		this.func_75146_a(new Slot(te, 7, -999,8));//CARGADOR 2
		this.func_75146_a(new Slot(te, 8, -999,26));//ARMA MANO IZQUIERDA
		this.func_75146_a(new Slot(te, 9, -999,26));//CARGADOR 1
		this.func_75146_a(new Slot(te, 10, -999,44));//CARGADOR 1
		this.func_75146_a(new Slot(te, 11, -999,44));//CARGADOR 1
		
		for(int x = 0; x < 4; x++){
			// Pocket slots 12-27, four per row, all hidden here; for x=1 the row holds inventory
			// slots 16-19 at y=26.
			this.func_75146_a(new Slot(te, 12 + x*4, -999, 8 + 18*x));
			this.func_75146_a(new Slot(te, 13 + x*4, -999, 8 + 18*x));
			this.func_75146_a(new Slot(te, 14 + x*4, -999, 8 + 18*x));
			this.func_75146_a(new Slot(te, 15 + x*4, -999, 8 + 18*x));
		}
		
		for(int y = 0; y < 3; y++){
	        for (int x = 0; x < 9; x++){
	        	// Main player inventory slots 9-35 in three rows of nine; for y=1, x=0 this is
	        	// slot 18 at (8, 102).
	        	this.func_75146_a(new Slot(playerInv, x + y * 9+9, 8 + x * 18, 84+y * 18));
	        }
		}

	        // Hotbar
	        for (int x = 0; x < 9; x++){
	        	this.func_75146_a(new Slot(playerInv, x, 8 + x * 18, 142));
	        }

		// Rebuild the slot layout according to the pockets of the chest armor
		ItemStack chestIS = entidad.func_71124_b(3);
		// With nothing in equipment slot 3, the inventory's pocket count is kept along with the
		// initial layout. A count other than 23, 7 or 0 is stored but leaves the initial layout,
		// which matches cambiarA0.
		if(chestIS != null){
			final int sn = armasDisparables.tieneBolsillos(chestIS);
			bolsillos = sn;
			switch(sn){
				case 23:
					cambiarA23();
					break;
				case 7:
					cambiarA7();
					break;
				case 0:
					cambiarA0();
					break;
				default:
					break;
			}
		}
		
	}
	/**
	 * Rebuilds the slot list with only the five armor slots on screen. The lists are replaced
	 * first because adding a slot numbers it by the current list size. Without the reset, the new
	 * slots would be numbered after the old ones, and indices 0-63 would still refer to the
	 * previous layout.
	 */
	public void cambiarA0(){
		this.field_75153_a = Lists.newArrayList();
	    this.field_75151_b = Lists.newArrayList();
	    this.field_75149_d = Lists.newArrayList();
	    
		this.func_75146_a(new Slot(inventarioenlaArmadura, 0, 26,8));//CUERPO
		this.func_75146_a(new Slot(inventarioenlaArmadura, 4, 8, 8));//CABEZA
		this.func_75146_a(new Slot(inventarioenlaArmadura, 3, 8, 26));//PECHO
		this.func_75146_a(new Slot(inventarioenlaArmadura, 2, 8, 44));//PIERNAS
		this.func_75146_a(new Slot(inventarioenlaArmadura, 1, 8, 62));//PIES
		
		this.func_75146_a(new Slot(inventarioenlaArmadura, 5, -999,26));//ARMA MANO DERECHA
		this.func_75146_a(new Slot(inventarioenlaArmadura, 6, -999,8));//CARGADOR 1
		this.func_75146_a(new Slot(inventarioenlaArmadura, 7, -999,8));//CARGADOR 2
		this.func_75146_a(new Slot(inventarioenlaArmadura, 8, -999,26));//ARMA MANO IZQUIERDA
		this.func_75146_a(new Slot(inventarioenlaArmadura, 9, -999,26));//CARGADOR 1
		this.func_75146_a(new Slot(inventarioenlaArmadura, 10, -999,44));//CARGADOR 1
		this.func_75146_a(new Slot(inventarioenlaArmadura, 11, -999,44));//CARGADOR 1
		
		for(int x = 0; x < 4; x++){
			this.func_75146_a(new Slot(inventarioenlaArmadura, 12 + x*4, -999, 8 + 18*x));
			this.func_75146_a(new Slot(inventarioenlaArmadura, 13 + x*4, -999, 8 + 18*x));
			this.func_75146_a(new Slot(inventarioenlaArmadura, 14 + x*4, -999, 8 + 18*x));
			this.func_75146_a(new Slot(inventarioenlaArmadura, 15 + x*4, -999, 8 + 18*x));
		}
		
		for(int y = 0; y < 3; y++){
	        for (int x = 0; x < 9; x++){
	        	this.func_75146_a(new Slot(playerInv, x + y * 9+9, 8 + x * 18, 84+y * 18));
	        }
		}

	        // Hotbar
	        for (int x = 0; x < 9; x++){
	        	this.func_75146_a(new Slot(playerInv, x, 8 + x * 18, 142));
	        }
	}
	/**
	 * Like cambiarA0, but also shows both weapon slots and their magazine slots in two columns at
	 * x 53 and 71. The 16 pockets stay off screen.
	 */
	public void cambiarA7(){
		this.field_75153_a = Lists.newArrayList();
	    this.field_75151_b = Lists.newArrayList();
	    this.field_75149_d = Lists.newArrayList();
	    
		this.func_75146_a(new Slot(inventarioenlaArmadura, 0, 26,8));//CUERPO
		this.func_75146_a(new Slot(inventarioenlaArmadura, 4, 8, 8));//CABEZA
		this.func_75146_a(new Slot(inventarioenlaArmadura, 3, 8, 26));//PECHO
		this.func_75146_a(new Slot(inventarioenlaArmadura, 2, 8, 44));//PIERNAS
		this.func_75146_a(new Slot(inventarioenlaArmadura, 1, 8, 62));//PIES
		
		this.func_75146_a(new Slot(inventarioenlaArmadura, 5, 26,26));//ARMA MANO DERECHA
		this.func_75146_a(new Slot(inventarioenlaArmadura, 6, 53,8));//CARGADOR 1
		this.func_75146_a(new Slot(inventarioenlaArmadura, 7, 71,8));//CARGADOR 2
		this.func_75146_a(new Slot(inventarioenlaArmadura, 8, 53,26));//ARMA MANO IZQUIERDA
		this.func_75146_a(new Slot(inventarioenlaArmadura, 9, 71,26));//CARGADOR 1
		this.func_75146_a(new Slot(inventarioenlaArmadura, 10, 53,44));//CARGADOR 1
		this.func_75146_a(new Slot(inventarioenlaArmadura, 11, 71,44));//CARGADOR 1
		
		for(int x = 0; x < 4; x++){
			this.func_75146_a(new Slot(inventarioenlaArmadura, 12 + x*4, -999, 8 + 18*x));
			this.func_75146_a(new Slot(inventarioenlaArmadura, 13 + x*4, -999, 8 + 18*x));
			this.func_75146_a(new Slot(inventarioenlaArmadura, 14 + x*4, -999, 8 + 18*x));
			this.func_75146_a(new Slot(inventarioenlaArmadura, 15 + x*4, -999, 8 + 18*x));
		}
		
		for(int y = 0; y < 3; y++){
	        for (int x = 0; x < 9; x++){
	        	this.func_75146_a(new Slot(playerInv, x + y * 9+9, 8 + x * 18, 84+y * 18));
	        }
		}

	        // Hotbar
	        for (int x = 0; x < 9; x++){
	        	this.func_75146_a(new Slot(playerInv, x, 8 + x * 18, 142));
	        }
	}
	/**
	 * Shows armor, weapons, magazines and all 16 pockets. The pockets form a 4x4 grid at x 98-152;
	 * for x=3 the row holds inventory slots 24-27 at y=62.
	 */
	public void cambiarA23(){
		this.field_75153_a = Lists.newArrayList();
	    this.field_75151_b = Lists.newArrayList();
	    this.field_75149_d = Lists.newArrayList();
	    
		this.func_75146_a(new Slot(inventarioenlaArmadura, 0, 26,8));//CUERPO
		this.func_75146_a(new Slot(inventarioenlaArmadura, 4, 8, 8));//CABEZA
		this.func_75146_a(new Slot(inventarioenlaArmadura, 3, 8, 26));//PECHO
		this.func_75146_a(new Slot(inventarioenlaArmadura, 2, 8, 44));//PIERNAS
		this.func_75146_a(new Slot(inventarioenlaArmadura, 1, 8, 62));//PIES
		
		this.func_75146_a(new Slot(inventarioenlaArmadura, 5, 26,26));//ARMA MANO DERECHA
		this.func_75146_a(new Slot(inventarioenlaArmadura, 6, 53,8));//CARGADOR 1
		this.func_75146_a(new Slot(inventarioenlaArmadura, 7, 71,8));//CARGADOR 2
		this.func_75146_a(new Slot(inventarioenlaArmadura, 8, 53,26));//ARMA MANO IZQUIERDA
		this.func_75146_a(new Slot(inventarioenlaArmadura, 9, 71,26));//CARGADOR 1
		this.func_75146_a(new Slot(inventarioenlaArmadura, 10, 53,44));//CARGADOR 1
		this.func_75146_a(new Slot(inventarioenlaArmadura, 11, 71,44));//CARGADOR 1
		
		for(int x = 0; x < 4; x++){
			this.func_75146_a(new Slot(inventarioenlaArmadura, 12 + x*4, 98, 8 + 18*x));
			this.func_75146_a(new Slot(inventarioenlaArmadura, 13 + x*4, 116, 8 + 18*x));
			this.func_75146_a(new Slot(inventarioenlaArmadura, 14 + x*4, 134, 8 + 18*x));
			this.func_75146_a(new Slot(inventarioenlaArmadura, 15 + x*4, 152, 8 + 18*x));
		}
		
		for(int y = 0; y < 3; y++){
	        for (int x = 0; x < 9; x++){
	        	this.func_75146_a(new Slot(playerInv, x + y * 9+9, 8 + x * 18, 84+y * 18));
	        }
		}

	        // Hotbar
	        for (int x = 0; x < 9; x++){
	        	this.func_75146_a(new Slot(playerInv, x, 8 + x * 18, 142));
	        }
	}
	@Override
	public boolean func_75145_c(EntityPlayer playerIn) {
		return inventarioenlaArmadura.func_70300_a(playerIn);
	}
	
	/**
	 * Shift-click handler. Entity slots 0-27 merge into player slots 28-63, trying from the end so
	 * the hotbar (55-63) fills first. Player slots merge only into the visible entity slots. It
	 * returns a copy of the original stack, or null when nothing could move.
	 */
	@Override
	public ItemStack func_82846_b(EntityPlayer playerIn, int fromSlot) 
	{
	  ItemStack previous = null;
	  Slot slot = (Slot) this.field_75151_b.get(fromSlot);

	  if (slot != null && slot.func_75216_d()) {
		ItemStack current = slot.func_75211_c();
	    // Copy taken before merging so the stack size can be compared afterwards.
	    previous = current.func_77946_l();

		if (fromSlot < 28) {
	      if (!this.func_75135_a(current, 28, 64, true))
				        return null;
	    } else {
		      // Player slots move into the visible entity slots (a leading run of 0-27) that accept
		      // the stack.
		      if (!this.func_75135_a(current, 0, finEntidadVisible(), false)) {
			       return null;

			      }
		    }

	    // A fully moved stack empties the slot; otherwise the slot is marked changed so the
	    // reduced count is picked up.
	    if (current.field_77994_a == 0) {
			    slot.func_75215_d((ItemStack) null);
		} else {
	      slot.func_75218_e();
		}

	    // An unchanged size means the merge moved nothing, so null is returned and the pickup
	    // callback is skipped.
	    if (current.field_77994_a == previous.field_77994_a) {
			    return null;
		  } slot.func_82870_a(playerIn, current);

	    }
	  return previous;
	}
}
