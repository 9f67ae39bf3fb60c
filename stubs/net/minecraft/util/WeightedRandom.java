// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.util;

import java.util.Collection;
import java.util.Random;

public class WeightedRandom {
    // --- needed by the stand-in itself
    /** One of the items, each with the chance of its weight. */
    public static <T extends WeightedRandom.Item> T pick(Random rand, Collection<T> items) {
        int total = 0;
        for (T i : items) total += i.weight;
        if (total <= 0) return null;
        int r = rand.nextInt(total);
        for (T i : items) {
            r -= i.weight;
            if (r < 0) return i;
        }
        return null;
    }

    public static class Item {
        public final int weight;

        public Item(int weight) {
            this.weight = weight;
        }
    }
}
