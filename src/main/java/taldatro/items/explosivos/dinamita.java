/*
 * Feeds dynamite into an agujero_entity that already sits on the aimed block face, within a reach
 * of 6 and only while worldIn.field_72995_K is false; it never spawns one itself. Entities in a
 * cube two blocks out around the struck block are scanned. Each agujero_entity whose stored struck
 * block and adjacent block both match has its tipo raised by one, and each raise costs one
 * TaldaTroItems.dinamita from the inventory.
 */
package taldatro.items.explosivos;

import java.util.ArrayList;
import java.util.List;

import taldatro.Mercenary;
import taldatro.entidades.explosivas.agujero_entity;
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
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class dinamita extends Item
{
	/**
	 * Registered the same way as the c4 item, but listed under Mercenary.materiales.
	 */
	public dinamita(){
		String name = "dinamita";
		this.func_77655_b("modmercenario_" + name);
		GameRegistry.registerItem(this, name);
	    this.func_77637_a(Mercenary.materiales);	    
	    this.field_77777_bU = 64;	    	    
	}
	public boolean func_111207_a(ItemStack stack, EntityPlayer playerIn, EntityLivingBase target){
		return false;
	}
	public ItemStack func_77659_a(ItemStack itemStackIn, World worldIn, EntityPlayer playerIn)
    {		
  		List lista2 = new ArrayList();
  		List lista = null;
  		MovingObjectPosition impact = null;
  		
  		int f = 2;
  		int tipo = 0;
  		  		  		  		
  		BlockPos tilepos = playerIn.func_180425_c();
  		BlockPos blockpos = playerIn.func_180425_c();
  		boolean hayAgujeroAqui = false;
  		
  		// With no impact, nothing is scanned or consumed.
  		impact = util.vectordeImpacto(worldIn, playerIn, 6);
  		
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
  			// Box example: a struck block at (0,70,5) with f = 2 gives corners (-2,68,3) and
  			// (2,72,7).
  			BlockPos posmin = tilepos.func_177982_a(-f , -f , -f);
  			BlockPos posmax = tilepos.func_177982_a(f , f , f);

  			AxisAlignedBB boundingBox = new AxisAlignedBB(posmin,posmax);
  			lista = worldIn.func_72872_a(Entity.class, boundingBox);
  			int llist = lista.size();
  			for(int l = 0; l < llist; l++){
  				Entity mob = (Entity) lista.get(l);
  				if(mob!=null){
  					if(mob instanceof agujero_entity) {
  						agujero_entity agujero = (agujero_entity)mob;
  						// tipo is overwritten by every agujero_entity that is read, so the cap
  						// test uses the current entity's own value.
  						tipo = agujero.getTipo();
  						if(agujero.getBlockpos().func_177953_g(blockpos) == 0 && agujero.getTilepos().func_177953_g(tilepos) == 0) {
  							hayAgujeroAqui = true;
  							// tipo is capped at 2: a hole at 0 takes two uses to reach 2, and
  							// further uses still find it but neither change it nor take dynamite.
  							if(tipo < 2){
  								tipo ++;
  								agujero.setTipo(tipo);
  								playerIn.field_71071_by.func_146026_a(TaldaTroItems.dinamita);
  							}
  						}
  					}
  				}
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
