package ic2.api.classic.item;

import net.minecraft.item.ItemStack;

/** Worn, it shows heat values. */
public interface IThermometer {
    boolean isThermometer(ItemStack stack);
}
