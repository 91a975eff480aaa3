package ic2.api.classic.item;

import net.minecraft.item.ItemStack;

/** An item the canner fills with fuel and fuel users drain. */
public interface IFuelableItem {
    ItemStack fill(ItemStack stack, int amount);

    boolean canFill(ItemStack stack);

    boolean hasFuel(ItemStack stack);

    int getFuel(ItemStack stack, int requested, boolean doDrain);
}
