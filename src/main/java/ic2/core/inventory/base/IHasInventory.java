package ic2.core.inventory.base;

import net.minecraft.item.ItemStack;

/** Slots of an inventory by index. */
public interface IHasInventory {
    int getSlotCount();

    ItemStack getStackInSlot(int slot);

    void setStackInSlot(int slot, ItemStack stack);

    int getMaxStackSize(int slot);
}
