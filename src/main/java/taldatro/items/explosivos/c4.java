/*
 * Places a c4_entity on the block the player aims at, within a reach of 6, and only while
 * worldIn.field_72995_K is false. Around the struck block it gathers the entities in a cube two
 * blocks out on each axis. It skips placement when a c4_entity there already holds the same struck
 * block and adjacent block, so one face gets at most one charge per use. A placed charge costs one
 * TaldaTroItems.c4 from the inventory.
 */
package taldatro.items.explosivos;

import java.util.ArrayList;
import java.util.List;

import taldatro.Mercenary;
import taldatro.entidades.explosivas.c4_entity;
import taldatro.items.TaldaTroItems;
import taldatro.utilidades.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class c4 extends Item
{
	/**
	 * The item name gets the "modmercenario_" prefix, while GameRegistry registers it under the
	 * bare name "c4".
	 */
	public c4(){
		String name = "c4";
		this.func_77655_b("modmercenario_" + name);
		GameRegistry.registerItem(this, name);
	    this.func_77637_a(Mercenary.herramientas);	    
	    this.field_77777_bU = 64;	    	    
	}
	public boolean func_111207_a(ItemStack stack, EntityPlayer playerIn, EntityLivingBase target){
		return false;
	}
	/**
	 * The returned stack is the one passed in; the charge that is used is taken from the inventory
	 * by func_146026_a instead.
	 */
	public ItemStack func_77659_a(ItemStack itemStackIn, World worldIn, EntityPlayer playerIn)
    {		
  		List lista2 = new ArrayList();
  		List lista = null;
  		MovingObjectPosition impact = null;
  		
  		int f = 2;
  		int tipo = 0;
  		  		  		  		
  		// Both positions start at the player's own position and keep it when no face is hit.
  		BlockPos tilepos = playerIn.func_180425_c();
  		BlockPos blockpos = playerIn.func_180425_c();
  		boolean hayC4Aqui = false;
  		
  		impact = util.vectordeImpacto(worldIn, playerIn, 6);
  		
  		// A null impact from util.vectordeImpacto leaves the world and the inventory as they were.
  		if(impact !=null & !worldIn.field_72995_K){
  			tilepos = impact.func_178782_a();
  			int facing = impact.field_178784_b.func_176745_a();
  			// block adjacent to the hit face
  			switch (facing){
  				case 0:
  					blockpos = tilepos.func_177977_b();
  					break;
  				case 1:
  					blockpos = tilepos.func_177984_a();
  					break;
  				case 2:
  					blockpos = tilepos.func_177978_c();
  					break;
  				case 3:
  					blockpos = tilepos.func_177968_d();
  					break;
  				case 4:
  					blockpos = tilepos.func_177976_e();
  					break;
  				case 5:
  					blockpos = tilepos.func_177974_f();
  					break;
  					
  			}
  			// For a struck block at (10,64,10) and f = 2 the box spans (8,62,8) to (12,66,12).
  			BlockPos posmin = tilepos.func_177982_a(-f , -f , -f);
  			BlockPos posmax = tilepos.func_177982_a(f , f , f);

  			AxisAlignedBB boundingBox = new AxisAlignedBB(posmin,posmax);
  			lista = worldIn.func_72872_a(Entity.class, boundingBox);
  			int llist = lista.size();
  			for(int l = 0; l < llist; l++){
  				Entity mob = (Entity) lista.get(l);
  				if(mob!=null){
  					if(mob instanceof c4_entity) {
  						c4_entity c41 = (c4_entity)mob;
  						tipo = c41.getTipo();
  						// A match needs both stored positions to give 0 from func_177953_g against
  						// this hit, so a charge on another face of the same block does not count.
  						if(c41.getBlockpos().func_177953_g(blockpos) == 0 && c41.getTilepos().func_177953_g(tilepos) == 0)
  							hayC4Aqui = true;
  					}
  				}
  			}
  			if(!hayC4Aqui){
  				Vec3 vector = new Vec3(impact.field_72307_f.field_72450_a, impact.field_72307_f.field_72448_b, impact.field_72307_f.field_72449_c);
  				c4_entity c41 = new c4_entity(worldIn, impact, playerIn.func_70079_am(), playerIn.field_70125_A);
  				worldIn.func_72838_d(c41);	
  				playerIn.field_71071_by.func_146026_a(TaldaTroItems.c4);
  			}
  		}
  		
  		return itemStackIn;
    }
	@SideOnly(Side.CLIENT)
	public boolean func_77662_d() 
	{
		return true;
	}
}
