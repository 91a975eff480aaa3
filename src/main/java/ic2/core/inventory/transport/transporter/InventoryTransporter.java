/*
 * Moves items into and out of an IHasInventory slot by slot and ignores the side argument. Removal
 * gathers one kind of item across slots in index order until the amount is met. Insertion tops up
 * matching partial stacks before it uses empty slots, and it honours per-slot filters when the
 * inventory is a RangedInventoryWrapper. When the do flag is false, both only count.
 */
package ic2.core.inventory.transport.transporter;

import ic2.core.inventory.base.IHasInventory;
import ic2.core.inventory.filters.IFilter;
import ic2.core.inventory.transport.wrapper.RangedInventoryWrapper;
import ic2.core.util.misc.StackUtil;

import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;

/** A transporter over every slot of one of the mod's inventories; sides do not matter. */
public class InventoryTransporter extends BaseTransporter {
    final IHasInventory inv;

    public InventoryTransporter(IHasInventory inv) {
        super(false);
        this.inv = inv;
    }

    @Override
    public ItemStack removeItem(IFilter filter, EnumFacing side, int amount, boolean doRemove) {
        ItemStack result = ItemStack.field_190927_a;
        // Stops once the amount is gathered or the slots run out, so the result can be short or
        // empty.
        for (int i = 0; i < this.inv.getSlotCount() && result.func_190916_E() < amount; i++) {
            ItemStack stack = this.inv.getStackInSlot(i);
            // The first match fixes the kind of item, and later slots must merge with it, so the
            // result never mixes two kinds.
            if (stack.func_190926_b() || !filter.matches(stack) || (!result.func_190926_b() && !this.canMerge(result, stack))) continue;
            int taken = Math.min(stack.func_190916_E(), amount - result.func_190916_E());
            if (result.func_190926_b()) result = StackUtil.copyWithSize(stack, taken);
            else result.func_190917_f(taken);
            // Each slot is written as it is drained. A simulated run counts the same amounts and
            // writes nothing.
            if (doRemove) this.inv.setStackInSlot(i, StackUtil.copyWithSize(stack, stack.func_190916_E() - taken));
        }
        return result;
    }

    @Override
    public int injectItem(ItemStack stack, EnumFacing side, boolean doAdd) {
        int left = stack.func_190916_E();
        for (int pass = 0; pass < 2 && left > 0; pass++) {
            for (int i = 0; i < this.inv.getSlotCount() && left > 0; i++) {
                ItemStack current = this.inv.getStackInSlot(i);
                // Partial stacks are topped up first, then empty slots are used.
                if (pass == 0 ? current.func_190926_b() || !this.canMerge(current, stack) : !current.func_190926_b()) continue;
                // The index i is the wrapper's own slot position, which is also the position in
                // its filter array.
                if (this.inv instanceof RangedInventoryWrapper && !((RangedInventoryWrapper) this.inv).canInsert(i, stack)) continue;
                // In the second pass the current stack is empty, so room is the smaller of the two
                // limits.
                int room = Math.min(stack.func_77976_d(), this.inv.getMaxStackSize(i)) - current.func_190916_E();
                int added = Math.min(room, left);
                if (added <= 0) continue;
                left -= added;
                if (doAdd) this.inv.setStackInSlot(i, StackUtil.copyWithSize(stack, current.func_190916_E() + added));
            }
        }
        // Returns the count added. A stack of 20 with a limit of 64, offered to a slot holding 50
        // and then to an empty slot, adds 14 and then 6, and returns 20.
        return stack.func_190916_E() - left;
    }

    @Override
    public int getSizeInventory(EnumFacing side) {
        return this.inv.getSlotCount();
    }

    @Override
    public void markInventoryDirty() {
    }
}
