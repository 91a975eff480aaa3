/*
 * Matches a stack against a fixed set of example stacks, accepting it when it equals any of them
 * and its count reaches the required amount. An empty set matches nothing.
 */
package ic2.core.item.recipe.entry;

import ic2.api.recipe.IRecipeInput;
import ic2.core.util.misc.StackUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class RecipeInputArray implements IRecipeInput {
	
	int amount;
	public List<ItemStack> list = NonNullList.func_191196_a();
	
	public RecipeInputArray(int stackSize, ItemStack... stack) {
		this.amount = stackSize;
		list.addAll(Arrays.asList(stack));
	}
	
	public RecipeInputArray(int size, List<ItemStack> items) {
		this.amount = size;
		list.addAll(items);
	}
	
	@Override
	public boolean matches(ItemStack subject) {
		for (ItemStack stack: list) {
			// The count check applies to the subject: with an amount of 4, a matching subject of 3
			// fails and one of 4 passes.
			if (StackUtil.isStackEqual(stack, subject) && subject.func_190916_E() >= amount) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public int getAmount() {
		return amount;
	}
	
	@Override
	public List<ItemStack> getInputs() {
		List<ItemStack> copy = new ArrayList<>();
		for (ItemStack stack: list) {
			// Hands out copies so callers cannot alter the stored example stacks.
			copy.add(stack.func_77946_l());
		}
		return copy;
	}
}
