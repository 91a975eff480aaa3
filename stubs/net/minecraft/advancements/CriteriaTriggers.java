// Stand-in for the game's net.minecraft.advancements.CriteriaTriggers (host): the criterion triggers by id. The
// registry map is the class's first declared field, where the mod reads it by reflection.
package net.minecraft.advancements;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;

public class CriteriaTriggers {
    private static final Map<ResourceLocation, ICriterionTrigger<?>> REGISTRY = new HashMap<>();

    @Nullable
    public static <T extends ICriterionInstance> ICriterionTrigger<T> func_192119_a(ResourceLocation id) {
        @SuppressWarnings("unchecked")
        ICriterionTrigger<T> trigger = (ICriterionTrigger<T>) REGISTRY.get(id);
        return trigger;
    }
}
