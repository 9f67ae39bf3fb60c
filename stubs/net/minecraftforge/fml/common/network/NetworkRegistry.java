// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraftforge.fml.common.network;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

public enum NetworkRegistry {
    INSTANCE;

    private final Map<String, SimpleNetworkWrapper> channels = new LinkedHashMap<String, SimpleNetworkWrapper>();
    private final Map<Object, IGuiHandler> guiHandlers = new HashMap<Object, IGuiHandler>();

    public SimpleNetworkWrapper newSimpleChannel(String name) {
        if (channels.containsKey(name)) throw new RuntimeException("Channel " + name + " already exists");
        SimpleNetworkWrapper w = new SimpleNetworkWrapper(name);
        channels.put(name, w);
        return w;
    }

    public Map<String, SimpleNetworkWrapper> getChannels() { return channels; }

    public void registerGuiHandler(Object mod, IGuiHandler handler) { guiHandlers.put(mod, handler); }

    public IGuiHandler getGuiHandler(Object mod) { return guiHandlers.get(mod); }

    public Object getServerGuiElement(Object mod, int id, EntityPlayer player, World world, int x, int y, int z) {
        IGuiHandler h = guiHandlers.get(mod);
        return h == null ? null : h.getServerGuiElement(id, player, world, x, y, z);
    }

    public Object getClientGuiElement(Object mod, int id, EntityPlayer player, World world, int x, int y, int z) {
        IGuiHandler h = guiHandlers.get(mod);
        return h == null ? null : h.getClientGuiElement(id, player, world, x, y, z);
    }

    /**
     * What player.openGui does: builds the server element with the given world, then the client
     * element with the client's view of the world (Minecraft's theWorld when set) and shows it.
     * Returns the server element (a Container or null).
     */
    public Object openGui(EntityPlayer player, Object mod, int id, World world, int x, int y, int z) {
        Object server = world != null && world.field_72995_K ? null : getServerGuiElement(mod, id, player, world, x, y, z);
        Minecraft mc = Minecraft.func_71410_x();
        World clientWorld = mc.field_71441_e != null ? mc.field_71441_e : world;
        Object client = getClientGuiElement(mod, id, player, clientWorld, x, y, z);
        if (client instanceof GuiScreen) mc.func_147108_a((GuiScreen) client);
        return server;
    }
}
