// Stand-in for the game's net.minecraft.util.registry.RegistryNamespacedDefaultedByKey (host): a named registry whose
// lookups fall back to the value registered under the default name.
package net.minecraft.util.registry;

public class RegistryNamespacedDefaultedByKey<K, V> extends RegistryNamespaced<K, V> {
    private final K defaultKey;

    public RegistryNamespacedDefaultedByKey(K defaultKey) {
        this.defaultKey = defaultKey;
    }

    @Override
    public V func_82594_a(K key) {
        V value = super.func_82594_a(key);
        return value == null ? super.func_82594_a(defaultKey) : value;
    }

    @Override
    public K func_177774_c(V value) {
        K key = super.func_177774_c(value);
        return key == null ? defaultKey : key;
    }
}
