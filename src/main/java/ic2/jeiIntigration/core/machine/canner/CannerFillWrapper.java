/*
 * Shows a canner fill recipe in two input slots: the container on its own, then the recipe input's
 * stacks. The output is the recipe's result stack.
 */
package ic2.jeiIntigration.core.machine.canner;

import ic2.api.recipe.IRecipeInput;
import ic2.jeiIntigration.core.machine.basic.MachineRecipeWrapper;

import java.util.Arrays;
import java.util.Collections;

import net.minecraft.item.ItemStack;
import net.minecraft.util.Tuple;

/** A canning recipe: the container filled with the input gives the output. */
public class CannerFillWrapper extends MachineRecipeWrapper {
    public CannerFillWrapper(FillEntry entry) {
        // Input list 0 lands in slot 0 and list 1 in slot 1 of the canner page. The tuple's first
        // part is the input and its second part the result.
        super(Arrays.asList(Collections.singletonList(entry.container), entry.recipe.func_76341_a().getInputs()), Collections.singletonList(entry.recipe.func_76340_b()));
    }

    public static class FillEntry {
        final ItemStack container;
        final Tuple<IRecipeInput, ItemStack> recipe;

        public FillEntry(ItemStack container, Tuple<IRecipeInput, ItemStack> recipe) {
            this.container = container;
            this.recipe = recipe;
        }
    }
}
