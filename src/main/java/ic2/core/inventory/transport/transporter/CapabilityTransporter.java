/*
 * Moves items in and out of the item handler capability that a provider exposes on a given side.
 * Both directions loop over the handler's slots and pass the simulate flag as the inverse of
 * doRemove or doAdd. Each stops early once the requested count is met. When the provider has no
 * handler for that side, removal yields an empty stack and insertion yields zero.
 */
package ic2.core.inventory.transport.transporter;

import ic2.core.inventory.filters.IFilter;
import ic2.core.util.misc.StackUtil;

import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

/**
 * Transporter using the Forge Capability system
 */
public class CapabilityTransporter extends BaseTransporter {

    ICapabilityProvider prov;

    public CapabilityTransporter(ICapabilityProvider cap) {
        super(false);
        prov = cap;
    }

    @Override
    public ItemStack removeItem(IFilter filter, EnumFacing dir, int amount, boolean doRemove) {
        IItemHandler inv = getHandler(dir);
        if (inv == null) return ItemStack.field_190927_a;
        ItemStack stack = ItemStack.field_190927_a;
        int slots = inv.getSlots();
        for (int i = 0; i < slots; i++) {
            ItemStack invItem = inv.getStackInSlot(i);
            // A slot counts only if the filter matches it and, after the first hit, canMerge
            // accepts it against the stack gathered so far.
            if (!invItem.func_190926_b() && filter.matches(invItem) && (stack.func_190926_b() || canMerge(stack, invItem))) {
                // With amount 10 and two slots of 6, the first gives 6 and the second gives min(6,
                // 4) = 4, returning 10.
                int toRemove = Math.min(invItem.func_190916_E(), amount - stack.func_190916_E());
                if (toRemove > 0) {
                    ItemStack removed = inv.extractItem(i, toRemove, !doRemove);
                    if (!removed.func_190926_b()) {
                        if (stack.func_190926_b()) stack = removed.func_77946_l();
                        else stack.func_190917_f(removed.func_190916_E());
                        if (stack.func_190916_E() >= amount) return stack;
                    }
                }
            }
        }
        return stack;
    }

    @Override
    public int injectItem(ItemStack stack, EnumFacing dir, boolean doAdd) {
        IItemHandler inv = getHandler(dir);
        if (inv == null) return 0;
        int alreadyAdded = 0;
        int slots = inv.getSlots();
        int maxItemSize = stack.func_77976_d();
        for (int i = 0; i < slots; i++) {
            ItemStack invItem = inv.getStackInSlot(i);
            if (invItem.func_190926_b()) {
                // Empty slots are offered everything not yet placed; insertItem returns the
                // refused part, so only the accepted part is counted.
                int toAdd = stack.func_190916_E() - alreadyAdded;
                if (toAdd > 0) {
                    ItemStack added = inv.insertItem(i, StackUtil.copyWithSize(stack, toAdd), !doAdd);
                    alreadyAdded += toAdd - added.func_190916_E();
                }
            } else if (canMerge(stack, invItem)) {
                // Partly filled slots take at most the room left under the stack's max size, for
                // example 64 - 60 = 4.
                int toAdd = Math.min(stack.func_190916_E() - alreadyAdded, maxItemSize - invItem.func_190916_E());
                if (toAdd > 0) {
                    ItemStack added = inv.insertItem(i, StackUtil.copyWithSize(stack, toAdd), !doAdd);
                    alreadyAdded += toAdd - added.func_190916_E();
                }
            }
            if (alreadyAdded >= stack.func_190916_E()) break;
        }
        // Returns the number of items accepted, not a leftover stack.
        return alreadyAdded;
    }

    @Override
    public int getSizeInventory(EnumFacing side) {
        IItemHandler handler = getHandler(side);
        return handler != null ? handler.getSlots() : 0;
    }

    @Override
    public void markInventoryDirty() {}

    /**
     * Returns null when the provider lacks the item handler capability on that side, which both
     * transfer methods treat as nothing to move.
     */
    public IItemHandler getHandler(EnumFacing side) {
        if (prov.hasCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, side)) return prov.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, side);
        return null;
    }
}
