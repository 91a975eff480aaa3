/*
 * Adapts the mod's shaped recipe for JEI's crafting page. It builds one list of alternatives per
 * pattern cell and passes them, with the recipe's single output, to the base wrapper. It reports
 * the pattern's width and height so JEI can place those lists row by row.
 */
package ic2.jeiIntigration.core.crafting;

import ic2.core.item.recipe.AdvRecipe;
import ic2.jeiIntigration.core.machine.basic.MachineRecipeWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import mezz.jei.api.IJeiHelpers;
import mezz.jei.api.recipe.wrapper.IShapedCraftingRecipeWrapper;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;

/** A shaped recipe of the mod on JEI's crafting page: the stacks each cell of its pattern takes, its width and height, and the result. */
public class ShapedAdvRecipeWrapper extends MachineRecipeWrapper implements IShapedCraftingRecipeWrapper {
    final AdvRecipe recipe;

    public ShapedAdvRecipeWrapper(IJeiHelpers helpers, AdvRecipe recipe) {
        // The inputs are built before super runs, so the static helper is used rather than the
        // field.
        super(inputs(recipe), Collections.singletonList(recipe.func_77571_b()));
        this.recipe = recipe;
    }

    @Override
    public int getWidth() {
        return recipe.getRecipeLength();
    }

    @Override
    public int getHeight() {
        return recipe.getRecipeHeight();
    }

    /**
     * One entry per ingredient, in the recipe's order, holding the stacks that ingredient lists. A
     * fixed-size view over that array is used, not a copy.
     */
    static List<List<ItemStack>> inputs(IRecipe recipe) {
        List<List<ItemStack>> inputs = new ArrayList<>();
        for (Ingredient ingredient : recipe.func_192400_c()) {
            inputs.add(Arrays.asList(ingredient.func_193365_a()));
        }
        return inputs;
    }
}
