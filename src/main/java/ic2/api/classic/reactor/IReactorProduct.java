package ic2.api.classic.reactor;

import net.minecraft.item.ItemStack;

/** An item a reactor makes, which automation may take out. */
public interface IReactorProduct {
    boolean isProduct(ItemStack stack);
}
