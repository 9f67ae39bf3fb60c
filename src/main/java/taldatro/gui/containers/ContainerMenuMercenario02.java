package taldatro.gui.containers;

import com.google.common.collect.Lists;

import taldatro.entidades.armasDisparables;
import taldatro.items.armasdefuego.inventario.inventarioArmasyEntidades;
import taldatro.utilidades.util;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * Container for a target entity's armour and pocket inventory. The slots laid out depend on how
 * many pockets the chest piece provides.
 */
public class ContainerMenuMercenario02 extends Container 
{
	private inventarioArmasyEntidades inventarioenlaArmadura;
	private IInventory playerInv = null;
	private EntityLivingBase entidad = null;
	private boolean canbeTaken = false;
	private boolean noEsHumano= true;
	@SuppressWarnings("unused")
	private boolean botones = true;
	private int bolsillos = 0;

	/**
	 * Reads the armour slot through te.getEntity(), so te must already hold a non-null entity when
	 * this is called.
	 */
	public ContainerMenuMercenario02(IInventory playerInv,inventarioArmasyEntidades te)
	{        
		this.inventarioenlaArmadura = te;
		this.entidad = te.getEntity();
		this.playerInv = playerInv;
		// Players and maids lose slot 0 below; every other entity gets it at (26, 8).
		this.noEsHumano = true; 

		if(entidad instanceof EntityPlayer){
			noEsHumano = false;

		}else if(util.esMaid(entidad)){
			noEsHumano = false;
		}
		this.bolsillos = te.getBolsillos();
		ItemStack chestIS = entidad.func_71124_b(3);
		int sn = 0;
		if(chestIS != null){
			sn = armasDisparables.tieneBolsillos(chestIS);   	
		}
		this.canbeTaken = te.getIsEntityAllie();
		// Any pocket count other than 0, 7, 17 or 23 adds no slots at all, which leaves the
		// container empty.
		switch(sn){
		case 0:  cambiarA0(canbeTaken); break;
		case 7:  cambiarA7(canbeTaken);  break;
		case 17: cambiarA17(canbeTaken); break;
		case 23: cambiarA23(canbeTaken); break;    	
		}


	}

	/**
	 * Layout with no pockets: armour slots followed by the 27 main-inventory slots and the 9
	 * hotbar slots.
	 */
	public void cambiarA0(boolean canbeTaken)
	{
		// The slot, stack and listener lists are replaced rather than cleared, so each layout
		// starts from scratch even if one was built before.
		this.field_75153_a = Lists.newArrayList();//Lista de ItemStacks
		this.field_75151_b = Lists.newArrayList();//Lista de Slots
		this.field_75149_d = Lists.newArrayList();//Lista de listeners

		this.bolsillos = this.inventarioenlaArmadura.getBolsillos();
		if(noEsHumano){
			this.func_75146_a(new mercenarySlot(inventarioenlaArmadura, 0,   26,   8,canbeTaken));
		}

		this.func_75146_a(new mercenarySlot(inventarioenlaArmadura, 4,   8,    8,canbeTaken));//cabeza
		this.func_75146_a(new mercenarySlot(inventarioenlaArmadura, 3,   8,   26,canbeTaken));//torso
		this.func_75146_a(new mercenarySlot(inventarioenlaArmadura, 2,   8,   44,canbeTaken));//pierna
		this.func_75146_a(new mercenarySlot(inventarioenlaArmadura, 1,   8,   62,canbeTaken));//pies
		//Slots del Inventario
		for (int y = 0; y < 3; y++) {
			for (int x = 0; x < 9; x++) {
				// Main inventory starts at player index 9 because indices 0 to 8 are the hotbar.
				// For example, x=0, y=1 gives index 18 drawn at (8, 102).
				this.func_75146_a(new Slot(playerInv, x + y * 9 + 9, 8 + x * 18, 84 + y * 18));
			}

		}


		for (int x = 0; x < 9; x++) {
			this.func_75146_a(new Slot(playerInv, x, 8 + x * 18, 142));
		}

	}
	public void cambiarA7(boolean canbeTaken){
		this.field_75153_a = Lists.newArrayList();//Lista de ItemStacks
		this.field_75151_b = Lists.newArrayList();//Lista de Slots
		this.field_75149_d = Lists.newArrayList();//Lista de listeners
		this.bolsillos = this.inventarioenlaArmadura.getBolsillos();
		if(noEsHumano){
			this.func_75146_a(new mercenarySlot(inventarioenlaArmadura, 0,   26,   8,canbeTaken));
		}
		this.func_75146_a(new mercenarySlot(inventarioenlaArmadura, 4,   8,    8,canbeTaken));//cabeza
		this.func_75146_a(new mercenarySlot(inventarioenlaArmadura, 3,   8,   26,canbeTaken));//torso
		this.func_75146_a(new mercenarySlot(inventarioenlaArmadura, 2,   8,   44,canbeTaken));//pierna
		this.func_75146_a(new mercenarySlot(inventarioenlaArmadura, 1,   8,   62,canbeTaken));//pies

		this.func_75146_a(new mercenarySlot(inventarioenlaArmadura, 5,     26,   26,canbeTaken));//MANOS mainHand 5 offHand 5
		this.func_75146_a(new mercenarySlot(inventarioenlaArmadura, 6,     53,    8,canbeTaken));//bolsillo torso
		this.func_75146_a(new mercenarySlot(inventarioenlaArmadura, 7,     71,    8,canbeTaken));//bolsillo torso 12 13 14 15
		this.func_75146_a(new mercenarySlot(inventarioenlaArmadura, 8,     53,   26,canbeTaken));
		this.func_75146_a(new mercenarySlot(inventarioenlaArmadura, 9,     71,   26,canbeTaken));
		this.func_75146_a(new mercenarySlot(inventarioenlaArmadura, 10,     53,   44,canbeTaken));//bolsillo pierna
		this.func_75146_a(new mercenarySlot(inventarioenlaArmadura, 11,     71,   44,canbeTaken));//bolsillo pierna 16 17 18 19

		//Slots del Inventario
		for (int y = 0; y < 3; y++) {
			for (int x = 0; x < 9; x++) {
				this.func_75146_a(new Slot(playerInv, x + y * 9 + 9, 8 + x * 18, 84 + y * 18));
			}

		}

		//Slots de la Hotbar
		for (int x = 0; x < 9; x++) {
			this.func_75146_a(new Slot(playerInv, x, 8 + x * 18, 142));
		}
	}

	/**
	 * With 17 pockets, four rows of four pocket slots are placed. Row x covers indices 6+4x to
	 * 9+4x, so indices 6 to 21 are used, each row 18 pixels lower.
	 */
	public void cambiarA17(boolean canbeTaken){
		this.field_75153_a = Lists.newArrayList();//Lista de ItemStacks
		this.field_75151_b = Lists.newArrayList();//Lista de Slots
		this.field_75149_d = Lists.newArrayList();//Lista de listeners
		this.bolsillos = this.inventarioenlaArmadura.getBolsillos();
		if(noEsHumano){
			this.func_75146_a(new mercenarySlot(inventarioenlaArmadura, 0,   26,   8,canbeTaken));
		}

		this.func_75146_a(new mercenarySlot(inventarioenlaArmadura, 4,   8,    8,canbeTaken));//cabeza
		this.func_75146_a(new mercenarySlot(inventarioenlaArmadura, 3,   8,   26,canbeTaken));//torso
		this.func_75146_a(new mercenarySlot(inventarioenlaArmadura, 2,   8,   44,canbeTaken));//pierna
		this.func_75146_a(new mercenarySlot(inventarioenlaArmadura, 1,   8,   62,canbeTaken));//pies

		this.func_75146_a(new mercenarySlot(inventarioenlaArmadura, 5,     26,   26,canbeTaken));//MANOS mainHand 5 offHand 5
		//Bolsillos
		for(int x=0;x<4;x++){
			this.func_75146_a(new mercenarySlot(inventarioenlaArmadura,6+x*4,    53,    8+(18*x),canbeTaken));//bolsillo torso
			this.func_75146_a(new mercenarySlot(inventarioenlaArmadura,7+x*4,    71,    8+(18*x),canbeTaken));//bolsillo torso 12 13 14 15
			this.func_75146_a(new mercenarySlot(inventarioenlaArmadura,8+x*4,    89,    8+(18*x),canbeTaken));//bolsillo pierna
			this.func_75146_a(new mercenarySlot(inventarioenlaArmadura,9+x*4,    107,   8+(18*x),canbeTaken));//bolsillo pierna 16 17 18 19
		}

		//Slots del Inventario
		for (int y = 0; y < 3; y++) {
			for (int x = 0; x < 9; x++) {
				this.func_75146_a(new Slot(playerInv, x + y * 9 + 9, 8 + x * 18, 84 + y * 18));
			}

		}

		//Slots de la Hotbar
		for (int x = 0; x < 9; x++) {
			this.func_75146_a(new Slot(playerInv, x, 8 + x * 18, 142));
		}
	}
	/**
	 * With 23 pockets, the six fixed pockets 6 to 11 come first, then a 4x4 grid of indices 12+4x
	 * to 15+4x, covering 12 to 27.
	 */
	public void cambiarA23(boolean canbeTaken){
		this.field_75153_a = Lists.newArrayList();//Lista de ItemStacks
		this.field_75151_b = Lists.newArrayList();//Lista de Slots
		this.field_75149_d = Lists.newArrayList();//Lista de listeners

		if(noEsHumano){
			this.func_75146_a(new mercenarySlot(inventarioenlaArmadura, 0,   26,   8,canbeTaken));
		}
		this.bolsillos = this.inventarioenlaArmadura.getBolsillos();
		this.func_75146_a(new mercenarySlot(inventarioenlaArmadura, 4,   8,    8,canbeTaken));//cabeza
		this.func_75146_a(new mercenarySlot(inventarioenlaArmadura, 3,   8,   26,canbeTaken));//torso
		this.func_75146_a(new mercenarySlot(inventarioenlaArmadura, 2,   8,   44,canbeTaken));//pierna
		this.func_75146_a(new mercenarySlot(inventarioenlaArmadura, 1,   8,   62,canbeTaken));//pies

		this.func_75146_a(new mercenarySlot(inventarioenlaArmadura, 5,     26,   26,canbeTaken));//MANOS mainHand 5 offHand 5
		this.func_75146_a(new mercenarySlot(inventarioenlaArmadura, 6,     53,    8,canbeTaken));//bolsillo torso
		this.func_75146_a(new mercenarySlot(inventarioenlaArmadura, 7,     71,    8,canbeTaken));//bolsillo torso 12 13 14 15
		this.func_75146_a(new mercenarySlot(inventarioenlaArmadura, 8,     53,   26,canbeTaken));
		this.func_75146_a(new mercenarySlot(inventarioenlaArmadura, 9,     71,   26,canbeTaken));
		this.func_75146_a(new mercenarySlot(inventarioenlaArmadura, 10,     53,   44,canbeTaken));//bolsillo pierna
		this.func_75146_a(new mercenarySlot(inventarioenlaArmadura, 11,     71,   44,canbeTaken));//bolsillo pierna 16 17 18 19
		//bolsillos
		for(int x=0;x<4;x++){
			this.func_75146_a(new mercenarySlot(inventarioenlaArmadura,12+x*4,98,   8+(18*x),canbeTaken));//bolsillo torso
			this.func_75146_a(new mercenarySlot(inventarioenlaArmadura,13+x*4,116,   8+(18*x),canbeTaken));//bolsillo torso 12 13 14 15
			this.func_75146_a(new mercenarySlot(inventarioenlaArmadura,14+x*4,134,   8+(18*x),canbeTaken));//bolsillo pierna
			this.func_75146_a(new mercenarySlot(inventarioenlaArmadura,15+x*4,152,   8+(18*x),canbeTaken));//bolsillo pierna 16 17 18 19
		}


		//Slots del Inventario
		for (int y = 0; y < 3; y++) {
			for (int x = 0; x < 9; x++) {
				this.func_75146_a(new Slot(playerInv, x + y * 9 + 9, 8 + x * 18, 84 + y * 18));
			}

		}

		//Slots de la Hotbar
		for (int x = 0; x < 9; x++) {
			this.func_75146_a(new Slot(playerInv, x, 8 + x * 18, 142));
		}
	}
	@Override
	public boolean func_75145_c(EntityPlayer playerIn) {
		return this.inventarioenlaArmadura.func_70300_a(playerIn);
	}

	/**
	 * Shift-click handler. Returns null to stop the transfer, or a copy of the stack as it was
	 * before the move.
	 */
	@Override
	public ItemStack func_82846_b(EntityPlayer playerIn, int fromSlot)
	{
		ItemStack previous = null;
		Slot slot = (Slot) this.field_75151_b.get(fromSlot);

		if (slot != null && slot.func_75216_d()) //* slot.getHasStack() *//
		{
			ItemStack current = slot.func_75211_c(); //   * slot.getStack() *//
			previous = current.func_77946_l();       // * .copy() *//
			// The player's 27 + 9 slots come last in every layout, so the entity slots are [0, x)
			// and the player range is [y, z). For example, 23 pockets with slot 0 gives 28 entity
			// slots, so player slots run from 28 to 63.
			int z = this.field_75151_b.size();
			int y = z - 36;
			int x = y;
			// A slot below y is an entity slot and its stack is merged into the player range
			// starting from the end. Any other slot is merged into entity slots 0 to x-1.
			if (fromSlot < y){
				if (!this.func_75135_a(current, y, z, true)) {
					return null;
				}
			}
			else if (!this.func_75135_a(current, 0, x, false)) {
				return null;
			}

			// After the merge has used up the whole stack, the slot is emptied. Otherwise it is
			// only marked as changed.
			if (current.field_77994_a	/*current.stackSize*/ == 0){
				slot.func_75215_d((ItemStack)null);//* slot.putStack((ItemStack)null); *//
			}
			else {
				slot.func_75218_e();
			}

			// If nothing moved, returning null stops the caller from repeating the transfer.
			if (current.field_77994_a	/* current.stackSize*/ == previous.field_77994_a	/* previous.stackSize*/)
			{
				return null;
			}
			slot.func_82870_a(playerIn, current);//* slot.onPickupFromSlot(playerIn, current); *//
		}

		return previous;
	}



}
