/*
 * Implements a drill item that keeps all of its working state in the stack's NBT compound and
 * breaks an area of blocks over two holds of the use button. A release over a drillable block
 * (func_77615_a) stores the aimed coordinates, the hardest block's value and a required tick
 * count, and sets shoot. The next hold is cut short by onUsingTick once that count and more than
 * four ticks have passed, and its release breaks the area from areaAfectada, filtered through
 * arearompible and hardenessb, if the aim has not moved, then spends ammo. With no ammo, a release
 * sets reload, and a later release after at least 30 held ticks refills municion to 256 by taking
 * an inventory item. Sneaking swings in onEntitySwing cycle the tipodisparo mode that areaAfectada
 * reads, limited by an enchantment level, while getModel and the tooltip read the same tags for
 * display.
 */
package taldatro.items.herramientas;

import java.util.ArrayList;
import java.util.List;

import taldatro.Mercenary;
import taldatro.items.TaldaTroItems;
import taldatro.utilidades.chat;
import taldatro.utilidades.util;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.enchantment.EnchantmentHelper;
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
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class taladroMercenario extends Item{
	
	/**
	 * Registers this instance with GameRegistry under the name taladroMercenario and places it in
	 * Mercenary.herramientas; the prefixed modmercenario_ string and the values 1 and 4000 are set
	 * once for the item, not per stack.
	 */
	public taladroMercenario(){
		String name = "taladroMercenario";
		func_77655_b("modmercenario_"+name);
		GameRegistry.registerItem(this, name);
		func_77637_a(Mercenary.herramientas);
		func_77627_a(true);
		field_77777_bU = 1;
		func_77656_e(4000);

	}

	/**
	 * Picks one of ten model locations from the use progress and the shoot, reload, enable and
	 * municion tags. tick counts up from 0 as useRemaining falls from 1000, the use length from
	 * func_77626_a; anything above 999 (useRemaining of 0 or less) folds to 0. Later checks
	 * overwrite earlier ones, and a false enable overrides all of them with the default model.
	 */
	public ModelResourceLocation getModel(
			  final ItemStack taladro, 
			  final EntityPlayer playerIn,
			  final int useRemaining) {
				ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:herramientas/taladro/taladroMercenario", "inventory");
				//textura por defecto
				int tick = 1000-useRemaining;
				if(tick>999){
					tick=0;
				}
				final int ciclo = 8;
				int texturajson = 0;
				boolean shoot = taladroMercenario.getBooleantag(taladro,"shoot");
				boolean reload = taladroMercenario.getBooleantag(taladro,"reload");
				taladroMercenario.getBooleantag(taladro,"unload");
				boolean enable = taladroMercenario.getBooleantag(taladro,"enable");
				taladroMercenario.getInttag(taladro,"tipocargador");
				taladroMercenario.getInttag(taladro,"tipodisparo");
				int municion = taladroMercenario.getInttag(taladro,"municion");
				//colocar la textura json correspondinte apartir de 1
				if(tick>0){texturajson=3;}
				if(reload & municion<=0)
				{
					// Halving makes each model hold for six ticks: ticks 2 to 7 give A01, 8 to 13
					// give A02, on up to 32 to 37 for A06, while tick 1 and ticks from 38 fall to
					// default and show A00. For example tick 20 becomes 10, value 7, model A04.
					tick=  tick / 2;
					switch(tick)
					{
						case 1:
						case 2:
						case 3:
						{
							texturajson = 4;
							break;
						}
						case 4:
						case 5:
						case 6:
						{
							texturajson = 5;
							break;
						}
						case 7:
						case 8:
						case 9:
						{
							texturajson = 6;
							break;
						}
						case 10:
						case 11:
						case 12:
						{
							texturajson = 7;
							break;
						}
						case 13:
						case 14:
						case 15:
						{
							texturajson = 8;
							break;
						}
						case 16:
						case 17:
						case 18:
						{
							texturajson = 9;
							break;
						}
						default:
							texturajson = 3;
					}
				}
				// While shoot is set with ammo left, every tick after 0 shows encendido2 and tick
				// 0 shows the base model.
				if(shoot & municion>0) 
				{
					switch(tick)
					{
					case 0:
						texturajson = 0;
					break;
					default:
						texturajson = 2;
					break;
					}
				}
				// Idle with ammo shows encendido from tick 1 on. With municion at 0 or below and
				// reload clear, neither this nor the shoot branch runs, so the A00 or base choice
				// made above stands.
				if(!shoot & !reload & municion>0)
				{
					switch(tick)
					{
					case 0:
						texturajson = 0;
					break;
					default:
						texturajson = 1;
					break;
					}
				}
				if(!enable){
					texturajson = 0;
				}
				
				switch(texturajson){
				case 1:
				modelresourcelocation = new ModelResourceLocation("modmercenario:herramientas/taladro/taladroMercenario_encendido", "inventory");
				break;
				case 2:
				modelresourcelocation = new ModelResourceLocation("modmercenario:herramientas/taladro/taladroMercenario_encendido2", "inventory");
				break;
				case 3:
				modelresourcelocation = new ModelResourceLocation("modmercenario:herramientas/taladro/taladroMercenario_A00" , "inventory");
				break;
				case 4:
				modelresourcelocation = new ModelResourceLocation("modmercenario:herramientas/taladro/taladroMercenario_A01", "inventory");
				break;
				case 5:
				modelresourcelocation = new ModelResourceLocation("modmercenario:herramientas/taladro/taladroMercenario_A02", "inventory");
				break;
				case 6:
				modelresourcelocation = new ModelResourceLocation("modmercenario:herramientas/taladro/taladroMercenario_A03", "inventory");
				break;
				case 7:
				modelresourcelocation = new ModelResourceLocation("modmercenario:herramientas/taladro/taladroMercenario_A04", "inventory");
				break;
				case 8:
				modelresourcelocation = new ModelResourceLocation("modmercenario:herramientas/taladro/taladroMercenario_A05", "inventory");
				break;
				case 9:
				modelresourcelocation = new ModelResourceLocation("modmercenario:herramientas/taladro/taladroMercenario_A06", "inventory");
				break;
				default:
					modelresourcelocation = new ModelResourceLocation("modmercenario:herramientas/taladro/taladroMercenario", "inventory");
					break;
			
				}
	 
				return modelresourcelocation;
 
	 }

	
    /**
     * Called when the equipped item is right clicked.
     */
    public ItemStack func_77659_a(ItemStack taladro, World worldIn, EntityPlayer playerIn)
    {
        // Starts a use for the full length from func_77626_a, so each hold begins at tick 0 of the
        // 1000-based count the other methods compute.
        playerIn.func_71008_a(taladro, this.func_77626_a(taladro));
        return taladro;
    }
    
    
    /**
     * Changes the area mode only for an EntityPlayer, only when worldIn.field_72995_K is false and
     * entityLiving.func_70093_af() is true, the combination the tooltip describes as LeftShift
     * with left click. It returns true in every case, including for entities that are not players.
     */
    public boolean onEntitySwing(EntityLivingBase entityLiving, ItemStack taladro)
    {
    	if(!(entityLiving instanceof EntityPlayer)){return true;}
    	EntityPlayer playerIn = (EntityPlayer)entityLiving;
    	World worldIn = entityLiving.func_130014_f_();
    	if(!worldIn.field_72995_K & entityLiving.func_70093_af())
    	{
       	int tipodisparo = getInttag(taladro,"tipodisparo");
    	getInttag(taladro,"tipodisparomax");
    	int spell0 = EnchantmentHelper.func_77509_b(playerIn);
    	EnchantmentHelper.func_77517_e(playerIn);
    	// Cambiar el tipo de disparo
    	switch(spell0)
    	{
    	case 0: 
    	{
    			switch(tipodisparo)
    			{
    			case 1:
    				setInttag(taladro,"tipodisparo",2);
    				chat.chatdp(playerIn, "Modo Dos blockes");
    				break;
    			case 2:
    				setInttag(taladro,"tipodisparo",3);
    				// izquierda is written for modes 3 and 4, but areaAfectada works out the side
    				// from tipodisparo==4 itself.
    				setBooleantag(taladro,"izquierda",false);
    				chat.chatdp(playerIn, "Modo Cuatro blockes izquierda");
    				break;
    			case 3:
    				setInttag(taladro,"tipodisparo",4);
    				setBooleantag(taladro,"izquierda",true);
    				chat.chatdp(playerIn, "Modo Cuatro blockes derecha");
					break;
    			default:
    				setInttag(taladro,"tipodisparo",1);
    				chat.chatdp(playerIn, "Modo un blocke");
    				break;
    			}
    		break;
    	}
    	case 1:
    	{
    			switch(tipodisparo)
    			{
    			case 1:
    				setInttag(taladro,"tipodisparo",2);
    				chat.chatdp(playerIn, "Modo Dos blockes");
    				break;
    			case 2:
    				setInttag(taladro,"tipodisparo",3);
    				setBooleantag(taladro,"izquierda",false);
    				chat.chatdp(playerIn, "Modo Cuatro blockes izquierda");
    				break;
    			case 3:
    				setInttag(taladro,"tipodisparo",4);
    				setBooleantag(taladro,"izquierda",true);
    				chat.chatdp(playerIn, "Modo Cuatro blockes derecha");
					break;
    			case 4:
    				setInttag(taladro,"tipodisparo",5);
    				chat.chatdp(playerIn, "Modo Nueve blockes");
					break;
    			default:
    				setInttag(taladro,"tipodisparo",1);
    				chat.chatdp(playerIn, "Modo un blocke");
    				break;
    			}
    		break;
    	
    	}
    	case 2:
    	{
    			switch(tipodisparo)
    			{
    			case 1:
    				setInttag(taladro,"tipodisparo",2);
    				chat.chatdp(playerIn, "Modo Dos blockes");
    				break;
    			case 2:
    				setInttag(taladro,"tipodisparo",3);
    				setBooleantag(taladro,"izquierda",false);
    				chat.chatdp(playerIn, "Modo Cuatro blockes izquierda");
    				break;
    			case 3:
    				setInttag(taladro,"tipodisparo",4);
    				setBooleantag(taladro,"izquierda",true);
    				chat.chatdp(playerIn, "Modo Cuatro blockes derecha");
					break;
    			case 4:
    				setInttag(taladro,"tipodisparo",5);
    				chat.chatdp(playerIn, "Modo Nueve blockes");
					break;
    			case 5:
    				setInttag(taladro,"tipodisparo",6);
    				chat.chatdp(playerIn, "Modo Venticinco blockes");
					break;
    			default:
    				setInttag(taladro,"tipodisparo",1);
    				chat.chatdp(playerIn, "Modo un blocke");
    				break;
    			}
    		break;
    	}
    	case 3:
    	{
    			switch(tipodisparo)
    			{
    			case 1:
    				setInttag(taladro,"tipodisparo",2);
    				chat.chatdp(playerIn, "Modo Dos blockes");
    				break;
    			case 2:
    				setInttag(taladro,"tipodisparo",3);
    				setBooleantag(taladro,"izquierda",false);
    				chat.chatdp(playerIn, "Modo Cuatro blockes izquierda");
    				break;
    			case 3:
    				setInttag(taladro,"tipodisparo",4);
    				setBooleantag(taladro,"izquierda",true);
    				chat.chatdp(playerIn, "Modo Cuatro blockes derecha");
					break;
    			case 4:
    				setInttag(taladro,"tipodisparo",5);
    				chat.chatdp(playerIn, "Modo Nueve blockes");
					break;
    			case 5:
    				setInttag(taladro,"tipodisparo",6);
    				chat.chatdp(playerIn, "Modo Venticinco blockes");
					break;
    			case 6:
    				setInttag(taladro,"tipodisparo",7);
    				chat.chatdp(playerIn, "Modo CuarentayNueve blockes");
					break;
    			default:
    				setInttag(taladro,"tipodisparo",1);
    				chat.chatdp(playerIn, "Modo un blocke");
    				break;
    			}
    		break;
    	}
    	default:
    	{
    		break;
    	}
    	}
    	}
    	return true;
    }
    
    
    /**
     * The yaw is folded into -180..180. For example, 200 becomes -160, which gives NORTH.
     * Exact values of ±45 and ±135 match no range and fall to NORTH.
     */
    public static EnumFacing playerRotation(EntityPlayer	playerIn){
    	double rotation = playerIn.func_70079_am(); 
    	while(rotation<-180){
    		rotation=180+(rotation+180);
    		}
    	while(rotation>180){
    		rotation=-180+(rotation-180);
    		}
    	// SOUTH covers yaw strictly between -45 and 45, WEST 45 to 135, EAST -135 to -45, and
    	// NORTH the rest.
    	if(rotation>-45&rotation<45)
    	{
    		return EnumFacing.SOUTH;
    		}
    	if(rotation<-135|rotation>135){
    		return EnumFacing.NORTH;
    		}
    	if(rotation>45&rotation<135){
    		return EnumFacing.WEST;
    		}
    	if(rotation<-45&rotation>-135){
    		return EnumFacing.EAST;
    		}
    	return EnumFacing.NORTH;
    	}
    
    private static MovingObjectPosition trazarRayo(World worldIn, EntityPlayer playerIn, double distancia)
    {
    	// Traces from the eye point, field_70163_u raised by func_70047_e(), to the point
    	// distancia times the func_70676_i(1.0F) vector further on, and returns
    	// worldIn.func_147447_a's result for that segment; callers treat null as no block hit.
    	Vec3 ojos = new Vec3(playerIn.field_70165_t, playerIn.field_70163_u + (double)playerIn.func_70047_e(), playerIn.field_70161_v);
    	Vec3 mira = playerIn.func_70676_i(1.0F);
    	Vec3 fin = ojos.func_72441_c(mira.field_72450_a * distancia, mira.field_72448_b * distancia, mira.field_72449_c * distancia);
    	return worldIn.func_147447_a(ojos, fin, false, false, true);
    }
    
    /**
     * This builds the list of positions for the current mode from the aimed block and the face
     * hit. The aimed block is always added first, whatever the mode; with no block within reach
     * it is null and nothing else is added.
     */
    public static ArrayList<BlockPos> areaAfectada(World worldIn, EntityPlayer playerIn, ItemStack taladro)
    {
    	BlockPos b = null;
		ArrayList<BlockPos> salida = new ArrayList<BlockPos>();
		int bx =0;
		int by =0;
		int bz =0;
    	int tipodisparo = taladroMercenario.getInttag(taladro,"tipodisparo");
		boolean izquierda = false;
		// Reach here is fixed at 6, independent of the distancia parameter that the coordenadas
		// helpers take.
		MovingObjectPosition mop = trazarRayo(worldIn, playerIn, 6);
		if(mop!=null)
		{
		       b = mop.func_178782_a();
		       bx =b.func_177958_n();
		       by =b.func_177956_o();
		       bz =b.func_177952_p();
		}
		EnumFacing sid = mop != null ? mop.field_178784_b : null;
		// b is added before the null check, so a miss returns a one-element list holding null;
		// func_77615_a reads index 0 and acts on it only when it is non-null.
		salida.add(b);
		if(mop==null){return salida;}
		// Agregar coordenadas de los bloques a la salida segun tipo de disparo y cara presionada
    	switch(tipodisparo)
    	{
    	// Two blocks. On the top face the second block is the neighbour opposite the
    	// playerRotation result (NORTH adds the south one), on the bottom face the neighbour in
    	// that direction, and on any side face b.func_177977_b().
    	case 2:
    		if(sid.equals(sid.UP))
    		{
    			EnumFacing lado = playerRotation(playerIn);
    			if(lado.equals(lado.NORTH))
    			{
    				salida.add(b.func_177968_d()); // sur
    			}
    			if(lado.equals(lado.SOUTH))
    			{
    				salida.add(b.func_177978_c()); // norte
    			}
    			if(lado.equals(lado.EAST))
    			{
    				salida.add(b.func_177976_e()); // oeste
    			}
    			if(lado.equals(lado.WEST))
    			{
    				salida.add(b.func_177974_f()); // Este   			    				
    			}
    		}
    		    if(sid.equals(sid.DOWN))
        		{
        			EnumFacing lado = playerRotation(playerIn);
        			if(lado.equals(lado.NORTH))
        			{
        				salida.add(b.func_177978_c());// norte
        			}
        			if(lado.equals(lado.SOUTH))
        			{
        				salida.add(b.func_177968_d());// sur
        			}
        			if(lado.equals(lado.EAST))
        			{
        				salida.add(b.func_177974_f()); // Este
        			}
        			if(lado.equals(lado.WEST))
        			{
        				salida.add(b.func_177976_e());//oeste  			    				
        			}
        		} 
    		    				
    		if(	sid.equals(sid.EAST)|
        			sid.equals(sid.WEST)|
        			sid.equals(sid.NORTH)|
        			sid.equals(sid.SOUTH))
        	{
        	salida.add(b.func_177977_b());
        	}
    	break;
    	
    	// Four blocks in a 2x2 square containing b, with mode 4 mirroring mode 3. On a side face
    	// the square is b, b.func_177977_b(), a sideways neighbour and that neighbour's
    	// func_177977_b(); on top and bottom faces it is b, two neighbours picked from
    	// playerRotation and their diagonal.
    	case 3:
    	case 4:
    		
    		// The side comes from the mode number, not from the izquierda tag that onEntitySwing
    		// writes.
    		if(tipodisparo==4){izquierda = true;}
    		if(sid.equals(sid.NORTH))
    		{
    			salida.add(b.func_177977_b());
    			if(izquierda)
    			{
    				salida.add(b.func_177976_e());
    				salida.add(b.func_177976_e().func_177977_b());
    			}else{
    				salida.add(b.func_177974_f());
    				salida.add(b.func_177974_f().func_177977_b());
    			}
    		}
    		if(sid.equals(sid.SOUTH))
    		{
    			salida.add(b.func_177977_b());
    			if(izquierda)
    			{
    				salida.add(b.func_177974_f());
    				salida.add(b.func_177974_f().func_177977_b());
    			}else{
    				salida.add(b.func_177976_e());
    				salida.add(b.func_177976_e().func_177977_b());
    			}
    		}

    		if(sid.equals(sid.EAST))
    		{
    			salida.add(b.func_177977_b());
    			if(izquierda)
    			{
    				salida.add(b.func_177978_c());
    				salida.add(b.func_177978_c().func_177977_b());
    			}else{
    				salida.add(b.func_177968_d());
    				salida.add(b.func_177968_d().func_177977_b());
    			}
    		}
    		if(sid.equals(sid.WEST))
    		{
    			salida.add(b.func_177977_b());
    			if(izquierda)
    			{
    				salida.add(b.func_177968_d());
    				salida.add(b.func_177968_d().func_177977_b());
    			}else{
    				salida.add(b.func_177978_c());
    				salida.add(b.func_177978_c().func_177977_b());
    			}
    		}
    		
    		if(sid.equals(sid.DOWN))
    		{
    			EnumFacing lado = playerRotation(playerIn);
    			if(izquierda)
    			{
    			if(lado.equals(lado.NORTH))
    			{
    				salida.add(b.func_177978_c());
    				salida.add(b.func_177974_f());
    				salida.add(b.func_177974_f().func_177978_c());
    			}
    			if(lado.equals(lado.SOUTH))
    			{
    				salida.add(b.func_177968_d());
    				salida.add(b.func_177976_e());
    				salida.add(b.func_177976_e().func_177968_d());
    			}
    			if(lado.equals(lado.EAST))
    			{
    				salida.add(b.func_177974_f());
    				salida.add(b.func_177968_d());
    				salida.add(b.func_177974_f().func_177968_d());
    			}
    			if(lado.equals(lado.WEST))
    			{
    				salida.add(b.func_177976_e());
    				salida.add(b.func_177978_c());
    				salida.add(b.func_177976_e().func_177978_c());
    			}
    			}else{
    			if(lado.equals(lado.NORTH))
    			{
    				salida.add(b.func_177978_c());
    				salida.add(b.func_177976_e());
    				salida.add(b.func_177976_e().func_177978_c());
    			}
    			if(lado.equals(lado.SOUTH))
    			{
    				salida.add(b.func_177968_d()); 
    				salida.add(b.func_177974_f());
    				salida.add(b.func_177974_f().func_177968_d());
    			}
    			if(lado.equals(lado.EAST))
    			{
    				salida.add(b.func_177974_f());
    				salida.add(b.func_177978_c());
    				salida.add(b.func_177974_f().func_177978_c());
    			}
    			if(lado.equals(lado.WEST))
    			{
    				salida.add(b.func_177976_e());
    				salida.add(b.func_177968_d());
    				salida.add(b.func_177976_e().func_177968_d());
    			}
    			}
    		}
    		
    		if(sid.equals(sid.UP))
    		{
    			EnumFacing lado = playerRotation(playerIn);
    			if(izquierda)
    			{
    			if(lado.equals(lado.NORTH))
    			{
    				salida.add(b.func_177968_d());
    				salida.add(b.func_177974_f());
    				salida.add(b.func_177974_f().func_177968_d());
    			}
    			if(lado.equals(lado.SOUTH))
    			{
    				salida.add(b.func_177978_c());
    				salida.add(b.func_177976_e());
    				salida.add(b.func_177976_e().func_177978_c());
    			}
    			if(lado.equals(lado.EAST))
    			{
    				salida.add(b.func_177976_e());
    				salida.add(b.func_177968_d());
    				salida.add(b.func_177976_e().func_177968_d());
    			}
    			if(lado.equals(lado.WEST))
    			{
    				salida.add(b.func_177974_f());
    				salida.add(b.func_177978_c());
    				salida.add(b.func_177974_f().func_177978_c());
    			}
    			}else
    			{
				if(lado.equals(lado.NORTH))
				{
					salida.add(b.func_177968_d()); 
					salida.add(b.func_177976_e());
					salida.add(b.func_177976_e().func_177968_d());
				}
				if(lado.equals(lado.SOUTH))
				{
					salida.add(b.func_177978_c());
					salida.add(b.func_177974_f());
					salida.add(b.func_177974_f().func_177978_c());
				}
				if(lado.equals(lado.EAST))
				{
					salida.add(b.func_177976_e());
					salida.add(b.func_177978_c());
					salida.add(b.func_177976_e().func_177978_c());
				}
				if(lado.equals(lado.WEST))
				{
					salida.add(b.func_177974_f());
					salida.add(b.func_177968_d());
					salida.add(b.func_177974_f().func_177968_d());
				}    				
    			}
    		}
    	break;
    	
    	case 5:

    		// Nine blocks: the 3x3 square centred on b in the plane of the hit face, that is b and
    		// its eight neighbours in that plane.
    		if(sid.equals(sid.NORTH)|sid.equals(sid.SOUTH)){
    		salida.add(b.func_177984_a());
    		salida.add(b.func_177977_b());

    		salida.add(b.func_177976_e());
    		salida.add(b.func_177976_e().func_177977_b());
    		salida.add(b.func_177976_e().func_177984_a());

    		salida.add(b.func_177974_f());
    		salida.add(b.func_177974_f().func_177977_b());
    		salida.add(b.func_177974_f().func_177984_a());
    		}
    		if(sid.equals(sid.EAST)|sid.equals(sid.WEST)){
    			salida.add(b.func_177984_a());
    			salida.add(b.func_177977_b());

    			salida.add(b.func_177978_c());
    			salida.add(b.func_177978_c().func_177977_b());
    			salida.add(b.func_177978_c().func_177984_a());

    			salida.add(b.func_177968_d());
    			salida.add(b.func_177968_d().func_177977_b());
    			salida.add(b.func_177968_d().func_177984_a());
    		    }
    		if(sid.equals(sid.UP)|sid.equals(sid.DOWN)){

    			salida.add(b.func_177974_f());
    			salida.add(b.func_177976_e());

    			salida.add(b.func_177978_c());
    			salida.add(b.func_177978_c().func_177974_f());
    			salida.add(b.func_177978_c().func_177976_e());

    			salida.add(b.func_177968_d());
    			salida.add(b.func_177968_d().func_177974_f());
    			salida.add(b.func_177968_d().func_177976_e());


    		}
    	break;
    	// Agarrar coordenadas de un bloque dentro de un area de 5x5
    	case 6:
    		
    		{
        	int x = b.func_177958_n();
        	int y = b.func_177956_o();
        	int z = b.func_177952_p();
        	BlockPos b6;
        	// A 5x5 square centred on b in the plane of the hit face: a is the half-width, so each
        	// looped axis spans 2a+1 = 5 values while the axis across the face stays at the hit
        	// coordinate. The loops include b itself, so the list holds 26 entries with b twice,
        	// and arearompible keeps both copies.
        	int a = 2;
        	int xmin = x-a;
        	int xmax = x+a;
        	int ymin = y-a;
        	int ymax = y+a;
        	int zmin = z-a;
        	int zmax = z+a;
        	b6 = b;
    		if(sid.equals(sid.NORTH)|sid.equals(sid.SOUTH)){
    		for(int dx = xmin;dx<=xmax;dx++)
    		{
    			for(int dy = ymin;dy<=ymax;dy++)
    			{
    				b6 = new BlockPos(dx,dy,z);
					salida.add(b6);
    			}
    		}
    		}
    		if(sid.equals(sid.EAST)|sid.equals(sid.WEST)){
    			for(int dy = ymin;dy<=ymax;dy++)
        		{
        			for(int dz = zmin;dz<=zmax;dz++)
        			{
        				b6 = new BlockPos(x,dy,dz);
    					salida.add(b6);
        			}
        		}
    		    }
    		if(sid.equals(sid.UP)|sid.equals(sid.DOWN)){
			for(int dx = xmin;dx<=xmax;dx++)
    		{
    			for(int dz = zmin;dz<=zmax;dz++)
    			{
    				b6 = new BlockPos(dx,y,dz);
					salida.add(b6);
    			}
    		}

    		}
    		break;
    		}
    	// Area de 7x7
    	case 7:
    		{
            int x = b.func_177958_n();
        	int y = b.func_177956_o();
        	int z = b.func_177952_p();
        	BlockPos b6;
        	// Same layout as the 5x5 case with a=3, giving 7x7 = 49 positions plus the leading b,
        	// 50 entries in all.
        	int a = 3;
        	int xmin = x-a;
        	int xmax = x+a;
        	int ymin = y-a;
        	int ymax = y+a;
        	int zmin = z-a;
        	int zmax = z+a;
        	b6 = b;
    		if(sid.equals(sid.NORTH)|sid.equals(sid.SOUTH)){
    		for(int dx = xmin;dx<=xmax;dx++)
    		{
    			for(int dy = ymin;dy<=ymax;dy++)
    			{
    				b6 = new BlockPos(dx,dy,z);
					salida.add(b6);
    			}
    		}
    		}
    		if(sid.equals(sid.EAST)|sid.equals(sid.WEST)){
    			for(int dy = ymin;dy<=ymax;dy++)
        		{
        			for(int dz = zmin;dz<=zmax;dz++)
        			{
        				b6 = new BlockPos(x,dy,dz);
    					salida.add(b6);
        			}
        		}
    		    }
    		if(sid.equals(sid.UP)|sid.equals(sid.DOWN)){
			for(int dx = xmin;dx<=xmax;dx++)
    		{
    			for(int dz = zmin;dz<=zmax;dz++)
    			{
    				b6 = new BlockPos(dx,y,dz);
					salida.add(b6);
    			}
    		}

    		}
    		break;  		
    		
    		}
    	default:
    	{
    	break;
    	}
    		 	
    	}
     return salida;
    }
    
    // Correccion de area por bloques rompibles
    public static ArrayList<BlockPos> arearompible(World worldIn, EntityPlayer playerIn, ItemStack taladro,ArrayList<BlockPos> b)
    {
    	// Keeps, in their order, the positions whose hardenessb is 0 or more, dropping materials
    	// outside the drillable set; playerIn and taladro are not consulted. Duplicates pass
    	// through as they are and an empty input gives an empty list.
    	int lb = b.size();
    	ArrayList<BlockPos> salida = new ArrayList<BlockPos>();
    	salida.clear();
    	for(int db = 0;db<lb;db++)
    	{
    		if(hardenessb(worldIn, playerIn,b.get(db))>-1)
    		{
    			salida.add(b.get(db));
    		}    		
    	}
    	return salida;
    }
       
    // rompe los bloques que esten en la array de blockpos
    public static void romper(World worldIn, EntityPlayer playerIn, ItemStack taladro,ArrayList<BlockPos> b)
    {
    	// Breaks each position in list order with worldIn.func_175655_b(pos, true), then calls
    	// taladro.func_77972_a(1, playerIn) once per call, the same single call for one block or
    	// forty-nine. Nothing happens while worldIn.field_72995_K is true.
    	if(!worldIn.field_72995_K)
    	{    	
    	int lb = b.size();
    	for(int db = 0;db<lb;db++)
    	{
    		worldIn.func_175655_b(b.get(db), true);
    	}
    	taladro.func_77972_a(1, playerIn);
    	}
    	    	
    }
    
    
    
    // detectar coordenadas
    public static int[] coordenadas(World worldIn, EntityPlayer playerIn,int distancia)
    {
    	int bx=0;
    	int by=0;
    	int bz=0;
    	BlockPos b = null;
    	
		// Traces from Minecraft.func_71410_x().func_175606_aa() over distancia rather than from
		// playerIn; worldIn and playerIn are not used. The result is {x, y, z, 0, 0}, all zeros on
		// a miss, so a miss looks the same as a hit at the origin.
		MovingObjectPosition mop = Minecraft.func_71410_x().func_175606_aa().func_174822_a(distancia,1);
		if(mop!=null)
		{
		       b = mop.func_178782_a();
		       bx=b.func_177958_n();
		       by=b.func_177956_o();
		       bz=b.func_177952_p();
		}
		EnumFacing sid = mop != null ? mop.field_178784_b : null;
    	int[] salida = new int[5]; 
    	salida[0]=bx;
        salida[1]=by;
        salida[2]=bz;
        salida[3]=0;
    	return salida;
    }
    
    public static BlockPos coordenadasb(World worldIn, EntityPlayer playerIn,int distancia)
    {
    	BlockPos b = null;
    	MovingObjectPosition mop = null;
		// Same trace as coordenadas, returning the hit BlockPos or null on a miss.
		mop = Minecraft.func_71410_x().func_175606_aa().func_174822_a(distancia,1);
		if(mop!=null)
		{
		       b = mop.func_178782_a();
		}
		return b;
    }
   
    // dureza del bloque, -1 si el material no se puede taladrar
    public static int hardenessb(World worldIn, EntityPlayer playerIn, BlockPos b)
    {
    	IBlockState bls0 = worldIn.func_180495_p(b);
    	Block blk0 = bls0.func_177230_c();
    	// The float from func_176195_g is cast toward zero, so 1.5 becomes 1 and 0.5 becomes 0,
    	// both still counted as drillable. playerIn is not used.
    	int hard = (int)blk0.func_176195_g(worldIn, b);
    	Material mt = blk0.func_149688_o();
    	if(
    			mt != Material.field_151577_b&
    			mt != Material.field_151578_c&
    			mt != Material.field_151571_B&
    			mt != Material.field_151576_e&
    			mt != Material.field_151589_v&
    			mt != Material.field_151570_A&
    			mt != Material.field_151596_z&
    			mt != Material.field_151572_C&
    			mt != Material.field_151573_f&
    			mt != Material.field_151595_p&
    			mt != Material.field_151597_y
    			)
    	{
    	// Any material other than the eleven listed gives -1, which arearompible and func_77615_a
    	// read as not drillable.
    	hard = -1;   		
    		
    		}
    	return hard;
    	
    }
   
    public static int lamasdura(World worldIn, EntityPlayer playerIn,	ArrayList<BlockPos> bl)
    {
    	// Returns the largest hardenessb over the list, starting from -1, so an empty list or one
    	// holding only non-drillable blocks gives -1.
    	int harder = -1;
    	int hard = -1;
    	int lb = bl.size();
    	for(int db =0;db<lb;db++)
    	{
    		hard = hardenessb(worldIn, playerIn, bl.get(db));
    		if(hard>harder){harder=hard;}    		
    	}
    	return harder;
    }

    public void onUsingTick(ItemStack taladro, EntityPlayer playerIn,int count)
    {	
    	// tick counts held ticks as 1000 minus count, matching func_77626_a. Sounds play only on
    	// ticks 1, 4, 8, 12 and so on, and only when worldIn.field_72995_K is false.
    	int tick = 1000-count;
    	final int ciclo = 8;
    	int ticksnesesarios = getInttag(taladro,"ticksnesesarios");
    	int municion = taladroMercenario.getInttag(taladro,"municion");
		boolean reload = taladroMercenario.getBooleantag(taladro,"reload");
		boolean shoot= taladroMercenario.getBooleantag(taladro,"shoot");
    	if((tick>0)&&((tick%4==0)|(tick==1)))
    	{
    	World worldIn = playerIn.func_130014_f_();
		if(!worldIn.field_72995_K){
			// Without reload, shoot plays the 03 sound quietly; otherwise the 01 sound plays only
			// while ammo is left. The reload sound plays once, on tick 1.
			if( !reload & ((tick==1)|(tick%4==0))){
				if(shoot){
					worldIn.func_72956_a(playerIn, "modmercenario:taladromercenario03", 0.6F , 0.6F);
				}else
				{
				if(municion>0){worldIn.func_72956_a(playerIn, "modmercenario:taladromercenario01", 1.1F, 1.1F);}
				}
			}
		if(reload & tick==1){
			worldIn.func_72956_a(playerIn, "modmercenario:suspencionderedstoneActivada", 0.6F, 0.6F);
			}
		}
    	}
    	//corte cuando no hay municion
    	if(
    			(
    					(municion==0)|
    					(tick>4)
    			)
    				&
    			(
    					(tick>=ticksnesesarios)&
    					!reload
    					
    			)
    						    			
    			)
        {
    		// Use ends once tick reaches ticksnesesarios, provided reload is clear and either
    		// municion is exactly 0 or more than 4 ticks have passed. With ticksnesesarios 20 and
    		// ammo left it ends at tick 20; with 0 it ends at tick 5. A negative municion is not
    		// 0, so it also waits past tick 4. While reload is set the hold is never cut here.
    		playerIn.func_71034_by();
        }

    }
    
    /**
     * called when the player stops using an Item (stops holding the right mouse button).
     */
    public void func_77615_a(ItemStack taladro, World worldIn, EntityPlayer playerIn, int timeLeft)
    {
    	int tick = 1000-timeLeft;
    	final int ciclo = 8;
    	// Runs only when worldIn.field_72995_K is false. It tries, in order, finishing a reload,
    	// asking for a reload, arming a shot and firing; habilitado goes false in whichever branch
    	// runs, so at most one applies, and the last block resets the flags when none did.
    	if(!worldIn.field_72995_K){
    		
    		taladroMercenario.getBooleantag(taladro,"unload");
    		boolean shoot = taladroMercenario.getBooleantag(taladro,"shoot");
    		boolean reload = taladroMercenario.getBooleantag(taladro,"reload");
    		boolean enable = taladroMercenario.getBooleantag(taladro,"enable");
    		boolean habilitado = true;
    		int municion = taladroMercenario.getInttag(taladro,"municion");
    		getInttag(taladro,"municionmaxima");
    		int ticksnesesarios = taladroMercenario.getInttag(taladro,"ticksnesesarios");
	    	taladroMercenario.getInttag(taladro,"tipodisparo");
    		BlockPos b;
    		ArrayList<BlockPos> bl = new ArrayList<BlockPos>();
    		bl.clear(); // Borra la area de accion de la herramienta
    		ArrayList<BlockPos> bl0 = new ArrayList<BlockPos>();
    		bl0.clear(); // Borra la area de roturable
    		// The area is computed on every release, reloads included, and b is its first entry,
    		// null when the trace hit nothing.
    		bl = areaAfectada(worldIn, playerIn, taladro);
    		b = bl.get(0);
    		int spell0 = EnchantmentHelper.func_77509_b(playerIn);
    		EnchantmentHelper.func_77517_e(playerIn);
    		// Highest mode the enchantment level allows, capped at 7: level 0 gives 4, level 3 or
    		// more gives 7. onEntitySwing picks its own limit from the level directly.
    		int tipodisparomax = 4+spell0;
    		if(tipodisparomax>7){tipodisparomax=7;}
    		setInttag(taladro,"tipodisparomax", tipodisparomax);
    		//recarga
    		if(
   				  (habilitado&
   				  reload&
   				  tick>=30 &&
   				  playerIn.field_71071_by.func_146028_b(TaldaTroItems.suspensionderedstoneActivada)))
    		{
   				// A reload completes only after a hold of at least 30 ticks. A shorter hold, or
   				// one without the item, matches no later branch because they all need reload
   				// clear, so the reset block at the end clears reload and the request has to be
   				// made again.
   				setInttag(taladro,"municion",256); 				//estable la municion
   				// Takes one TaldaTroItems.suspensionderedstoneActivada and adds an
   				// Items.field_151069_bo stack in its place; municion was set to 256 outright, not
   				// added, so a negative leftover is overwritten.
   				playerIn.field_71071_by.func_146026_a(TaldaTroItems.suspensionderedstoneActivada); //borra un item del inventario
   				playerIn.field_71071_by.func_70441_a(new ItemStack(Items.field_151069_bo,1,0)); // pone un item en el inventario
				setBooleantag(taladro,"reload", false);
   				 habilitado = false;
    		}
    		// perdir recargar
    		if(
    				habilitado &
    			  (!reload &
    			  !shoot &
    			  municion<=0))
    		{
    			// Only municion of 0 or below asks for a reload, and only when the refill item is
    			// present; otherwise the player gets a chat message, habilitado stays true and the
    			// reset block runs.
    			if(playerIn.field_71071_by.func_146028_b(TaldaTroItems.suspensionderedstoneActivada))
				{
					setBooleantag(taladro,"reload", true);
					setBooleantag(taladro,"enable", true);
					habilitado = false;
				}else{
					chat.chatm(playerIn, "No hay suspencion de redstone activada para recargar este taladro");
				}
    			
    		}
    		// perdir disparar
    		if(
    				(habilitado &
    			  !reload &
    			  !shoot &
    			  municion>0) &&
    			  b!=null && hardenessb(worldIn, playerIn, b)>-1)
    		{
				// Arming needs ammo, a hit block and a drillable aimed block. The wait comes from
				// the hardest block in the filtered area, doubled once for values 5 to 20 and
				// doubled again when stored: hardest 3 gives 6 ticks, 5 gives 20, 20 gives 80 and
				// 21 gives 42.
				bl0 = arearompible(worldIn, playerIn, taladro, bl);
				int lamasdura = lamasdura(worldIn, playerIn, bl0); 
				int lamasdura0 = lamasdura;
				int bb[] = new int[5];
				bb[0]=b.func_177958_n();
				bb[1]=b.func_177956_o();
				bb[2]=b.func_177952_p();
				if(lamasdura>4&lamasdura<21){lamasdura0 = (lamasdura*2);}
	    		setInttag(taladro,"ticksnesesarios", lamasdura0*2);
	    		setInttag(taladro,"dureza",lamasdura);
	    		// shoot takes the enable value read at the start of this release, so arming sets
	    		// shoot only if enable was already true; enable is then forced true for the next
	    		// release.
	    		setBooleantag(taladro,"shoot", enable);
				setBooleantag(taladro,"enable", true);
	    		setBooleantag(taladro,"reload", false);
	    		setBooleantag(taladro,"unload", false);

				// Only b's x, y and z are filled in; the firing branch compares them with the
				// block aimed at on release.
				setIntArraytag(taladro,"coordenadas", bb);
    			 habilitado = false;
    		}
    		if(
    			habilitado &
    			(!reload &
    			shoot &
    			municion>0&
    			tick>=ticksnesesarios))
    		{
    			int[] coor0 = getIntArraytag(taladro,"coordenadas");
    			// Blocks break only if the release aims at the same block that was armed;
    			// otherwise nothing breaks and no ammo is spent, but shoot is still cleared so the
    			// next release arms again.
    			if(b!=null&&coor0[0]==b.func_177958_n()&&
    			coor0[1]==b.func_177956_o()&&
    			coor0[2]==b.func_177952_p())
    			{
    			bl0 = arearompible(worldIn, playerIn, taladro, bl);
				romper(worldIn, playerIn, taladro, bl0);//rompe todos los bloques con las coordenadas indicados
				// Cost is dureza/4 + 2 with integer division: dureza 3 costs 2 and dureza 50 costs
				// 14. municion can drop below 0 here, for example 1 - 2 = -1, and the tooltip then
				// resets the stack through intialize.
				int dureza = getInttag(taladro,"dureza")/4+2;
				municion=municion-dureza;
    			}
				setBooleantag(taladro,"shoot", false);
				setBooleantag(taladro,"enable", true);
				setBooleantag(taladro,"reload", false);
				setBooleantag(taladro,"unload", false);
				setInttag(taladro,"municion", municion);
    			 habilitado = false;
    		}
    		// Reached when no branch applied, such as releasing before ticksnesesarios while shoot
    		// was set; it disarms the drill and clears the wait and dureza.
    		if(habilitado)
    		{
    			setBooleantag(taladro,"shoot", false);
				setBooleantag(taladro,"enable", true);
				setBooleantag(taladro,"reload", false);
				setBooleantag(taladro,"unload", false);
				setInttag(taladro,"ticksnesesarios", 0);
	    		setInttag(taladro,"dureza",-1);	
    		}
    	}
    }
    
    public ItemStack func_77654_b(ItemStack taladro, World worldIn, EntityPlayer playerIn)
    {
		// Puts the four state flags back to idle values when worldIn.field_72995_K is false,
		// leaving municion, mode and coordenadas untouched.
		if(!worldIn.field_72995_K)
		{
			setBooleantag(taladro,"shoot", false);
			setBooleantag(taladro,"enable", true);
			setBooleantag(taladro,"reload", false);
			setBooleantag(taladro,"unload", false);
		}            
        return taladro;
    }

    /**
     * How long it takes to use or consume an item
     */
    public int func_77626_a(ItemStack taladro)
    {
        // Every tick count in getModel, onUsingTick and func_77615_a is 1000 minus the remaining
        // count, so this value and those subtractions must change together.
        return 1000;
    }

    /**
     * returns the action that specifies what animation to play when the items is being used
     */
    public EnumAction func_77661_b(ItemStack taladro)
    {
        return EnumAction.NONE;
    }
    
    /**
     * Writes every state tag to a starting value: no ammo, a maximum of 256, mode 1, zeroed
     * coordinates, and all flags false except enable and inicializado. tipodisparomax is 4 plus
     * the enchantment level here, without the cap of 7 that func_77615_a applies.
     */
    public static void intialize(ItemStack taladro, EntityPlayer playerIn)
    {
        int mm =0;
        int tp =0;
        switch(taladro.func_77960_j())
        {
        case 0:
        case 1:
        case 2:
        	mm = 20;
        	tp = 1;
        break;
        case 3:
        case 4:
        case 5:
        	mm = 32;
        	tp = 2;
        break;
        case 6:
        case 7:
        case 8:
        	mm = 128;
        	tp = 3;
        break;
    	default:
    		mm = 0;
        }
        int m =0;
        
        switch(taladro.func_77960_j())
        {
        case 0:
        case 3:
        case 6:
        	m = 0;
        break;
        case 1:
        case 4:
        case 7:
        	m = mm/2;
        break;
        case 2:
        case 5:
        case 8:
        	m = mm;
        break;
    	default:
    		m = 0;
        }
		int spell0 = EnchantmentHelper.func_77509_b(playerIn);
		EnchantmentHelper.func_77517_e(playerIn);
		int tipodisparomax = 4+spell0;
		setInttag(taladro,"tipodisparomax", tipodisparomax);
    	// Only the first four slots are set explicitly; the fifth keeps Java's default 0, matching
    	// the five-slot arrays used for coordenadas elsewhere.
    	int array[] = new int [5];
    	array[0] = 0;
    	array[1] = 0;
    	array[2] = 0;
    	array[3] = 0;
    	setInttag(taladro,"texturajson", 0);
    	setInttag(taladro,"municion", 0);
    	setInttag(taladro,"municionmaxima", 256);
    	setInttag(taladro,"ticksnesesarios", 0); // ticks ncesearias para terminar
    	setInttag(taladro,"tipomunicion", 0);
    	setInttag(taladro,"dureza", 0);
    	setInttag(taladro,"tipodisparo", 1); // tipo de disparo 1 un bloque 2 dos bloques 3 cuatro bloques 4 cuatro bloques 5 nueve bloques
    	setInttag(taladro,"tipodisparomax", tipodisparomax); // tipo de disparo 1 un bloque 2 dos bloques 3 cuatro bloques 4 cuatro bloques 5 nueve bloques
    	setIntArraytag(taladro,"coordenadas",array); // Coordenadas donde se clickeo por ultima vez
    	setBooleantag(taladro,"izquierda", false); // booleana de izquierda
    	setBooleantag(taladro,"reload", false); // boleana de recarga
    	setBooleantag(taladro,"shoot", false); // boleana de lanzar
    	setBooleantag(taladro,"unload", false); // boleana de descarga
    	setFloattag(taladro,"strength", 0f);
    	setBooleantag(taladro,"enable", true); // indica si la herramienta puede seguir trabajando
    	setBooleantag(taladro,"inicializado", true); // boolean de iniciado
    }
  
    public static float getFloattag(ItemStack item, String tag)
    {
    	// On a stack with no compound, attaches a fresh empty one and returns 999.9f; later reads
    	// then find that compound and return whatever it holds for tag.
    	NBTTagCompound etiquetas = item.func_77978_p();
		if (etiquetas == null) 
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
    public static void setFloattag(ItemStack item, String tag, float value) 
    {
    	// Creates a compound when the stack has none, writes the value and sets the compound on
    	// the stack in both cases; the int, array and boolean setters below follow the same steps.
    	NBTTagCompound etiquetas = item.func_77978_p();
		if (etiquetas == null) 
		{
			etiquetas = new NBTTagCompound();
		}
				etiquetas.func_74776_a(tag, value);
		item.func_77982_d(etiquetas);
    }
    
    public static int[] getIntArraytag(ItemStack item, String tag)
    {
    	// An untagged stack gets a compound attached and yields a new five-slot array with 9999 in
    	// slot 0; otherwise the array comes from func_74759_k, and its length depends on what was
    	// stored.
    	int[] array = new int[5];
    	NBTTagCompound etiquetas = item.func_77978_p();
		if (etiquetas == null) 
		{
			etiquetas = new NBTTagCompound();
			item.func_77982_d(etiquetas);
			array[0] = 9999;
		}
		else
		{
			array = etiquetas.func_74759_k(tag);
		}
		return array;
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
    
    public static int getInttag(ItemStack item, String tag)
    {
    	// The 9999 returned for an untagged stack is what the tooltip's municion>9998 check
    	// detects to run intialize; since this call attaches a compound, only the first read on
    	// such a stack returns it.
    	NBTTagCompound etiquetas = item.func_77978_p();
		if (etiquetas == null) 
		{
			etiquetas = new NBTTagCompound();
			item.func_77982_d(etiquetas);
			return 9999;
		}
		else
		{
			int ex = etiquetas.func_74762_e(tag);
			return ex;
		}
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
    
    
    public static Boolean getBooleantag(ItemStack item, String tag)
    {
    	// No compound gives false, the same as a stored false, so callers cannot tell the two
    	// apart; the Boolean result is unboxed by the callers here.
    	NBTTagCompound etiquetas = item.func_77978_p();
		if (etiquetas == null) 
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
    
    
    public int func_77619_b()
    {
        return 1;
    }
    
    
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged)
    {
        
    	// Returns false only when util.getInttag gives equal numerodeserie values for both stacks;
    	// slotChanged is not read, so a slot change between such stacks returns false as well.
    	int oldStackSN = util.getInttag(oldStack, "numerodeserie");
        int newStackSN = util.getInttag(newStack, "numerodeserie");

        if(oldStackSN == newStackSN)
            return false;
        return true;
    }
    
    
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack taladro, EntityPlayer playerIn, List list, boolean advanced)
    {
    	// Runs only on the client side. A municion above 9998, the getInttag value for an untagged
    	// stack, or below 0 resets the stack through intialize, but the lore line uses the value
    	// read before that reset, so on that call it still shows 9999 or the negative count.
    	int municion = getInttag(taladro,"municion");
    	if(municion>9998|municion<0)
    		{
    			intialize(taladro,playerIn);
    		}
    		String lore = "RedStone=" + municion;
    		String lore0 = "";
    		String lore1 = "Uses solution of redstone activated";
    		String lore2 = "Hold LeftShift + LeftClick to Change hole size";
    		// A mode outside 1 to 7 leaves lore0 empty, and that empty line is still added to the
    		// list.
    		switch(getInttag(taladro,"tipodisparo"))
    		{
    		case 1:
    			lore0 = "current mode one Block";
    		break;
    		case 2:
    			lore0 = "current mode two Blocks";
    		break;
    		case 3:
    			lore0 = "current mode four Blocks left";
    		break;
    		case 4:
    			lore0 = "current mode four Blocks Rigth";
    		break;
    		case 5:
    			lore0 = "current mode nine  Blocks";
    		break;
    		case 6:
    			lore0 = "current mode twentyFive Blocks";
    		break;
    		case 7:
    			lore0 = "current mode FourtyNine Blocks";
    		break;
    		}
    		list.add(lore);
    		list.add(lore0);
    		list.add(lore1);
    		list.add(lore2);
    	
    }
}
