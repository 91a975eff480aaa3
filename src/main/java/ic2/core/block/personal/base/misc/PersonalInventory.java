/*
 * Holds a fixed-size list of stacks, sized at construction and never resized, with empty stacks
 * rather than null in free slots. Saving and loading use the stack helper's NBT form. Loading
 * clears first, so slots missing from the tag end up empty.
 */
package ic2.core.block.personal.base.misc;

import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;

/** A fixed number of slots kept in memory. */
public class PersonalInventory implements IPersonalInventory {
    final NonNullList<ItemStack> inventory;

    public PersonalInventory(int size) {
        this.inventory = NonNullList.func_191197_a(size, ItemStack.field_190927_a);
    }

    @Override
    public int getSlotCount() {
        return this.inventory.size();
    }

    /**
     * A slot outside 0 to size minus 1 throws, as no bounds are checked here.
     */
    @Override
    public ItemStack getStackInSlot(int slot) {
        return this.inventory.get(slot);
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        this.inventory.set(slot, stack);
    }

    @Override
    public int getMaxStackSize(int slot) {
        return 64;
    }

    /**
     * Fills each slot with the shared empty stack instead of removing entries, so the slot count
     * stays as constructed.
     */
    public void clear() {
        for (int i = 0; i < this.inventory.size(); i++) {
            this.inventory.set(i, ItemStack.field_190927_a);
        }
    }

    @Override
    public void writeToNBT(NBTTagCompound nbt) {
        ItemStackHelper.func_191282_a(nbt, this.inventory);
    }

    @Override
    public void readFromNBT(NBTTagCompound nbt) {
        // Needed because the helper sets only the slots listed in the tag; without clearing, a
        // slot emptied since the last save would keep its old stack.
        this.clear();
        ItemStackHelper.func_191283_b(nbt, this.inventory);
    }
}
