// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.util;

import net.minecraft.item.ItemStack;

public class WeightedRandomChestContent extends WeightedRandom.Item {
    public ItemStack field_76297_b;
    public int field_76295_d;
    public int field_76296_e;

    public WeightedRandomChestContent(ItemStack stack, int min, int max, int weight) {
        super(weight);
        this.field_76297_b = stack;
        this.field_76295_d = min;
        this.field_76296_e = max;
    }

    public WeightedRandomChestContent(net.minecraft.item.Item item, int meta, int min, int max, int weight) {
        this(new ItemStack(item, 1, meta), min, max, weight);
    }

    public String toString() {
        return field_76297_b + " " + field_76295_d + "-" + field_76296_e + " w" + field_76292_a;
    }
}
