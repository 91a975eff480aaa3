// Stand-in for the game's net.minecraft.advancements.Criterion (host): one criterion of an advancement, read from JSON
// through the trigger its "trigger" id names.
package net.minecraft.advancements;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.util.ResourceLocation;

public class Criterion {
    private final ICriterionInstance criterionInstance;

    public Criterion(ICriterionInstance criterionInstance) {
        this.criterionInstance = criterionInstance;
    }

    public ICriterionInstance func_192143_a() {
        return criterionInstance;
    }

    public static Criterion func_192145_a(JsonObject json, JsonDeserializationContext context) {
        // A missing trigger member throws a NullPointerException here, where the game's JSON
        // helper throws a JsonSyntaxException.
        ResourceLocation id = new ResourceLocation(json.get("trigger").getAsString());
        ICriterionTrigger<?> trigger = CriteriaTriggers.func_192119_a(id);
        if (trigger == null) throw new JsonSyntaxException("Invalid criterion trigger: " + id);
        return new Criterion(trigger.func_192166_a(json.has("conditions") ? json.getAsJsonObject("conditions") : new JsonObject(), context));
    }

    public static Map<String, Criterion> func_192144_b(JsonObject json, JsonDeserializationContext context) {
        Map<String, Criterion> criteria = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) criteria.put(entry.getKey(), func_192145_a(entry.getValue().getAsJsonObject(), context));
        return criteria;
    }
}
