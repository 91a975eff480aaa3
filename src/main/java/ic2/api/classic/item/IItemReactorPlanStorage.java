package ic2.api.classic.item;

import net.minecraft.item.ItemStack;

/** An item that stores a reactor plan. */
public interface IItemReactorPlanStorage {
    boolean isPlanStorage(ItemStack stack);

    boolean setSetup(ItemStack stack, String setup);

    void setPlanName(ItemStack stack, String name);

    boolean hasSetup(ItemStack stack);

    String getSetup(ItemStack stack);
}
