/*
 * Presents a chosen list of real slots as local slots 0 to n-1 and maps each local index through
 * the slots array. Filters are indexed by local position and are checked only through canInsert.
 */
package ic2.core.inventory.transport.wrapper;

import ic2.core.inventory.base.IHasInventory;
import ic2.core.inventory.filters.IFilter;

import net.minecraft.item.ItemStack;

/** Some slots of an inventory, each optionally with a filter on what goes in. */
public class RangedInventoryWrapper implements IHasInventory {
    final IHasInventory inv;
    final int[] slots;
    /**
     * Starts empty, so canInsert allows everything until filters are set.
     */
    IFilter[] filters = new IFilter[0];

    public RangedInventoryWrapper(IHasInventory inv, int... slots) {
        this.inv = inv;
        this.slots = slots;
    }

    /** One filter for every slot. */
    public RangedInventoryWrapper setFilters(IFilter filter) {
        this.filters = new IFilter[this.slots.length];
        java.util.Arrays.fill(this.filters, filter);
        return this;
    }

    /** A filter per slot, in the order of the slots. */
    public RangedInventoryWrapper addFilters(IFilter[] filters) {
        // The array is kept as given. A shorter array leaves the later slots unfiltered, and null
        // entries allow anything.
        this.filters = filters;
        return this;
    }

    public boolean canInsert(int slot, ItemStack stack) {
        // The index is local: with slots {4, 7}, slot 1 means real slot 7 and is checked against
        // filter 1.
        return slot >= this.filters.length || this.filters[slot] == null || this.filters[slot].matches(stack);
    }

    @Override
    public int getSlotCount() {
        return this.slots.length;
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return this.inv.getStackInSlot(this.slots[slot]);
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        this.inv.setStackInSlot(this.slots[slot], stack);
    }

    @Override
    public int getMaxStackSize(int slot) {
        return this.inv.getMaxStackSize(this.slots[slot]);
    }
}
