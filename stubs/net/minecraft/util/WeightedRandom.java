// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.util;

import java.util.Collection;
import java.util.Random;

public class WeightedRandom {
    public static int func_76272_a(Collection<? extends WeightedRandom.Item> items) {
        int total = 0;
        for (WeightedRandom.Item i : items) total += i.field_76292_a;
        return total;
    }

    public static <T extends WeightedRandom.Item> T func_76271_a(Random rand, Collection<T> items) {
        int total = func_76272_a(items);
        if (total <= 0) return null;
        int r = rand.nextInt(total);
        for (T i : items) {
            r -= i.field_76292_a;
            if (r < 0) return i;
        }
        return null;
    }

    public static class Item {
        public int field_76292_a;

        public Item(int weight) {
            this.field_76292_a = weight;
        }
    }
}
