package ic2.api.item;

import net.minecraft.item.ItemStack;

/** An item a toolbox may hold. */
public interface IBoxable {
    boolean canBeStoredInToolbox(ItemStack stack);
}
