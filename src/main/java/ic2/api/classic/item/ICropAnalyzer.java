package ic2.api.classic.item;

import net.minecraft.item.ItemStack;

/**
 * An item that lets its holder or wearer see crop details.
 */
public interface ICropAnalyzer {
    boolean isCropAnalyzer(ItemStack stack);
}
