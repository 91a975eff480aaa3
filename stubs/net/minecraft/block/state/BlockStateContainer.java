// Stand-in for the game's net.minecraft.block.state.BlockStateContainer (host): every combination of a block's property
// values as one state object each, linked so that withProperty finds the neighbouring state.
package net.minecraft.block.state;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;

public class BlockStateContainer {
    private final Block block;
    private final ImmutableMap<String, IProperty<?>> properties;
    private final ImmutableList<IBlockState> validStates;

    public BlockStateContainer(Block block, IProperty<?>... properties) {
        this.block = block;
        Map<String, IProperty<?>> byName = new TreeMap<>();
        for (IProperty<?> property : properties) {
            // This stub rejects only duplicate names. The game's container also rejects property
            // names outside lowercase letters, digits and underscore, and properties with fewer
            // than two allowed values.
            if (byName.put(property.func_177701_a(), property) != null) throw new IllegalArgumentException("Duplicate property " + property.func_177701_a() + " on " + block);
        }
        this.properties = ImmutableMap.copyOf(byName);
        List<ImmutableMap<IProperty<?>, Comparable<?>>> combinations = new ArrayList<>();
        combinations.add(ImmutableMap.<IProperty<?>, Comparable<?>>of());
        for (IProperty<?> property : this.properties.values()) {
            List<ImmutableMap<IProperty<?>, Comparable<?>>> next = new ArrayList<>();
            for (ImmutableMap<IProperty<?>, Comparable<?>> partial : combinations) {
                for (Comparable<?> value : property.func_177700_c()) {
                    next.add(ImmutableMap.<IProperty<?>, Comparable<?>>builder().putAll(partial).put(property, value).build());
                }
            }
            combinations = next;
        }
        Map<Map<IProperty<?>, Comparable<?>>, StateImplementation> byValues = new HashMap<>();
        ImmutableList.Builder<IBlockState> states = ImmutableList.builder();
        for (ImmutableMap<IProperty<?>, Comparable<?>> values : combinations) {
            StateImplementation state = createState(block, values);
            byValues.put(values, state);
            states.add(state);
        }
        for (StateImplementation state : byValues.values()) state.buildTable(byValues);
        this.validStates = states.build();
    }

    protected StateImplementation createState(Block block, ImmutableMap<IProperty<?>, Comparable<?>> properties) {
        return new StateImplementation(block, properties);
    }

    public ImmutableList<IBlockState> func_177619_a() {
        return validStates;
    }

    public IBlockState func_177621_b() {
        return validStates.get(0);
    }

    @Override
    public String toString() {
        // The game's container prints the block's registry name here; this stub prints the block
        // object itself.
        return "BlockStateContainer{block=" + block + ", properties=" + properties.keySet() + "}";
    }

    public static class StateImplementation implements IBlockState {
        private final Block block;
        private final ImmutableMap<IProperty<?>, Comparable<?>> properties;
        private final Map<IProperty<?>, Map<Comparable<?>, IBlockState>> neighbours = new HashMap<>();

        protected StateImplementation(Block block, ImmutableMap<IProperty<?>, Comparable<?>> properties) {
            this.block = block;
            this.properties = properties;
        }

        void buildTable(Map<Map<IProperty<?>, Comparable<?>>, StateImplementation> byValues) {
            for (IProperty<?> property : properties.keySet()) {
                Map<Comparable<?>, IBlockState> byValue = new HashMap<>();
                for (Comparable<?> value : property.func_177700_c()) {
                    Map<IProperty<?>, Comparable<?>> changed = new HashMap<>(properties);
                    changed.put(property, value);
                    byValue.put(value, byValues.get(changed));
                }
                neighbours.put(property, byValue);
            }
        }

        @Override
        public Collection<IProperty<?>> func_177227_a() {
            return properties.keySet();
        }

        @Override
        public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
            Comparable<?> value = properties.get(property);
            if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block.func_176194_O());
            return property.func_177699_b().cast(value);
        }

        @Override
        public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value) {
            Map<Comparable<?>, IBlockState> byValue = neighbours.get(property);
            if (byValue == null) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block.func_176194_O());
            IBlockState state = byValue.get(value);
            if (state == null) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on block " + block.getRegistryName() + ", it is not an allowed value");
            return state;
        }

        @Override
        public <T extends Comparable<T>> IBlockState func_177231_a(IProperty<T> property) {
            List<T> values = new ArrayList<>(property.func_177700_c());
            int next = (values.indexOf(func_177229_b(property)) + 1) % values.size();
            return func_177226_a(property, values.get(next));
        }

        @Override
        public ImmutableMap<IProperty<?>, Comparable<?>> func_177228_b() {
            return properties;
        }

        @Override
        public Block func_177230_c() {
            return block;
        }

        @Override
        public String toString() {
            StringBuilder text = new StringBuilder(String.valueOf(block.getRegistryName()));
            if (!properties.isEmpty()) {
                text.append('[');
                boolean first = true;
                for (Map.Entry<IProperty<?>, Comparable<?>> entry : properties.entrySet()) {
                    if (!first) text.append(',');
                    first = false;
                    text.append(entry.getKey().func_177701_a()).append('=').append(name(entry.getKey(), entry.getValue()));
                }
                text.append(']');
            }
            return text.toString();
        }

        @SuppressWarnings("unchecked")
        private static <T extends Comparable<T>> String name(IProperty<T> property, Comparable<?> value) {
            return property.func_177702_a((T) value);
        }
    }
}
