/*
 * Parses a flexible argument array into a row-major grid of inputs, then finds that grid in a
 * crafting inventory at any offset, plain or mirrored. match and matchAt map each inventory slot
 * to the pattern cell it fills; the crafting result, the match test and the leftover items all
 * start from that map. The summed charge of matched inputs is put into the result unless a
 * modifier marks one input as the output itself, and a modifier set during construction also
 * filters stacks and rewrites the result. Leftovers give back the unused part of stacks that
 * inputs need more than one of.
 */
package ic2.core.item.recipe;

import ic2.api.classic.recipe.crafting.IAdvRecipe;
import ic2.api.classic.recipe.crafting.ICraftingRecipeList;
import ic2.api.classic.recipe.crafting.RecipeInputFluid;
import ic2.api.classic.recipe.crafting.RecipeObject;
import ic2.api.classic.recipe.crafting.RecipeOreObject;
import ic2.api.item.ElectricItem;
import ic2.api.item.IElectricItem;
import ic2.api.recipe.ICraftingRecipeManager;
import ic2.api.recipe.IRecipeInput;
import ic2.core.item.recipe.entry.RecipeInputElectricItem;
import ic2.core.item.recipe.entry.RecipeInputItemStack;
import ic2.core.item.recipe.entry.RecipeInputOreDict;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;

/**
 * A shaped recipe: pattern rows and the inputs their characters stand for. It matches anywhere in the grid, also
 * mirrored; the inputs' charge goes into the result.
 */
public class AdvRecipe extends AdvRecipeBase {
	/**
	 * Pattern size in cells; width is taken from the first row alone.
	 */
	int width;
	int height;
	/**
	 * Row-major, width * height cells; a space in the pattern leaves its cell null, which means
	 * the slot must stay empty.
	 */
	IRecipeInput[] input;

	public static IAdvRecipe addAndGet(ItemStack out, Object[] in) {
		// A null id makes the constructor derive one from pattern, inputs and output.
		return registerRecipe(new AdvRecipe(null, out, in));
	}

	public static IAdvRecipe overrideAndGet(String recipeID, ItemStack out, Object[] in) {
		return overrideRecipe(new AdvRecipe(recipeID, out, in));
	}

	/**
	 * Takes hidden flags, attribute containers and a modifier anywhere, pattern rows (strings or string arrays), and
	 * pairs of a character and its input. Without a given id one is made from pattern, inputs and output.
	 */
	AdvRecipe(String id, ItemStack out, Object[] items) {
		output = out.func_77946_l();
		List<String> rows = new ArrayList<>();
		Map<Character, IRecipeInput> keys = new HashMap<>();
		// Items of other types than those tested here are passed over silently.
		for (int i = 0; i < items.length; i++) {
			Object obj = items[i];
			if (obj instanceof ICraftingRecipeList.IRecipeModifier) {
				modifier = (ICraftingRecipeList.IRecipeModifier) obj;
			} else if (obj instanceof Boolean) {
				hidden = (Boolean) obj;
			} else if (obj instanceof ICraftingRecipeManager.AttributeContainer) {
				hidden = ((ICraftingRecipeManager.AttributeContainer) obj).hidden;
			} else if (obj instanceof String[]) {
				rows.addAll(Arrays.asList((String[]) obj));
			} else if (obj instanceof String) {
				rows.add((String) obj);
			} else if (obj instanceof Character) {
				// A Character consumes the next element as its input, so the two must sit side by
				// side; a key given twice keeps the last input.
				keys.put((Character) obj, toInput(items[++i]));
			}
		}
		height = rows.size();
		// Every row must be at least width long or charAt below throws; an empty pattern gives a 0
		// by 0 recipe.
		width = height == 0 ? 0 : rows.get(0).length();
		input = new IRecipeInput[width * height];
		for (int slot = 0; slot < input.length; slot++) {
			// Slot to row and column: with width 3, slot 5 is row 1, column 2.
			char key = rows.get(slot / width).charAt(slot % width);
			if (key == ' ') {
				continue;
			}
			IRecipeInput in = keys.get(key);
			if (in == null) {
				throw new IllegalArgumentException("Pattern symbol '" + key + "' has no input");
			}
			input[slot] = in;
			// Ore-dictionary inputs are listed by their name, others by their concrete stacks,
			// each with its pattern slot and amount.
			objects.add(in instanceof RecipeInputOreDict ? new RecipeOreObject(((RecipeInputOreDict) in).input, slot, in.getAmount()) : new RecipeObject(slot, in.getInputs(), in.getAmount()));
		}
		List<Object> hashed = new ArrayList<>(rows);
		hashed.addAll(Arrays.asList(input));
		// The generated id is based on rows plus the resolved inputs, so the same pattern and
		// inputs give the same id.
		recipeID = id != null ? id : getRecipeID(hashed, Arrays.<Object>asList(output), "shaped_" + out.func_77977_a());
		setRegistryNameFixed(recipeID);
	}

	/**
	 * Checks run in order, so an object that is already an IRecipeInput is never rewrapped;
	 * anything that is not one of these types is cast to ItemStack and throws if it is not one.
	 */
	static IRecipeInput toInput(Object obj) {
		if (obj instanceof IRecipeInput) {
			return (IRecipeInput) obj;
		} else if (obj instanceof String) {
			return new RecipeInputOreDict((String) obj);
		} else if (obj instanceof Item) {
			// Items and blocks are wrapped with meta 32767 and amount 1.
			return new RecipeInputItemStack(new ItemStack((Item) obj, 1, 32767));
		} else if (obj instanceof Block) {
			return new RecipeInputItemStack(new ItemStack((Block) obj, 1, 32767));
		} else if (obj instanceof Fluid) {
			return new RecipeInputFluid((Fluid) obj);
		} else if (obj instanceof FluidStack) {
			return new RecipeInputFluid((FluidStack) obj);
		}
		ItemStack stack = (ItemStack) obj;
		// Electric items get their own input type, built from a copy of the stack.
		return stack.func_77973_b() instanceof IElectricItem ? new RecipeInputElectricItem(stack.func_77946_l()) : new RecipeInputItemStack(stack);
	}

	/** For each grid slot, the pattern slot it fills (-1 for none); null when the grid does not match. */
	int[] match(InventoryCrafting inv) {
		// Tries every offset where the pattern fits, plain before mirrored; a 2 by 2 pattern in a
		// 3 by 3 grid gets 4 offsets, so up to 8 tries, and the first fit wins.
		for (int dx = 0; dx <= inv.func_174922_i() - width; dx++) {
			for (int dy = 0; dy <= inv.func_174923_h() - height; dy++) {
				for (int mirror = 0; mirror < 2; mirror++) {
					int[] slots = matchAt(inv, dx, dy, mirror == 1);
					if (slots != null) {
						return slots;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Builds the slot map and fails on the first slot that breaks the pattern, returning null.
	 */
	int[] matchAt(InventoryCrafting inv, int dx, int dy, boolean mirror) {
		int[] slots = new int[inv.func_70302_i_()];
		for (int i = 0; i < slots.length; i++) {
			int x = i % inv.func_174922_i() - dx;
			int y = i / inv.func_174922_i() - dy;
			// Slots outside the pattern get -1; mirroring flips the column, so with width 3 column
			// 0 reads pattern column 2.
			int index = x < 0 || y < 0 || x >= width || y >= height ? -1 : (mirror ? width - 1 - x : x) + y * width;
			IRecipeInput in = index < 0 ? null : input[index];
			slots[i] = in == null ? -1 : index;
			ItemStack stack = inv.func_70301_a(i);
			// An empty cell needs an empty slot; a filled cell needs a stack that matches, holds
			// at least the input's amount and, if there is a modifier, passes it.
			if (in == null ? !stack.func_190926_b() : stack.func_190926_b() || !in.matches(stack) || stack.func_190916_E() < in.getAmount() || (modifier != null && !modifier.isStackValid(stack))) {
				return null;
			}
		}
		return slots;
	}

	@Override
	public boolean func_77569_a(InventoryCrafting inv, World world) {
		// Matching is done by building the result, so a result the modifier turns empty also
		// counts as no match.
		return !func_77572_b(inv).func_190926_b();
	}

	@Override
	public ItemStack func_77572_b(InventoryCrafting inv) {
		if (modifier != null) {
			// Cleared before match, because matching calls isStackValid on the same modifier.
			modifier.clear();
		}
		int[] slots = match(inv);
		if (slots == null) {
			return ItemStack.field_190927_a;
		}
		ItemStack out = output.func_77946_l();
		double charge = 0;
		for (int i = 0; i < slots.length; i++) {
			ItemStack stack = inv.func_70301_a(i);
			if (slots[i] < 0) {
				continue;
			}
			// A stack the modifier marks as output replaces the result with its copy and adds no
			// charge.
			if (modifier != null && modifier.isOutput(stack)) {
				out = stack.func_77946_l();
			} else {
				// Charge is summed over matched slots only; inputs at 3000 and 2000 offer 5000 to
				// the result.
				charge += ElectricItem.manager.getCharge(stack);
			}
		}
		if (charge > 0) {
			// Integer.MAX_VALUE is passed as the tier, so the output's tier does not limit the
			// charge it takes.
			ElectricItem.manager.charge(out, charge, Integer.MAX_VALUE, true, false);
		}
		return modifier == null ? out : modifier.getOutput(out, false);
	}

	/** Inputs needing more than one item give back the rest of their stack; other slots their container item. */
	@Override
	public NonNullList<ItemStack> func_179532_b(InventoryCrafting inv) {
		// Starts from each slot's container item, then overrides slots whose input needs more than
		// one item.
		NonNullList<ItemStack> result = getDefaultItems(inv);
		int[] slots = match(inv);
		for (int i = 0; slots != null && i < slots.length; i++) {
			int amount = slots[i] < 0 ? 0 : input[slots[i]].getAmount();
			if (amount > 1) {
				ItemStack stack = inv.func_70301_a(i).func_77946_l();
				// A stack of 5 for an input of 3 comes back as 2 items.
				stack.func_190918_g(amount);
				// The slot is emptied here, so its remaining items come back only through the
				// returned list.
				inv.func_70299_a(i, ItemStack.field_190927_a);
				result.set(i, stack);
			}
		}
		return result;
	}

	public static NonNullList<ItemStack> getDefaultItems(InventoryCrafting inv) {
		NonNullList<ItemStack> result = NonNullList.func_191197_a(inv.func_70302_i_(), ItemStack.field_190927_a);
		for (int i = 0; i < result.size(); i++) {
			result.set(i, getContainerItem(inv.func_70301_a(i)));
		}
		return result;
	}

	public static ItemStack getContainerItem(ItemStack stack) {
		return stack.func_190926_b() ? ItemStack.field_190927_a : stack.func_77973_b().getContainerItem(stack);
	}

	@Override
	public boolean func_194133_a(int width, int height) {
		// The grid must be at least as wide and tall as the pattern.
		return width >= this.width && height >= this.height;
	}

	@Override
	public NonNullList<Ingredient> buildList() {
		return NonNullList.func_191197_a(input.length, Ingredient.field_193370_a);
	}

	@Override
	public IAdvRecipe.RecipeType getRecipeType() {
		return IAdvRecipe.RecipeType.Shaped;
	}

	@Override
	public int getRecipeHeight() {
		return height;
	}

	@Override
	public int getRecipeLength() {
		return width;
	}

	@Override
	public IRecipeInput getTrueInput(int index) {
		// Index is row-major in the pattern; null for a space cell.
		return input[index];
	}
}
