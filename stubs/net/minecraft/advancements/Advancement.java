// Stand-in for the game's net.minecraft.advancements.Advancement (host): an advancement with its parent, criteria and
// requirements (each row is met by any one of its criteria); the display part is not kept (nothing is shown).
package net.minecraft.advancements;

import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.util.ResourceLocation;

public class Advancement {
    private final ResourceLocation id;
    private final Advancement parent;
    private final Map<String, Criterion> criteria;
    private final String[][] requirements;

    /**
     * Unlike the game's constructor, this one keeps no display or rewards and does not add itself
     * to its parent's children.
     */
    public Advancement(ResourceLocation id, Advancement parent, Map<String, Criterion> criteria, String[][] requirements) {
        this.id = id;
        this.parent = parent;
        this.criteria = criteria;
        this.requirements = requirements;
    }

    public ResourceLocation func_192067_g() {
        return id;
    }

    public Advancement func_192070_b() {
        return parent;
    }

    public Map<String, Criterion> func_192073_f() {
        return criteria;
    }

    public String[][] func_192074_h() {
        return requirements;
    }

    public static class Builder {
        private final ResourceLocation parentId;
        private final Map<String, Criterion> criteria;
        private final String[][] requirements;
        private Advancement parent;

        private Builder(ResourceLocation parentId, Map<String, Criterion> criteria, String[][] requirements) {
            this.parentId = parentId;
            this.criteria = criteria;
            this.requirements = requirements;
        }

        /** Finds the parent; false when it names one that is not there (yet). */
        public boolean func_192058_a(Map<ResourceLocation, Advancement> loaded) {
            if (parentId == null) return true;
            parent = loaded.get(parentId);
            return parent != null;
        }

        public Advancement func_192056_a(ResourceLocation id) {
            return new Advancement(id, parent, criteria, requirements);
        }

        public static Builder func_192059_a(JsonObject json, JsonDeserializationContext context) {
            ResourceLocation parent = json.has("parent") ? new ResourceLocation(json.get("parent").getAsString()) : null;
            Map<String, Criterion> criteria = Criterion.func_192144_b(json.getAsJsonObject("criteria"), context);
            if (criteria.isEmpty()) throw new JsonSyntaxException("Advancement criteria cannot be empty");
            String[][] requirements;
            // An empty requirements array gives no rows here, so progress counts as done at once,
            // where the game falls back to one row per criterion; the game's checks for unknown or
            // unrequired criteria are absent.
            if (json.has("requirements")) {
                JsonArray rows = json.getAsJsonArray("requirements");
                requirements = new String[rows.size()][];
                for (int i = 0; i < rows.size(); i++) {
                    JsonArray row = rows.get(i).getAsJsonArray();
                    requirements[i] = new String[row.size()];
                    for (int j = 0; j < row.size(); j++) requirements[i][j] = row.get(j).getAsString();
                }
            } else {
                requirements = new String[criteria.size()][];
                int i = 0;
                for (String name : criteria.keySet()) requirements[i++] = new String[] {name};
            }
            return new Builder(parent, criteria, requirements);
        }
    }
}
