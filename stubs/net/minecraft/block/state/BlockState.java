// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.block.state;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.common.collect.ImmutableMap;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;

/** The states of a block: one shared instance per combination of values; properties are matched by name. */
public class BlockState {
    private final Block block;
    private final List<IProperty> properties = new ArrayList<IProperty>();
    private final Map<Map<String, Comparable>, StateImplementation> states = new HashMap<Map<String, Comparable>, StateImplementation>();
    private final StateImplementation base;

    public BlockState(Block blockIn, IProperty... props) {
        this.block = blockIn;
        Map<String, Comparable> values = new LinkedHashMap<String, Comparable>();
        // Properties keep the order given here, while Minecraft sorts them by name, which changes
        // the order seen in func_177227_a, func_177228_b and toString.
        for (IProperty p : props) {
            if (values.containsKey(p.func_177701_a())) throw new IllegalArgumentException("Duplicate property " + p.func_177701_a() + " in " + blockIn);
            properties.add(p);
            values.put(p.func_177701_a(), (Comparable) p.func_177700_c().iterator().next());
        }
        // States are made lazily on first use here, while Minecraft builds every combination of
        // values when the block state is constructed.
        base = intern(values);
    }

    public IBlockState func_177621_b() { return base; }

    private StateImplementation intern(Map<String, Comparable> values) {
        StateImplementation s = states.get(values);
        if (s == null) {
            s = new StateImplementation(Collections.unmodifiableMap(values));
            states.put(s.values, s);
        }
        return s;
    }

    private IProperty find(IProperty p) {
        for (IProperty q : properties) if (q.func_177701_a().equals(p.func_177701_a())) return q;
        return null;
    }

    public String toString() { return "BlockState{block=" + block + ", properties=" + properties + "}"; }

    public class StateImplementation implements IBlockState {
        private final Map<String, Comparable> values;

        private StateImplementation(Map<String, Comparable> values) { this.values = values; }

        public Comparable func_177229_b(IProperty property) {
            if (find(property) == null) throw new IllegalArgumentException("Cannot get property " + property.func_177701_a() + " as it does not exist in " + BlockState.this);
            return values.get(property.func_177701_a());
        }

        public IBlockState func_177226_a(IProperty property, Comparable value) {
            IProperty own = find(property);
            if (own == null) throw new IllegalArgumentException("Cannot set property " + property.func_177701_a() + " as it does not exist in " + BlockState.this);
            if (!own.func_177700_c().contains(value)) throw new IllegalArgumentException("Cannot set property " + property.func_177701_a() + " to " + value + " on block " + block + ", it is not an allowed value");
            if (value.equals(values.get(own.func_177701_a()))) return this;
            Map<String, Comparable> m = new LinkedHashMap<String, Comparable>(values);
            m.put(own.func_177701_a(), value);
            return intern(m);
        }

        public Block func_177230_c() { return block; }

        public Collection<IProperty> func_177227_a() { return Collections.unmodifiableList(properties); }

        public ImmutableMap<IProperty, Comparable> func_177228_b() {
            ImmutableMap.Builder<IProperty, Comparable> m = ImmutableMap.builder();
            for (IProperty p : properties) m.put(p, values.get(p.func_177701_a()));
            return m.build();
        }

        public String toString() {
            // The string starts with the block's own toString, while Minecraft writes the block's
            // registry name.
            StringBuilder b = new StringBuilder(String.valueOf(block));
            if (!values.isEmpty()) {
                b.append('[');
                boolean first = true;
                for (IProperty p : properties) {
                    if (!first) b.append(',');
                    first = false;
                    b.append(p.func_177701_a()).append('=').append(p.func_177702_a(values.get(p.func_177701_a())));
                }
                b.append(']');
            }
            return b.toString();
        }
    }
}
