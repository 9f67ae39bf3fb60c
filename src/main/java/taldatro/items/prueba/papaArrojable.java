/*
 * Turns a player's swing into a fired bala5728mm_entity projectile, and keeps per-stack state in
 * NBT tags through the static get/set helpers. When the item is taken, func_77622_d calls
 * intialize, which calls func_146026_a fifteen times on the player's inventory and resets every
 * tag to fixed defaults. Right-click starts a 1000-tick use whose hooks turn the remaining count
 * into elapsed ticks. Finishing that use clears "enable" on the server.
 */
package taldatro.items.prueba;

import java.util.List;

import taldatro.Mercenary;
import taldatro.items.armasdefuego.balas.bala5728mm_entity;
import taldatro.utilidades.chat;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class papaArrojable extends Item 
{ 
	public papaArrojable()
	{ 
		String name="papaArrojable";
		func_77655_b("modmercenario_"+name);
		// Registration happens inside the constructor, so the name "papaArrojable" is bound here
		// rather than by the caller.
		GameRegistry.registerItem(this, name);
	 	func_77637_a(Mercenary.herramientas);
	 	func_77627_a(true);
    	// A stack size of one gives each stack its own single NBT state.
    	field_77777_bU=1;
	}

    public ModelResourceLocation getModel(ItemStack prueba, EntityPlayer playerIn, int useRemaining)
    {
        // The same model location is returned whatever the stack, player or remaining use time.
        ModelResourceLocation modelresourcelocation =new ModelResourceLocation("modmercenario:papa", "inventory");
        return modelresourcelocation;
    }
	
	public boolean onItemUseFirst(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ)
	{
		// Returning false after the chat message lets normal item use carry on.
		chat.chatda(player, "nItemUseFirst");
		return false;
	}
	public ItemStack func_77659_a(ItemStack prueba, World worldIn, EntityPlayer playerIn) 						// al click sin apuntar a nada
	{ 
		if (!worldIn.field_72995_K){
		}

		if (worldIn.field_72995_K){
			// The crosshair target is read from the Minecraft singleton, which exists only on the
			// client, hence the client-side guard.
			MovingObjectPosition mov = Minecraft.func_71410_x().field_71476_x;
			BlockPos lug =mov.func_178782_a();
			EnumFacing sid=mov.field_178784_b;
		}
		// Starts using the item for the full duration from func_77626_a (1000 ticks), which drives
		// onUsingTick and then func_77615_a or func_77654_b.
		playerIn.func_71008_a(prueba, this.func_77626_a(prueba));
        return prueba;
	}
	
	/**
	 * Only a swinging player fires; other swingers are left alone. Spawning only on
	 * the server avoids a second, client-only projectile.
	 */
	public boolean onEntitySwing(EntityLivingBase entityLiving, ItemStack prueba)
	{
		if (!(entityLiving instanceof EntityPlayer)){
			return false;
		}
		EntityPlayer playerIn=(EntityPlayer)entityLiving;
		World worldIn=entityLiving.func_130014_f_();
		if (!worldIn.field_72995_K){
    		 // The projectile is built from the swinging player, with 10.0f as its third argument,
    		 // and only the server adds it to the world.
    		 bala5728mm_entity bala5728mm=new bala5728mm_entity(worldIn,playerIn,10.0f);
    		 worldIn.func_72838_d(bala5728mm);
    		 worldIn.func_72956_a(playerIn, "modmercenario:prueba75NF_disparo", 0.5f, 0.5f);

		}
		return true;
	}
	
	public void onUsingTick(ItemStack prueba, EntityPlayer playerIn, int count)
	{

        // count counts down from 1000, so tick is the elapsed ticks: count 994 gives tick 6.
        int tick=1000-count;
        int ciclo=8;
        World worldIn =playerIn.func_130014_f_();
		if (!worldIn.field_72995_K){
			
		}
	}
	public void func_77615_a(ItemStack prueba, World worldIn, EntityPlayer playerIn, int timeLeft)
    {
        // Same countdown as onUsingTick: timeLeft 990 gives tick 10.
        int tick=1000-timeLeft;
        int ciclo=8;
        if (!worldIn.field_72995_K){
        }
        if (worldIn.field_72995_K){
        }
    }
	public ItemStack func_77654_b(ItemStack prueba, World worldIn, EntityPlayer playerIn)    					//al completar el tiempo de uso
	{ 

	     // Only the server-side stack gets "enable" reset when the full use time runs out.
	     if(!worldIn.field_72995_K){
	    	 setBooleantag(prueba, "enable", false);
		 }
		 return prueba;
    }
	public int func_77626_a(ItemStack prueba)   // tiempo total de uso
	{
		// At 20 ticks per second, a full use lasts 50 seconds.
		return 1000;
	}
 
	 public EnumAction func_77661_b(ItemStack prueba)
	{
		// NONE means no use animation plays while the item is held in use.
		return EnumAction.NONE;
	}
	 public void func_77622_d(ItemStack cargador, World worldIn, EntityPlayer playerIn) 						//al tomar el item
	{
		 intialize(cargador, playerIn);
	}
	 
	public static void intialize(ItemStack prueba, EntityPlayer playerIn)
	{
		
		// Runs a fixed fifteen times whatever the inventory holds.
		for(int x=0;x<15;x++)
		{
			playerIn.field_71071_by.func_146026_a(Items.field_151034_e);
		}

	      int mm=0;
	      int tp=0;
	      // The damage value picks a tier: 0–2 gives 20, 3–5 gives 32, 6–8 gives 128, and anything
	      // else gives 0.
	      switch(prueba.func_77960_j())
	 	  {
	 		case 0:case 1:case 2: mm=20;tp=1;break;
	 	    case 3:case 4:case 5: mm=32;tp=2;break;
	 		case 6:case 7:case 8: mm=128;tp=3;break;
	 		default: mm=0;
	 	  }
	 	  int m=0;
	 	  // The position within the tier sets m to empty, half or full, e.g. damage 4 gives mm 32
	 	  // and m 16, and damage 8 gives m 128.
	 	  switch(prueba.func_77960_j())
	 	  {
	 		case 0:case 3:case 6: m=0;break;
	 		case 1:case 4:case 7: m=mm/2;break;
	 		case 2:case 5:case 8: m=mm;break;
	 		default: m=0;
	 	  }
	 	  


	 	// Tag values are fixed constants, so "municionmaxima" is 20 for every damage value.
	 	setInttag(prueba, "itemtick", 0);
		setInttag(prueba, "texturajson", 0);
		setInttag(prueba, "municion", 0);
		setInttag(prueba, "municionmaxima", 20);
		setInttag(prueba, "municiondisponible", 0);
		setInttag(prueba, "tipomunicion", 0);
		setInttag(prueba, "tipocargador", 1);
		setBooleantag(prueba, "reload", false);
		setBooleantag(prueba, "shoot", false);
		setBooleantag(prueba, "unload", false);
		setBooleantag(prueba, "enable", false);
	}
	public static int getInttag(ItemStack item, String tag) // getTag integer
	{
    	NBTTagCompound etiquetas = item.func_77978_p();
    	if (etiquetas == null)
    	{
    		// An untagged stack gets an empty compound attached and returns the 9999 sentinel, so
    		// callers can tell it apart from a stored value.
    		etiquetas = new NBTTagCompound();
    		item.func_77982_d(etiquetas);
    		return 9999;
    	}
    	int ex =etiquetas.func_74762_e(tag);
    	return ex;
	}
	public static void setInttag(ItemStack item, String tag, int value) // setTag integer
	{
    	NBTTagCompound etiquetas = item.func_77978_p();
    	if (etiquetas == null)
    	{
    		// A missing compound is created here and attached after the write, so the first set
    		// also tags the stack.
    		etiquetas = new NBTTagCompound();
    	}
    	etiquetas.func_74768_a(tag, value);
    	item.func_77982_d(etiquetas);
	}
	public static Boolean getBooleantag(ItemStack item, String tag) // getTag boolean
	{
		NBTTagCompound etiquetas = item.func_77978_p();
		if (etiquetas == null)
		{
			// An untagged stack reads as false, the same as a stored false, so no sentinel is
			// available for booleans.
			etiquetas = new NBTTagCompound();
			item.func_77982_d(etiquetas);
    		return false;
    	}
    	boolean ex =etiquetas.func_74767_n(tag);
    	return ex;
	}
	public static void setBooleantag(ItemStack item, String tag, boolean value) // setTag boolean
	{
    	NBTTagCompound etiquetas = item.func_77978_p();
    	if (etiquetas == null)
    	{
    		etiquetas = new NBTTagCompound();
    	}
    	etiquetas.func_74757_a(tag, value);
    	item.func_77982_d(etiquetas);
	}
	public int func_77619_b()
	{
		return 1;
	}
	 
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack prueba, EntityPlayer playerIn, List list, boolean aBoolean)
	{ 
		// The tooltip line is added on the client only, matching the SideOnly annotation.
		String lore="just for testing propourses";
		list.add(lore);
	}
}
