// Stand-in for Forge's net.minecraftforge.registries.ForgeRegistry (host): entries kept in registration order, a name
// registered once; a registry that backs one of the game's own registries (Block.REGISTRY, Item.REGISTRY, the recipe
// registry) keeps that one in step, numbering entries in registration order.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;

public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
    private final RegistryNamespaced<ResourceLocation, V> vanilla;
    private int nextId;

    public ForgeRegistry() {
        this(null);
    }

    public ForgeRegistry(RegistryNamespaced<ResourceLocation, V> vanilla) {
        this.vanilla = vanilla;
    }

    @Override
    public void register(V value) {
        ResourceLocation name = value.getRegistryName();
        if (name == null) throw new IllegalStateException("Registry entry without a name: " + value);
        if (entries.containsKey(name)) throw new IllegalArgumentException("Duplicate registry name: " + name);
        entries.put(name, value);
        if (vanilla != null) vanilla.func_177775_a(nextId, name, value);
        nextId++;
    }

    public V remove(ResourceLocation key) {
        if (vanilla != null) vanilla.remove(key);
        return entries.remove(key);
    }

    @Override
    public V getValue(ResourceLocation key) {
        return entries.get(key);
    }

    @Override
    public Collection<V> getValuesCollection() {
        return Collections.unmodifiableCollection(entries.values());
    }
}
