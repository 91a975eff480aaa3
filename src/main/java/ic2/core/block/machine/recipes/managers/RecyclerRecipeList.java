/*
 * Extends the basic machine recipe list with a blacklist, and the list itself acts as the
 * blacklist handle. A lookup refuses empty and blacklisted stacks and returns a registered recipe
 * when one exists. Otherwise it builds a recipe that takes one of the item, ignoring NBT, and
 * gives scrap.
 */
package ic2.core.block.machine.recipes.managers;

import ic2.api.classic.recipe.machine.IRecyclerRecipeList;
import ic2.api.recipe.IRecipeInput;
import ic2.core.block.machine.recipes.entries.ScrapOutput;
import ic2.core.item.recipe.entry.RecipeInputIgnoreNBT;
import ic2.core.util.misc.StackUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.item.ItemStack;

/** Recycler recipes: blacklisted items are refused, items without a recipe give scrap by chance. */
public class RecyclerRecipeList extends BasicMachineRecipeList implements IRecyclerRecipeList, IRecyclerRecipeList.Blacklist {
    final List<IRecipeInput> blacklist = new ArrayList<>();

    public RecyclerRecipeList() {
        super("recycler");
    }

    @Override
    public Blacklist getFilter() {
        return this;
    }

    @Override
    public void addItem(ItemStack stack) {
        // Wraps the stack in an input of amount 1 that matches it with the same flags that
        // RareEarthRecipeList passes.
        this.addFilter(new IRecipeInput() {
            @Override
            public boolean matches(ItemStack subject) {
                return StackUtil.isStackEqual(stack, subject, false, false, true, true);
            }

            @Override
            public int getAmount() {
                return 1;
            }

            @Override
            public List<ItemStack> getInputs() {
                return Collections.singletonList(stack);
            }
        });
    }

    @Override
    public void addFilter(IRecipeInput input) {
        this.blacklist.add(input);
    }

    public boolean isBlacklisted(ItemStack stack) {
        // Any matching blacklist entry is enough; an empty blacklist refuses nothing.
        for (IRecipeInput input : this.blacklist) {
            if (input.matches(stack)) return true;
        }
        return false;
    }

    @Override
    public RecipeEntry getRecipeInAndOutput(ItemStack input, boolean ignore) {
        if (input.func_190926_b() || this.isBlacklisted(input)) return null;
        RecipeEntry entry = super.getRecipeInAndOutput(input, ignore);
        // Here entry is null, so an item whose recipe turns up only in the lookup with ignore set
        // to true gets null rather than scrap. Only items with no recipe under either lookup are
        // scrapped.
        if (entry != null || super.getRecipeInAndOutput(input, true) != null) return entry;
        // A new scrap entry is built on each call.
        return new RecipeEntry(new RecipeInputIgnoreNBT(StackUtil.copyWithSize(input, 1)), new ScrapOutput(), "scrap");
    }
}
