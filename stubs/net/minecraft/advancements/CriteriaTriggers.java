// Stand-in for the game's net.minecraft.advancements.CriteriaTriggers (host): the criterion triggers by id, with the
// game's inventory_changed trigger. The registry map is the class's first declared field, where the mod reads it by
// reflection.
package net.minecraft.advancements;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.util.ResourceLocation;

public class CriteriaTriggers {
    private static final Map<ResourceLocation, ICriterionTrigger<?>> REGISTRY = new HashMap<>();
    public static final InventoryChangeTrigger field_192125_e = func_192118_a(new InventoryChangeTrigger());

    private static <T extends ICriterionTrigger<?>> T func_192118_a(T trigger) {
        REGISTRY.put(trigger.func_192163_a(), trigger);
        return trigger;
    }

    @Nullable
    public static <T extends ICriterionInstance> ICriterionTrigger<T> func_192119_a(ResourceLocation id) {
        @SuppressWarnings("unchecked")
        ICriterionTrigger<T> trigger = (ICriterionTrigger<T>) REGISTRY.get(id);
        return trigger;
    }
}
