/*
 * Turns one electrolyzer entry into a page with one input stack and one output stack, and provides
 * a factory JEI can call for each entry.
 */
package ic2.jeiIntigration.core.machine.electrolyzer;

import ic2.api.classic.recipe.machine.IElectrolyzerRecipeList;
import ic2.jeiIntigration.core.machine.basic.MachineRecipeWrapper;

import java.util.Collections;

import mezz.jei.api.recipe.IRecipeWrapper;
import mezz.jei.api.recipe.IRecipeWrapperFactory;

/** One electrolyzer recipe: its input and output. */
public class ElectrolyzerRecipeWrapper extends MachineRecipeWrapper {
    public ElectrolyzerRecipeWrapper(IElectrolyzerRecipeList.RecipeEntry entry) {
        // Each side holds exactly one stack, so JEI cycles through no alternatives.
        super(Collections.singletonList(Collections.singletonList(entry.getInput())), Collections.singletonList(entry.getOutput()));
    }

    public static class Wrapper implements IRecipeWrapperFactory<IElectrolyzerRecipeList.RecipeEntry> {
        @Override
        public IRecipeWrapper getRecipeWrapper(IElectrolyzerRecipeList.RecipeEntry entry) {
            return new ElectrolyzerRecipeWrapper(entry);
        }
    }
}
