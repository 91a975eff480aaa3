package ic2.core.item.recipe.entry;

import ic2.api.recipe.IRecipeInput;
import ic2.core.util.misc.StackUtil;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

/**
 * Matches the item with the same meta (any meta for the wildcard 32767), and the same tag when the input has one.
 */
public class RecipeInputItemStack implements IRecipeInput {
	public ItemStack input;
	int amount;

	public RecipeInputItemStack(ItemStack stack) {
		this(stack, stack.func_190916_E());
	}

	public RecipeInputItemStack(ItemStack stack, int amount) {
		this.input = stack.func_77946_l();
		this.amount = amount;
	}

	@Override
	public boolean matches(ItemStack subject) {
		return StackUtil.isStackEqual(input, subject, !input.func_77942_o(), false, true, true);
	}

	@Override
	public int getAmount() {
		return amount;
	}

	@Override
	public List<ItemStack> getInputs() {
		List<ItemStack> list = new ArrayList<>();
		list.add(StackUtil.copyWithSize(input, amount));
		return list;
	}
}
