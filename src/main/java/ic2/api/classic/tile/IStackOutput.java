package ic2.api.classic.tile;

import net.minecraft.item.ItemStack;

/** A stack a machine still has to put into its output slots. */
public interface IStackOutput {
    ItemStack getStack();

    int[] getSlots();
}
