package taldatro.items.armasdefuego.inventario;

import java.util.Random;

import taldatro.entidades.armasDisparables;
import taldatro.entidades.costosyValores;
import taldatro.gui.containers.ContainerMenuMercenario04;
import taldatro.gui.guis.guiMenuMercenario04;
import taldatro.items.TaldaTroItems;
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
 * Merchant inventory with 22 slots. Slots 0 to 4 are goods stored in the NBT of the entity's
 * equipment slot 3. Slots 5 to 21 are payments stored in the entity's own "valores" NBT list.
 */
public class inventarioArmasMercader implements IInventory // IInventory es una Interface
{
	
	
	private int SizeInventory00=11+11;
	private int SizeInventory01=11+11;
	private ItemStack[] InventarioChest = new ItemStack[SizeInventory00];
	private boolean[] slotHabilitado = new boolean[SizeInventory00];
	private ItemStack[] InventarioMercader = new ItemStack[SizeInventory01];
	private World worldIn =null;
	private static final Random RNG = new Random();
	private String customName = "algo";
	private EntityLivingBase entidad=null; // es la entidad dueña del inventario
	private EntityLivingBase playerIn=null; // es el EntityPlayer que abrio la interfaz
	private double posEX=0.0;
	private double posEY=0.0;
	private double posEZ=0.0;
	private ItemStack chestItem=null;
	private ItemStack pantalones=null;
	
	private EntityLivingBase OwnerEntity=null; //es el dueno de la entidad que lleva el arma
	private String OwnerUUID="";
	private String OwnerNAME="";
	private int OwnerID=0;
	private int numerodeserie=0;
	private int bolsillos=0;
	private ContainerMenuMercenario04 containerMercenario=null;
	private guiMenuMercenario04 gui = null;
	
	private boolean isEntityAllie=true; // entrega si el jugador de la dimension del jugador en el servidor es aliado de la entidad
	
	// leyenda y costo de los slots 0 a 4; valor[5] es el total de esmeraldas de los valores
	 private String[] leyenda={"Empty","Empty","Empty","Empty","Empty","Empty"};
	 /**
	  * Slots 0 to 4 hold each item's "leyenda" and "costo" tags. Index 5 holds the total emeralds
	  * counted from the payment list.
	  */
	 private int[] valor={0,0,0,0,0,0};
	
	
	public inventarioArmasMercader(World worldIn, EntityLivingBase entidad,EntityLivingBase playerIn)
	{
		
		this.worldIn=worldIn;
		this.entidad=entidad;
		this.playerIn=playerIn;
		NBTTagCompound tagCompund=null;
		
		// A null entity skips loading, and every later read or write that touches entidad would
		// then fail.
		if(this.entidad!=null)
		{
			readFromNBT(null);
		}
		
		
	}
   
	/*
	 * los slots mas alla de bolsillos+4 se llenan con un item vacio y se deshabilitan
	 */
	public void habilitarSlots()
	{
		for(int n=0;n<SizeInventory00;n++)
		{
			slotHabilitado[n]=true;
			if(n>bolsillos+4)
			{
				InventarioChest[n]=new ItemStack(TaldaTroItems.vacio , 1, 1);
				slotHabilitado[n]=false;
			}
		}
	}
	
    /**
     * Returns the number of slots in the inventory.
     */
    public int func_70302_i_() 
    {
        return this.SizeInventory00;
    }
    
    public int addItemStack(ItemStack stack)
    {
        for (int i = 0; i < this.InventarioChest.length; ++i)
        {
            if (this.InventarioChest[i] ==null || this.InventarioChest[i].func_77973_b()==null)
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
     * Guarda el inventario en la entidad si hay un mundo asignado.
     */
    public void func_70296_d()
    {
    	// Saving happens only when a world was given, so an instance built with a null world never
    	// persists its changes.
    	if(worldIn!=null)
    	{
    		this.writeToNBT(new NBTTagCompound());
    	}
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

	public void func_174888_l() 
	{
		for(int i=0;i<InventarioChest.length;i++)
		{
			InventarioChest[i]=null;
			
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
    
    public void readFromNBT(NBTTagCompound compound)
    {
    	this.func_174888_l();
        
        
    	// Goods are read from the stack in equipment slot 3 and written back into it. Swapping
    	// that item swaps the stock for sale.
    	chestItem= this.entidad.func_71124_b(3);
    	
		ItemStack[] valores=util.readFromEntityNBT(this.entidad, 22,"valores");
		int valoreslength =valores.length;
		
		ItemStack[] bienes=util.readFromNBTitem(chestItem);
		int bieneslength =bienes.length;
		InventarioChest=new ItemStack[22];
		this.SizeInventory00=22;
		
		// This assumes readFromNBTitem returns at least 5 entries and readFromEntityNBT returns at
		// least 17.
		for(int inv00=0;inv00<5;inv00++)
        {
        	InventarioChest[inv00]=bienes[inv00];
        }
        for(int inv00=5;inv00<22;inv00++)
        {
        	InventarioChest[inv00]=valores[inv00-5];
        }
        
        for(int v=0;v<5;v++)
        {
        	if(InventarioChest[v]!=null)
        	{
        		leyenda[v]=util.getStringtag(InventarioChest[v], "leyenda");
        		valor[v]=util.getInttag(InventarioChest[v], "costo");
        	}
        	else
        	{
        		leyenda[v]="Empty";
        		valor[v]=0;
        	}
        }
        costosyValores CYV=new costosyValores(valores);
        valor[5]=CYV.getCantidadTotalEsmeralda();
        
        
        
    }
    
 
    public void writeToNBT(NBTTagCompound compound)
    {
    	// The payment list is read from the entity again before saving, so entries past index 16
    	// keep their stored values.
    	ItemStack[] valores=util.readFromEntityNBT(this.entidad, 22,"valores");
		int valoreslength =valores.length;
    	
    	chestItem= this.entidad.func_71124_b(3);
    	ItemStack[] bienes=util.readFromNBTitem(chestItem);
		int bieneslength =bienes.length;
    	
    	this.SizeInventory00=22;
    	
    	for(int inv00=0;inv00<5;inv00++)
        {
        	bienes[inv00]=InventarioChest[inv00];
        }
        for(int inv00=5;inv00<22;inv00++)
        {
        	valores[inv00-5]=InventarioChest[inv00];
        }
    	
        util.writeToEntityNBT(this.entidad, 22, valores,"valores");
        
        util.writeToNBTitem(chestItem,bienes);
        // The equipment item is set again after its NBT is written, so the entity holds the
        // updated stack.
        this.entidad.func_70062_b(3, chestItem);
        // Labels, costs and the emerald total are recalculated on every save, so they always match
        // the last state written.
        for(int v=0;v<5;v++)
        {
        	if(InventarioChest[v]!=null)
        	{
        		leyenda[v]=util.getStringtag(InventarioChest[v], "leyenda");
        		valor[v]=util.getInttag(InventarioChest[v], "costo");
        	}
        	else
        	{
        		leyenda[v]="Empty";
        		valor[v]=0;
        	}
        }
        costosyValores CYV=new costosyValores(valores);
        valor[5]=CYV.getCantidadTotalEsmeralda();
        
      
        
    }
    
    public int getDispenseSlot()
    {
        int i = -1;
        int j = 1;

        for (int k = 0; k < this.InventarioChest.length; ++k)
        {
            if (this.InventarioChest[k] != null && RNG.nextInt(j++) == 0)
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
        return new ContainerMenuMercenario04(playerInventory, this);
    }

	
    /**
     * Returns the stack in the given slot.
     */
    public ItemStack func_70301_a(int index)
    {
    	return index >= 0 && index < func_70302_i_() ? InventarioChest[index] : null;
    }

    /**
     * Removes up to a specified number of items from an inventory slot and returns them in a new stack.
     */
    public ItemStack func_70298_a(int index, int count) 
    {
        if (this.func_70301_a(index) != null) 
        {
            ItemStack itemstack;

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
    	// Slot 3 takes no special action here; it is handled like every other slot.
    	if(index==3)
    	{
    		if(InventarioChest[3]==null)
    		{
    		}
    		if(playerIn instanceof EntityPlayer)
    		{
    		}
    		
    	}
    	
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
            this.InventarioChest[index] = stack;
            
            this.func_70296_d();

        }
    }
    
    public String getCustomName() 
    {
        return this.customName;
    }
	
	public int getBolsillos()
	{
		return bolsillos;
	}
	
	public EntityLivingBase getEntity()
	{
		return entidad;
	}
	
	public void setContainer(ContainerMenuMercenario04 containerMercenario)
	{
		this.containerMercenario=containerMercenario;
	}
	
	public void setGui(guiMenuMercenario04 gui)
	{
		this.gui=gui;
	}
	public boolean getIsEntityAllie()
	{
		return isEntityAllie;
	}
	public void setIsEntityAllie(boolean isEntityAllie)
	{
		this.isEntityAllie=isEntityAllie;
	}
	
	public String[] getLeyenda()
	{
		return leyenda;
	}
	
	public int[] getValor()
	{
		return valor;
	}
	
	

}
