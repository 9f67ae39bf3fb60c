// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.creativetab;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.init.Blocks;
import net.minecraft.item.Item;

public abstract class CreativeTabs {
    public static final CreativeTabs field_78030_b = new CreativeTabs("buildingBlocks") {
        public Item func_78016_d() {
            return Item.func_150898_a(Blocks.field_150336_V);
        }
    };
    private final String label;
    private final int index;

    public CreativeTabs(String label) {
        this.label = label;
        this.index = all().size();
        all().add(this);
    }

    public abstract Item func_78016_d();

    // --- needed by the stand-in itself
    public String getLabel() {
        return label;
    }

    public int getIndex() {
        return index;
    }

    public String toString() {
        return label;
    }

    private static class Tabs {
        static final List<CreativeTabs> LIST = new ArrayList<CreativeTabs>();
    }

    /** Every tab made so far, in order. */
    public static List<CreativeTabs> all() {
        return Tabs.LIST;
    }
}
