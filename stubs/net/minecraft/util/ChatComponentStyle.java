// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.util;

public abstract class ChatComponentStyle implements IChatComponent {
    // --- needed by the stand-in itself
    public String toString() {
        // Plain text here; the game's components print their fields instead.
        return func_150260_c();
    }
}
