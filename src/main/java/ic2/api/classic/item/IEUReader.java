package ic2.api.classic.item;

import net.minecraft.item.ItemStack;

/** Worn, it shows EU values in tooltips and on screen. */
public interface IEUReader {
    boolean isEUReader(ItemStack stack);
}
