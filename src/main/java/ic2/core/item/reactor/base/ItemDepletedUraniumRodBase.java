package ic2.core.item.reactor.base;

import ic2.core.item.base.ItemIC2;
import ic2.core.item.reactor.uranTypes.IUranium;

import net.minecraft.item.ItemStack;

/** Depleted isotopic rods, one per uranium kind, listed as parts for the reactor planner. */
public abstract class ItemDepletedUraniumRodBase extends ItemIC2 {

    public abstract IUranium getUranium(ItemStack stack);

    public abstract ItemStack[] getSubParts();

    public abstract boolean hasSubParts();

    public abstract ItemStack getReactorPart();
}
