// Stand-in for the game's net.minecraft.advancements.ICriterionTrigger (host): a kind of advancement criterion, known
// by its id.
package net.minecraft.advancements;

import net.minecraft.util.ResourceLocation;

public interface ICriterionTrigger<T extends ICriterionInstance> {
    ResourceLocation func_192163_a();
}
