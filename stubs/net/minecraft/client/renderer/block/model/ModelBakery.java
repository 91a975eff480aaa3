// Stand-in for the game's net.minecraft.client.renderer.block.model.ModelBakery (host): the location of the missing
// model, and the model variants registered for each item (kept so they can be read back).
package net.minecraft.client.renderer.block.model;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public class ModelBakery {
    public static final ModelResourceLocation field_177604_a = new ModelResourceLocation("builtin/missing", "missing");
    private static final Map<Item, Set<ResourceLocation>> itemVariants = new HashMap<>();

    public static void registerItemVariants(Item item, ResourceLocation... names) {
        Collections.addAll(itemVariants.computeIfAbsent(item, key -> new LinkedHashSet<>()), names);
    }

    public static Set<ResourceLocation> getItemVariants(Item item) {
        return itemVariants.getOrDefault(item, Collections.emptySet());
    }
}
