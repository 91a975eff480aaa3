package ic2.core.inventory.management;

import net.minecraft.item.ItemStack;

/** An item in a machine's inventory upgrade slots that changes its side access. */
public interface IInventoryModifier {
    void onInstalling(ItemStack stack, IHasHandler.IInventoryHandler handler);

    EffectType getType(ItemStack stack);

    enum EffectType {
        Slot,
        Block
    }
}
