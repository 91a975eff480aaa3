package ic2.core.inventory.transport;

import ic2.core.inventory.filters.IFilter;

import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;

/** Moves items into and out of an inventory, from a side (null: no side). */
public interface IItemTransporter {
    /** Returns what was (or would be) taken in, as a stack. */
    ItemStack addItem(ItemStack stack, EnumFacing side, boolean doAdd);

    /** Takes up to amount of one kind of stack the filter matches. */
    ItemStack removeItem(IFilter filter, EnumFacing side, int amount, boolean doRemove);

    void onFinishedActions();
}
