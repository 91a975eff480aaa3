package ic2.api.classic.recipe;

import ic2.api.recipe.IRecipeInput;

/** An input that may match the empty stack. */
public interface INullableRecipeInput extends IRecipeInput {
}
