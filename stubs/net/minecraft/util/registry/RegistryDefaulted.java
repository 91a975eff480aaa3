// Stand-in for the game's net.minecraft.util.registry.RegistryDefaulted (host): a registry that answers a default value
// for keys it does not hold.
package net.minecraft.util.registry;

public class RegistryDefaulted<K, V> extends RegistrySimple<K, V> {
    private final V defaultObject;

    public RegistryDefaulted(V defaultObject) {
        this.defaultObject = defaultObject;
    }

    @Override
    public V func_82594_a(K key) {
        V value = super.func_82594_a(key);
        return value == null ? defaultObject : value;
    }
}
