package ic2.jeiIntigration.core.crafting;

import ic2.core.item.recipe.AdvShapelessRecipe;
import ic2.jeiIntigration.core.machine.basic.MachineRecipeWrapper;

import java.util.Collections;

import mezz.jei.api.IJeiHelpers;

/** A shapeless recipe of the mod on JEI's crafting page. */
public class ShapelessAdvRecipeWrapper extends MachineRecipeWrapper {
    public ShapelessAdvRecipeWrapper(IJeiHelpers helpers, AdvShapelessRecipe recipe) {
        super(ShapedAdvRecipeWrapper.inputs(recipe), Collections.singletonList(recipe.func_77571_b()));
    }
}
