package ic2.api.reactor;

import net.minecraft.item.ItemStack;

/** An item that may sit in a reactor's grid. */
public interface IBaseReactorComponent {
    boolean canBePlacedIn(ItemStack stack, IReactor reactor);
}
