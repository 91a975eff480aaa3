// Stand-in for JEI's mezz.jei.api.recipe.BlankRecipeWrapper (other mod's API): a recipe wrapper base with nothing extra.
package mezz.jei.api.recipe;

public abstract class BlankRecipeWrapper implements IRecipeWrapper {
}
