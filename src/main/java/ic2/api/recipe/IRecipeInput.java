package ic2.api.recipe;

import java.util.List;

import net.minecraft.item.ItemStack;

/** One ingredient of a recipe: which stacks it takes, how many, and the stacks it shows. */
public interface IRecipeInput {
    boolean matches(ItemStack subject);

    int getAmount();

    List<ItemStack> getInputs();
}
