/*
 * Keeps a weighted random drop table. addDrop and removeDrop keep maxChance equal to the sum of
 * all raw weights and refresh each Drop's real chance as its share of that sum. getDrop and
 * getRandomDrop roll a float scaled to maxChance and walk the drops in insertion order,
 * subtracting each weight until the roll falls within one. getDrops serves a cached map of drops
 * to normalized chances, and the machine-recipe methods return false, null or an empty list.
 */
package ic2.core.item.recipe;

import com.google.common.base.Objects;

import ic2.api.classic.recipe.custom.IClassicScrapBoxManager;
import ic2.api.recipe.IRecipeInput;
import ic2.api.recipe.MachineRecipe;
import ic2.api.recipe.MachineRecipeResult;
import ic2.api.recipe.RecipeOutput;
import ic2.core.IC2;
import ic2.core.util.misc.StackUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class ScrapBoxManager implements IClassicScrapBoxManager {

	public float maxChance;
	/**
	 * Insertion order fixes which slice of the roll each drop owns; Drop.equals makes an equal
	 * stack with the same raw chance a duplicate.
	 */
	Set<IDrop> drops = new LinkedHashSet();
	Map<ItemStack, Float> cache = new LinkedHashMap();
	
	@Override
	public void addDrop(ItemStack drop, float rawChance) {
		if (drop.func_190926_b() || rawChance <= 0) return;
		// The weight is added only when the set accepted the drop, so re-adding a duplicate leaves
		// maxChance unchanged.
		if (this.drops.add(new Drop(drop, rawChance))) maxChance+=rawChance;
		this.updateRealChance();
	}

	@Override
	public void removeDrop(IDrop drop) {
		if (drop == null) return;
		this.drops.remove(drop);
		// The total is rebuilt from the remaining drops rather than subtracted; with none left it
		// stays 0.
		maxChance = 0;
		for (IDrop theDrop : drops) {
			this.maxChance+=theDrop.getRawChance();
		}
		this.updateRealChance();
	}

	private void updateRealChance() {
		// Replacing the cache with an empty map makes getDrops rebuild it on the next call, since
		// the sizes then differ.
		cache = new LinkedHashMap();
		for (IDrop theDrop : drops) {
			((Drop)theDrop).setRealChance(theDrop.getRawChance()/maxChance);
		}
	}
	
	@Override
	public ItemStack getDrop(ItemStack input, boolean adjustInput) {
		if (input.func_190926_b()) return ItemStack.field_190927_a;
		if (adjustInput) input.func_190918_g(1);
		// Worked example: weights 1 and 3 give maxChance 4; a roll of 2.5 exceeds 1 and leaves
		// 1.5, which is not above 3, so the second drop is returned.
		float currentChance = IC2.random.nextFloat() * maxChance;
		for (IDrop drop : drops) {
			if (currentChance > drop.getRawChance()) {
				currentChance-=drop.getRawChance();
				continue;
			}
			return drop.getDrop().func_77946_l();
		}
		// Reached when the walk ends without a hit, for example with no drops registered.
		return ItemStack.field_190927_a;
	}

	@Override
	public IDrop getRandomDrop(ItemStack stack, boolean consume) {
		// Unlike getDrop, this returns null rather than a stack for an empty input or when no drop
		// is hit.
		if (stack.func_190926_b()) return null;
		if (consume) stack.func_190918_g(1);
		float currentChance = IC2.random.nextFloat() * maxChance;
		for (IDrop drop : drops) {
			if (currentChance > drop.getRawChance()) {
				currentChance-=drop.getRawChance();
				continue;
			}
			return drop;
		}
		return null;
	}

	@Override
	public Map<ItemStack, Float> getDrops() {
		// The cache is reset whenever the drops change and is rebuilt here when the count differs.
		if (drops.size() != cache.size()) {
			cache = new LinkedHashMap(drops.size());
			for (IDrop drop : drops) {
				// Keys are the stacks getDrop returns, and values divide each raw weight by the
				// current total.
				cache.put(drop.getDrop(), drop.getRawChance()/maxChance);
			}
		}
		return cache;
	}

    @Override
	public List<IDrop> getEntries() {
		return new ArrayList(this.drops);
	}
    
    public static class Drop implements IDrop {
    	
    	ItemStack drop;
    	float rawChance;
    	float realChance;
    	/**
    	 * The hash is fixed at construction from the item, func_77960_j() and raw chance, while
    	 * equals compares stacks with StackUtil.isStackEqual plus the raw chance.
    	 */
    	final int hashCode;

    	public Drop(ItemStack item, float dropChance) {
    		drop = item;
    		rawChance = dropChance;
    		hashCode = Objects.hashCode(drop.func_77973_b(), drop.func_77960_j(), rawChance);
    	}
    	
    	public void setRealChance(float realChance) {
    		this.realChance = realChance;
    	}
    	
		@Override
		public float getChance() {
			return realChance;
		}
		
		@Override
    	public ItemStack getDrop() {
    		return drop.func_77946_l();
    	}

		@Override
		public float getRawChance() {
			return rawChance;
		}
		
		@Override
		public int hashCode() {
			return hashCode;
		}
		
		@Override
		public boolean equals(Object obj) {
			if (obj instanceof IDrop) {
				IDrop other = (IDrop)obj;
				if (StackUtil.isStackEqual(drop, other.getDrop()) && rawChance == other.getRawChance()) return true;
			}
			return false;
		}
    }

	@Override
	public boolean addRecipe(IRecipeInput input, NBTTagCompound metadata, boolean replace, ItemStack... outputs) {
		return false;
	}

	@Override
	public RecipeOutput getOutputFor(ItemStack input, boolean adjustInput) {
		return null;
	}

	@Override
	public boolean addRecipe(IRecipeInput input, Collection<ItemStack> output, NBTTagCompound metadata, boolean replace) {
		return false;
	}

	@Override
	public MachineRecipeResult<IRecipeInput, Collection<ItemStack>, ItemStack> apply(ItemStack input, boolean acceptTest) {
		return null;
	}

	@Override
	public Iterable<? extends MachineRecipe<IRecipeInput, Collection<ItemStack>>> getRecipes() {
		return new ArrayList();
	}

	@Override
	public boolean isIterable() {
		// Reports false, in line with getRecipes returning an empty list.
		return false;
	}
}
