/*
 * A plain recipe-viewer ingredient. Each constructor copies the given stacks into the object's own
 * list. The first constructor also sets every copy's count to amount.
 */
package ic2.api.classic.recipe.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class RecipeObject implements IRecipeObject {
    int slot;
    List<ItemStack> items = new ArrayList<>();

    public RecipeObject(int slot, List<ItemStack> stacks, int amount) {
        this.slot = slot;
        for (ItemStack stack : stacks) {
            ItemStack copy = stack.func_77946_l();
            copy.func_190920_e(amount);
            items.add(copy);
        }
    }

    public RecipeObject(int slot, ItemStack stack) {
        this.slot = slot;
        items.add(stack.func_77946_l());
    }

    @Override
    public int getSlot() {
        return slot;
    }

    @Override
    public List<ItemStack> getItems() {
        // Returns the internal list itself, so changes made by a caller show in this object.
        return items;
    }
}
