package taldatro.items.armasdefuego.inventario;

import java.util.Random;

import taldatro.entidades.armasDisparables;
import taldatro.gui.containers.ContainerMenuMercenario03;
import taldatro.gui.guis.guiMenuMercenario03;
import taldatro.utilidades.util;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

/**
 * Inventory of the weapon held by an entity: slots live in the held item's NBT, while slots 1 to 4
 * mirror the entity's equipment slots 1 to 4.
 */
public class inventarioArmas implements IInventory // IInventory es una Interface
{
	
	
	private int SizeInventory=3*9+1;
	private ItemStack[] inventario = new ItemStack[SizeInventory];
	private boolean[] slotHabilitado = new boolean[SizeInventory];
	private World worldIn =null;
	private static final Random RNG = new Random();
	private String customName = "algo";
	private EntityLivingBase playerIn=null; // es la entidad que lleva el arma
	private EntityLivingBase OwnerEntity=null; //es el dueno de la entidad que lleva el arma
	private String OwnerUUID="";
	private String OwnerNAME="";
	private int OwnerID=0;
	private ItemStack heldItemStack=null; // es el item del arma en la mano del jugador
	private int heldSlot=-1; //es slot en el que el jugador tiene el item del arma
	private int numerodeserie=0;
	private int bolsillos=0;
	private ContainerMenuMercenario03 containerMercenario=null;
	private guiMenuMercenario03 gui03 = null;
	
	private boolean isEntityAllie=false; // entrega si el jugador de la dimension del jugador en el servidor es aliado de la entidad
	
	/**
	 * With a null entity nothing is read and the slot array stays at its initial 28 empty slots.
	 */
	public inventarioArmas(World worldIn, EntityLivingBase playerIn) 
	{
		
		this.worldIn=worldIn;
		this.playerIn=playerIn;
		if(this.playerIn!=null)
		{
			heldItemStack=this.playerIn.func_70694_bm();
			if (heldItemStack!=null)
			{
				bolsillos = armasDisparables.tieneBolsillos(heldItemStack);
				numerodeserie = getInttag(heldItemStack,"numerodeserie");
				if(this.playerIn instanceof EntityPlayer)
				{
					EntityPlayer player = (EntityPlayer)this.playerIn;
					// Only players have a hotbar slot; any other entity keeps heldSlot at -1.
					heldSlot=player.field_71071_by.field_70461_c;
				}
				else
				{
					heldSlot=-1;
				}
			}
			// readFromNBT runs even when the held item is null, so util.readFromNBTitem must cope
			// with a null stack here.
			readFromNBT(null);
		}
		
	}
    /**
     * Returns the number of slots in the inventory.
     */
    public int func_70302_i_() 
    {
        return this.SizeInventory;
    }
    
    /**
     * Fills the first slot that is null or holds a stack with no item, and returns -1 when every
     * slot is taken. The stack goes through func_70299_a, so it is clamped to 64 and saved at
     * once.
     */
    public int addItemStack(ItemStack stack)
    {
        for (int i = 0; i < this.inventario.length; ++i)
        {
            if (this.inventario[i] ==null || this.inventario[i].func_77973_b()==null)
            {
            	func_70299_a(i, stack);
                return i;
            }
        }
        return -1;
    }
    /**
     * Returns the maximum stack size for a inventory slot.
     */
    public int func_70297_j_()
    {
        return 64;
    }

    /**
     * Guarda el inventario en el item del arma y la armadura en la entidad.
     */
    public void func_70296_d()
    {
    	// Every slot change ends up here, so each edit writes the whole inventory back to the item
    	// and to the entity's equipment.
    	this.writeToNBT(new NBTTagCompound());
    	
    }

    /**
     * Don't rename this method to canInteractWith due to conflicts with Container
     */
    public boolean func_70300_a(EntityPlayer player)
    {
    	return true;
    }

    public void func_174889_b(EntityPlayer player) 
    {
    }

    public void func_174886_c(EntityPlayer player) 
    {
    }

    /**
     * Returns true if automation is allowed to insert the given stack (ignoring stack size) into the given slot. For
     * guis use Slot.isItemValid
     */
    public boolean func_94041_b(int index, ItemStack stack) 
    {
    	// Slots 1 to 4 accept only the armor piece whose esArmadura code is 3, 2, 1 and 0
    	// respectively; every other slot accepts anything.
    	if((index>0)&(index<5)) // se pone automaticamente las partes de la armadura en el slot que corresponde 1 a 4 
    	{
    		int armadura=armasDisparables.esArmadura(stack);
    		if(armadura<0)
    		{
    			return false;
    		}
    		if((index ==1)&(armadura!=3))
    		{
    			return false;
    		}
    		if((index ==2)&(armadura!=2))
    		{
    			return false;
    		}
    		if((index ==3)&(armadura!=1))
    		{
    			return false;
    		}
    		if((index ==4)&(armadura!=0))
    		{
    			return false;
    		}
    	}
        return true;
    }

	public int func_174887_a_(int id) 
	{
		//nada que hacer por ahora
		return 0;
	}

	public void func_174885_b(int id, int value) 
	{
		
	}

	public int func_174890_g() 
	{
		// nada que hacer
		return 0;
	}

	/**
	 * This replaces the array with 9 empty slots but leaves SizeInventory as it was. readFromNBT
	 * calls this first and then replaces the array again.
	 */
	public void func_174888_l() 
	{
		inventario = new ItemStack[9];
		for(int i=0;i<inventario.length;i++)
		{
			inventario[i]=null;
			
		}
	}

	/**
     * Returns the name of this inventory.
     */
    public String func_70005_c_() 
    {
        return this.customName;
    }

    /**
     * Returns true if this thing is named
     */
    public boolean func_145818_k_() 
    {
        return true;
    }
    /**
     * Sets the name of this inventory
     */
    public void setCustomName(String name)
    {
        this.customName = name;
    }
    
    public IChatComponent func_145748_c_() 
    {
    	IChatComponent displayname = new ChatComponentText(EnumChatFormatting.DARK_PURPLE + "                                                                   "+"OwnerNAME="+String.valueOf(OwnerNAME));
    	return displayname;
    }
    
    /**
     * The compound argument is ignored; data comes from the entity's held item and its equipment.
     */
    public void readFromNBT(NBTTagCompound compound)
    {
        this.func_174888_l();
        // The held item is fetched again here, so a stack swapped in after construction is the one
        // read and written.
        this.heldItemStack=this.playerIn.func_70694_bm();
        inventario =util.readFromNBTitem(heldItemStack);
        // The slot count follows whatever the item stored, so a stack with less saved data yields
        // a smaller inventory.
        SizeInventory = inventario.length;
        
         // This local shadows the OwnerID field, so the field stays 0.
         int OwnerID=util.getInttag(heldItemStack,"OwnerID");
        // When the stored OwnerID is 0 or differs from this entity's id, the current holder
        // becomes the owner and its id, name and UUID are written to the item.
        if((playerIn.func_145782_y()!=OwnerID)|(0==OwnerID))
        {
        	OwnerUUID= playerIn.func_110124_au().toString();
        	OwnerID=playerIn.func_145782_y();
        	util.getStringtag(heldItemStack,"OwnerUUID");
        	OwnerNAME=this.playerIn.func_70005_c_();
        	util.setStringtag(heldItemStack, "OwnerNAME",this.playerIn.func_70005_c_());
        	util.setStringtag(heldItemStack, "OwnerUUID",OwnerUUID);
        	util.setInttag(heldItemStack, "OwnerID",OwnerID);
        }
        // Equipment overrides the saved contents of slots 1 to 4 when the array has at least 5
        // slots.
        if((inventario.length>4)&(this.playerIn!=null))
        {
        	inventario[1]= this.playerIn.func_71124_b(1);
        	inventario[2]= this.playerIn.func_71124_b(2);
        	inventario[3]= this.playerIn.func_71124_b(3);
        	inventario[4]= this.playerIn.func_71124_b(4);
        }
    }
    
 
    public void writeToNBT(NBTTagCompound compound)
    {
        // The item NBT is written before the equipment is updated, so slots 1 to 4 are stored in
        // both places.
        util.writeToNBTitem(heldItemStack,inventario);
        SizeInventory = inventario.length;
    	if((inventario.length>4)&(this.playerIn!=null))
        {
    		
    		this.playerIn.func_70062_b(1, inventario[1]);
    		this.playerIn.func_70062_b(2, inventario[2]);
    		this.playerIn.func_70062_b(3, inventario[3]);
    		this.playerIn.func_70062_b(4, inventario[4]);
        }
        if(this.playerIn instanceof EntityPlayer)
        {
        	EntityPlayer player = (EntityPlayer)this.playerIn;
        	// The hotbar slot is read again at save time, so the item goes back to whichever slot
        	// is selected now. It can differ from the one it was opened from.
        	heldSlot=player.field_71071_by.field_70461_c;
        	player.field_71071_by.func_70299_a(heldSlot, heldItemStack);
        }
    }
    
    /**
     * Reservoir sampling: each filled slot wins with probability 1/j, so every non-null slot is
     * equally likely. With 3 filled slots each has a 1/3 chance. Returns -1 when all slots are
     * empty.
     */
    public int getDispenseSlot()
    {
        int i = -1;
        int j = 1;

        for (int k = 0; k < this.inventario.length; ++k)
        {
            if (this.inventario[k] != null && RNG.nextInt(j++) == 0)
            {
                i = k;
            }
        }

        return i;
    }
    
    public String getGuiID() 
    {
        return "minecraft:chest";
    }
    
    public Container createContainer(InventoryPlayer playerInventory, EntityPlayer playerIn) 
    {
        return new ContainerMenuMercenario03(playerInventory, this);
    }

	
    /**
     * Returns the stack in the given slot.
     */
    public ItemStack func_70301_a(int index)
    {
    	return index >= 0 && index < func_70302_i_() ? inventario[index] : null;
    }

    /**
     * Removes up to a specified number of items from an inventory slot and returns them in a new stack.
     */
    public ItemStack func_70298_a(int index, int count) 
    {
        if (this.func_70301_a(index) != null) 
        {
            ItemStack itemstack;

            // When count covers the whole stack, the slot is emptied and the same stack object is
            // returned. Otherwise a split copy is returned.
            if (this.func_70301_a(index).field_77994_a <= count) 
            {
                itemstack = this.func_70301_a(index);
                this.func_70299_a(index, (ItemStack) null);
                this.func_70296_d();
                return itemstack;
            } else 
            {
                itemstack = this.func_70301_a(index).func_77979_a(count);

                if (this.func_70301_a(index).field_77994_a <= 0) 
                {
                    this.func_70299_a(index, (ItemStack) null);
                } else 
                {
                	// Setting the same stack again makes func_70299_a save it and apply the 64
                	// limit.
                	this.func_70299_a(index, this.func_70301_a(index));
                }

                this.func_70296_d();
                return itemstack;
            }
        } else 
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
        ItemStack stack = this.func_70301_a(index);
        this.func_70299_a(index, (ItemStack)null);
        return stack;
    }
    /**
     * Sets the given item stack to the specified slot in the inventory (can be crafting or armor sections).
     */
    public void func_70299_a(int index, ItemStack stack)
    {
        // Indexes outside the slot range are silently ignored. Stacks over 64 are cut down, and a
        // size of 0 is stored as an empty slot.
        if (index >= 0 && index < this.func_70302_i_())
        {
            if (stack != null && stack.field_77994_a > this.func_70297_j_())
            {
                stack.field_77994_a = this.func_70297_j_();
            }

            if (stack != null && stack.field_77994_a == 0)
            {
                stack = null;
            }
            this.inventario[index] = stack;
            
            this.func_70296_d();

        }
    }
    
    public String getCustomName() 
    {
        return this.customName;
    }
	/**
	 * The tag getters attach an empty compound to an item with no NBT and return a default of 0,
	 * false or {0}. The item must not be null.
	 */
	public static float getFloattag(ItemStack item, String tag)
	{
		NBTTagCompound etiquetas = item.func_77978_p();
		if(etiquetas == null)
		{
			etiquetas =  new NBTTagCompound();
			item.func_77982_d(etiquetas);
			return 0;
		}
		else
		{
			float ex=etiquetas.func_74760_g(tag);
			return ex;
		}
	}
	/**
	 * The setters create the compound when it is missing and always reattach it to the item.
	 */
	public static void setFloattag(ItemStack item, String tag, float value)
	{
		NBTTagCompound etiquetas = item.func_77978_p();
		if(etiquetas == null)
		{
			etiquetas =  new NBTTagCompound();
		}
		etiquetas.func_74776_a(tag,value);
		item.func_77982_d(etiquetas);
	}
	public static int getInttag(ItemStack item, String tag)
	{
		NBTTagCompound etiquetas = item.func_77978_p();
		if(etiquetas == null)
		{
			etiquetas =  new NBTTagCompound();
			item.func_77982_d(etiquetas);
			return 0;
		}
		else
		{
			int ex=etiquetas.func_74762_e(tag);
			return ex;
		}
	}
	public static void setInttag(ItemStack item, String tag, int value)
	{
		NBTTagCompound etiquetas = item.func_77978_p();
		if(etiquetas == null)
		{
			etiquetas =  new NBTTagCompound();
		}
		etiquetas.func_74768_a(tag,value);
		item.func_77982_d(etiquetas);
	}
	public static int[] getIntArraytag(ItemStack item, String tag)
	{
		NBTTagCompound etiquetas = item.func_77978_p();
		if(etiquetas == null)
		{
			etiquetas =  new NBTTagCompound();
			item.func_77982_d(etiquetas);
			int empty[]={0};
			return empty;
		}
		else
		{
			int ex[]=etiquetas.func_74759_k(tag);
			return ex;
		}
	}
	public static void setIntArraytag(ItemStack item, String tag, int[] value)
	{
		NBTTagCompound etiquetas = item.func_77978_p();
		if(etiquetas == null)
		{
			etiquetas =  new NBTTagCompound();
		}
		etiquetas.func_74783_a(tag,value);
		item.func_77982_d(etiquetas);
	}
	public static Boolean getBooleantag(ItemStack item, String tag)
	{
		NBTTagCompound etiquetas = item.func_77978_p();
		if(etiquetas == null)
		{
			etiquetas =  new NBTTagCompound();
			item.func_77982_d(etiquetas);
			return false;
		}
		else
		{
			boolean ex=etiquetas.func_74767_n(tag);
			return ex;
		}
	}
	public static void setBooleantag(ItemStack item, String tag, boolean value)
	{
		NBTTagCompound etiquetas = item.func_77978_p();
		if(etiquetas == null)
		{
			etiquetas =  new NBTTagCompound();
		}
		etiquetas.func_74757_a(tag,value);
		item.func_77982_d(etiquetas);
	}
	
	public int getBolsillos()
	{
		return bolsillos;
	}
	public int getHeldSlot()
	{
		return heldSlot;
	}
	
	public EntityLivingBase getEntity()
	{
		return playerIn;
	}
	
	public void setContainer(ContainerMenuMercenario03 containerMercenario)
	{
		this.containerMercenario=containerMercenario;
	}
	
	public void setGui(guiMenuMercenario03 gui03)
	{
		this.gui03=gui03;
	}
	public boolean getIsEntityAllie()
	{
		return isEntityAllie;
	}
	public void setIsEntityAllie(boolean isEntityAllie)
	{
		this.isEntityAllie=isEntityAllie;
	}
	

}
