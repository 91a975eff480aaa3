/*
 * Matches one template item through StackUtil.isStackEqual with its own flag combination. It keeps
 * a private copy of the template, so the caller's stack can change without affecting matching.
 */
package ic2.core.item.recipe.entry;

import ic2.api.recipe.IRecipeInput;
import ic2.core.util.misc.StackUtil;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class RecipeInputIgnoreNBT implements IRecipeInput {
    public ItemStack item;
    int amount;

    public RecipeInputIgnoreNBT(ItemStack stack) {
        // The amount comes from the stack's count; a stack of 3 requires 3.
        this(stack, stack.func_190916_E());
    }

    public RecipeInputIgnoreNBT(ItemStack stack, int count) {
        item = stack.func_77946_l();
        amount = count;
    }

    @Override
    public boolean matches(ItemStack subject) {
        return StackUtil.isStackEqual(item, subject, true, false, true, true);
    }

    @Override
    public int getAmount() {
        return amount;
    }

    @Override
    public List<ItemStack> getInputs() {
        List<ItemStack> list = new ArrayList<ItemStack>();
        list.add(item.func_77946_l());
        return list;
    }
}
