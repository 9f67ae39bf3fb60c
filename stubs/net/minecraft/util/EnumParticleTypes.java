// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.util;

public enum EnumParticleTypes {
    WATER_BUBBLE, SNOWBALL, BLOCK_CRACK, EXPLOSION_LARGE
}
