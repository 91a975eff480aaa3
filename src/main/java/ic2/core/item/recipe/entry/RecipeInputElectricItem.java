/*
 * Matches one template item through StackUtil.isStackEqual with a fixed flag combination, and
 * reports the required amount given at construction, which defaults to the template's own count.
 */
package ic2.core.item.recipe.entry;

import ic2.api.recipe.IRecipeInput;
import ic2.core.util.misc.StackUtil;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class RecipeInputElectricItem implements IRecipeInput {

    public ItemStack item;
    int stacksize;

    public RecipeInputElectricItem(ItemStack item) {
        this(item, item.func_190916_E());
    }

    public RecipeInputElectricItem(ItemStack item, int size) {
        // The template is stored as given, not copied, so later changes to the passed stack also
        // change what matches.
        this.item = item;
        this.stacksize = size;
    }

    @Override
    public boolean matches(ItemStack subject) {
        // Only the third flag differs from RecipeInputIgnoreNBT, which passes true there.
        return StackUtil.isStackEqual(item, subject, true, false, false, true);
    }

    @Override
    public int getAmount() {
        return stacksize;
    }

    @Override
    public List<ItemStack> getInputs() {
        List<ItemStack> list = new ArrayList<ItemStack>();
        list.add(item.func_77946_l());
        return list;
    }
}
