/*
 * A slot whose insertion check is delegated wholly to the given filter; reading, writing and
 * limits come from SlotBase.
 */
package ic2.core.inventory.slots;

import ic2.core.inventory.base.IHasInventory;
import ic2.core.inventory.filters.IFilter;

import net.minecraft.item.ItemStack;

/** A slot that takes what its filter matches. */
public class SlotCustom extends SlotBase {
    final IFilter filter;

    public SlotCustom(IHasInventory inv, int index, int x, int y, IFilter filter) {
        super(inv, index, x, y);
        this.filter = filter;
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        return this.filter.matches(stack);
    }
}
