/*
 * Base for transporters that compute a count of inserted items. addItem turns the count returned
 * by injectItem into a copy of the input sized to that count. onFinishedActions marks the
 * inventory dirty once, after a batch of operations.
 */
package ic2.core.inventory.transport.transporter;

import ic2.core.inventory.transport.IItemTransporter;
import ic2.core.util.misc.StackUtil;

import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;

/** A transporter that counts what it injects. */
public abstract class BaseTransporter implements IItemTransporter {
    /**
     * Handed to the stack comparison in canMerge; InventoryTransporter passes false.
     */
    final boolean ignoreNBT;

    public BaseTransporter(boolean ignoreNBT) {
        this.ignoreNBT = ignoreNBT;
    }

    public boolean canMerge(ItemStack first, ItemStack second) {
        return StackUtil.isStackEqual(first, second, this.ignoreNBT, false);
    }

    /** Returns how many items were (or would be) taken in. */
    public abstract int injectItem(ItemStack stack, EnumFacing side, boolean doAdd);

    public abstract int getSizeInventory(EnumFacing side);

    public abstract void markInventoryDirty();

    @Override
    public ItemStack addItem(ItemStack stack, EnumFacing side, boolean doAdd) {
        // Injecting 10 where 7 fit returns a stack of 7, the amount taken in, not the 3 left over.
        return StackUtil.copyWithSize(stack, this.injectItem(stack, side, doAdd));
    }

    @Override
    public void onFinishedActions() {
        this.markInventoryDirty();
    }
}
