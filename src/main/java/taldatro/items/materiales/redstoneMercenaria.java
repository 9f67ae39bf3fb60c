/*
 * Defines an item that is registered with GameRegistry when constructed, plus a static link to a
 * tool material defined outside this package.
 */
package taldatro.items.materiales;

import taldatro.Mercenary;

import net.minecraft.item.Item;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class redstoneMercenaria extends Item {
	public static String name = "redstonemercenaria";
	
	public redstoneMercenaria(){
		super();
		
		this.func_77655_b("modmercenario_" + name);
		GameRegistry.registerItem(this, name);
		
		this.func_77637_a(Mercenary.materiales);
		this.field_77777_bU = 64;
	}
	
	/**
	 * This refers to taldatro.materialesMercenarios, not the materialesMercenarios class in
	 * this package.
	 */
	public static ToolMaterial material(){
		// Looked up on every call; nothing is cached here.
		return taldatro.materialesMercenarios.madera_redstone();
	}
	
	/**
	 * SideOnly strips this method outside the client; where it exists, it returns true
	 * unconditionally.
	 */
	@SideOnly(Side.CLIENT)
	public boolean func_77662_d()
	{
		return true;
	}
}
