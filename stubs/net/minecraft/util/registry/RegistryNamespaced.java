// Stand-in for the game's net.minecraft.util.registry.RegistryNamespaced (host): values by name and by number, with the
// name of a value looked up backwards.
package net.minecraft.util.registry;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

public class RegistryNamespaced<K, V> extends RegistrySimple<K, V> {
    /**
     * Kept by hand on each put here; in the game it is the inverse of a Guava BiMap, which throws
     * on a value put under a second name.
     */
    protected final Map<V, K> field_148758_b = new IdentityHashMap<>();
    private final Map<Integer, V> byId = new HashMap<>();
    private final Map<V, Integer> idOf = new IdentityHashMap<>();

    public void func_177775_a(int id, K key, V value) {
        byId.put(id, value);
        idOf.put(value, id);
        func_82595_a(key, value);
    }

    @Override
    public void func_82595_a(K key, V value) {
        super.func_82595_a(key, value);
        field_148758_b.put(value, key);
    }

    @Override
    public V remove(K key) {
        V value = super.remove(key);
        if (value != null) {
            field_148758_b.remove(value);
            Integer id = idOf.remove(value);
            if (id != null) byId.remove(id);
        }
        return value;
    }

    public K func_177774_c(V value) {
        return field_148758_b.get(value);
    }

    public int func_148757_b(V value) {
        Integer id = idOf.get(value);
        return id == null ? -1 : id;
    }

    public V func_148754_a(int id) {
        return byId.get(id);
    }
}
