/*
 * Lays out the canner page with three slots instead of the base two. The canner wrappers supply
 * two input lists in order, for the container and its filling, and those fill slots 0 and 1, while
 * the output goes to slot 2.
 */
package ic2.jeiIntigration.core.machine.canner;

import ic2.core.platform.registry.Ic2Items;
import ic2.core.platform.registry.Ic2Resources;
import ic2.jeiIntigration.core.machine.basic.MachineRecipeCategory;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.gui.IGuiItemStackGroup;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.IRecipeWrapper;

/** The canner's page: the container (slot 0), what goes into it (slot 1) and the result (slot 2). */
public class CannerRecipeCategory extends MachineRecipeCategory {
    public CannerRecipeCategory(IGuiHelper helper) {
        super(helper, "canner", Ic2Items.canner, Ic2Resources.canner);
    }

    @Override
    public void setRecipe(IRecipeLayout recipeLayout, IRecipeWrapper recipeWrapper, IIngredients ingredients) {
        IGuiItemStackGroup stacks = recipeLayout.getItemStacks();
        // Both inputs sit in the left column, 36 pixels apart. The output keeps the base
        // category's position at x 60, y 18.
        stacks.init(0, true, 0, 0);
        stacks.init(1, true, 0, 36);
        stacks.init(2, false, 60, 18);
        stacks.set(ingredients);
    }
}
