// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraftforge.fml.common.network.simpleimpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.relauncher.Side;

/**
 * One channel. Messages are written with toBytes into a real ByteBuf, read back into a fresh
 * instance with fromBytes and given to the handler registered for the receiving side.
 */
public class SimpleNetworkWrapper {
    /** Maps the sending client player to the server's player; the host may replace it. */
    public static PlayerMapper serverPlayerOf = new PlayerMapper() {
        public EntityPlayerMP map(EntityPlayer client) { return client instanceof EntityPlayerMP ? (EntityPlayerMP) client : null; }
    };

    public interface PlayerMapper {
        EntityPlayerMP map(EntityPlayer clientPlayer);
    }

    private static class Registration {
        final IMessageHandler<IMessage, IMessage> handler; final Class<? extends IMessage> type; final int discriminator; final Side side;
        Registration(IMessageHandler<IMessage, IMessage> h, Class<? extends IMessage> t, int d, Side s) { handler = h; type = t; discriminator = d; side = s; }
    }

    public final String channelName;
    private final Map<Side, Map<Integer, Registration>> byDiscriminator = new HashMap<Side, Map<Integer, Registration>>();
    private final Map<Class<?>, Integer> discriminators = new HashMap<Class<?>, Integer>();
    /** Messages that went to the client side (the host can read or deliver them). */
    public final List<IMessage> sentToClients = new ArrayList<IMessage>();

    public SimpleNetworkWrapper(String channelName) { this.channelName = channelName; }

    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handlerClass, Class<REQ> requestType, int discriminator, Side side) {
        try {
            java.lang.reflect.Constructor<? extends IMessageHandler<REQ, REPLY>> c = handlerClass.getDeclaredConstructor();
            c.setAccessible(true);
            registerMessage(c.newInstance(), requestType, discriminator, side);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot make handler " + handlerClass.getName(), e);
        }
    }

    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(IMessageHandler<? super REQ, ? extends REPLY> handler, Class<REQ> requestType, int discriminator, Side side) {
        Map<Integer, Registration> m = byDiscriminator.get(side);
        if (m == null) byDiscriminator.put(side, m = new HashMap<Integer, Registration>());
        m.put(discriminator, new Registration((IMessageHandler<IMessage, IMessage>) handler, requestType, discriminator, side));
        discriminators.put(requestType, discriminator);
    }

    public IMessageHandler<?, ?> getHandler(Side side, int discriminator) {
        Map<Integer, Registration> m = byDiscriminator.get(side);
        Registration r = m == null ? null : m.get(discriminator);
        return r == null ? null : r.handler;
    }

    public void sendToServer(IMessage message) {
        EntityPlayer client = Minecraft.func_71410_x().field_71439_g;
        EntityPlayerMP player = client == null ? null : serverPlayerOf.map(client);
        // Runs the server handler at once on the calling thread, where Forge sends a packet over
        // the connection and handles it later; a non-null reply goes back through sendTo.
        IMessage reply = deliver(message, Side.SERVER, new MessageContext(new NetHandlerPlayServer(player), Side.SERVER));
        if (reply != null) sendTo(reply, player);
    }

    public void sendTo(IMessage message, EntityPlayerMP player) {
        sentToClients.add(message);
        // The player argument is unused and the client handler's reply is dropped, whereas Forge
        // sends only to that player's connection and returns a client reply to the server.
        deliver(message, Side.CLIENT, new MessageContext(null, Side.CLIENT));
    }

    /**
     * Delivers once to the local client handler, whereas Forge sends to every connected player.
     */
    public void sendToAll(IMessage message) { sendTo(message, null); }

    private IMessage deliver(IMessage message, Side side, MessageContext ctx) {
        Integer d = discriminators.get(message.getClass());
        if (d == null) throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on " + channelName);
        Map<Integer, Registration> m = byDiscriminator.get(side);
        Registration r = m == null ? null : m.get(d);
        if (r == null) return null;
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(d);
        message.toBytes(buf);
        IMessage fresh;
        try {
            java.lang.reflect.Constructor<? extends IMessage> c = r.type.getDeclaredConstructor();
            c.setAccessible(true);
            fresh = c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Message " + r.type.getName() + " needs a no-arg constructor", e);
        }
        buf.readByte();
        fresh.fromBytes(buf);
        buf.release();
        return r.handler.onMessage(fresh, ctx);
    }
}
