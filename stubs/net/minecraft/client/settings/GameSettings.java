// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.client.settings;

public class GameSettings {
    public int field_74335_Z;
}
