package ic2.core.inventory.filters;

import net.minecraft.item.ItemStack;

/** Which stacks a slot, a transport or an upgrade accepts. */
public interface IFilter {
    boolean matches(ItemStack stack);
}
