// Stand-in for Forge's net.minecraftforge.common.capabilities.CapabilityManager (host): one capability per registered
// type. Forge finds @CapabilityInject fields by scanning the mods; this host is told which classes hold them
// (injectCapabilities), and sets each field when its type is registered, or at once if it already is.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public enum CapabilityManager {
    INSTANCE;

    private final Map<String, Capability<?>> providers = new HashMap<>();
    private final List<Field> injections = new ArrayList<>();

    public <T> void register(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory) {
        String name = type.getName().intern();
        if (providers.containsKey(name)) throw new IllegalArgumentException("Can not register a capability implementation multiple times: " + name);
        Capability<T> capability = new Capability<>(name, storage, factory);
        providers.put(name, capability);
        for (Field field : injections) {
            if (field.getAnnotation(CapabilityInject.class).value().getName().equals(name)) set(field, capability);
        }
    }

    /** The capability registered for the type, or null. */
    @SuppressWarnings("unchecked")
    public <T> Capability<T> get(Class<T> type) {
        return (Capability<T>) providers.get(type.getName());
    }

    public void injectCapabilities(Class<?>... holders) {
        for (Class<?> holder : holders) {
            for (Field field : holder.getDeclaredFields()) {
                CapabilityInject inject = field.getAnnotation(CapabilityInject.class);
                if (inject == null || !Modifier.isStatic(field.getModifiers())) continue;
                injections.add(field);
                Capability<?> capability = providers.get(inject.value().getName());
                if (capability != null) set(field, capability);
            }
        }
    }

    private static void set(Field field, Capability<?> capability) {
        try {
            field.setAccessible(true);
            field.set(null, capability);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot inject capability into " + field, e);
        }
    }
}
