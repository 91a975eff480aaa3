/*
 * Matches one item by identity, then by meta and tag unless the filter's meta is the wildcard.
 */
package ic2.core.inventory.filters;

import java.util.Objects;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

/** Matches one item: the same meta (any meta for the wildcard) and the same tag. */
public class BasicItemFilter implements IFilter {
    final ItemStack stack;

    public BasicItemFilter(Item item) {
        // The item-only form uses the wildcard meta, so every meta and tag of that item match.
        this(new ItemStack(item, 1, OreDictionary.WILDCARD_VALUE));
    }

    public BasicItemFilter(ItemStack stack) {
        this.stack = stack;
    }

    @Override
    public boolean matches(ItemStack other) {
        // Empty stacks never match.
        if (other.func_190926_b() || other.func_77973_b() != this.stack.func_77973_b()) return false;
        if (this.stack.func_77960_j() == OreDictionary.WILDCARD_VALUE) return true;
        // Tags compare with null equal to null, so a tagged stack does not match an untagged
        // filter.
        return other.func_77960_j() == this.stack.func_77960_j() && Objects.equals(other.func_77978_p(), this.stack.func_77978_p());
    }
}
