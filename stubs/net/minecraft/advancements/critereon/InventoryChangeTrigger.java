// Stand-in for the game's net.minecraft.advancements.critereon.InventoryChangeTrigger (host): the
// "minecraft:inventory_changed" criterion, met when the player holds the listed items. Advancements that use it load;
// this host does not fire it (it follows no player inventory), so it keeps no listeners and accepts its conditions as
// given.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;

import net.minecraft.advancements.ICriterionInstance;
import net.minecraft.advancements.ICriterionTrigger;
import net.minecraft.advancements.PlayerAdvancements;
import net.minecraft.util.ResourceLocation;

public class InventoryChangeTrigger implements ICriterionTrigger<ICriterionInstance> {
    private static final ResourceLocation ID = new ResourceLocation("inventory_changed");

    @Override
    public ResourceLocation func_192163_a() {
        return ID;
    }

    @Override
    public void func_192165_a(PlayerAdvancements advancements, Listener<ICriterionInstance> listener) {
    }

    @Override
    public void func_192164_b(PlayerAdvancements advancements, Listener<ICriterionInstance> listener) {
    }

    @Override
    public void func_192167_a(PlayerAdvancements advancements) {
    }

    @Override
    public ICriterionInstance func_192166_a(JsonObject json, JsonDeserializationContext context) {
        return new ICriterionInstance() {
            @Override
            public ResourceLocation func_192244_a() {
                return ID;
            }
        };
    }
}
