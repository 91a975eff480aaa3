package ic2.core.inventory.transport.wrapper;

import ic2.core.inventory.base.IHasInventory;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;

/**
 * A copy of an inventory's slots to work on; applyChanges() writes it back. It also serves as a
 * snapshot to compare the inventory with later.
 */
public class ChachedInventory implements IHasInventory {
    final IHasInventory inv;
    final NonNullList<ItemStack> stacks;

    public ChachedInventory(IHasInventory inv) {
        this(inv, inv);
    }

    /** A copy of the source's slots that writes back to inv. */
    ChachedInventory(IHasInventory inv, IHasInventory source) {
        this.inv = inv;
        this.stacks = NonNullList.func_191197_a(inv.getSlotCount(), ItemStack.field_190927_a);
        for (int i = 0; i < this.stacks.size(); i++) {
            this.stacks.set(i, source.getStackInSlot(i).func_77946_l());
        }
    }

    public ChachedInventory(IHasInventory inv, NBTTagCompound nbt) {
        this.inv = inv;
        this.stacks = NonNullList.func_191197_a(inv.getSlotCount(), ItemStack.field_190927_a);
        ItemStackHelper.func_191283_b(nbt, this.stacks);
    }

    public ChachedInventory copy() {
        return new ChachedInventory(this.inv, this);
    }

    public void applyChanges() {
        for (int i = 0; i < this.stacks.size(); i++) {
            this.inv.setStackInSlot(i, this.stacks.get(i).func_77946_l());
        }
    }

    /** The slots whose live contents differ from this copy: {live stack, this copy's stack}. */
    public Map<Integer, ItemStack[]> getDifferences() {
        Map<Integer, ItemStack[]> map = new LinkedHashMap<>();
        for (int i = 0; i < this.stacks.size(); i++) {
            ItemStack live = this.inv.getStackInSlot(i);
            if (!ItemStack.func_77989_b(live, this.stacks.get(i))) map.put(i, new ItemStack[] {live.func_77946_l(), this.stacks.get(i).func_77946_l()});
        }
        return map;
    }

    /** Every slot: {live stack, this copy's stack}. */
    public Map<Integer, ItemStack[]> getManualDifference() {
        Map<Integer, ItemStack[]> map = new LinkedHashMap<>();
        for (int i = 0; i < this.stacks.size(); i++) {
            map.put(i, new ItemStack[] {this.inv.getStackInSlot(i).func_77946_l(), this.stacks.get(i).func_77946_l()});
        }
        return map;
    }

    public NBTTagCompound writeToNBT(NBTTagCompound nbt) {
        return ItemStackHelper.func_191282_a(nbt, this.stacks);
    }

    @Override
    public int getSlotCount() {
        return this.stacks.size();
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return this.stacks.get(slot);
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        this.stacks.set(slot, stack);
    }

    @Override
    public int getMaxStackSize(int slot) {
        return this.inv.getMaxStackSize(slot);
    }
}
