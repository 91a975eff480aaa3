package ic2.core.inventory.slots;

import ic2.api.item.IElectricItem;
import ic2.core.inventory.base.IHasInventory;
import ic2.core.inventory.filters.CommonFilters;

import net.minecraft.item.ItemStack;

/** A slot for items a machine draws EU from, up to a tier. */
public class SlotDischarge extends SlotBase {
    final int tier;

    public SlotDischarge(IHasInventory inv, int tier, int index, int x, int y) {
        super(inv, index, x, y);
        this.tier = tier;
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        return CommonFilters.DischargeEU.matches(stack) && ((IElectricItem) stack.func_77973_b()).getTier(stack) <= this.tier;
    }
}
