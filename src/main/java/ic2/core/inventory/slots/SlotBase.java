/*
 * A container slot that gives the base slot no vanilla inventory. Every read, write and stack
 * limit goes through the mod's inventory at this slot's index.
 */
package ic2.core.inventory.slots;

import ic2.core.inventory.base.IHasInventory;

import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/** A container slot over one slot of the mod's inventories. */
public class SlotBase extends Slot {
    protected final IHasInventory inv;

    public SlotBase(IHasInventory inv, int index, int x, int y) {
        // The base slot receives null, so stack access must go through the overrides below.
        super(null, index, x, y);
        this.inv = inv;
    }

    @Override
    public ItemStack func_75211_c() {
        return this.inv.getStackInSlot(this.getSlotIndex());
    }

    @Override
    public void func_75215_d(ItemStack stack) {
        this.inv.setStackInSlot(this.getSlotIndex(), stack);
    }

    /**
     * Left empty, because the inherited body works on the inventory passed to super, which is null
     * here.
     */
    @Override
    public void func_75218_e() {
    }

    @Override
    public int func_75219_a() {
        return this.inv.getMaxStackSize(this.getSlotIndex());
    }

    @Override
    public ItemStack func_75209_a(int amount) {
        // Splits the live stack, then writes the shrunk stack back, so the inventory is set even
        // if it handed out a copy.
        ItemStack stack = this.func_75211_c();
        if (stack.func_190926_b()) return ItemStack.field_190927_a;
        ItemStack split = stack.func_77979_a(amount);
        this.func_75215_d(stack);
        return split;
    }
}
