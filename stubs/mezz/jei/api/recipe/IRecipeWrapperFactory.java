// Stand-in for JEI's mezz.jei.api.recipe.IRecipeWrapperFactory (other mod's API): turns a recipe object into its wrapper.
package mezz.jei.api.recipe;

public interface IRecipeWrapperFactory<T> {
    IRecipeWrapper getRecipeWrapper(T recipe);
}
