package ic2.core.item.recipe.entry;

import ic2.api.recipe.IRecipeInput;

/** An input taking any dye; recipe ids hash all such inputs alike. */
public abstract class RecipeEntryDye implements IRecipeInput {
}
