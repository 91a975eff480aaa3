/*
 * Holds a recipe's input alternatives and outputs and hands them to JEI as item ingredients. The
 * nested factory builds such a wrapper from a machine recipe entry.
 */
package ic2.jeiIntigration.core.machine.basic;

import java.util.Collections;
import java.util.List;

import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.IRecipeWrapper;
import mezz.jei.api.recipe.IRecipeWrapperFactory;

import net.minecraft.item.ItemStack;

/** A recipe page with item inputs (the alternatives for each input slot, in slot order) and item outputs. */
public class MachineRecipeWrapper implements IRecipeWrapper {
    final List<List<ItemStack>> inputs;
    final List<ItemStack> outputs;

    public MachineRecipeWrapper(List<List<ItemStack>> inputs, List<ItemStack> outputs) {
        this.inputs = inputs;
        this.outputs = outputs;
    }

    @Override
    public void getIngredients(IIngredients ingredients) {
        // Each inner list is the set of stacks JEI cycles through in one input slot.
        ingredients.setInputLists(ItemStack.class, this.inputs);
        ingredients.setOutputs(ItemStack.class, this.outputs);
    }

    /**
     * Gives a single input slot holding every stack the entry's input accepts, plus all of the
     * entry's outputs.
     */
    public static class MachineManager implements IRecipeWrapperFactory<MachineRecipe> {
        @Override
        public IRecipeWrapper getRecipeWrapper(MachineRecipe recipe) {
            return new MachineRecipeWrapper(Collections.singletonList(recipe.entry.getInput().getInputs()), recipe.entry.getOutput().getAllOutputs());
        }
    }
}
