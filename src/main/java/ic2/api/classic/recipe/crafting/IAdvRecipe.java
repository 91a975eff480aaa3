package ic2.api.classic.recipe.crafting;

import ic2.api.recipe.IRecipeInput;

import java.util.List;

/** A crafting recipe of the mod, as recipe viewers and other mods see it. */
public interface IAdvRecipe {
    String getRecipeID();

    RecipeType getRecipeType();

    /** Grid size of a shaped recipe; -1 when the recipe has none. */
    int getRecipeHeight();

    int getRecipeLength();

    IRecipeInput getTrueInput(int index);

    List<IRecipeObject> getRecipeInput();

    boolean isInvisible();

    enum RecipeType {
        Shaped, Shapeless, Repair
    }
}
