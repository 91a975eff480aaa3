package ic2.api.classic.recipe.crafting;

import java.util.List;

import net.minecraft.item.ItemStack;

/** One ingredient as a recipe viewer shows it: its grid slot (-1 for none) and its stacks. */
public interface IRecipeObject {
    int getSlot();

    List<ItemStack> getItems();
}
