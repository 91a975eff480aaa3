/*
 * An IItemHandler over the InventoryHandler's inventory that looks the inventory up again on every
 * call. Insert returns what is left over, and extract returns what it took. With simulate set,
 * both compute the same result but leave the slot untouched.
 */
package ic2.core.inventory.management;

import ic2.core.inventory.base.IHasInventory;
import ic2.core.util.misc.StackUtil;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemHandlerHelper;

/** Every slot of the inventory with no side rules or filters, for access from no side. */
public class InternalInventoryHandler implements IItemHandler {
    final InventoryHandler handler;

    public InternalInventoryHandler(InventoryHandler handler) {
        this.handler = handler;
    }

    @Override
    public int getSlots() {
        return this.handler.getInventory().getSlotCount();
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return this.handler.getInventory().getStackInSlot(slot);
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        // An empty input has nothing to insert, so the remainder is empty.
        if (stack.func_190926_b()) return ItemStack.field_190927_a;
        IHasInventory inv = this.handler.getInventory();
        ItemStack current = inv.getStackInSlot(slot);
        // A different item already in the slot refuses the whole stack.
        if (!current.func_190926_b() && !ItemHandlerHelper.canItemStacksStack(stack, current)) return stack;
        // Room is the smaller of the item's and the slot's limit, minus what is present. With both
        // limits at 64 and 60 present, room is 4, so inserting 10 stores 64 and returns 6.
        int room = Math.min(stack.func_77976_d(), inv.getMaxStackSize(slot)) - current.func_190916_E();
        if (room <= 0) return stack;
        int moved = Math.min(room, stack.func_190916_E());
        // The slot is rewritten from the incoming stack with size current plus moved.
        if (!simulate) inv.setStackInSlot(slot, StackUtil.copyWithSize(stack, current.func_190916_E() + moved));
        return StackUtil.copyWithSize(stack, stack.func_190916_E() - moved);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        IHasInventory inv = this.handler.getInventory();
        ItemStack current = inv.getStackInSlot(slot);
        // A non-positive amount or an empty slot yields empty without touching the slot.
        if (amount <= 0 || current.func_190926_b()) return ItemStack.field_190927_a;
        // Takes up to the amount and is capped only by the slot's count: asking for 100 from a
        // slot of 64 gives 64.
        int moved = Math.min(amount, current.func_190916_E());
        if (!simulate) inv.setStackInSlot(slot, StackUtil.copyWithSize(current, current.func_190916_E() - moved));
        return StackUtil.copyWithSize(current, moved);
    }

    @Override
    public int getSlotLimit(int slot) {
        return this.handler.getInventory().getMaxStackSize(slot);
    }
}
