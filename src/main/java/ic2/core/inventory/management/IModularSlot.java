package ic2.core.inventory.management;

/** Maps the slots a locked side shows onto the inventory's real slots. */
public interface IModularSlot {
    int getSlotCount();

    int getRealSlot(int slot);
}
