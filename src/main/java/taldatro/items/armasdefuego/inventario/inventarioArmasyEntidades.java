package taldatro.items.armasdefuego.inventario;

import java.util.Random;

import taldatro.entidades.armasDisparables;
import taldatro.gui.containers.ContainerMenuMercenario02;
import taldatro.gui.guis.guiMenuMercenario02;
import taldatro.items.TaldaTroItems;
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

public class inventarioArmasyEntidades implements IInventory {
	
	private int SizeInventory = 26+2;//28
	private ItemStack[] Items = new ItemStack[SizeInventory];
	private boolean[] slotHabilitado =new boolean[SizeInventory];
	private World worldIn=null;
	private static final Random RNG = new Random();
	private String customName="algo";
	private EntityLivingBase entidad=null;//la entidad
	private EntityLivingBase playerIn=null;//el propietario o administrador o jugador actual que entra en esta entidad
	private double posEX=0,posEY=0,posEZ=0;
	private ItemStack chestItem=null;
	private EntityLivingBase OwnerEntity=null;
	private String OwnerUUID="";
	private String OwnerNAME="";
	private int OwnerID=0;
	private int numerodeserie=0;
	private int bolsillos=0;
	private ContainerMenuMercenario02 containerMercenario=null;
	private guiMenuMercenario02 gui02=null;
	private boolean isEntityAllie=false;
	
	public inventarioArmasyEntidades(World worldIn,EntityLivingBase entidad,EntityLivingBase playerIn) {
		super();
		this.worldIn = worldIn;
		this.entidad = entidad;
		this.playerIn= playerIn;
		NBTTagCompound tagCompund=null;
		if(this.entidad!=null){
			// The constructor loads from the entity's equipment and its chest, not from a tag; the
			// compound argument is ignored.
			readFromNBT(null);
		}
	}
	@Override
	public int func_70302_i_() {
		return this.SizeInventory;
	}
		public void habilitarSlots(){//esto lo señalan los bolsillos del chaleco
		  for(int n=0;n<SizeInventory;n++){
			slotHabilitado[n]=true;
			// Slots above bolsillos+4 are filled with a placeholder stack and disabled. Example:
			// with 7 pockets, slots 0..11 stay usable and 12..27 are blocked; with 23 pockets, all
			// 28 slots are usable.
			if(n>(bolsillos+4)){
				Items[n]=new ItemStack(TaldaTroItems.vacio,1,1);
				slotHabilitado[n]=false;	
			}
		  }
		}//End for slots
		public int addItemStack(ItemStack stack) {//coloca ese item en el primer espacio del vector Items de tipo ItemStack[] disponible
		    for (int i = 0; i < Items.length; ++i) {
		      // The first null slot gets the stack, and its index is returned; -1 means every slot
		      // is taken. Disabled slots hold placeholders, so they are never chosen.
		      if (Items[i] == null || Items[i].func_77973_b() == null) {
		        func_70299_a(i, stack);
		        return i;
		      }
		    }
		    return -1;
		}
	@Override
	public int func_70297_j_() {
		return 64;//Limite máximo de cada espacio o ranura de inventario
	}
	@Override
	public void func_70296_d() {//Marca el inventario como cambiado y lo salva en la entidad.
		//Deberías llamar a este método después de agregar, quitar o mover elementos entre las ranuras del inventario.
		if(worldIn!=null){
			// Saving happens on every change, and a chest swap found here triggers a full reload.
			this.writeToNBT(new NBTTagCompound());//salvar el inventario
		}
	}
	@Override
	public boolean func_70300_a(EntityPlayer player) {
		return true;//El jugador siempre puede usar este inventario.
	}
	@Override
	public void func_174889_b(EntityPlayer player) {//Cuando el usuario abre el inventario
		}
	@Override
	public void func_174886_c(EntityPlayer player) {//Cuando el usuario Cierra el inventario
		
	}
	@Override
	public boolean func_94041_b(int index, ItemStack stack) {//Permite asiganar item s a determinados espacios
		// Slots 1..4 only accept armour of the matching type; slot 0 and the pocket slots accept
		// anything.
		if(index>0&index<5){//SlotInventario (chaleco o capucha o peto o calzones)
			int armadura=armasDisparables.esArmadura(stack);
			if(armadura<0){return false;}
			if((index==1)&(armadura!=3)){return false;}//Slot Botas
			if((index==2)&(armadura!=2)){return false;}//Slot Piernas
			if((index==3)&(armadura!=1)){return false;}//Slot Peto
			if((index==4)&(armadura!=0)){return false;}//Slot Casco
		}
		
		return true;
	}
	@Override
	public int func_174887_a_(int id) {		
		return 0;
	}
	@Override
	public void func_174885_b(int id, int value) {
		
	}
	@Override
	public int func_174890_g() {
		return 0;
	}
	@Override
	public void func_174888_l() {
		for (int i = 0; i < this.Items.length; i++)
			Items[i]=null;	
	}
	@Override
	public String func_70005_c_() {
		return  customName;
	}
	@Override
	public boolean func_145818_k_() {
		return true;
	}
	public void setCustomName(String name){
		this.customName=name;
	}
	@Override
	public IChatComponent func_145748_c_() {//el nombre de la ventana de inventario
		IChatComponent displayname = new ChatComponentText(EnumChatFormatting.DARK_PURPLE+"                                                                   OwnerNAME="+OwnerNAME);
		return displayname;
	}
	public void readFromNBT(NBTTagCompound compound) {
		// The inventory is cleared first so pocket slots from a previous chest do not survive when
		// the new one has fewer pockets or none.
		this.func_174888_l();//Clear Inventory Items
		// Slots 0..4 mirror the entity's equipment in the same order as getEquipmentInSlot: hand,
		// boots, legs, chest, head.
		Items[0]=entidad.func_71124_b(0);//Mainhand
        Items[1]=entidad.func_71124_b(1);//Boots
        Items[2]=entidad.func_71124_b(2);//Legs
        Items[3]=entidad.func_71124_b(3);//Chest
        Items[4]=entidad.func_71124_b(4);//Head
		//Carga de las ranuras//Chest Items
		ItemStack chestIS =entidad.func_71124_b(3);//Chest Item
		bolsillos=0;//cantida de bolsillos que posee el chaleco
		numerodeserie=0;
		if(chestIS!=null){
			//testea quién es el propietario
			if(playerIn.func_145782_y()==entidad.func_145782_y()){//Si el jugador actual es la propia entidad, se registra como dueño
				OwnerUUID=playerIn.func_110124_au().toString();
				OwnerID=playerIn.func_145782_y();
				  util.setStringtag(chestIS, "OwnerNAME",playerIn.func_70005_c_());
		          util.setStringtag(chestIS, "OwnerUUID", OwnerUUID);
		          util.setInttag(chestIS, "OwnerID", OwnerID);
			}else{//Si no, en el cliente se copia el dueño del chaleco a la entidad
				// When someone else opens it, the owner is copied from the chest to the entity
				// only on the client, and only if the stored owner id is positive.
				if(worldIn.field_72995_K){
				  OwnerUUID=util.getStringtag(chestIS, "OwnerUUID");
				  OwnerID=util.getInttag(chestIS, "OwnerID");
				  if(OwnerID>0){
					  entidad.getEntityData().func_74778_a("OwnerUUID",OwnerUUID);
					  entidad.getEntityData().func_74768_a("OwnerID",OwnerID);
				  }
				}
			}
			
			OwnerNAME=util.getStringtag(chestIS, "OwnerNAME");
		    int sn =armasDisparables.tieneBolsillos(chestIS);//devuelve la cantidad de bolsillos o 0 cuando no es un chaleco
		    // The pocket count is expected to be 0, 7, 17 or 23; any other value leaves the
		    // container layout unchanged.
		    bolsillos=sn;//S=Slots=0,7,17,23
		    if(containerMercenario!=null){
		      switch(sn){
		      case 0:
		      	containerMercenario.cambiarA0(isEntityAllie);
		      	break;
		      case 7:
		      	containerMercenario.cambiarA7(isEntityAllie);
		      	break;
		      case 17:
		      	containerMercenario.cambiarA17(isEntityAllie);
		      	break;
		      case 23:
		      	containerMercenario.cambiarA23(isEntityAllie);
		      	break;
		      }
		    }
		    if(gui02!=null){
		    	gui02.setGuiN(sn);
		    }
			this.chestItem=chestIS;//instalo de una vez el último chaleco
			this.numerodeserie=this.getInttag(chestIS, "numerodeserie");
			// A serial below 1 means the chest has never been tagged, so a random one is assigned.
			// This serial is what writeToNBT compares to detect a chest swap.
			if (this.numerodeserie<1){
				numerodeserie=util.getSerialAlHazar();
				setInttag(chestIS, "numerodeserie",numerodeserie);
			}
			if(sn>0){//Cuando tiene bolsillos el chaleco
				final NBTTagCompound compound2 = chestIS.func_77978_p();
				if (compound2 != null) {
					NBTTagList nbttaglist2 = compound2.func_150295_c("Items", 10);
					for (int i = 0; i < nbttaglist2.func_74745_c(); i++) {
						NBTTagCompound nbttagcompound1 = nbttaglist2.func_150305_b(i);
						// The slot byte is masked to 0..255 so the bounds check only has to reject
						// indices of 28 or more.
						int j = nbttagcompound1.func_74771_c("Slot") & 255;
						if (j >= 0 && j < this.Items.length) {
							Items[j] = ItemStack.func_77949_a(nbttagcompound1);
							if(Items[j]!=null){
							}
						}
					}
					
					if (compound2.func_150297_b("CustomName", 8))
		    			customName = compound2.func_74779_i("CustomName");
				}
		    }//end if bolsillos>0
		}//Fin si posee chaleco
		else{
			if(containerMercenario!=null){
		      containerMercenario.cambiarA0(isEntityAllie);
		    }
		    if(gui02!=null){
		    	gui02.setGuiN(0);
		    }
		}
		// This runs last so the placeholders overwrite any slots loaded from the chest beyond the
		// pocket limit.
		this.habilitarSlots();
		
	}
	public void writeToNBT(NBTTagCompound compound) {
		ItemStack chestIS =Items[3];//Obtengo el nuevo chaleco
		int numerodeserieIS=0;
		if(chestIS!=null){
			numerodeserieIS=this.getInttag(chestIS, "numerodeserie");
			if (numerodeserieIS<1){
				numerodeserieIS=util.getSerialAlHazar();
				setInttag(chestIS, "numerodeserie",numerodeserieIS);
			}
		}
		// A changed serial means the chest item in slot 3 was swapped; the new chest is equipped
		// and the pockets are reloaded from it instead of the current slots being saved into it.
		// Example: the loaded chest has serial 812, the new one has 0 and gets a random serial, so
		// they differ.
		if(numerodeserieIS!=numerodeserie){//cuando existe un cambio entre ambos chalecos
			// The entity must wear the new chest before readFromNBT, because readFromNBT reads the
			// chest from the entity.
			entidad.func_70062_b(3,Items[3]);//instalo el nuevo chaleco por las dudas
			readFromNBT(null);//obtengo un inventario de un chaleco nuevo me baso en el item 3
			if(playerIn instanceof EntityPlayer & worldIn.field_72995_K){
			}
			
		}else{
			if(chestIS!=null){//Si tiene chaleco equipado
				int sn =armasDisparables.tieneBolsillos(chestIS);//SN=Cantidad de Bolsillos
				if(sn>0){
					final NBTTagList nbttaglist= new NBTTagList();
					// Only slots 5 and up are saved into the chest tag; slots 0..4 are stored on
					// the entity's equipment instead.
					for (int i = 5; i < this.Items.length; ++i){//ranuras de inventario de los bolsillos
						if (Items[i] != null)
						{
							NBTTagCompound nbttagcompound1 = new NBTTagCompound();
							nbttagcompound1.func_74774_a("Slot", (byte) i);
							Items[i].func_77955_b(nbttagcompound1);
							nbttaglist.func_74742_a(nbttagcompound1);
						}
					}//end for slot items
					
					NBTTagCompound chestcompound =chestIS.func_77978_p();//obtengo los super atributos del chaleco
					if (chestcompound == null)//Si no los tiene los crea
					{
						chestcompound = new NBTTagCompound();
					}
					// This is always true here, so the custom name is written into the chest every
					// time.
					if (this.func_145818_k_()){//Si tiene nombre lo salvo
						chestcompound.func_74778_a("CustomName", customName);
					}
					chestcompound.func_74782_a("Items",nbttaglist);
					chestIS.func_77982_d(chestcompound);//Instalo los super atributos en el chaleco
					Items[3]=chestIS;
				}
				
			}//End if Chest?
			// The equipment slots are pushed back to the entity after every unchanged-chest save.
			entidad.func_70062_b(0,Items[0]);//MainHand
			entidad.func_70062_b(1,Items[1]);//Boots
			entidad.func_70062_b(2,Items[2]);//Legs
			entidad.func_70062_b(3,Items[3]);//Chest
			entidad.func_70062_b(4,Items[4]);//Head
		}//end else (no cambió el item del slot 3 del entityLiving
	}
	public int getDispenseSlot() {
	     int i = -1;
	     int j = 1;
	     for (int k = 0; k < this.Items.length; k++){
	       // This is reservoir sampling: the k-th non-empty slot replaces the pick with chance
	       // 1/k, so every non-empty slot is equally likely. It returns -1 when all slots are
	       // empty.
	       if ((this.Items[k] != null) && (RNG.nextInt(j++) == 0)){
	         i = k;
	       }//end if
	     }//end for
	     return i;
	}
	public String getGuiID() {
		return "minecraft:chest";
	}
	public Container createContainer(InventoryPlayer playerInventory, EntityPlayer playerIn) {
		return new ContainerMenuMercenario02(playerInventory, this);
	}
	@Override
	public ItemStack func_70301_a(int index) {
		// Out-of-range indices return null instead of throwing.
		if(index>=0&&index<func_70302_i_()){return Items[index];}else{return null;}
	}
	@Override
	public ItemStack func_70298_a(int index, int count) {
		 if (this.func_70301_a(index) != null){
		      ItemStack itemstack;
		      // If the request covers the whole stack, the stack itself is returned and the slot
		      // is emptied.
		      if (this.func_70301_a(index).field_77994_a <= count){
		        itemstack = this.func_70301_a(index);
		        this.func_70299_a(index, (ItemStack)null);
		        this.func_70296_d();
		        return itemstack;
		      }//end if
		      itemstack = this.func_70301_a(index).func_77979_a(count);
		      if (this.func_70301_a(index).field_77994_a <= 0){
		        this.func_70299_a(index, (ItemStack)null);
		      }else{
		        this.func_70299_a(index, this.func_70301_a(index));
		      }//end else
		      this.func_70296_d();
		      return itemstack;
		    }//end if
		    return null;
	}
	@Override
	public ItemStack func_70304_b(int index) {		    
		    ItemStack stack = this.func_70301_a(index);
		    this.func_70299_a(index, (ItemStack)null);
		    return stack;
	}
	@Override
	public void func_70299_a(int index, ItemStack stack) {
		if(index==3){
			if(Items[3]==null){
			}
			if(playerIn instanceof EntityPlayer){
			}
		}
		
		if(index>=0&&index<func_70302_i_()){
			// Oversized stacks are cut to 64 in place; this changes the caller's stack object too.
			if ((stack != null) && (stack.field_77994_a > this.func_70297_j_())){
		        stack.field_77994_a = this.func_70297_j_();
		      }//end if
		 	// Empty stacks are stored as null so the null checks elsewhere treat the slot as free.
		 	if ((stack != null) && (stack.field_77994_a == 0))//si instalo el item 0
			  {
			    stack = null;
			  }
		 	
			 Items[index]=stack;
			 func_70296_d();
		}
		
	}
	public String getCustomName(){
		return customName;
	}
	public static float getFloattag(ItemStack item,String tag){
		NBTTagCompound etiquetas=item.func_77978_p();
		 // A missing tag gets an empty compound attached, so even a read changes the item's tag.
		 if (etiquetas == null)
		  {
		    etiquetas = new NBTTagCompound();
		    item.func_77982_d(etiquetas);
		    return 0;
		  }else{
			float ex=etiquetas.func_74760_g(tag);
		  return ex;
		  }
	}
	public static void setFloattag(ItemStack item,String tag,float value){
		NBTTagCompound etiquetas=item.func_77978_p();
		 if (etiquetas == null)
		  {
		    etiquetas = new NBTTagCompound();
		  }
		  etiquetas.func_74776_a(tag,value);
		  item.func_77982_d(etiquetas);
		  return;
	}
	public static int getInttag(ItemStack item,String tag){
		NBTTagCompound etiquetas=item.func_77978_p();
		 if (etiquetas == null)
		  {
		    etiquetas = new NBTTagCompound();
		    item.func_77982_d(etiquetas);
		    return 0;
		  }else{
			int ex=etiquetas.func_74762_e(tag);
		  return ex;
		  }
	}
	public static void setInttag(ItemStack item,String tag,int value){
		NBTTagCompound etiquetas=item.func_77978_p();
		 if (etiquetas == null)
		  {
		    etiquetas = new NBTTagCompound();
		  }
		  etiquetas.func_74768_a(tag,value);
		  item.func_77982_d(etiquetas);
		  return;
	}
	public static int[] getIntArraytag(ItemStack item,String tag){
		NBTTagCompound etiquetas=item.func_77978_p();
		 if (etiquetas == null)
		  {
		    etiquetas = new NBTTagCompound();
		    item.func_77982_d(etiquetas);
		    // With no tag the result is a one-element array holding 0, not an empty array.
		    int[] empty = {0};
		    return empty;
		  }else{
			int[] ex=etiquetas.func_74759_k(tag);
		  return ex;
		  }
	}
	public static void setIntArraytag(ItemStack item,String tag,int[] value){
		NBTTagCompound etiquetas=item.func_77978_p();
		 if (etiquetas == null)
		  {
		    etiquetas = new NBTTagCompound();
		  }
		  etiquetas.func_74783_a(tag,value);
		  item.func_77982_d(etiquetas);
		  return;
	}
	public static Boolean getBooleantag(ItemStack item,String tag){
		NBTTagCompound etiquetas=item.func_77978_p();
		 if (etiquetas == null)
		  {
		    etiquetas = new NBTTagCompound();
		    item.func_77982_d(etiquetas);
		    return false;
		  }else{
			boolean ex=etiquetas.func_74767_n(tag);
		  return ex;
		  }
	}
	public static void setBooleantag(ItemStack item,String tag,boolean value){
		NBTTagCompound etiquetas=item.func_77978_p();
		 if (etiquetas == null)
		  {
		    etiquetas = new NBTTagCompound();
		  }
		  etiquetas.func_74757_a (tag,value);
		  item.func_77982_d(etiquetas);
		  return;
	}
	public int getBolsillos() {
		return bolsillos;
	}
	public EntityLivingBase getEntity() {
		return entidad;
	}
	public void setContainer(ContainerMenuMercenario02 containerMercenario) {
		this.containerMercenario=containerMercenario;
	}
	public void setGui(guiMenuMercenario02 gui02) {
		this.gui02=gui02;
	}
	public boolean getIsEntityAllie() {
		return isEntityAllie;
	}
	public void setIsEntityAllie(boolean isEntityAllie) {
		this.isEntityAllie = isEntityAllie;
	}
}
