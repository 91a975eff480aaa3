package ic2.api.classic.recipe.machine;

import ic2.api.recipe.IRecipeInput;

import net.minecraft.item.ItemStack;

/** The recycler's recipes: any item not on the blacklist gives scrap unless a recipe says otherwise. */
public interface IRecyclerRecipeList extends IMachineRecipeList {
    Blacklist getFilter();

    interface Blacklist {
        void addItem(ItemStack stack);

        void addFilter(IRecipeInput input);
    }
}
