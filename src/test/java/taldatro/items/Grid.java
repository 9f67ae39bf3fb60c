package taldatro.items;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** A 3x3 crafting grid laid out as the recipes write it: three rows of keys, then key/ingredient pairs (Item, Block or a stack). */
final class Grid {
    /**
     * Rows are read left to right, top to bottom into cells 0 to 8; a space is an empty cell, and
     * keys alternate a character and its ingredient.
     */
    static ItemStack[] of(String r0, String r1, String r2, Object... keys) {
        Map<Character, Object> map = new HashMap<Character, Object>();
        for (int i = 0; i < keys.length; i += 2) map.put((Character) keys[i], keys[i + 1]);
        ItemStack[] grid = new ItemStack[9];
        String rows = r0 + r1 + r2;
        for (int i = 0; i < 9; i++) grid[i] = rows.charAt(i) == ' ' ? null : stack(map.get(rows.charAt(i)));
        return grid;
    }

    /** The given ingredients in the first cells, the rest empty. */
    static ItemStack[] loose(Object... in) {
        ItemStack[] grid = new ItemStack[9];
        for (int i = 0; i < in.length; i++) grid[i] = stack(in[i]);
        return grid;
    }

    /**
     * A stack passes through as the same object; a Block or an Item becomes a stack of one with
     * damage 0.
     */
    static ItemStack stack(Object o) {
        if (o instanceof ItemStack) return (ItemStack) o;
        if (o instanceof Block) return new ItemStack((Block) o, 1, 0);
        return new ItemStack((Item) o, 1, 0);
    }
}
