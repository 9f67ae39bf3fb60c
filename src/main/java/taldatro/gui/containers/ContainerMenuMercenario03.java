/*
 * Builds the slot layout for a menu that shows an entity's inventarioArmas next to the viewing
 * player's inventory, and moves stacks between the two sides in func_82846_b. The constructor
 * reads the entity, the pocket count and the held slot from the inventarioArmas, then picks one
 * cambiarA layout method by that pocket count. Each layout method empties the container lists and
 * adds the entity's slots first, then the 27 main player slots, and then nine hotbar slots, but
 * only when the entity is a player. func_82846_b depends on that order: it counts back from the
 * end of the slot list to find where the player side starts.
 */
package taldatro.gui.containers;

import com.google.common.collect.Lists;

import taldatro.items.armasdefuego.inventario.inventarioArmas;
import taldatro.utilidades.util;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * The slot list is filled in the constructor from the inventory's state at that moment, so this
 * menu does not follow later changes to the pocket count or the held slot.
 */
public class ContainerMenuMercenario03 extends Container 
{
	
	/**
	 * Source of the entity-side slots, the entity itself, the pocket count and the held slot; it
	 * also decides func_75145_c.
	 */
	private inventarioArmas inventarioenlaArmadura;
	/**
	 * Inventory that supplies the main and hotbar slots, indexed 0 to 8 for the hotbar and 9 to 35
	 * for the three main rows.
	 */
	private IInventory playerInv = null;
	/**
	 * Entity taken from the inventarioArmas; whether it is an EntityPlayer decides whether hotbar
	 * slots exist and how func_82846_b splits the slot list.
	 */
	private EntityLivingBase entidad = null;
	/**
	 * Passed as the habilitado flag of every entity-side mercenarySlot; the constructor sets it to
	 * true before any layout is built.
	 */
	private boolean canbeTaken = false;
	/**
	 * True only for entities that are neither a player nor accepted by util.esMaid; only then do
	 * the layouts with an armor column also get inventory slot 0 at (26, 8).
	 */
	private boolean noEsHumano = true;
	/**
	 * Number of pocket slots, read from the inventory, that selects the layout: in each layout the
	 * pocket slots run from inventory index 5 upward, for example 5 to 13 for nine pockets.
	 */
	private int bolsillos = 0;
	/**
	 * Hotbar index that gets a locked slot; with -1 no hotbar index matches, so every hotbar slot
	 * stays a plain Slot.
	 */
	private int heldSlot = -1;
	
    public ContainerMenuMercenario03(IInventory playerInv, inventarioArmas inventario)
    {
    	inventarioenlaArmadura = inventario;
    	entidad = inventario.getEntity();
    	this.playerInv = playerInv;
    	noEsHumano = true;
    	// Players and entities accepted by util.esMaid both clear the flag, so slot 0 is left out
    	// of their layout.
    	if(entidad instanceof EntityPlayer){noEsHumano = false;}
    	else if(util.esMaid(entidad)){noEsHumano = false;}
    	
    	bolsillos = inventario.getBolsillos();
    	heldSlot = inventario.getHeldSlot();
    	
    	// Set before the switch so that every layout built from here has enabled entity slots.
    	canbeTaken = true;
    	// Only the listed pocket counts add slots; any other value hits the default branch and
    	// leaves the menu with no slots.
    	switch(bolsillos)
    	{
    	case 0:
    		cambiarA0(canbeTaken);
    		break;
     	case 3:
    		cambiarA3(canbeTaken);
    		break;
     	case 6:
    		cambiarA6(canbeTaken);
    		break;
     	case 7:
    		cambiarA7(canbeTaken);
    		break;
     	case 9:
    		cambiarA9(canbeTaken);
    		break;
     	case 16:
    		cambiarA0(canbeTaken);
    		break;
     	case 17:
    		cambiarA17(canbeTaken);
    		break;
     	case 23:
    		cambiarA23(canbeTaken);
    		break;
     	default:
     		break;
     	
    	}
    }
    

    
    
	/**
	 * Layout with a column of inventory indices 4, 3, 2, 1 from top to bottom at x 8, optional
	 * slot 0 beside it, and no pockets. In mercenarySlot, indices 1 to 4 also require the matching
	 * esArmadura value, so index 4 at the top accepts only value 0 and index 1 at the bottom
	 * accepts only value 3.
	 */
	public void cambiarA0(boolean canbeTaken)
	{
    		// The three lists are replaced with empty ones so that the layout is built from
    		// scratch. Without this, a second cambiarA call would add after the old slots and
    		// shift the index ranges that func_82846_b computes from the list size.
    		this.field_75153_a = Lists.newArrayList(); this.field_75151_b = Lists.newArrayList(); this.field_75149_d = Lists.newArrayList();
    		if(this.noEsHumano){this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 0, 26, 8, canbeTaken));}
            this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 4, 8, 8, canbeTaken));
            this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 3, 8, 26, canbeTaken));
            this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 2, 8, 44, canbeTaken));
            this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 1, 8, 62, canbeTaken));
            int y;
            int x;
            
            for (y = 0; y < 3; ++y)
            {
                for (x = 0; x < 9; ++x)
                {
                    // Main inventory rows: inventory index x + y * 9 + 9 at 18-pixel steps, so y =
                    // 1 and x = 2 give index 20 at (44, 102).
                    this.func_75146_a(new Slot(playerInv, x + y * 9 + 9, 8 + x * 18, 84 + y * 18));
                }
            }

            // Hotbar slots are added only when the entity is a player, which is why func_82846_b
            // subtracts 36 rather than 27 in that case.
            if (this.entidad instanceof EntityPlayer)
            {
            	EntityPlayer playerIn = (EntityPlayer)entidad;
            	for (x = 0; x < 9; ++x)
            	{
            		// The hotbar row sits at y 142, four pixels below the end of the third main
            		// row (120 + 18 = 138). The held slot becomes a mercenarySlot built with
            		// false, so its func_75214_a and func_82869_a both return false and its stack
            		// can be neither placed nor taken.
            		if(x != this.heldSlot){this.func_75146_a(new Slot(playerInv, x, 8 + x * 18, 142));}
            		else{this.func_75146_a(new mercenarySlot(playerInv, x, 8 + x * 18, 142, false));}
            	}
            }
	}
	
	
	/**
	 * Three pockets, inventory indices 5 to 7, in one row at y 35 with x 62, 80 and 98; this
	 * layout has no armor column and no slot 0.
	 */
	public void cambiarA3(boolean canbeTaken)
	{
		this.field_75153_a = Lists.newArrayList(); this.field_75151_b = Lists.newArrayList(); this.field_75149_d = Lists.newArrayList();
		int y;
		int x;
		this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 5, 62, 35, canbeTaken));
		this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 6, 80, 35, canbeTaken));
		this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 7, 98, 35, canbeTaken));
				
		for (y = 0; y < 3; ++y)
		{
			for (x = 0; x < 9; ++x)
            {
                this.func_75146_a(new Slot(playerInv, x + y * 9 + 9, 8 + x * 18, 84 + y * 18));
            }
		 }
		 if (this.entidad instanceof EntityPlayer)
         {
         	EntityPlayer playerIn = (EntityPlayer)entidad;
         	for (x = 0; x < 9; ++x)
        	{
        		if(x != this.heldSlot){this.func_75146_a(new Slot(playerInv, x, 8 + x * 18, 142));}
        		else{this.func_75146_a(new mercenarySlot(playerInv, x, 8 + x * 18, 142, false));}
        	}         }
		
	}
	
	/**
	 * Six pockets, indices 5 to 10, in two rows of three at y 17 and 35, each row at x 62, 80 and
	 * 98.
	 */
	public void cambiarA6(boolean canbeTaken)
	{
		this.field_75153_a = Lists.newArrayList(); this.field_75151_b = Lists.newArrayList(); this.field_75149_d = Lists.newArrayList();
		int y;
		int x;
		this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 5, 62, 17, canbeTaken));
		this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 6, 80, 17, canbeTaken));
		this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 7, 98, 17, canbeTaken));
		this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 8, 62, 35, canbeTaken));
		this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 9, 80, 35, canbeTaken));
		this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 10, 98, 35, canbeTaken));
		for (y = 0; y < 3; ++y)
		{
			for (x = 0; x < 9; ++x)
            {
                this.func_75146_a(new Slot(playerInv,x + y * 9 + 9, 8 + x * 18, 84 + y * 18));
            }
		 }
		 if (this.entidad instanceof EntityPlayer)
         {
         	EntityPlayer playerIn = (EntityPlayer)entidad;
         	for (x = 0; x < 9; ++x)
        	{
        		if(x != this.heldSlot){this.func_75146_a(new Slot(playerInv, x, 8 + x * 18, 142));}
        		else{this.func_75146_a(new mercenarySlot(playerInv, x, 8 + x * 18, 142, false));}
        	}         }
		
	}
	

	/**
	 * Armor column and optional slot 0 as in cambiarA0, plus seven pockets: index 5 at (26, 26)
	 * and indices 6 to 11 in two columns at x 53 and 71, on rows 8, 26 and 44.
	 */
	public void cambiarA7(boolean canbeTaken)
	{
    		this.field_75153_a = Lists.newArrayList(); this.field_75151_b = Lists.newArrayList(); this.field_75149_d = Lists.newArrayList();
    		if(this.noEsHumano){this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 0, 26, 8, canbeTaken));}
            this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 4, 8, 8, canbeTaken));
            this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 3, 8, 26, canbeTaken));
            this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 2, 8, 44, canbeTaken));
            this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 1, 8, 62, canbeTaken));
            this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 5, 26, 26, canbeTaken));
            this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 6, 53, 8, canbeTaken));
            this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 7, 71, 8, canbeTaken));
            this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 8, 53, 26, canbeTaken));
            this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 9, 71, 26, canbeTaken));
            this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 10, 53, 44, canbeTaken));
            this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 11, 71, 44, canbeTaken));
            
            int y;
            int x;
            
            for (y = 0; y < 3; ++y)
            {
                for (x = 0; x < 9; ++x)
                {
                    this.func_75146_a(new Slot(playerInv, x + y * 9 + 9, 8 + x * 18, 84 + y * 18));
                }
            }

            if (this.entidad instanceof EntityPlayer)
            {
            	EntityPlayer playerIn = (EntityPlayer)entidad;
            	for (x = 0; x < 9; ++x)
            	{
            		if(x != this.heldSlot){this.func_75146_a(new Slot(playerInv, x, 8 + x * 18, 142));}
            		else{this.func_75146_a(new mercenarySlot(playerInv, x, 8 + x * 18, 142, false));}
            	}
            }
	}
	
	/**
	 * Nine pockets, indices 5 to 13, in a three by three grid with columns at x 62, 80, 98 and
	 * rows at y 17, 35, 53.
	 */
	public void cambiarA9(boolean canbeTaken)
	{
		this.field_75153_a = Lists.newArrayList(); this.field_75151_b = Lists.newArrayList(); this.field_75149_d = Lists.newArrayList();
		int y;
		int x;
		this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 5, 62, 17, canbeTaken));
		this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 6, 80, 17, canbeTaken));
		this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 7, 98, 17, canbeTaken));
		this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 8, 62, 35, canbeTaken));
		this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 9, 80, 35, canbeTaken));
		this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 10, 98, 35, canbeTaken));
		this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 11, 62, 53, canbeTaken));
		this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 12, 80, 53, canbeTaken));
		this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 13, 98, 53, canbeTaken));

		for (y = 0; y < 3; ++y)
		{
			for (x = 0; x < 9; ++x)
            {
                this.func_75146_a(new Slot(playerInv, x + y * 9 + 9, 8 + x * 18, 84 + y * 18));
            }
		}
		if (this.entidad instanceof EntityPlayer)
        {
        	EntityPlayer playerIn = (EntityPlayer)entidad;
        	for (x = 0; x < 9; ++x)
        	{
        		if(x != this.heldSlot){this.func_75146_a(new Slot(playerInv, x, 8 + x * 18, 142));}
        		else{this.func_75146_a(new mercenarySlot(playerInv, x, 8 + x * 18, 142, false));}
        	}
        }
		
	}
	
	public void cambiarA16(boolean canbeTaken)
	{
		// Resets the lists like the other layout methods before adding slots.
		this.field_75153_a = Lists.newArrayList(); this.field_75151_b = Lists.newArrayList(); this.field_75149_d = Lists.newArrayList();
		int y;
		int x;
		this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 5, 62, 17, canbeTaken));
		this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 6, 80, 17, canbeTaken));
		this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 7, 98, 17, canbeTaken));
		
		this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 8, 62, 35, canbeTaken));
		this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 9, 80, 35, canbeTaken));
		this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 10, 98, 35, canbeTaken));
		
		this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 11, 62, 53, canbeTaken));
		this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 12, 80, 53, canbeTaken));
		this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 13, 98, 53, canbeTaken));
		
		this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 8, 62, 35, canbeTaken));
		this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 9, 80, 35, canbeTaken));
		this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 10, 98, 35, canbeTaken));
		
		this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 11, 62, 53, canbeTaken));
		this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 12, 80, 53, canbeTaken));
		this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 13, 98, 53, canbeTaken));

		
		this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 13, 98, 53, canbeTaken));

		
		for (y = 0; y < 3; ++y)
		{
			for (x = 0; x < 9; ++x)
            {
                this.func_75146_a(new Slot(playerInv, x + y * 9 + 9, 8 + x * 18, 84 + y * 18));
            }
		 }
		 if (this.entidad instanceof EntityPlayer)
         {
         	EntityPlayer playerIn = (EntityPlayer)entidad;
         	for (x = 0; x < 9; ++x)
        	{
        		if(x != this.heldSlot){this.func_75146_a(new Slot(playerInv, x, 8 + x * 18, 142));}
        		else{this.func_75146_a(new mercenarySlot(playerInv, x, 8 + x * 18, 142, false));}
        	}         
		 }
		
	}
	
	/**
	 * Armor column, optional slot 0 and index 5 at (26, 26) as in cambiarA7, then a four by four
	 * block of indices 6 to 21, which makes seventeen pockets from 5 to 21.
	 */
	public void cambiarA17(boolean canbeTaken)
	{
    		this.field_75153_a = Lists.newArrayList(); this.field_75151_b = Lists.newArrayList(); this.field_75149_d = Lists.newArrayList();
    		if(this.noEsHumano){this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 0, 26, 8, canbeTaken));}
            this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 4, 8, 8, canbeTaken));
            this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 3, 8, 26, canbeTaken));
            this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 2, 8, 44, canbeTaken));
            this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 1, 8, 62, canbeTaken));
            this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 5, 26, 26, canbeTaken));
            
            // Row x holds indices 6 + 4x to 9 + 4x at columns 53, 71, 89 and 107, at height 8 +
            // 18x; for example, x = 2 gives indices 14 to 17 at y 44.
            for (int x = 0; x < 4; ++x)
            {
            	this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 6 + x * 4, 53, 8 + (18 * x), canbeTaken));
                this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 7 + x * 4, 71, 8 + (18 * x), canbeTaken));
                this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 8 + x * 4, 89, 8 + (18 * x), canbeTaken));
                this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 9 + x * 4, 107, 8 + (18 * x), canbeTaken));
            }
            
            int y;
            int x;
            
            for (y = 0; y < 3; ++y)
            {
                for (x = 0; x < 9; ++x)
                {
                    this.func_75146_a(new Slot(playerInv, x + y * 9 + 9, 8 + x * 18, 84 + y * 18));
                }
            }

            if (this.entidad instanceof EntityPlayer)
            {
            	EntityPlayer playerIn = (EntityPlayer)entidad;
            	for (x = 0; x < 9; ++x)
            	{
            		if(x != this.heldSlot){this.func_75146_a(new Slot(playerInv, x, 8 + x * 18, 142));}
            		else{this.func_75146_a(new mercenarySlot(playerInv, x, 8 + x * 18, 142, false));}
            	}
            }
	}
	
	/**
	 * Same entity slots as cambiarA7 (indices 5 to 11), plus a four by four block of indices 12 to
	 * 27 further right, which makes twenty-three pockets from 5 to 27.
	 */
	public void cambiarA23(boolean canbeTaken)
	{
    		this.field_75153_a = Lists.newArrayList(); this.field_75151_b = Lists.newArrayList(); this.field_75149_d = Lists.newArrayList();
    		if(this.noEsHumano){this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 0, 26, 8, canbeTaken));}
            this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 4, 8, 8, canbeTaken));
            this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 3, 8, 26, canbeTaken));
            this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 2, 8, 44, canbeTaken));
            this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 1, 8, 62, canbeTaken));
            this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 5, 26, 26, canbeTaken));
            this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 6, 53, 8, canbeTaken));
            this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 7, 71, 8, canbeTaken));
            this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 8, 53, 26, canbeTaken));
            this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 9, 71, 26, canbeTaken));
            this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 10, 53, 44, canbeTaken));
            this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 11, 71, 44, canbeTaken));
            
            // Row x holds indices 12 + 4x to 15 + 4x at columns 98, 116, 134 and 152; for example,
            // x = 3 gives indices 24 to 27 at y 62.
            for (int x = 0; x < 4; ++x)
            {
            	this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 12 + x * 4, 98, 8 + (18 * x), canbeTaken));
                this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 13 + x * 4, 116, 8 + (18 * x), canbeTaken));
                this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 14 + x * 4, 134, 8 + (18 * x), canbeTaken));
                this.func_75146_a(new mercenarySlot(this.inventarioenlaArmadura, 15 + x * 4, 152, 8 + (18 * x), canbeTaken));
            }
            
           
            int y;
            int x;
            
            for (y = 0; y < 3; ++y)
            {
                for (x = 0; x < 9; ++x)
                {
                    this.func_75146_a(new Slot(playerInv, x + y * 9 + 9, 8 + x * 18, 84 + y * 18));
                }
            }

            if (this.entidad instanceof EntityPlayer)
            {
            	EntityPlayer playerIn = (EntityPlayer)entidad;
            	
            	for (x = 0; x < 9; ++x)
            	{
            		if(x != this.heldSlot){this.func_75146_a(new Slot(playerInv, x, 8 + x * 18, 142));}
            		else{this.func_75146_a(new mercenarySlot(playerInv, x, 8 + x * 18, 142, false));}
            	}
            }
	}
	

	
    /**
     * The result comes entirely from the inventarioArmas through func_70300_a; the container adds
     * no check of its own.
     */
    public boolean func_75145_c(EntityPlayer playerIn)
    {
        return this.inventarioenlaArmadura.func_70300_a(playerIn);
    }
	
    /**
     * Returns null when nothing can be moved or nothing moved; otherwise it returns previous,
     * which was taken from the clicked stack before the merge.
     */
    public ItemStack func_82846_b(EntityPlayer playerIn, int fromSlot)
    {
        ItemStack previous = null;
        // fromSlot is used directly as an index into field_75151_b, so it must be below the number
        // of slots added by the layout.
        Slot slot = (Slot)this.field_75151_b.get(fromSlot);

        if (slot != null && slot.func_75216_d())
        {
            ItemStack current = slot.func_75211_c();
            previous = current.func_77946_l();
            
            // Weapon slots [0, x), player slots [y, z): the player's 27 main slots, and the 9
            // hotbar slots when the entity is a player, come last in every layout.
            int z = this.field_75151_b.size();
            // Worked example: with three pockets and an entity that is not a player, z = 3 + 27 =
            // 30 and y = 3. With a player entity, no slot 0 and the cambiarA0 layout, z = 4 + 27 +
            // 9 = 40 and y = 4.
            int y = z - (this.entidad instanceof EntityPlayer ? 36 : 27);
            // x equals y here, so the entity side that receives items is exactly the range of
            // slots that lie before the player side.
            int x = y;
            
            // Indices below y are the weapon side and merged into the player range y to z, filling
            // from the end. Everything else is merged forward into 0 to x.
            if (fromSlot < y)
            {
                // If func_75135_a returns false, the method returns null at once and the slot is
                // neither updated nor notified.
                if (!this.func_75135_a(current, y, z, true))
                {
                    return null;
                }
            }
            else if (!this.func_75135_a(current, 0, x, false))
            {
                return null;
            }

            // When field_77994_a of current reaches 0, the slot is emptied with
            // func_75215_d(null); otherwise func_75218_e is called on the slot.
            if (current.field_77994_a == 0)
            {
                slot.func_75215_d((ItemStack)null);
            }
            else
            {
                slot.func_75218_e();
            }

            // An unchanged field_77994_a compared with previous means nothing was merged, so null
            // is returned and func_82870_a is not called.
            if (current.field_77994_a == previous.field_77994_a)
            {
                return null;
            }

            slot.func_82870_a(playerIn, current);
        }

        return previous;
    }
	
}
