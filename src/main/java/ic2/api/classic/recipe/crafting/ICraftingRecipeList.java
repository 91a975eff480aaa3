package ic2.api.classic.recipe.crafting;

import ic2.api.item.ICustomDamageItem;
import ic2.api.recipe.ICraftingRecipeManager;
import ic2.api.recipe.IRecipeInput;

import java.util.List;

import net.minecraft.item.ItemStack;

/** The mod's crafting recipes: added, overridden under a recipe id, and repair recipes. */
public interface ICraftingRecipeList {
    List<IAdvRecipe> getRecipes();

    void addRecipe(ItemStack output, Object... input);

    void overrideRecipe(String recipeId, ItemStack output, Object... input);

    void addShapelessRecipe(ItemStack output, Object... input);

    void overrideShapelessRecipe(String recipeId, ItemStack output, Object... input);

    void addRepairRecipe(ICustomDamageItem toRepair, IRecipeInput repairMaterial, int repairEffect);

    void addRepairRecipe(ICustomDamageItem toRepair, int itemMeta, IRecipeInput repairMaterial, int repairEffect);

    ICraftingRecipeManager toIC2Exp();

    /** Passed among a recipe's inputs, it vets the grid's stacks and shapes the result. */
    interface IRecipeModifier {
        /** Called before each match. */
        void clear();

        boolean isStackValid(ItemStack stack);

        /** A stack in the grid that becomes the result. */
        boolean isOutput(ItemStack stack);

        /** The result; display is true for the shown output, false when crafting. */
        ItemStack getOutput(ItemStack output, boolean display);
    }
}
