package ic2.core.block.base.util.output;

import ic2.api.classic.tile.IStackOutput;

import net.minecraft.item.ItemStack;

/** A stack that may go into any of the given slots. */
public class MultiSlotOutput implements IStackOutput {
    final ItemStack stack;
    final int[] slots;

    public MultiSlotOutput(ItemStack stack, int[] slots) {
        this.stack = stack;
        this.slots = slots;
    }

    @Override
    public ItemStack getStack() {
        return this.stack;
    }

    @Override
    public int[] getSlots() {
        return this.slots;
    }
}
