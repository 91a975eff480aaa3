// Stand-in for the game's net.minecraft.util.registry.RegistrySimple (host): values by key, kept in insertion order.
package net.minecraft.util.registry;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class RegistrySimple<K, V> implements IRegistry<K, V> {
    protected final Map<K, V> field_82596_a = new LinkedHashMap<>();

    @Override
    public V func_82594_a(K key) {
        return field_82596_a.get(key);
    }

    @Override
    public void func_82595_a(K key, V value) {
        field_82596_a.put(key, value);
    }

    public boolean func_148741_d(K key) {
        return field_82596_a.containsKey(key);
    }

    /** The host's own removal, used when a Forge registry drops an entry. */
    public V remove(K key) {
        return field_82596_a.remove(key);
    }

    @Override
    public Iterator<V> iterator() {
        return Collections.unmodifiableCollection(field_82596_a.values()).iterator();
    }
}
