/*
 * Passes every call unchanged to the wrapped inventory, with the same slot indices. Because the
 * wrapper is not a tile, TransporterManager gives it the IHasInventory path and not the capability
 * path.
 */
package ic2.core.inventory.transport.wrapper;

import ic2.core.inventory.base.IHasInventory;

import net.minecraft.item.ItemStack;

/** The plain slots of an inventory whose tile would otherwise be reached through its sides. */
public class InventoryWrapper implements IHasInventory {
    final IHasInventory inv;

    public InventoryWrapper(IHasInventory inv) {
        this.inv = inv;
    }

    @Override
    public int getSlotCount() {
        return this.inv.getSlotCount();
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return this.inv.getStackInSlot(slot);
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        this.inv.setStackInSlot(slot, stack);
    }

    @Override
    public int getMaxStackSize(int slot) {
        return this.inv.getMaxStackSize(slot);
    }
}
