/*
 * An AND of two filters; the second is not asked when the first refuses.
 */
package ic2.core.inventory.filters;

import net.minecraft.item.ItemStack;

/** Matches what both filters match. */
public class TupleFilter implements IFilter {
    final IFilter first;
    final IFilter second;

    public TupleFilter(IFilter first, IFilter second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean matches(ItemStack stack) {
        return this.first.matches(stack) && this.second.matches(stack);
    }
}
