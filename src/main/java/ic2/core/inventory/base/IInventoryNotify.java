package ic2.core.inventory.base;

/** Told when a slot of one of its inventories changes. */
public interface IInventoryNotify {
    void onSlotChanged(IHasInventory inv, int slot);
}
