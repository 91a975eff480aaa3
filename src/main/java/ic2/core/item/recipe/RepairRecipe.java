/*
 * Defines a recipe that adjusts the custom damage of one ICustomDamageItem by combining it with
 * slots of a repair material. getResult scans the grid for exactly one target item and at least
 * one material slot. With doAdd set, it adds change per material slot to a copy of the target,
 * clamped between 0 and the item's maximum. func_179532_b repeats the same scan to take the
 * material amount from each material slot and build the leftovers. objects holds the material at
 * index 0 and the target stack at index 1, which getTrueInput relies on.
 */
package ic2.core.item.recipe;

import ic2.api.classic.recipe.crafting.IAdvRecipe;
import ic2.api.classic.recipe.crafting.IRecipeObject;
import ic2.api.classic.recipe.crafting.RecipeObject;
import ic2.api.classic.recipe.crafting.RecipeOreObject;
import ic2.api.item.ICustomDamageItem;
import ic2.api.recipe.IRecipeInput;
import ic2.core.item.recipe.entry.RecipeInputItemStack;
import ic2.core.item.recipe.entry.RecipeInputOreDict;

import java.util.Arrays;

import javax.annotation.Nullable;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class RepairRecipe extends AdvRecipeBase {

	ICustomDamageItem input;
	int metadata = 0;
	IRecipeInput material;
	int change;
	IRecipeObject recipeItem;
	
	private int recipeCounter = 0;
	
	public static IAdvRecipe addAndGet(ICustomDamageItem item, int meta, IRecipeInput in, int amount) {
		return AdvRecipeBase.registerRecipe(new RepairRecipe(item, meta, in, amount));
	}
	
	public RepairRecipe (ICustomDamageItem item, int meta, IRecipeInput in, int amount) {
		// The ID is built from the material input and the item with its metadata, with the string
		// here as the fallback name.
		recipeID = getRecipeID(Arrays.asList(new Object[] {in}), 
				Arrays.asList(new Object[] {item, meta}),
				"recipeRepair_" + new ItemStack((Item)item, 1, meta).func_77977_a());
		setRegistryName(new ResourceLocation("ic2", recipeID));
		input = item;
		metadata = meta;
		material = in;
		change = amount;
		// Material entries are recorded the same way AdvShapelessRecipe.add records its inputs;
		// the order of the two objects.add calls fixes the index layout used by getTrueInput.
		if (in instanceof RecipeInputOreDict) {
			RecipeInputOreDict obj = (RecipeInputOreDict)in;
			recipeItem = new RecipeOreObject(obj.input, -1, obj.getAmount());
		} else recipeItem = new RecipeObject(-1, in.getInputs(), in.getAmount());
		objects.add(recipeItem);
		objects.add(new RecipeObject(-1, new ItemStack((Item)item, 1, meta)));
	}

	@Override
	public IRecipeInput getTrueInput(int index) {
		// Index 0 yields the material; every other index yields the target stack read back from
		// objects.
		if (index == 0) return material;
		return new RecipeInputItemStack(objects.get(1).getItems().get(0));
	}

	@Override
	public boolean func_77569_a(InventoryCrafting inv, World worldIn) {
		// doAdd false returns the target unchanged, so matching only tests the grid without
		// computing the repair.
		return !getResult(inv, false).func_190926_b();
	}

	@Override
	@Nullable
	public ItemStack func_77572_b(InventoryCrafting inv) {
		return getResult(inv, true);
	}
	
	public ItemStack getResult(InventoryCrafting inv, boolean doAdd) {
		ItemStack itemToCharge = ItemStack.field_190927_a;
		int amount = 0;
		for (int i = 0; i < inv.func_70302_i_(); i++) {
			ItemStack stack = inv.func_70301_a(i);
			if (!stack.func_190926_b()) {
				// A slot counts as the target when its item is the same object as input and either
				// metadata is 32767 or the damage values are equal.
				if (stack.func_77973_b() == input && (metadata == 32767 || metadata == stack.func_77960_j())) {
					// A second target in the grid rejects the recipe.
					if (!itemToCharge.func_190926_b()) return ItemStack.field_190927_a;
					itemToCharge = stack;
				} else if (material.matches(stack) && stack.func_190916_E() >= material.getAmount()) amount++;
			}
		}
		if (amount > 0 && !itemToCharge.func_190926_b()) {
			if (!doAdd) return itemToCharge;
			ItemStack copy = itemToCharge.func_77946_l();
			int max = input.getMaxCustomDamage(copy);
			int current = input.getCustomDamage(copy);
			// Worked example: change 250, three material slots and current 500 with max 1000 give
			// 500 + 3 * 250 = 1250, clamped to 1000; a negative total is clamped at 0 instead.
			current += amount*change;
			if (current > max) current = max;
			else if (current < 0) current = 0;
			input.setCustomDamage(copy, current);
			return copy;
		}
		return ItemStack.field_190927_a;
	}

	@Override
	public boolean func_194133_a(int width, int height) {
		// Needs a grid at least 3 wide and 3 high.
		return width >= getRecipeLength() && height >= getRecipeHeight();
	}

	@Override
	@Nullable
	public ItemStack func_77571_b() {
		// Built from the stored metadata, which may be the 32767 wildcard.
		return new ItemStack((Item)input, 1, metadata);
	}

	@Override
	public NonNullList<ItemStack> func_179532_b(InventoryCrafting inv) {
		int toChargeSlot = -1;
		int amount = 0;
		boolean[] slots = new boolean[inv.func_70302_i_()];
		for (int i = 0; i < inv.func_70302_i_(); i++) {
			ItemStack stack = inv.func_70301_a(i);
			if (!stack.func_190926_b()) {
				if (stack.func_77973_b() == input && (metadata == 32767 || metadata == stack.func_77960_j())) {
					// Two targets end the scan with null here, while getResult returns
					// field_190927_a for the same grid.
					if (toChargeSlot != -1) return null;
					toChargeSlot = i;
				} else if (material.matches(stack) && stack.func_190916_E() >= material.getAmount()) {
					amount++;
					slots[i] = true;
				}
			}
		}
		if (amount > 0 && toChargeSlot != -1) {
			NonNullList<ItemStack> array = NonNullList.func_191197_a(slots.length, ItemStack.field_190927_a);
			for (int i = 0; i < array.size(); i++) {
				// The target slot keeps field_190927_a in the result list.
				if (i != toChargeSlot) {
					if (slots[i]) {
						// Material slots have material.getAmount() taken from the inventory; the
						// remaining stack is copied into the result and the slot itself set to
						// field_190927_a.
						inv.func_70298_a(i, material.getAmount());
						array.set(i, inv.func_70301_a(i).func_77946_l());
						inv.func_70299_a(i, ItemStack.field_190927_a);
						continue;
					}
					array.set(i, AdvRecipe.getContainerItem(inv.func_70301_a(i)));
				}
			}
			return array;
		}
		// Without both a target and a material slot, the default leftovers apply.
		return AdvRecipe.getDefaultItems(inv);
	}

	@Override
	public NonNullList<Ingredient> buildList() {
		return NonNullList.func_191196_a();
	}
	
	public int getEffect() {
		return change;
	}

	@Override
	public IAdvRecipe.RecipeType getRecipeType() {
		return IAdvRecipe.RecipeType.Repair;
	}

	@Override
	public int getRecipeHeight() {
		return 3;
	}

	@Override
	public int getRecipeLength() {
		return 3;
	}
}
