package taldatro.items.armasdefuego;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class deteccionDePlayer{
	// Detection is currently disabled and always reports false.
	public static boolean detectar(World worldIn,EntityLiving entidad,boolean exclamacion){
		// The arguments are ignored, and nothing here depends on the world or entity.
		boolean d=false;
		return d;
	}
}
