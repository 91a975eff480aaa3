package ic2.api.info;

import net.minecraft.item.ItemStack;

public interface IItemInfo {
    /** Burn ticks of the stack as furnace fuel; lava counts only when allowed. */
    int getFuelValue(ItemStack stack, boolean allowLava);
}
