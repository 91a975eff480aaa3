/*
 * Furnace recipe list that lazily copies the vanilla smelting table into the base map the first
 * time any lookup, listing or removal runs, and can mirror each added recipe back into
 * FurnaceRecipes. Id registration is switched off, so every recipe may use the same id. Its
 * toIC2Exp view works with single stacks, taking the first input and first output of each entry.
 */
package ic2.core.block.machine.recipes.managers;

import ic2.api.classic.recipe.machine.IMachineRecipeList;
import ic2.api.classic.recipe.machine.MachineExpOutput;
import ic2.api.classic.recipe.machine.MachineOutput;
import ic2.api.recipe.IMachineRecipeManager;
import ic2.api.recipe.IRecipeInput;
import ic2.api.recipe.MachineRecipe;
import ic2.api.recipe.MachineRecipeResult;
import ic2.core.IC2;
import ic2.core.item.recipe.entry.RecipeInputIgnoreNBT;
import ic2.core.item.recipe.entry.RecipeInputItemStack;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.nbt.NBTTagCompound;

public class ElectricFurnaceRecipeList extends BasicMachineRecipeList
{
	/**
	 * Set before init runs, so the vanilla copy happens at most once per instance; addRecipe is
	 * not guarded, so recipes added earlier claim their keys first and overlapping vanilla recipes
	 * are then dropped by the base overlap check.
	 */
	boolean init = false;
	/**
	 * Read once when the object is built.
	 */
	boolean autoAddToVanilla = IC2.config.getFlag("enableFurnaceRecipeVanillaShare");
	public ElectricFurnaceRecipeList() 
	{
		super("furnace");
	}

	@Override
	public void addRecipe(IRecipeInput input, MachineOutput output, String id) 
	{
		super.addRecipe(input, output, id);
		// Runs after super.addRecipe whether or not the base list kept the recipe, and uses only
		// the first input stack, the first output stack and the output's experience value.
		if (autoAddToVanilla)
		{
			assert input != null && input.getInputs().size() == 1;
			assert output != null && output.getAllOutputs().size() == 1;
			FurnaceRecipes.func_77602_a().func_151394_a(input.getInputs().get(0), output.getAllOutputs().get(0), output.getExperienceOutput());
		}
	}
	
	@Override
	protected boolean checksRecipes() {
		// Skips RecipeManager.register, which lets the shared "Furance" id be used for every
		// recipe.
		return false;
	}

	@Override
	public RecipeEntry getRecipeInAndOutput(ItemStack input, boolean ignore) 
	{
		if(!init)
		{
			init = true;
			init();
		}
	
		return super.getRecipeInAndOutput(input, ignore);
	}
	
	@Override
	public List<RecipeEntry> getRecipeMap() 
	{
		if(!init)
		{
			init = true;
			init();
		}
		return super.getRecipeMap();
	}
	
	@Override
	public List<RecipeEntry> removeRecipe(IRecipeInput input) 
	{
		if(!init)
		{
			init = true;
			init();
		}
		return super.removeRecipe(input);
	}
	
	@Override
	public RecipeEntry removeRecipe(ItemStack stack) 
	{
		if(!init)
		{
			init = true;
			init();
		}
		return super.removeRecipe(stack);
	}
	
	@Override
	public void removeRecipe(RecipeEntry entry)
	{
		if(!init)
		{
			init = true;
			init();
		}
		super.removeRecipe(entry);
	}
	
	//copies the vanilla smelting recipes into this list
	protected void init()
	{
		// Calls super.addRecipe directly, bypassing this class's override, so copied vanilla
		// recipes are not pushed back into FurnaceRecipes; each gets a RecipeInputIgnoreNBT input
		// and the experience func_151398_b gives for its output.
		FurnaceRecipes list = FurnaceRecipes.func_77602_a();
		for (Map.Entry<ItemStack, ItemStack> entry : list.func_77599_b().entrySet()) 
		{
			// Pairs whose key or value tests true under func_190926_b are skipped, since the base
			// add would store no key for the input or would reject the output.
			if (entry.getKey().func_190926_b())
				continue;
			if (entry.getValue().func_190926_b())
				continue;
			super.addRecipe(new RecipeInputIgnoreNBT(entry.getKey()), new MachineExpOutput(null, list.func_151398_b(entry.getValue()), entry.getValue()), "Furance");
		}
	}

	@Override
	public IMachineRecipeManager<ItemStack,ItemStack,ItemStack> toIC2Exp()
	{
		return new IMachineRecipeManager<ItemStack,ItemStack,ItemStack>() 
		{
			@Override
			public boolean addRecipe(ItemStack input, ItemStack output, NBTTagCompound metadata, boolean replace)
			{
				// Goes through the ItemStack overload with zero experience, which dispatches back
				// to this class's addRecipe override, so the vanilla share still applies; metadata
				// and replace are ignored.
				ElectricFurnaceRecipeList.this.addRecipe(new RecipeInputItemStack(input), output, "Furance");
				return true;
			}

			@Override
			public MachineRecipeResult<ItemStack, ItemStack, ItemStack> apply(ItemStack input, boolean acceptTest)
			{
				RecipeEntry entry = getRecipeInAndOutput(input, true);
				if (entry == null)
					return null;
				if (!acceptTest)
				{
					input = input.func_77946_l();
					input.func_190918_g(entry.getInput().getAmount());
				}
				// Only the first input stack and the first generated output are kept in the
				// result.
				return new MachineRecipe<>(entry.getInput().getInputs().get(0), entry.getOutput().copy().getRecipeOutput(BasicMachineRecipeList.rand,new NBTTagCompound()).get(0)).getResult(input);
			}

			@Override
			public Iterable<? extends MachineRecipe<ItemStack, ItemStack>> getRecipes() {
				return new FuranceIter(ElectricFurnaceRecipeList.this);
			}

			@Override
			public boolean isIterable()
			{
				return true;
			}
			
		};
	}
	
	/**
	 * Iterable pairing each recipe's first input stack with its first output; remove steps the
	 * index back as the base iterators do.
	 */
	public class FuranceIter implements Iterable<MachineRecipe<ItemStack,ItemStack>>
	{
		IMachineRecipeList list;
		public FuranceIter(IMachineRecipeList recipes)
		{
			list = recipes;
		}
		@Override
		public Iterator<MachineRecipe<ItemStack,ItemStack>> iterator() 
		{
			return new Iterator<MachineRecipe<ItemStack,ItemStack>>() {

				int index;
				RecipeEntry last;
				
				@Override
				public boolean hasNext() 
				{
					return list.getRecipeMap().size() > index;
				}

				@Override
				public MachineRecipe<ItemStack,ItemStack> next() 
				{
					last = list.getRecipeMap().get(index++);
					return new MachineRecipe<>(last.getInput().getInputs().get(0), last.getOutput().getAllOutputs().get(0));
				}

				@Override
				public void remove()
				{
					if (last != null)
					{
						list.removeRecipe(last);
						last = null;
						index--;
					}
				}
			};
		}
		
	}

}
