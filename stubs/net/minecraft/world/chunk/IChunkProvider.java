// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.world.chunk;

/** Only the type the world generator hook passes along. */
public interface IChunkProvider {
}
