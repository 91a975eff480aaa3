/*
 * Negates one filter; CommonFilters builds NotIronFurnaceFuelWithLava from it.
 */
package ic2.core.inventory.filters;

import net.minecraft.item.ItemStack;

/** Matches what its filter does not. */
public class InvertedFilter implements IFilter {
    final IFilter filter;

    public InvertedFilter(IFilter filter) {
        this.filter = filter;
    }

    @Override
    public boolean matches(ItemStack stack) {
        return !this.filter.matches(stack);
    }
}
