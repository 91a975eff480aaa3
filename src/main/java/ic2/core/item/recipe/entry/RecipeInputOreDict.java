/*
 * An ore-dictionary name as a recipe input: a stack matches if it carries the name's ore tag, and
 * listing the inputs copies each registered ore at the input's amount. It reports itself as an
 * ore-dictionary entry and not a special one, and AdvRecipe turns such inputs into ore-named
 * recipe objects.
 */
package ic2.core.item.recipe.entry;

import ic2.api.classic.recipe.ICustomRecipeInput;
import ic2.core.util.misc.StackUtil;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

/** Matches every stack registered in the ore dictionary under the name. */
public class RecipeInputOreDict implements ICustomRecipeInput {
	public String input;
	int amount;

	public RecipeInputOreDict(String input) {
		// One item by default.
		this(input, 1);
	}

	public RecipeInputOreDict(String input, int amount) {
		this.input = input;
		this.amount = amount;
	}

	@Override
	public boolean matches(ItemStack subject) {
		return StackUtil.hasOreTag(input, subject);
	}

	@Override
	public int getAmount() {
		return amount;
	}

	@Override
	public List<ItemStack> getInputs() {
		List<ItemStack> list = new ArrayList<>();
		// Passing false lists existing entries without adding the name; an unknown name gives an
		// empty list.
		for (ItemStack ore : OreDictionary.getOres(input, false)) {
			// Each ore is copied with the input's amount as its size, so a 3-item input shows
			// stacks of 3.
			list.add(StackUtil.copyWithSize(ore, amount));
		}
		return list;
	}

	@Override
	public boolean isSpecial() {
		return false;
	}

	@Override
	public boolean isOreDict() {
		return true;
	}

	@Override
	public String getOreDictEntry() {
		return input;
	}
}
