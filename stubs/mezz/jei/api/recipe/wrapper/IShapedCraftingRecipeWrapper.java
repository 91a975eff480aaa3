// Stand-in for JEI's mezz.jei.api.recipe.wrapper.IShapedCraftingRecipeWrapper (other mod's API): a crafting recipe
// whose inputs, row by row, fill a grid of this width and height.
package mezz.jei.api.recipe.wrapper;

import mezz.jei.api.recipe.IRecipeWrapper;

public interface IShapedCraftingRecipeWrapper extends IRecipeWrapper {
    int getWidth();

    int getHeight();
}
