/*
 * Keeps a nine-slot dispenser inventory in memory, filled from an ItemStack's tag rather than a
 * placed block. The constructor loads slots by position from the tag's Inventory list, then writes
 * them into the same tag under Items via func_145841_b. func_145839_a and func_145841_b move that
 * Items list by Slot byte, and func_174876_a exposes the slots through a ContainerDispenser.
 * Static helpers read and write float, int, int-array and boolean values in an item's tag; the
 * getters attach an empty tag to a tagless stack.
 */
package taldatro.items.armasdefuego.inventario;

import java.util.Random;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerDispenser;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntityDispenser;
import net.minecraft.world.World;

public class fakeEntityDispenser extends TileEntityDispenser 
{
	/**
	 * One Random shared by every instance, read only by func_146017_i.
	 */
	private static final Random RNG = new Random(); 

	/** The stacks currently placed in the dispenser */
    private ItemStack[] stacks = new ItemStack[9];

    /** Name of dispenser. */
    protected String field_146020_a;
    private static final String __OBFID = "CL_00000352";
    private ItemStack pistola = null;
    /**
     * Read from the SizeInventory tag and raised to at least 3, then replaced by 9 whenever an
     * Inventory list is read; slot loops use stacks.length instead.
     */
    private int SizeInventory = 0;
    private int conteodeEtiquetas=0;
    private World worldIn=null;

    public fakeEntityDispenser(ItemStack pistola,World worldIn) 
    {
        this.pistola = pistola;
        this.worldIn = worldIn;
        
        
        // A null stack, or one without a tag, leaves all nine slots null and writes nothing back.
        NBTTagCompound tagCompund = pistola != null ? pistola.func_77978_p() : null;
        
        if (this.pistola != null && tagCompund !=null) 
        {
        	
    		this.SizeInventory=this.getInttag(pistola, "SizeInventory");
    		
    		if(this.SizeInventory<3)
    		{
    			this.SizeInventory = 3;
    		}
        	
        	// Entries load by list position, not by a Slot byte, so entry 0 fills slot 0; more
        	// than nine entries would index past stacks.
        	NBTTagList nbttaglist = tagCompund.func_150295_c("Inventory", 10);
            if(nbttaglist != null)
            {
            	conteodeEtiquetas = nbttaglist.func_74745_c();
            	SizeInventory = this.stacks.length;
		    	// Clears every slot first, so slots past the list's length stay null.
		    	for(int o=0;o<SizeInventory;o++){
		    		this.stacks[o]=null;
		    	}
		    	
	        	for(int i=0;i<conteodeEtiquetas;i++)
		    	{
	        		stacks[i]= ItemStack.func_77949_a(nbttaglist.func_150305_b(i));
		    	}
            }
	       
            // Writes the loaded slots into the same item tag under Items, so the tag then holds
            // both the Inventory list and a fresh Items list.
            this.func_145841_b(tagCompund);
        }
     
    }
    
    /**
     * Returns the number of slots in the inventory.
     */
    @Override
    public int func_70302_i_()
    {
        // Fixed at nine; func_145839_a sizes the slot array from this.
        return 9;
    }

    /**
     * Returns the stack in slot i
     */
    @Override
    public ItemStack func_70301_a(int index)
    {
        // No bounds check; index must be 0 to 8.
        return this.stacks[index];
    }

    /**
     * Removes up to a specified number of items from an inventory slot and returns them in a new stack.
     */
    public ItemStack func_70298_a(int index, int count)
    {
        // Slot of 3 with count 5 returns the whole stack object and clears the slot; 10 with count
        // 4 goes through func_77979_a and clears the slot only if field_77994_a reaches 0.
        if (this.stacks[index] != null)
        {
            ItemStack itemstack;

            if (this.stacks[index].field_77994_a <= count)
            {
                itemstack = this.stacks[index];
                this.stacks[index] = null;
                this.func_70296_d();
                return itemstack;
            }
            else
            {
                itemstack = this.stacks[index].func_77979_a(count);

                if (this.stacks[index].field_77994_a == 0)
                {
                    this.stacks[index] = null;
                }

                this.func_70296_d();
                return itemstack;
            }
        }
        else
        {
            return null;
        }
    }

    /**
     * When some containers are closed they call this on each slot, then drop whatever it returns as an EntityItem -
     * like when you close a workbench GUI.
     */
    public ItemStack func_70304_b(int index)
    {
        // Empties the slot without calling func_70296_d, unlike func_70298_a.
        if (this.stacks[index] != null)
        {
            ItemStack itemstack = this.stacks[index];
            this.stacks[index] = null;
            return itemstack;
        }
        else
        {
            return null;
        }
    }

    /**
     * Returns a random non-empty slot, or -1 if the dispenser is empty.
     */
    public int func_146017_i()
    {
        // The n-th non-empty slot replaces the pick with chance 1/n, so all non-empty slots are
        // equally likely; with three, the first survives 1/2 × 2/3 = 1/3. An all-null array leaves
        // -1.
        int i = -1;
        int j = 1;

        for (int k = 0; k < this.stacks.length; ++k)
        {
            if (this.stacks[k] != null && RNG.nextInt(j++) == 0)
            {
                i = k;
            }
        }

        return i;
    }

    /**
     * Sets the given item stack to the specified slot in the inventory.
     */
    public void func_70299_a(int index, ItemStack stack)
    {
        // Stored by reference, so the cut below changes the caller's own object: a size of 80
        // becomes 64.
        this.stacks[index] = stack;

        if (stack != null && stack.field_77994_a > this.func_70297_j_())
        {
            stack.field_77994_a = this.func_70297_j_();
        }

        this.func_70296_d();
    }

    /**
     * Add the given ItemStack to this Dispenser. Return the Slot the Item was placed in or -1 if no free slot is
     * available.
     */
    public int func_146019_a(ItemStack stack)
    {
        for (int i = 0; i < this.stacks.length; ++i)
        {
            // First slot that is null or has a null func_77973_b() is overwritten; -1 when all
            // nine are taken.
            if (this.stacks[i] == null || this.stacks[i].func_77973_b() == null)
            {
                this.func_70299_a(i, stack);
                return i;
            }
        }

        return -1;
    }

    /**
     * Get the name of this object.
     */
    public String func_70005_c_()
    {
        return this.func_145818_k_() ? this.field_146020_a : "container.dispenser";
    }

    public void func_146018_a(String customName)
    {
        this.field_146020_a = customName;
    }

    /**
     * Returns true if this thing is named
     */
    public boolean func_145818_k_()
    {
        // Any non-null string counts, including an empty one.
        return this.field_146020_a != null;
    }

    @Override
    public void func_145839_a(NBTTagCompound compound)
    {
        super.func_145839_a(compound);
        NBTTagList nbttaglist = compound.func_150295_c("Items", 10);
        // Replaces the whole array, so slots absent from the list end up null.
        this.stacks = new ItemStack[this.func_70302_i_()];

        for (int i = 0; i < nbttaglist.func_74745_c(); ++i)
        {
            NBTTagCompound nbttagcompound1 = nbttaglist.func_150305_b(i);
            // The & 255 maps the signed byte to 0-255, so j is never negative; Slot values of 9 or
            // more are skipped and a repeated Slot keeps the later entry.
            int j = nbttagcompound1.func_74771_c("Slot") & 255;

            if (j >= 0 && j < this.stacks.length)
            {
                this.stacks[j] = ItemStack.func_77949_a(nbttagcompound1);
            }
        }

        if (compound.func_150297_b("CustomName", 8))
        {
            this.field_146020_a = compound.func_74779_i("CustomName");
        }
    }

    @Override
    public void func_145841_b(NBTTagCompound compound)
    {
        super.func_145841_b(compound);
        NBTTagList nbttaglist = new NBTTagList();

        // Only non-null slots are written, each tagged with its index, so func_145839_a restores
        // them to the same positions.
        for (int i = 0; i < this.stacks.length; ++i)
        {
            if (this.stacks[i] != null)
            {
                NBTTagCompound nbttagcompound1 = new NBTTagCompound();
                nbttagcompound1.func_74774_a("Slot", (byte)i);
                this.stacks[i].func_77955_b(nbttagcompound1);
                nbttaglist.func_74742_a(nbttagcompound1);
            }
        }

        compound.func_74782_a("Items", nbttaglist);

        if (this.func_145818_k_())
        {
            compound.func_74778_a("CustomName", this.field_146020_a);
        }
    }

    /**
     * Returns the maximum stack size for a inventory slot.
     */
    @Override
    public int func_70297_j_()
    {
        return 64;
    }

    /**
     * Whether the player is close enough to this dispenser to use it.
     */
    public boolean func_70300_a(EntityPlayer player)
    {
        // Backed by a carried item rather than a placed block, so there is no world position to
        // check against; the player can always use it.
        return true;
    }

    public void func_174889_b(EntityPlayer player)
    {
    }

    public void func_174886_c(EntityPlayer player)
    {
    }

    public boolean func_94041_b(int index, ItemStack stack)
    {
        return true;
    }

    public String func_174875_k()
    {
        return "minecraft:dispenser";
    }

    public Container func_174876_a(InventoryPlayer playerInventory, EntityPlayer playerIn)
    {
        return new ContainerDispenser(playerInventory, this);
    }

    public int func_174887_a_(int id)
    {
        return 0;
    }

    public void func_174885_b(int id, int value)
    {
    }

    public int func_174890_g()
    {
        return 0;
    }

    public void func_174888_l()
    {
        // Clears all nine slots without calling func_70296_d.
        for (int i = 0; i < this.stacks.length; ++i)
        {
            this.stacks[i] = null;
        }
    }
    
    @SuppressWarnings("unused")
	public static float getFloattag(ItemStack item, String tag)
    {
    	
    	// On a tagless stack this read attaches a new empty compound and returns 999.9f instead of
    	// a stored value.
    	NBTTagCompound etiquetas = item.func_77978_p();
    	
    	if(etiquetas == null)
    	{
    		etiquetas = new NBTTagCompound();
    		
    		item.func_77982_d(etiquetas);
    		return 999.9f;
    	}
    	else
    	{
    		float ex = etiquetas.func_74760_g(tag);
    		
    		return ex;
    	}
    }

    public static void setFloattag(ItemStack item, String tag,float value )
    {
    	
    	// Reattaches the compound every time, so one created here ends up on the stack.
    	NBTTagCompound etiquetas = item.func_77978_p();

    	if(etiquetas == null)
    	{
    		etiquetas = new NBTTagCompound();
    	}
    	
    	etiquetas.func_74776_a(tag,value);
    	item.func_77982_d(etiquetas);
   }
    
    @SuppressWarnings("unused")
	public static int getInttag(ItemStack item, String tag)
    {
    	
    	// Same side effect as getFloattag; a tagless stack gives 0.
    	NBTTagCompound etiquetas = item.func_77978_p();
    	
    	if(etiquetas == null)
    	{
    		etiquetas = new NBTTagCompound();
    		
    		item.func_77982_d(etiquetas);
    		return 0;
    	}
    	else
    	{
    		int ex = etiquetas.func_74762_e(tag);
    		
    		return ex;
    	}
    }

    public static void setInttag(ItemStack item, String tag,int value )
    {
    	
    	NBTTagCompound etiquetas = item.func_77978_p();

    	if(etiquetas == null)
    	{
    		etiquetas = new NBTTagCompound();
    	}
    	
    	etiquetas.func_74768_a(tag,value);
    	item.func_77982_d(etiquetas);
   
    }
    
    @SuppressWarnings("unused")
	public static int[] getIntArraytag(ItemStack item, String tag)
    {
    	
    	NBTTagCompound etiquetas = item.func_77978_p();
    	
    	if(etiquetas == null)
    	{
    		etiquetas = new NBTTagCompound();
    		
    		item.func_77982_d(etiquetas);
    		// One element holding 0, not a zero-length array, so a length check alone cannot
    		// reveal the missing tag.
    		int[] empty={0};
    		return empty;
    	}
    	else
    	{
    		int[] ex = etiquetas.func_74759_k(tag);
    		
    		return ex;
    	}
    }

    public static void setIntArraytag(ItemStack item, String tag,int[] value )
    {
    	
    	NBTTagCompound etiquetas = item.func_77978_p();

    	if(etiquetas == null)
    	{
    		etiquetas = new NBTTagCompound();
    	}
    	
    	etiquetas.func_74783_a(tag,value);
    	item.func_77982_d(etiquetas);
   
    }
   
    
    @SuppressWarnings("unused")
	public static Boolean getBooleantag(ItemStack item, String tag)
    {
    	
    	// Boxed result; a tagless stack gets an empty compound attached and false.
    	NBTTagCompound etiquetas = item.func_77978_p();
    	
    	if(etiquetas == null)
    	{
    		etiquetas = new NBTTagCompound();
    		
    		item.func_77982_d(etiquetas);
    		return false;
    	}
    	else
    	{
    		boolean ex = etiquetas.func_74767_n(tag);
    		
    		return ex;
    	}
    }

    public static void setBooleantag(ItemStack item, String tag,boolean value )
    {
    	
    	NBTTagCompound etiquetas = item.func_77978_p();

    	if(etiquetas == null)
    	{
    		etiquetas = new NBTTagCompound();
    	}
    	
    	etiquetas.func_74757_a(tag,value);
    	item.func_77982_d(etiquetas);
   
    }
 
}
