package ic2.core.inventory.transport.transporter;

import ic2.core.inventory.filters.IFilter;
import ic2.core.inventory.transport.IItemTransporter;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Tuple;

/** Finds and takes an exact amount of one kind of item through another transporter. */
public class ExactTransporter {
    final IItemTransporter transporter;

    public ExactTransporter(IItemTransporter transporter) {
        this.transporter = transporter;
    }

    /** The first filter of which the whole amount could be taken, with that stack; null when none. */
    public Tuple<ItemStack, IFilter> findItems(List<IFilter> filters, int amount, EnumFacing side) {
        for (IFilter filter : filters) {
            ItemStack stack = this.transporter.removeItem(filter, side, amount, false);
            if (stack.func_190916_E() == amount) return new Tuple<>(stack, filter);
        }
        return null;
    }

    public ItemStack removeItems(IFilter filter, int amount, EnumFacing side) {
        return this.transporter.removeItem(filter, side, amount, true);
    }
}
