// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraftforge.fml.common.network;

import java.nio.charset.Charset;

import io.netty.buffer.ByteBuf;

public class ByteBufUtils {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static int readVarInt(ByteBuf buf, int maxSize) {
        int i = 0, shift = 0, n = 0;
        byte b;
        do {
            b = buf.readByte();
            i |= (b & 0x7F) << shift;
            shift += 7;
            if (++n > maxSize) throw new IllegalArgumentException("VarInt too big");
        } while ((b & 0x80) != 0);
        return i;
    }

    /**
     * maxSize is ignored here, where Forge rejects a value needing more bytes, so writeUTF8String
     * writes over-long strings unchecked.
     */
    public static void writeVarInt(ByteBuf to, int value, int maxSize) {
        while ((value & ~0x7F) != 0) {
            to.writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        to.writeByte(value);
    }

    public static String readUTF8String(ByteBuf from) {
        int len = readVarInt(from, 2);
        byte[] b = new byte[len];
        from.readBytes(b);
        return new String(b, UTF8);
    }

    public static void writeUTF8String(ByteBuf to, String string) {
        byte[] b = string.getBytes(UTF8);
        writeVarInt(to, b.length, 2);
        to.writeBytes(b);
    }
}
