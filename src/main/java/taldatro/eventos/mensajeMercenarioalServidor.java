/*
 * Carries one text string from a client to the server and, on arrival, applies it to the sending
 * player through CambiarParametrosEnArmas.armas. The string is written and read as UTF-8, and the
 * handler defers the work to the server world's thread.
 */
package taldatro.eventos;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class mensajeMercenarioalServidor implements IMessage {
	private String texto0;

	/**
	 * Forge builds the message with this empty constructor before calling fromBytes to fill the
	 * text.
	 */
	public mensajeMercenarioalServidor() {
	}

	public mensajeMercenarioalServidor(String text) {
		this.texto0 = text;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		// Reads exactly the single string that toBytes writes, so both sides must keep the same
		// layout.
		this.setText(ByteBufUtils.readUTF8String(buf));
	}

	@Override
	public void toBytes(ByteBuf buf) {
		ByteBufUtils.writeUTF8String(buf, this.getText());
	}

	public String getText() {
		return this.texto0;
	}

	public void setText(String text) {
		this.texto0 = text;
	}

	public static class Handler0 implements IMessageHandler<mensajeMercenarioalServidor, IMessage> {

		@Override
		public IMessage onMessage(final mensajeMercenarioalServidor message, MessageContext ctx) {
			final EntityPlayer playerIn = ctx.getServerHandler().field_147369_b;
			((WorldServer) playerIn.field_70170_p).func_152344_a(new Runnable() {
				@Override
				public void run() {
					CambiarParametrosEnArmas.armas(playerIn, message.getText());
				}
			});
			// Returning null sends no reply to the client.
			return null;
		}
	}
}
