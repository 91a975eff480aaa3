/*
 * Exposes a chosen list of an InventoryHandler's slots, seen from one side, as a Forge
 * IItemHandler. Each index a caller passes is mapped through slotList to a real slot, and every
 * read or write goes to the handler's shared inventory. insertItem checks the side's import access
 * and the input filter. When the handler forces no duplicates, it then consults canInsert and
 * getRoom, which use getLimit and getInvLimit to find the item's cap. extractItem checks export
 * access and the output filter before taking items.
 */
package ic2.core.inventory.management;

import ic2.api.recipe.IRecipeInput;
import ic2.core.inventory.base.IHasInventory;
import ic2.core.inventory.filters.IFilter;
import ic2.core.util.misc.StackUtil;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Tuple;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemHandlerHelper;

public class BasicHandlerInstance implements IItemHandler {

    EnumFacing side;
    InventoryHandler handler;
    /**
     * Maps this view's indices 0 to size-1 onto real slots; an index outside that range makes get
     * throw.
     */
    List<Integer> slotList;

    public BasicHandlerInstance(InventoryHandler inv, EnumFacing realSide, List<Integer> list) {
        this.handler = inv;
        this.side = realSide;
        this.slotList = list;
    }

    @Override
    public int getSlots() {
        return this.slotList.size();
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return this.handler.getInventory().getStackInSlot(this.slotList.get(slot));
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.func_190926_b()) {
            return ItemStack.field_190927_a;
        }
        int realSlot = this.slotList.get(slot);
        if (!this.handler.getAccess(realSlot, this.side).canImport()) {
            // Returning the caller's stack unchanged tells the caller that nothing was inserted,
            // per the IItemHandler contract.
            return stack;
        }
        IFilter filter = this.handler.getInputFilter(realSlot);
        if (filter != null && !filter.matches(stack)) {
            return stack;
        }
        // Without the no-duplicates rule, only the two stack caps below limit the insert.
        int maxAllowed = Integer.MAX_VALUE;
        if (this.handler.isForceNoDuplicates()) {
            if (!this.canInsert(realSlot, stack)) {
                return stack;
            }
            maxAllowed = this.getRoom(realSlot, stack);
            // getRoom can be negative when matching items already exceed the limit, so any value
            // that is not positive rejects the insert.
            if (maxAllowed <= 0) {
                return stack;
            }
        }
        IHasInventory inv = this.handler.getInventory();
        ItemStack invStack = inv.getStackInSlot(realSlot);
        if (invStack.func_190926_b()) {
            // Example: 40 incoming items, both caps at 64 and maxAllowed 30 give max 30, so 30 go
            // into the slot and 10 come back.
            int max = Math.min(Math.min(stack.func_77976_d(), inv.getMaxStackSize(realSlot)), maxAllowed);
            if (stack.func_190916_E() <= max) {
                ItemStack copy = stack.func_77946_l();
                if (!simulate) {
                    inv.setStackInSlot(realSlot, copy);
                }
                return ItemStack.field_190927_a;
            }
            ItemStack copy = stack.func_77946_l();
            // Both branches leave copy holding the part that did not fit; only the real insert
            // writes the slot.
            if (!simulate) {
                inv.setStackInSlot(realSlot, copy.func_77979_a(max));
            } else {
                copy.func_190918_g(max);
            }
            return copy;
        } else {
            if (!ItemHandlerHelper.canItemStacksStack(stack, invStack)) {
                return stack;
            }
            // Free space in the occupied slot, capped by maxAllowed: with 50 stored and caps of
            // 64, toAdd is 14.
            int toAdd = Math.min(Math.min(stack.func_77976_d(), inv.getMaxStackSize(realSlot)) - invStack.func_190916_E(), maxAllowed);
            if (toAdd <= 0) {
                return stack;
            }
            // Because the test is strict, an incoming count equal to toAdd takes the else branch.
            if (toAdd > stack.func_190916_E()) {
                if (!simulate) {
                    ItemStack copy = invStack.func_77946_l();
                    copy.func_190917_f(stack.func_190916_E());
                    inv.setStackInSlot(realSlot, copy);
                }
                return ItemStack.field_190927_a;
            } else {
                ItemStack copy = stack.func_77946_l();
                if (simulate) {
                    copy.func_190918_g(toAdd);
                    return copy;
                }
                copy.func_190918_g(toAdd);
                ItemStack realCopy = invStack.func_77946_l();
                realCopy.func_190917_f(toAdd);
                inv.setStackInSlot(realSlot, realCopy);
                return copy;
            }
        }
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        if (amount <= 0) {
            return ItemStack.field_190927_a;
        }
        int realSlot = this.slotList.get(slot);
        if (!this.handler.getAccess(realSlot, this.side).canExport()) {
            return ItemStack.field_190927_a;
        }
        IHasInventory inv = this.handler.getInventory();
        ItemStack stack = inv.getStackInSlot(realSlot);
        if (stack.func_190926_b()) {
            return ItemStack.field_190927_a;
        }
        IFilter exportFilter = this.handler.getOutputFilter(realSlot);
        if (exportFilter != null && !exportFilter.matches(stack)) {
            return ItemStack.field_190927_a;
        }
        ItemStack split = ItemStack.field_190927_a;
        // The simulated path sizes a separate stack with Math.min of the stored count and amount
        // and never calls setStackInSlot. The real path writes the stored stack back after taking
        // from it.
        if (simulate) {
            split = stack.func_77946_l();
            split.func_190920_e(Math.min(stack.func_190916_E(), amount));
        } else {
            split = stack.func_77979_a(amount);
            inv.setStackInSlot(realSlot, stack);
        }
        return split;
    }

    /**
     * The target slot must be empty or stackable with the item. Without the handler's one-stack
     * allowance, any other listed slot holding a matching stack forbids the insert. With it,
     * matching counts across all listed slots, the target included, are summed, and the insert is
     * allowed while the total is below the limit.
     */
    public boolean canInsert(int mySlot, ItemStack toInsert) {
        boolean isSlot;
        IHasInventory inv = this.handler.getInventory();
        ItemStack myStack = inv.getStackInSlot(mySlot);
        if (!(myStack.func_190926_b() || ItemHandlerHelper.canItemStacksStack(myStack, toInsert))) {
            return false;
        }
        int count = 0;
        boolean allowStack = this.handler.isAllowOnlyOneStack();
        for (Integer layerSlot : this.slotList) {
            isSlot = layerSlot == mySlot;
            if (isSlot && !allowStack) continue;
            ItemStack stack = inv.getStackInSlot(layerSlot);
            if (!StackUtil.isStackEqual(stack, toInsert, false, false)) continue;
            count += stack.func_190916_E();
            if (allowStack) continue;
            return false;
        }
        if (allowStack) {
            return count < this.getInvLimit(mySlot, this.getLimit(toInsert));
        }
        return true;
    }

    /**
     * Returns the limit minus every matching item already in the listed slots: a limit of 64 with
     * 20 and 30 stored leaves 14.
     */
    public int getRoom(int mySlot, ItemStack toInsert) {
        int count = 0;
        IHasInventory inv = this.handler.getInventory();
        for (Integer layerSlot : this.slotList) {
            ItemStack stack = inv.getStackInSlot(layerSlot);
            if (!StackUtil.isStackEqual(stack, toInsert, false, false)) continue;
            count += stack.func_190916_E();
        }
        return this.getInvLimit(mySlot, this.getLimit(toInsert)) - count;
    }

    /**
     * The first input limit that matches wins and is flagged true; otherwise func_77976_d of the
     * stack is used, flagged false.
     */
    public Tuple<Integer, Boolean> getLimit(ItemStack stack) {
        for (IRecipeInput input : this.handler.getInputLimits()) {
            if (!input.matches(stack)) continue;
            return new Tuple<Integer, Boolean>(input.getAmount(), true);
        }
        return new Tuple<Integer, Boolean>(stack.func_77976_d(), false);
    }

    public int getInvLimit(int slot, Tuple<Integer, Boolean> limit) {
        // The handler-wide input limit applies only when maxStackSizeMod is not -1 and no explicit
        // input limit matched, so a matched explicit limit always takes precedence.
        if (this.handler.maxStackSizeMod != -1 && !limit.func_76340_b().booleanValue()) {
            return this.handler.getInputLimit();
        }
        return limit.func_76341_a();
    }

    @Override
    public int getSlotLimit(int slot) {
        return this.handler.getInventory().getMaxStackSize(this.slotList.get(slot));
    }
}
