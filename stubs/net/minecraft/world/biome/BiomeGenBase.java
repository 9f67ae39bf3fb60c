// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.world.biome;

public class BiomeGenBase {
    private static final BiomeGenBase[] biomeList = new BiomeGenBase[256];
    private static final String[] NAMES = {"Ocean", "Plains", "Desert", "Extreme Hills", "Forest", "Taiga", "Swampland", "River", "Hell",
        "The End", "FrozenOcean", "FrozenRiver", "Ice Plains", "Ice Mountains", "MushroomIsland", "MushroomIslandShore", "Beach",
        "DesertHills", "ForestHills", "TaigaHills", "Extreme Hills Edge", "Jungle", "JungleHills", "JungleEdge", "Deep Ocean",
        "Stone Beach", "Cold Beach", "Birch Forest", "Birch Forest Hills", "Roofed Forest", "Cold Taiga", "Cold Taiga Hills",
        "Mega Taiga", "Mega Taiga Hills", "Extreme Hills+", "Savanna", "Savanna Plateau", "Mesa", "Mesa Plateau F", "Mesa Plateau"};

    static {
        // Only ids 0 to 39 are filled here, while the game also fills mutated variants at id plus
        // 128, which stay null in this stub.
        for (int i = 0; i < NAMES.length; i++) new BiomeGenBase(i, NAMES[i]);
    }

    public String field_76791_y;

    protected BiomeGenBase(int id, String name) {
        this.field_76791_y = name;
        biomeList[id] = this;
    }

    public static BiomeGenBase[] func_150565_n() { return biomeList; }

    public String toString() { return field_76791_y; }
}
