// Stand-in for the game's net.minecraft.util.registry.IRegistry (host): values by key.
package net.minecraft.util.registry;

public interface IRegistry<K, V> extends Iterable<V> {
    V func_82594_a(K key);

    void func_82595_a(K key, V value);
}
