package ic2.core.util.helpers;

import net.minecraft.item.ItemStack;

/** A stack and where it sits in a grid. */
public class ItemStackCoord {
    public final ItemStack stack;
    public final int x;
    public final int y;

    public ItemStackCoord(ItemStack stack, int x, int y) {
        this.stack = stack;
        this.x = x;
        this.y = y;
    }
}
