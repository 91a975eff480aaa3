package ic2.jeiIntigration.core.machine.basic;

import ic2.api.classic.recipe.machine.IMachineRecipeList;

/** One machine recipe for the category with the given id. */
public class MachineRecipe {
    public final String id;
    public final IMachineRecipeList.RecipeEntry entry;

    public MachineRecipe(String id, IMachineRecipeList.RecipeEntry entry) {
        this.id = id;
        this.entry = entry;
    }
}
