/*
 * Combines several recipe inputs with logical AND: a stack matches only if every listed input
 * accepts it, so an empty list accepts any stack. The amount is fixed by the constructor and not
 * taken from the parts, and the display list joins each part's inputs.
 */
package ic2.core.item.recipe.entry;

import ic2.api.recipe.IRecipeInput;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.item.ItemStack;

public class RecipeInputAll implements IRecipeInput {
	
	int items;
	public List<IRecipeInput> inputs = new ArrayList<>();
	
	public RecipeInputAll(int stackSize, IRecipeInput... in) {
		this.items = stackSize;
		inputs.addAll(Arrays.asList(in));
	}
	
	public RecipeInputAll(int stacksize, List<IRecipeInput> in) {
		this.items = stacksize;
		inputs.addAll(in);
	}
	
	@Override
	public boolean matches(ItemStack subject) {
		// Stops at the first rejecting input, so later inputs are not queried.
		for (IRecipeInput in: inputs) {
			if (!in.matches(subject)) {
				return false;
			}
		}
		return true;
	}
	
	@Override
	public int getAmount() {
		return items;
	}
	
	@Override
	public List<ItemStack> getInputs() {
		List<ItemStack> list = new ArrayList<>();
		for (IRecipeInput in: inputs) {
			list.addAll(in.getInputs());
		}
		return list;
	}
}
