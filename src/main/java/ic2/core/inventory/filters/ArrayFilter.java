/*
 * An OR over its filters, asked in order and stopping at the first match.
 */
package ic2.core.inventory.filters;

import net.minecraft.item.ItemStack;

/** Matches what any of its filters matches. */
public class ArrayFilter implements IFilter {
    final IFilter[] filters;

    public ArrayFilter(IFilter... filters) {
        this.filters = filters;
    }

    @Override
    public boolean matches(ItemStack stack) {
        // With no filters nothing matches.
        for (IFilter filter : this.filters) {
            if (filter.matches(stack)) return true;
        }
        return false;
    }
}
