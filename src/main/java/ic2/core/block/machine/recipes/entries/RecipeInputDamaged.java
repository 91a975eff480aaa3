/*
 * A recipe input that accepts one item of the given type only when its damage value is above zero,
 * so undamaged stacks never match. The example stack it lists uses the wildcard damage value.
 */
package ic2.core.block.machine.recipes.entries;

import ic2.api.recipe.IRecipeInput;

import java.util.Arrays;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

/** Matches the item only while it is damaged. */
public class RecipeInputDamaged implements IRecipeInput {
    public final Item type;

    public RecipeInputDamaged(Item type) {
        this.type = type;
    }

    @Override
    public boolean matches(ItemStack subject) {
        return subject.func_77973_b() == this.type && subject.func_77952_i() > 0;
    }

    @Override
    public int getAmount() {
        return 1;
    }

    @Override
    public List<ItemStack> getInputs() {
        return Arrays.asList(new ItemStack(this.type, 1, OreDictionary.WILDCARD_VALUE));
    }
}
