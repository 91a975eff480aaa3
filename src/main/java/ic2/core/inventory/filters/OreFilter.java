package ic2.core.inventory.filters;

import ic2.core.util.misc.StackUtil;

import net.minecraft.item.ItemStack;

/** Matches the stacks registered under an ore dictionary name. */
public class OreFilter implements IFilter {
    final String ore;

    public OreFilter(String ore) {
        this.ore = ore;
    }

    @Override
    public boolean matches(ItemStack stack) {
        return StackUtil.hasOreTag(this.ore, stack);
    }
}
