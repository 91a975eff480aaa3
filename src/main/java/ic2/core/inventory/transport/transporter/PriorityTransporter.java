/*
 * Chains two transporters. Additions go to the first, and only the rest goes to the second.
 * Removals take from the first and top up from the second with the same kind of item. Finishing is
 * forwarded to the first and then to the second.
 */
package ic2.core.inventory.transport.transporter;

import ic2.core.inventory.filters.IFilter;
import ic2.core.inventory.transport.IItemTransporter;
import ic2.core.util.misc.StackUtil;

import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;

/** Uses the first transporter before the second, for adding and for removing. */
public class PriorityTransporter implements IItemTransporter {
    final IItemTransporter first;
    final IItemTransporter second;

    public PriorityTransporter(IItemTransporter first, IItemTransporter second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public ItemStack addItem(ItemStack stack, EnumFacing side, boolean doAdd) {
        int added = this.first.addItem(stack, side, doAdd).func_190916_E();
        // Offers the second only the remainder. For a stack of 20 where the first takes 12, the
        // second is offered 8, and the result is 20 if both fit.
        if (added < stack.func_190916_E()) added += this.second.addItem(StackUtil.copyWithSize(stack, stack.func_190916_E() - added), side, doAdd).func_190916_E();
        return StackUtil.copyWithSize(stack, added);
    }

    @Override
    public ItemStack removeItem(IFilter filter, EnumFacing side, int amount, boolean doRemove) {
        ItemStack removed = this.first.removeItem(filter, side, amount, doRemove);
        if (removed.func_190916_E() >= amount) return removed;
        // When the first gave something, the second is limited to stacks equal to it, so the
        // result stays one kind. When the first gave nothing, the original filter applies.
        IFilter same = removed.func_190926_b() ? filter : new IFilter() {
            @Override
            public boolean matches(ItemStack stack) {
                return filter.matches(stack) && StackUtil.isStackEqual(stack, removed, false, false);
            }
        };
        ItemStack more = this.second.removeItem(same, side, amount - removed.func_190916_E(), doRemove);
        if (removed.func_190926_b()) return more;
        // Grows the first result by the second's count: for an amount of 10, 5 from the first and
        // 3 from the second return 8.
        removed.func_190917_f(more.func_190916_E());
        return removed;
    }

    @Override
    public void onFinishedActions() {
        this.first.onFinishedActions();
        this.second.onFinishedActions();
    }
}
