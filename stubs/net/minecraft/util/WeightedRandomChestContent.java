// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.util;

import net.minecraft.item.ItemStack;

public class WeightedRandomChestContent extends WeightedRandom.Item {
    public WeightedRandomChestContent(ItemStack stack, int min, int max, int weight) {
        super(weight);
        this.stack = stack;
        this.min = min;
        this.max = max;
    }

    // --- needed by the stand-in itself
    public final ItemStack stack;
    public final int min, max;

    public String toString() {
        return stack + " x" + min + "-" + max + " weight " + weight;
    }
}
