package ic2.api.crops;

import net.minecraft.item.ItemStack;

/**
 * An item that carries a crop and its stats and scan level in the stack.
 */
public interface ICropSeed {
    CropCard getCropFromStack(ItemStack stack);

    void setCropFromStack(ItemStack stack, CropCard crop);

    int getGrowthFromStack(ItemStack stack);

    void setGrowthFromStack(ItemStack stack, int value);

    int getGainFromStack(ItemStack stack);

    void setGainFromStack(ItemStack stack, int value);

    int getResistanceFromStack(ItemStack stack);

    void setResistanceFromStack(ItemStack stack, int value);

    int getScannedFromStack(ItemStack stack);

    void setScannedFromStack(ItemStack stack, int value);

    void incrementScannedFromStack(ItemStack stack);
}
