package ic2.core.util.obj;

import java.util.List;

import net.minecraft.item.ItemStack;

/** A tile that drops its own items when its block is broken. */
public interface IItemContainer {
    List<ItemStack> getDrops();
}
