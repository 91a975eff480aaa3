package ic2.api.classic.recipe;

import ic2.api.recipe.IRecipeInput;

/** An input that tells the recipe viewers how it matches. */
public interface ICustomRecipeInput extends IRecipeInput {
    boolean isSpecial();

    boolean isOreDict();

    String getOreDictEntry();
}
