// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.server;

public class MinecraftServer {
    private static MinecraftServer server = new MinecraftServer();

    protected MinecraftServer() {
    }

    public static MinecraftServer func_71276_C() { return server; }

    public boolean func_71264_H() { return true; }

    // --- needed by the stand-in itself
    public static void setServer(MinecraftServer s) { server = s; }
}
