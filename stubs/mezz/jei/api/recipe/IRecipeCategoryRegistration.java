// Stand-in for JEI's mezz.jei.api.recipe.IRecipeCategoryRegistration (other mod's API): where a plugin adds its categories.
package mezz.jei.api.recipe;

import mezz.jei.api.IJeiHelpers;

public interface IRecipeCategoryRegistration {
    void addRecipeCategories(IRecipeCategory<?>... recipeCategories);

    IJeiHelpers getJeiHelpers();
}
