package ic2.api.classic.item;

import net.minecraft.item.ItemStack;

/** A coin with a money value. */
public interface ICoinItem {
    int getMoneyValue(ItemStack stack);
}
