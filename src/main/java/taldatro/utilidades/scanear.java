/*
 * cantidad returns a new empty list whatever player and item are passed; nothing is scanned.
 */
package taldatro.utilidades;

import java.util.ArrayList;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;

public class scanear {
	
	   public static ArrayList<Integer> cantidad  (EntityPlayer playerIn, Item objeto) {  
		ArrayList<Integer> salida = new ArrayList<Integer>();
		return salida;
	   }

	}
