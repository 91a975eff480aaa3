/*
 * Combines several recipe inputs with logical OR: a stack matches when any listed input accepts
 * it, so an empty list matches nothing.
 */
package ic2.core.item.recipe.entry;

import ic2.api.recipe.IRecipeInput;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.item.ItemStack;

public class RecipeInputCombined implements IRecipeInput {
	
	int items;
	public List<IRecipeInput> inputs = new ArrayList<>();
	
	public RecipeInputCombined(int stackSize, IRecipeInput... in) {
		this.items = stackSize;
		inputs.addAll(Arrays.asList(in));
	}
	
	public RecipeInputCombined(List<IRecipeInput> in) {
		inputs.addAll(in);
		for (IRecipeInput input: in) {
			// The amount becomes the largest of the parts' amounts; for parts needing 2 and 5 it
			// is 5, and for an empty list it stays 0.
			items = Math.max(items, input.getAmount());
		}
	}
	
	@Override
	public boolean matches(ItemStack subject) {
		for(IRecipeInput in: inputs) {
			if (in.matches(subject)) {
				return true;
			}
		}
		return false;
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
