/*
 * Electrolyzer recipes kept in two hash maps keyed by ItemWithMeta plus a list of every added
 * entry. Charge recipes are found by their input and discharge recipes by their output; a both-way
 * recipe goes into both maps under the matching stack. Each add rejects empty stacks, zero energy
 * and a null or empty id, and registers the id under "electrolyzer" before storing.
 */
package ic2.core.block.machine.recipes.managers;

import ic2.api.classic.recipe.machine.IElectrolyzerRecipeList;
import ic2.core.util.helpers.ItemWithMeta;

import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import joptsimple.internal.Strings;

import net.minecraft.item.ItemStack;

public class ElectrolyzerRecipeList implements IElectrolyzerRecipeList{
	
	/**
	 * Keyed by recipe input; read when getOutput is called with input true.
	 */
	public Map<ItemWithMeta,RecipeEntry> chargeMap = new Object2ObjectOpenHashMap<>();
	/**
	 * Keyed by recipe output; read when input is false.
	 */
	public Map<ItemWithMeta,RecipeEntry> dischargeMap = new Object2ObjectOpenHashMap<>();
	/**
	 * Every accepted entry in add order; removeRecipe updates only the two maps, not this list.
	 */
	public List<RecipeEntry> recipeList = new ArrayList<>();
	
	@Override
	public void addBothRecipe(ItemStack input, ItemStack output, int energy, String id) 
	{
		if (input.func_190926_b() || output.func_190926_b() || energy == 0 || Strings.isNullOrEmpty(id))
			return;
		// When register returns false the recipe is dropped before any map changes.
		if (!RecipeManager.register("electrolyzer", id))
			return;
		RecipeEntry entry = new RecipeEntry(input, output, energy, true, false);
		chargeMap.put(new ItemWithMeta(input), entry);
		dischargeMap.put(new ItemWithMeta(output), entry);
    	recipeList.add(entry);
	}

	@Override
	public void addChargeRecipe(ItemStack input, ItemStack output, int energy, String id) 
	{
    	if (input.func_190926_b() || output.func_190926_b() || energy == 0 || Strings.isNullOrEmpty(id))
    		return;
		if (!RecipeManager.register("electrolyzer", id))
			return;
    	RecipeEntry entry = new RecipeEntry(input, output, energy, false, true);
		chargeMap.put(new ItemWithMeta(input), entry);
    	recipeList.add(entry);
	}

	@Override
	public void addDischargeRecipe(ItemStack input, ItemStack output, int energy, String id) 
	{
    	if (input.func_190926_b() || output.func_190926_b() || energy == 0 || Strings.isNullOrEmpty(id))
    		return;
		if (!RecipeManager.register("electrolyzer", id))
			return;
    	RecipeEntry entry = new RecipeEntry(input, output, energy, false, false);
    	dischargeMap.put(new ItemWithMeta(output), entry);
    	recipeList.add(entry);
	}

	@Override
	public List<RecipeEntry> getRecipeList() {
		return recipeList;
	}

	@Override
	public void removeRecipe(ItemStack stack, boolean input, boolean both) 
	{
		if (input)
		{
			RecipeEntry entry = chargeMap.remove(new ItemWithMeta(stack));
			if (both && entry != null)
				dischargeMap.remove(new ItemWithMeta(entry.getOutput()));
		}
		else
		{
			RecipeEntry entry = dischargeMap.remove(new ItemWithMeta(stack));
			if (both && entry != null)
				chargeMap.remove(new ItemWithMeta(entry.getInput()));
		}
		
	}

	@Override
	public RecipeEntry getOutput(ItemStack stack, boolean input) 
	{
		if (stack.func_190926_b())
			return null;
		ItemWithMeta meta = new ItemWithMeta(stack);
		RecipeEntry entry = input ? chargeMap.get(meta) : dischargeMap.get(meta);
		if (entry == null)
			return null;
		// The stored stack's count is the minimum: a recipe whose stack holds 2 returns null for a
		// given stack of 1.
		if ((input ? entry.getInput() : entry.getOutput()).func_190916_E() > stack.func_190916_E()) 
			return null;
		return entry;
	}
	
}
