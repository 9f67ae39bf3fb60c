/*
 * Presents a living entity's five equipment slots (0 to 4) and the pocket contents stored inside
 * its chest item (slots 5 to 27) as one 28-slot inventory. readFromNBT copies the equipment from
 * the entity and unpacks the chest's "Items" tag into the pocket slots. Slot writes through
 * func_70299_a call func_70296_d, which runs writeToNBT to push slots 0 to 4 back onto the entity
 * and pack slots 5 to 27 into the chest's tag. A serial number stored on the chest lets writeToNBT
 * notice that slot 3 now holds a different chest and reload instead of overwriting it. An attached
 * container and GUI are told the pocket count on each read so they can switch layout.
 */
package taldatro.items.armasdefuego.inventario;

import java.util.Random;

import taldatro.entidades.armasDisparables;
import taldatro.gui.containers.ContainerMenuMercenario02;
import taldatro.gui.guis.guiMenuMercenario02;
import taldatro.utilidades.util;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public class inventarioArmadura extends inventarioArmasyEntidades implements IInventory
{
	
    /**
     * Slots 0 to 4 mirror entity equipment indices 0 to 4, and slots 5 to 27 are pocket slots
     * saved inside the chest item.
     */
    private int SizeInventory = 28;
    private ItemStack items[] = new ItemStack[SizeInventory];
	private boolean[] slotHabilitado = new boolean[SizeInventory];
	
	private World worldIn = null;
    private static final Random RNG = new Random();
    private String customName = "algo";
    /**
     * The same entity as playerIn; both the equipment reads and the equipment writes go through
     * this reference.
     */
    private EntityLivingBase entidad = null;
	private EntityLivingBase playerIn = null;
	private double posEX = 0;
	private double posEY = 0;
	private double posEZ = 0;
	private ItemStack chestItem = null;
	/**
	 * Serial of the chest seen by the last readFromNBT, or 0 when no chest was worn; writeToNBT
	 * compares against it to detect a swapped chest.
	 */
	private int numerodeserie = 0;
	/**
	 * Pocket count reported by armasDisparables.tieneBolsillos for the current chest; it picks the
	 * container layout and the GUI mode.
	 */
	private int bolsillos = 0;
	private ContainerMenuMercenario02 containerMercenario = null;
	private guiMenuMercenario02 gui02 = null;
	private boolean isEntityAllie = false;
	
	public inventarioArmadura(World worldIn, EntityLivingBase playerIn) 
	{		
		// The entity is passed twice, filling both entity parameters of the parent constructor.
		super(worldIn, playerIn,playerIn);
		
		
		this.worldIn = worldIn;
		this.playerIn = playerIn;
		this.entidad = this.playerIn;	
		// readFromNBT dereferences entidad, so the initial load runs only when an entity was
		// given.
		if(this.playerIn!=null)
		{
			readFromNBT(null);
		}
    }

   
	
   
    @Override
    public void func_70296_d()
    {
    	// With no world, slot changes stay in the items array and are not pushed to the entity or
    	// the chest.
    	if(this.worldIn!=null)
    	{
    		writeToNBT(new NBTTagCompound());
    	}

    }
    
    @Override
    public boolean func_94041_b(int index, ItemStack stack)
    {

    	// Only the four armour slots 1 to 4 are checked; slot 0 and the pocket slots 5 to 27
    	// accept any stack.
    	if( ((index>0) &(index<5) ))
    	{

    		// A negative result means the stack is not armour, which rejects it from every armour
    		// slot.
    		int armadura = armasDisparables.esArmadura(stack);
    		
    		
    		if(armadura<0)
    		{
    			return false;
    		}
    		
    		// Slot numbers run opposite to the armour codes: slot 1 (boots) needs code 3, slot 2
    		// needs 2, slot 3 (chest) needs 1 and slot 4 (helmet) needs 0.
    		if( (index==1)&(armadura!=3) )
    		{
    			return false;
    		}
    		if( (index==2)&(armadura!=2) )
    		{
    			return false;
    		}
    		if( (index==3)&(armadura!=1) )
    		{
    			return false;
    		}
    		if( (index==4)&(armadura!=0) )
    		{
    			return false;
    		}

    	}

    	return true;
    }

    @Override
    public void func_174888_l()
    {
        for (int i = 0; i < this.items.length; ++i)
        {
            this.items[i] = null;
        }
    }

    @Override
    public String func_70005_c_()
    {
        return this.customName;
    }

    @Override
    public boolean func_145818_k_()
    {
    	// Always true, so writeToNBT always stores customName into the chest tag.
    	return true;
    }

    @Override
    public void setCustomName(String name)
    {
        this.customName = name;
    }

    @Override
    public IChatComponent func_145748_c_()
    {
        // The display name is only the red formatting code followed by empty text.
        IChatComponent displayname = new ChatComponentText(EnumChatFormatting.RED+"");
        
       return displayname;
    }

    @Override
    public void readFromNBT(NBTTagCompound compound)//lee armadura y bolsillos
    {
    	// The compound argument is ignored; everything is rebuilt from the entity's current
    	// equipment and the chest's own tag.
    	this.func_174888_l();//limpia el inventario








    	items[0]=entidad.func_71124_b(0);//arma
    	items[1]=entidad.func_71124_b(1);//botas
    	items[2]=entidad.func_71124_b(2);//pierna
    	items[3]=entidad.func_71124_b(3);//pecho
    	items[4]=entidad.func_71124_b(4);//casco
    	ItemStack chestIS = this.entidad.func_71124_b(3);//armadura
    	bolsillos=0;
    	numerodeserie=0;
    	// When no chest is worn, the else branch resets the container and the GUI to the
    	// zero-pocket layout.
    	if(chestIS!=null)
    	{
    		

    		
    		int sn = armasDisparables.tieneBolsillos(chestIS);    		
    		
    		bolsillos = sn;
    		
    		if(containerMercenario!=null)
    		{
	    		// Only pocket counts 0, 23 and 7 have a container layout; any other count leaves
	    		// the current layout as it was.
	    		switch (bolsillos)
	    		{
	    			case 0:
	    				containerMercenario.cambiarA0(this.isEntityAllie);
	    				break;
	    			case 23:
	    				containerMercenario.cambiarA23(this.isEntityAllie);
	    				break;
	    				
	    			case 7:
	    				containerMercenario.cambiarA7(this.isEntityAllie);
	    				break;

	    			default:
	    				
	    				break;
	    		}
    		}
    		
    		if(gui02!=null)
    		{
    			gui02.setGuiN(sn);
    		}
    		
    		
    		
    		chestItem = chestIS;//Variable de la chaqueta para prevenir similares
			
    		// A chest without a serial (0 or negative) gets a new one from util.getSerialAlHazar,
    		// written onto the stack, so later writes can tell this chest from a replacement.
    		numerodeserie =getInttag(chestIS,"numerodeserie");
			if(numerodeserie<1)
			{
				numerodeserie=util.getSerialAlHazar();
				setInttag(chestIS,"numerodeserie",numerodeserie);
			}			
    		
    		if(sn>0)
    		{
    	        NBTTagCompound compound2 = chestIS.func_77978_p();    //lee los parametros de la armadura
    	        
	    		if(compound2 != null)
	            {
	                NBTTagList nbttaglist2 = compound2.func_150295_c("Items", 10);
	
	                for (int i = 0; i < nbttaglist2.func_74745_c(); ++i)//llena el inventario con las etiquetas de los items guardados
	                {
	                    NBTTagCompound nbttagcompound1 = nbttaglist2.func_150305_b(i);
	                    // The byte is masked to 0 to 255, and the bounds check then drops any
	                    // entry that does not fit the 28 slots.
	                    int j = nbttagcompound1.func_74771_c("Slot") & 255;
	
	                    if (j >= 0 && j < this.items.length)
	                    {
	                        this.items[j] = ItemStack.func_77949_a(nbttagcompound1);
	                        if (this.items[j] != null)
	                        {
	
	
	                        }
	                    }
	                }
	
	                if (compound2.func_150297_b("CustomName", 8))
	                {
	                    this.customName = compound2.func_74779_i("CustomName");
	                }
	            }	    			
    		}	    	
        }
        else
        {
    		if(containerMercenario!=null)
    		{
    			containerMercenario.cambiarA0(this.isEntityAllie);
    		}
    		if(gui02!=null)
    		{
    			gui02.setGuiN(0);
    		}
        }

    	
    	this.habilitarSlots();

    }

    @Override
    public void writeToNBT(NBTTagCompound compound)//graba los valores desde el inventario al NBT dentro de la armadura
    {
    	// Slot 3 is the chest, the only item whose tag holds the pocket list.
    	ItemStack chestIS = this.items[3];
    	
    	int numerodeserieIS = 0;
    	if (chestIS != null)
		{
    	  numerodeserieIS = getInttag(chestIS,"numerodeserie");
			if(numerodeserieIS<1)
			{
				numerodeserieIS=util.getSerialAlHazar();
				setInttag(chestIS,"numerodeserie",numerodeserieIS);
			}
		}
                    	
    	
    	// A different serial means slot 3 now holds another chest, or none, so the new chest is
    	// equipped and the pockets are reloaded from it instead of being written into it. For
    	// example, if serial 1200 was read and slot 3 now carries 4711, the reload runs.
    	if (numerodeserieIS!=this.numerodeserie)
		{
			this.entidad.func_70062_b(3, this.items[3]);
			// This reread also refreshes bolsillos, the container layout and the GUI for the new
			// chest.
			readFromNBT(null);//habilitar los slots disponibles y el rednerizado
			if(this.playerIn instanceof EntityPlayer & this.worldIn.field_72995_K)
			{

			}
		}
    	else
    	{


			if (chestIS != null)
	        {
		        int sn = armasDisparables.tieneBolsillos(chestIS);
				if(sn > 0)//si hay bolsillos
				{
					NBTTagList nbttaglist = new NBTTagList();
	
	                             
	
			        // Starts at 5 so that equipment slots are never copied into the chest's pocket
			        // list; empty slots are left out, and on the next read they stay null because
			        // of the clear.
			        for (int i = 5; i < this.items.length; ++i)//guarda la lista de items a grabar en el nbt
			        {
			            if (this.items[i] != null)
			            {
			                NBTTagCompound nbttagcompound1 = new NBTTagCompound();
			                nbttagcompound1.func_74774_a("Slot", (byte)i);
			                
			                this.items[i].func_77955_b(nbttagcompound1);
			                nbttaglist.func_74742_a(nbttagcompound1);
			
			
			            }
			        }
	
	
			        
			        // An existing tag is reused so the serial number and any other keys on the
			        // chest survive next to "Items" and "CustomName".
			        NBTTagCompound chestcompound = chestIS.func_77978_p();
                    if (chestcompound == null)
                    {
                        chestcompound = new NBTTagCompound();
                    }
                    
		            if (this.func_145818_k_())//graba el nombre personalizado de la armadura
		            {
		               chestcompound.func_74778_a("CustomName", this.customName);
		            }                             
					
		            chestcompound.func_74782_a("Items", nbttaglist);								            
		            chestIS.func_77982_d(chestcompound);
					
		            
		            this.items[3] = chestIS;		            
				}
				

	        }					
 
	
			// Pushes all five mirrored slots back onto the entity, including the chest whose tag
			// was just updated.
			this.entidad.func_70062_b(0, this.items[0]);
			this.entidad.func_70062_b(1, this.items[1]);
			this.entidad.func_70062_b(2, this.items[2]);
			this.entidad.func_70062_b(3, this.items[3]);
			this.entidad.func_70062_b(4, this.items[4]);
    	}
	}

    /**
     * Gets a random non-empty slot in the inventory and returns its location
     */
    @Override
    public int getDispenseSlot()
    {
        // Reservoir sampling: the k-th non-empty slot found replaces the choice with probability
        // 1/k, so each of three filled slots is picked 1/3 of the time; -1 means every slot is
        // empty.
        int i = -1;
        int j = 1;

        for (int k = 0; k < this.items.length; ++k)
        {
            if (this.items[k] != null && RNG.nextInt(j++) == 0)
            {
                i = k;
            }
        }

        return i;
    }

    @Override
    public String getGuiID()
    {
        return "minecraft:chest";
    }

    @Override
    public Container createContainer(InventoryPlayer playerInventory, EntityPlayer playerIn)
    {
        return new ContainerMenuMercenario02(playerInventory, this);
    }

    /**
     * Returns the stack in slot i
     */
    @Override
    public ItemStack func_70301_a(int index)
    {
    	ItemStack is=null;
    	// An out-of-range index returns null instead of throwing.
    	if(index>=0 && index<this.func_70302_i_())
    	{
    		is = this.items[index];
    	}
        
        return is;
    		
    	
    }

    /**
     * Removes from an inventory slot (first arg) up to a specified number (second arg) of items and returns them in a
     * new stack.
     */
    @Override
    public ItemStack func_70298_a(int index, int count)
    {

		if (this.func_70301_a(index) == null)
		{
			return null;
		}
		else
		{
			// When the request covers the whole stack, the stack itself is removed and returned;
			// otherwise func_77979_a splits off count items, e.g. 3 taken from 10 returns 3 and
			// leaves 7 in the slot.
			if (this.func_70301_a(index).field_77994_a <= count)
			{

				ItemStack itemstack = this.func_70301_a(index);
				this.func_70299_a(index, null);
				this.func_70296_d();
				return itemstack;
			}
			else
			{
				ItemStack itemstack = this.func_70301_a(index).func_77979_a(count);

				if (this.func_70301_a(index).field_77994_a <= 0)
				{
					this.func_70299_a(index, null);
				}
				else
				{
					// Storing the shrunk stack again sends it through func_70299_a, which clamps
					// it and writes it back to the entity or the chest.
					this.func_70299_a(index, this.func_70301_a(index));
				}

				this.func_70296_d();
				return itemstack;
			}
		}

    }

    /**
     * When some containers are closed they call this on each slot, then drop whatever it returns as an EntityItem -
     * like when you close a workbench GUI.
     */
    @Override
    public ItemStack func_70304_b(int index)
    {
        // The slot is emptied via func_70299_a, so the removal is also written back through
        // func_70296_d.
        ItemStack stack = this.func_70301_a(index);
        this.func_70299_a(index, null);
        return stack;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack)
    {

    	if(index==3)
    	{

    		if(this.items[3]==null)
    		{
    			
    		}
    		
    		if(this.playerIn instanceof EntityPlayer)
    		{

    		}
    	}
    	
    	if(index>=0&&index<this.func_70302_i_())
    	{

	        // Oversized stacks are trimmed to the inventory limit, and a zero-size stack is stored
	        // as null.
	        if (stack != null && stack.field_77994_a > this.func_70297_j_())
	        {
	            stack.field_77994_a = this.func_70297_j_();
	        }
	
	        if (stack != null && stack.field_77994_a == 0)
	        {
	            stack = null;
	        }
	
	        this.items[index] = stack;
	        // Each in-range write goes straight to writeToNBT, so a chest placed in slot 3 takes
	        // effect on the entity at once.
	        this.func_70296_d();
    	}
        	
    }

    @Override
    public String getCustomName()
    {
        return this.customName;
    }
    
	public static float getFloattag(ItemStack item, String tag)
	{		
		NBTTagCompound etiquetas = item.func_77978_p();

		// An item with no tag gets an empty compound attached and reads as 0; an existing tag
		// lacking the key also yields 0.
		if (etiquetas == null)
		{
			etiquetas = new NBTTagCompound();
			item.func_77982_d(etiquetas);
			return 0;
		}

		float ex = etiquetas.func_74760_g(tag);

		return ex;
	}	
	      
	
	
	public static void setFloattag(ItemStack item, String tag, float value)
	{		
		NBTTagCompound etiquetas = item.func_77978_p();

		// A fresh compound is created only when the item has none, and func_77982_d attaches it so
		// the value is not lost.
		if (etiquetas == null)
		{
			etiquetas = new NBTTagCompound();
		}

		etiquetas.func_74776_a(tag, value);
		item.func_77982_d(etiquetas);

	}	
	
	public static int getInttag(ItemStack item, String tag)
	{		
		NBTTagCompound etiquetas = item.func_77978_p();

		if (etiquetas == null)
		{
			// Reading attaches an empty compound to a tagless item as a side effect, returning 0
			// like a missing key.
			etiquetas = new NBTTagCompound();
			item.func_77982_d(etiquetas);
			return 0;
		}

		int ex = etiquetas.func_74762_e(tag);

		return ex;
	}	
	
	public static void setInttag(ItemStack item, String tag, int value)
	{
		NBTTagCompound etiquetas = item.func_77978_p();

		if (etiquetas == null)
		{
			etiquetas = new NBTTagCompound();
		}

		etiquetas.func_74768_a(tag, value);
		item.func_77982_d(etiquetas);

	}	
	
	public static int[] getIntArraytag(ItemStack item, String tag)
	{		
		NBTTagCompound etiquetas = item.func_77978_p();

		if (etiquetas == null)
		{
			// A tagless item yields the one-element array {0}, while a tag that only lacks the key
			// yields an empty array.
			etiquetas = new NBTTagCompound();
			item.func_77982_d(etiquetas);
			int empty[] = {0};
			return empty;
		}

		int[] ex = etiquetas.func_74759_k(tag);

		return ex;
	}	
	
	public static void setIntArraytag(ItemStack item, String tag, int[] value)
	{
		NBTTagCompound etiquetas = item.func_77978_p();

		if (etiquetas == null)
		{
			etiquetas = new NBTTagCompound();
		}

		etiquetas.func_74783_a(tag, value);
		item.func_77982_d(etiquetas);

	}	
	
	public static Boolean getBooleantag(ItemStack item, String tag)
	{		
		NBTTagCompound etiquetas = item.func_77978_p();

		if (etiquetas == null)
		{
			// A tagless item gets an empty compound attached and reads as false.
			etiquetas = new NBTTagCompound();
			item.func_77982_d(etiquetas);
			return false;
		}

		boolean ex = etiquetas.func_74767_n(tag);

		return ex;
	}	
	
	public static void setBooleantag(ItemStack item, String tag, boolean value)
	{
		NBTTagCompound etiquetas = item.func_77978_p();

		if (etiquetas == null)
		{
			etiquetas = new NBTTagCompound();
		}

		etiquetas.func_74757_a(tag, value);
		item.func_77982_d(etiquetas);

	}	
	
	@Override
	public int getBolsillos()
	{
		// Set by the last readFromNBT; 0 when no chest is worn.
		return  this.bolsillos;
	}

	@Override
	public EntityLivingBase getEntity()
	{
		return  this.entidad;
	}

	@Override
	public void setContainer(ContainerMenuMercenario02 containerMercenario)
	{		
		// Stored so that readFromNBT can switch the container to the pocket layout of the worn
		// chest.
		this.containerMercenario = containerMercenario;
	}

	
	@Override
	public void setGui(guiMenuMercenario02 gui02)
	{		
		this.gui02 = gui02;
	}

	@Override
	public boolean getIsEntityAllie()
	{
		// Passed to every container layout switch made by readFromNBT.
		return this.isEntityAllie;
	}

	@Override
	public void setIsEntityAllie(boolean isEntityAllie)
	{
		this.isEntityAllie=isEntityAllie;
		
	}




}
