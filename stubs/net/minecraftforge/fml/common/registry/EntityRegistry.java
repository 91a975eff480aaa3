// Stand-in for Forge's net.minecraftforge.fml.common.registry.EntityRegistry (host): the mods' entity classes by name.
package net.minecraftforge.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public class EntityRegistry {
    private static final Map<ResourceLocation, Class<? extends Entity>> entities = new HashMap<>();

    /**
     * Ignores id and tracking arguments; Forge uses them to track entities.
     */
    public static void registerModEntity(ResourceLocation name, Class<? extends Entity> entityClass, String entityName, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
        if (entities.put(name, entityClass) != null) throw new IllegalArgumentException("Duplicate entity " + name);
    }
}
