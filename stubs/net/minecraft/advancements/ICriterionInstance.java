// Stand-in for the game's net.minecraft.advancements.ICriterionInstance (host): one configured advancement criterion.
package net.minecraft.advancements;

import net.minecraft.util.ResourceLocation;

public interface ICriterionInstance {
    ResourceLocation func_192244_a();
}
