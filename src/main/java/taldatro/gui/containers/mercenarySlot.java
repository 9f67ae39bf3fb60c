package taldatro.gui.containers;

import taldatro.entidades.armasDisparables;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Slot whose put and take permission is switched by habilitado, with armour-type checks on indices
 * 1 to 4.
 */
public class mercenarySlot extends Slot 
{
	
	/**
	 * Own copy of the index, because the put check below reads it.
	 */
	private final int slotIndex;
	/** The inventory we want to extract a slot from. */
    public final IInventory field_75224_c;
    public int field_75222_d;
    /** the left edge of the inventory's bounding box(relative to the gui. */
    public int field_75223_e;
    /** the upper edge of the inventory's bounding box(relative to the gui. */
    public int field_75221_f;
	private static final String __OBFID = "CL_00001762";
	
	/**
	 * One flag controls putting items in, taking them out, and, on the client, whether the slot is
	 * shown as enabled.
	 */
	private boolean habilitado = true;
	
	public mercenarySlot(IInventory inventoryIn, int index, int xPosition, int yPosition, boolean habilitado)
    {
        super(inventoryIn, index, xPosition, yPosition);
        this.field_75224_c = inventoryIn;
        this.slotIndex = index;
        this.field_75223_e = xPosition;
        this.field_75221_f = yPosition;
        this.habilitado = habilitado;
        
    }
	
	
    // Slots 1-4 only accept the matching armor piece
    @Override
    public boolean func_75214_a(ItemStack stack)
    {
    	int index = this.slotIndex;
    	// Expected armour values per index: 1 takes 3, 2 takes 2, 3 takes 1, 4 takes 0. A negative
    	// value is rejected in every one of these slots.
    	if (index > 0 & index < 5)
    	{
    		int x = armasDisparables.esArmadura(stack);
    		
    		if(x <0){return false;}
    		if(index == 1 & x != 3){return false;}
    		if(index == 2 & x != 2){return false;}
    		if(index == 3 & x != 1){return false;}
    		if(index == 4 & x != 0){return false;}
    		
    	
    	}
        // Items that pass the type check, and all items in other indices, are still refused when
        // the slot is disabled.
        return habilitado;
    }

    
    /**
     * returns if the stack in this slot can be taken
     */
    @Override
    public boolean func_82869_a(EntityPlayer playerIn)
    {
        return habilitado;
    }

    /**
     * Client-only, so changing habilitado on the server alone does not change how the slot is
     * drawn.
     */
    @SideOnly(Side.CLIENT)
    public boolean func_111238_b()
    {
        return habilitado;
    }
    
    public void setHabilitado(boolean habilitado)
    {
    	this.habilitado = habilitado;
    }
    
    public boolean getHabilitado()
    {
    	return this.habilitado;
    }
}
