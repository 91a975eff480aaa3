/*
 * Keeps machine recipes in an insertion-ordered map from each input stack key to a shared
 * RecipeEntry, and exposes that map through two adapter views for the IC2 recipe API. Every
 * addRecipe overload ends in the MachineOutput form, which registers the id, rejects empty outputs
 * and refuses any recipe whose input keys are already taken. Lookups try the exact key, then its
 * wildcard form, then confirm the hit with the input's matches check and amount. The UU-matter
 * view keeps an integer in output metadata under "amplification", and the iterators walk a fresh
 * deduplicated recipe list on every call.
 */
package ic2.core.block.machine.recipes.managers;

import com.google.common.base.Strings;

import ic2.api.classic.recipe.machine.IMachineRecipeList;
import ic2.api.classic.recipe.machine.MachineExpOutput;
import ic2.api.classic.recipe.machine.MachineOutput;
import ic2.api.recipe.IBasicMachineRecipeManager;
import ic2.api.recipe.IMachineRecipeManager;
import ic2.api.recipe.IRecipeInput;
import ic2.api.recipe.MachineRecipe;
import ic2.api.recipe.MachineRecipeResult;
import ic2.api.recipe.RecipeOutput;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.util.helpers.CompareableStack;

import it.unimi.dsi.fastutil.objects.Object2ObjectLinkedOpenHashMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.FMLLog;

public class BasicMachineRecipeList implements IMachineRecipeList 
{
	/**
	 * Used by the apply methods of the adapter views, and by the furnace subclass, as the random
	 * source handed to getRecipeOutput.
	 */
	public static Random rand = new Random();
	/**
	 * Category name passed to RecipeManager.register together with each recipe id.
	 */
	String base;
	/**
	 * One RecipeEntry is stored under the key of every non-empty stack its input lists, so an
	 * input with three stacks fills three slots with the same entry; the linked map keeps
	 * insertion order.
	 */
	protected Map<CompareableStack,RecipeEntry> recipeMap = new Object2ObjectLinkedOpenHashMap<>();
	
	public BasicMachineRecipeList(String id)
	{
		base = id;
	}
	
	@Override
	public void addRecipe(IRecipeInput input, ItemStack output, String id) 
	{
		this.addRecipe(input, output, 0, id);
	}

	@Override
	public void addRecipe(IRecipeInput input, ItemStack output, float exp, String id) 
	{
		this.addRecipe(input, null, output, exp, id);
	}

	@Override
	public void addRecipe(IRecipeInput input, NBTTagCompound nbt, ItemStack output, float exp, String id)
	{
		assert !output.func_190926_b();
		assert input != null;
		// An exp of zero or below picks the plain MachineOutput; an exp of 0.35, for example,
		// yields a MachineExpOutput carrying that value.
		if (exp > 0)
			this.addRecipe(input, new MachineExpOutput(nbt, exp, output), id);
		else
			this.addRecipe(input, new MachineOutput(nbt, output), id);
	}

	@Override
	public void addRecipe(IRecipeInput input, MachineOutput output, String id) 
	{
		assert output != null;
		assert input != null;
		assert !Strings.isNullOrEmpty(id);
		// Subclasses can switch registration off through checksRecipes; otherwise a false answer
		// from RecipeManager.register drops the recipe before any other check.
		if(this.checksRecipes() && !RecipeManager.register(base, id))
			return;
		// A single empty stack among the outputs rejects the whole recipe without logging.
		for (ItemStack item : output.getAllOutputs())
			if (item.func_190926_b())
			{
				return;
			}
		RecipeEntry toAdd = new RecipeEntry(input, output, id);
		// Keys are gathered in a separate map first, so a clash on any input stack leaves
		// recipeMap unchanged instead of half filled.
		Map<CompareableStack,RecipeEntry> addMap = new Object2ObjectLinkedOpenHashMap<>();
		for (ItemStack stack : input.getInputs())
		{
			if (stack.func_190926_b())
				continue;
			CompareableStack meta =new CompareableStack(stack);
			RecipeEntry entry = recipeMap.get(meta);
			// The first key already present stops the add and only logs the existing recipe's
			// input, so the earlier recipe keeps its place.
			if (entry != null) 
			{
					FMLLog.getLogger().info("Found Overleap with recipe: " + entry.getInput() + " Its not getting Added");
					return;
			}
			addMap.put(meta, toAdd);
		}
		recipeMap.putAll(addMap);
	}

	@Override
	public RecipeEntry getRecipeInAndOutput(ItemStack input, boolean ignore)
	{
		if(input.func_190926_b())
			return null;
		CompareableStack item = new CompareableStack(input);
		RecipeEntry entry = recipeMap.get(item);
		//fall back to a recipe registered for any metadata
		if (entry == null)
			entry = recipeMap.get(item.asWildCard());
		if (entry == null)
			return null;
		IRecipeInput rInput = entry.getInput();
		if (!rInput.matches(input))
			return null;
		// With ignore set, stack size is not checked; otherwise a recipe needing 3 items returns
		// null for a stack of 2.
		if (!ignore)
			if (rInput.getAmount() > input.func_190916_E())
				return null;
		return entry;
	}

	protected boolean checksRecipes()
	{
		return true;
	}

	@Override
	public List<RecipeEntry> getRecipeMap()
	{
		// The set collapses the repeated entries of multi-stack inputs while keeping map order, so
		// each recipe appears once; a new list is built on every call.
		return new ArrayList<>(new LinkedHashSet<>(recipeMap.values()));
	}

	@Override
	public List<RecipeEntry> removeRecipe(IRecipeInput input)
	{
		if (input == null)
			return new ArrayList<>();
		// Matches are collected before anything is removed, so the map is not altered while its
		// entries are being checked.
		Map<CompareableStack,RecipeEntry> toRemove = new LinkedHashMap<>();
		for (ItemStack item : input.getInputs())
		{
			if (item == null || item.func_77973_b() == null)
				continue;
			CompareableStack meta =new CompareableStack(item);
			RecipeEntry entry = recipeMap.get(meta);
			// An entry goes only when it matches the stack and needs exactly the given input's
			// amount; an input of amount 2 leaves a stored recipe of amount 1 in place. The
			// returned list has one element per removed key, so an entry stored under two matching
			// keys appears twice.
			if (entry != null && entry.getInput().matches(item) && entry.getInput().getAmount() == input.getAmount())
				toRemove.put(meta, entry);
		}
		for (CompareableStack meta : toRemove.keySet())
			recipeMap.remove(meta);
		return new ArrayList<>(toRemove.values());
	}
	
	@Override
	public void removeRecipe(RecipeEntry entry)
	{
		if (entry == null)
			return;
		for (ItemStack stack : entry.getInput().getInputs())
		{
			if (stack.func_190926_b())
				continue;
			// Removes whatever entry sits under each of the entry's input keys.
			recipeMap.remove(new CompareableStack(stack));
		}
	}

	@Override
	public RecipeEntry removeRecipe(ItemStack stack)
	{
		if (stack.func_190926_b())
			return null;
		// Only the exact key of the stack is removed; the wildcard key used as a lookup fallback
		// is not consulted.
		return recipeMap.remove(new CompareableStack(stack));
	}
	
	/**
	 * Returns a view whose recipes output Ic2Items.uuMatter and carry their integer output as the
	 * "amplification" value in metadata.
	 */
	public IMachineRecipeManager toUUMatter()
	{
		return new IMachineRecipeManager<IRecipeInput, Integer, ItemStack>()
		{
			@Override
			public boolean addRecipe(IRecipeInput input, Integer output, NBTTagCompound metadata, boolean replace)
			{
				// A compound passed in is written to directly; replace is ignored, and true is
				// returned even when the add is dropped.
				if (metadata == null)
					metadata = new NBTTagCompound();
				metadata.func_74768_a("amplification", output);
				// The id is the func_82833_r text of the first input stack followed by
				// "Amplification", so two inputs with the same text share one id.
				BasicMachineRecipeList.this.addRecipe(input, new MachineOutput(metadata, Arrays.asList(Ic2Items.uuMatter)), input.getInputs().get(0).func_82833_r() + "Amplification");
				return true;
			}

			@Override
			public MachineRecipeResult<IRecipeInput, Integer, ItemStack> apply(ItemStack input, boolean acceptTest)
			{
				// Size is ignored at lookup; only when acceptTest is false is the recipe amount
				// applied, by running func_77946_l and func_190918_g on the local input before
				// getResult.
				RecipeEntry entry = getRecipeInAndOutput(input, true);
				if (entry == null)
					return null;
				if (!acceptTest)
				{
					input = input.func_77946_l();
					input.func_190918_g(entry.getInput().getAmount());
				}
				// The amplification is read back from the stored output metadata, where addRecipe
				// put it.
				return new MachineRecipe<>(entry.getInput(), entry.getOutput().getMetadata().func_74762_e("amplification")).getResult(input);
			}

			@Override
			public Iterable getRecipes() {
				return new UUMatterIterator(BasicMachineRecipeList.this);
			}

			@Override
			public boolean isIterable() {
				return true;
			}
			
		};
	}
	
	@Override
	public IMachineRecipeManager toIC2Exp()
	{
		return new IBasicMachineRecipeManager()
		{
			@Override
			public boolean addRecipe(IRecipeInput input, NBTTagCompound metadata, boolean replace, ItemStack... outputs)
			{
				// Both addRecipe forms build the id with makeID from the output stacks and always
				// report true.
				BasicMachineRecipeList.this.addRecipe(input, new MachineOutput(metadata, outputs), makeID(Arrays.asList(outputs)));
				return true;
			}

			@Override
			@Deprecated
			public RecipeOutput getOutputFor(ItemStack input, boolean adjustInput)
			{
				// Unlike apply, this lookup enforces stack size.
				RecipeEntry entry = getRecipeInAndOutput(input, false);
				return entry == null ? null : entry.getOutput().toIC2Exp();
			}

			@Override
			public Iterable<? extends MachineRecipe<IRecipeInput, Collection<ItemStack>>> getRecipes() {
				return new MachineRecipeIterator(BasicMachineRecipeList.this);
			}

			@Override
			public boolean isIterable()
			{
				return true;
			}

			@Override
			public boolean addRecipe(IRecipeInput input, Collection<ItemStack> output, NBTTagCompound metadata, boolean replace)
			{
				BasicMachineRecipeList.this.addRecipe(input, new MachineOutput(metadata, new ArrayList<>(output)), makeID(output));
				return true;
			}

			@Override
			public MachineRecipeResult<IRecipeInput, Collection<ItemStack>, ItemStack> apply(ItemStack input, boolean acceptTest) {
				RecipeEntry entry = getRecipeInAndOutput(input, true);
				if (entry == null)
					return null;
				if (!acceptTest)
				{
					input = input.func_77946_l();
					input.func_190918_g(entry.getInput().getAmount());
				}
				return new MachineRecipe<>(entry.getInput(), entry.getOutput().copy().getRecipeOutput(rand, new NBTTagCompound())).getResult(input);
			}
			
			// Joins "ic2exprecipe_" with each stack's func_82833_r text plus "_" and drops the
			// last character; outputs with texts A and B give "ic2exprecipe_A_B", and an empty
			// collection gives "ic2exprecipe".
			private String makeID(Collection<ItemStack> array)
			{
				StringBuilder builder = new StringBuilder();
				builder.append("ic2exprecipe_");
				for (ItemStack stack : array)
				{
					builder.append(stack.func_82833_r()).append("_");
				}
				return builder.substring(0,builder.length()-1);
			}
			
		};
	}
	
	/**
	 * Iterable over the list's recipes as pairs of input and integer amplification.
	 */
	public class UUMatterIterator implements Iterable<MachineRecipe<IRecipeInput, Integer>>
	{
		IMachineRecipeList list;
		public UUMatterIterator(IMachineRecipeList recipes)
		{
			list = recipes;
		}
		@Override
		public Iterator<MachineRecipe<IRecipeInput, Integer>> iterator() 
		{
			return new Iterator<MachineRecipe<IRecipeInput, Integer>>() {

				// Position in the list from getRecipeMap, which is rebuilt on every hasNext and
				// next call.
				int index;
				RecipeEntry last;
				
				@Override
				public boolean hasNext() 
				{
					return list.getRecipeMap().size() > index;
				}

				@Override
				public MachineRecipe<IRecipeInput, Integer> next() 
				{
					last = list.getRecipeMap().get(index++);
					return new MachineRecipe<>(last.getInput(), last.getOutput().getMetadata().func_74762_e("amplification"));
				}

				@Override
				public void remove()
				{
					// Only acts once per next call; a second remove does nothing until next sets
					// last again.
					if (last != null)
					{
						list.removeRecipe(last);
						last = null;
						// Stepping back keeps the walk aligned: after next returned element 2 and
						// index became 3, removal shifts later recipes down, so index 2 now names
						// the recipe that followed.
						index--;
					}
				}
			};
		}
		
	}
	
	/**
	 * Same walk as UUMatterIterator, but each recipe is paired with the item list from its
	 * output's toIC2Exp form.
	 */
	public class MachineRecipeIterator implements Iterable<MachineRecipe<IRecipeInput, Collection<ItemStack>>>
	{
		IMachineRecipeList list;
		public MachineRecipeIterator(IMachineRecipeList recipes)
		{
			list = recipes;
		}
		@Override
		public Iterator<MachineRecipe<IRecipeInput, Collection<ItemStack>>> iterator() 
		{
			return new Iterator<MachineRecipe<IRecipeInput, Collection<ItemStack>>>() {

				int index;
				RecipeEntry last;
				
				@Override
				public boolean hasNext() 
				{
					return list.getRecipeMap().size() > index;
				}

				@Override
				public MachineRecipe<IRecipeInput, Collection<ItemStack>> next() 
				{
					last = list.getRecipeMap().get(index++);
					return new MachineRecipe<>(last.getInput(), last.getOutput().toIC2Exp().items);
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
