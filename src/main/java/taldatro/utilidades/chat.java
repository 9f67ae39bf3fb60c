/*
 * Sends chat messages to a player. chatm sends a translation key; each other method puts one
 * colour code in front of the text and sends it as literal text.
 */
package taldatro.utilidades;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.EnumChatFormatting;

public class chat {

	public static void chatm(EntityPlayer playerIn, String mensaje) {
		// The message is used as a translation key with no format arguments.
		playerIn.func_146105_b(new ChatComponentTranslation(mensaje, new Object[0]));
	}
	
	public static void chatr(EntityPlayer playerIn, String mensaje) {
		playerIn.func_145747_a(new ChatComponentText(EnumChatFormatting.RED+mensaje));
	}
	
	public static void chatda(EntityPlayer playerIn, String mensaje) {
		playerIn.func_145747_a(new ChatComponentText(EnumChatFormatting.DARK_AQUA+mensaje));
	}
	
	/**
	 * This method takes any EntityLivingBase, not only players.
	 */
	public static void chatga(EntityLivingBase playerIn, String mensaje) {
		playerIn.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN+mensaje));
	}
	
	public static void chatdp(EntityPlayer playerIn, String mensaje) {
		playerIn.func_145747_a(new ChatComponentText(EnumChatFormatting.DARK_PURPLE+mensaje));
	}
	
	public static void chatgo(EntityPlayer playerIn, String mensaje) {
		playerIn.func_145747_a(new ChatComponentText(EnumChatFormatting.GOLD+mensaje));
	}
	
	public static void chatgr(EntityPlayer playerIn, String mensaje) { //gray
		playerIn.func_145747_a(new ChatComponentText(EnumChatFormatting.GRAY+mensaje));
	}
	
}
