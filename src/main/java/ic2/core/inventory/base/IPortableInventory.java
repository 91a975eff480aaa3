package ic2.core.inventory.base;

import net.minecraft.item.ItemStack;

/** An inventory carried in an item stack. */
public interface IPortableInventory extends IHasGui, IHasInventory {
    ItemStack getInventoryStack();
}
