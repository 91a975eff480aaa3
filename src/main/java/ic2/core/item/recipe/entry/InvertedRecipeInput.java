/*
 * Wraps another recipe input and reverses its match result, so a stack is accepted exactly when
 * the wrapped input rejects it. It lists no example stacks and reports an amount of zero, and
 * ore-dictionary queries go to the wrapped input when it supports them.
 */
package ic2.core.item.recipe.entry;

import ic2.api.classic.recipe.ICustomRecipeInput;
import ic2.api.recipe.IRecipeInput;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

/*
 * Used to NOT match another input
 */
public class InvertedRecipeInput implements ICustomRecipeInput {
	
	public IRecipeInput input;
	
	public InvertedRecipeInput(IRecipeInput input) {
		this.input = input;
	}
	
	@Override
	public boolean matches(ItemStack subject) {
		return !input.matches(subject);
	}
	
	@Override
	public int getAmount() {
		return 0;
	}
	
	@Override
	public List<ItemStack> getInputs() {
		return new ArrayList<>();
	}
	
	@Override
	public boolean isSpecial() {
		return true;
	}
	
	@Override
	public boolean isOreDict() {
		// False whenever the wrapped input is not an ICustomRecipeInput, so plain inputs never
		// report ore-dictionary use.
		return input instanceof ICustomRecipeInput && ((ICustomRecipeInput)input).isOreDict();
	}
	
	@Override
	public String getOreDictEntry() {
		return input instanceof ICustomRecipeInput ? ((ICustomRecipeInput)input).getOreDictEntry() : null;
	}
}
