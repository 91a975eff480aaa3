/*
 * Keeps an electric item's charge limits in three public fields that callers set after building
 * it, reports them to the electric item manager, and turns the charge the manager reads from the
 * stack into the bar's value. Subclasses add the item's use; the charge itself lives on each
 * stack, not on this object.
 */
package ic2.core.item.base;

import ic2.api.classic.item.IDamagelessElectricItem;
import ic2.api.item.ElectricItem;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/** A single electric item whose bar shows its missing charge; the creative tab lists it empty and full. */
public abstract class BasicElectricItem extends ItemIC2 implements IDamagelessElectricItem {
    /**
     * Must be above zero before a bar is drawn, because getDurabilityForDisplay divides the
     * stack's charge by it.
     */
    public int maxCharge;
    public int tier;
    public int transferLimit;

    public BasicElectricItem() {
        this.func_77625_d(1);
        this.setNoRepair();
    }

    @Override
    public boolean canProvideEnergy(ItemStack stack) {
        return false;
    }

    @Override
    public double getMaxCharge(ItemStack stack) {
        return this.maxCharge;
    }

    @Override
    public int getTier(ItemStack stack) {
        return this.tier;
    }

    @Override
    public double getTransferLimit(ItemStack stack) {
        return this.transferLimit;
    }

    @Override
    public boolean showDurabilityBar(ItemStack stack) {
        return true;
    }

    @Override
    public double getDurabilityForDisplay(ItemStack stack) {
        // The bar value is the fraction of charge missing: a stack holding 2500 of 10000 EU gives
        // 1 - 0.25 = 0.75.
        return 1.0D - ElectricItem.manager.getCharge(stack) / this.getMaxCharge(stack);
    }

    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        if (!this.func_194125_a(tab)) return;
        ItemStack empty = new ItemStack(this);
        ItemStack full = new ItemStack(this);
        // Integer.MAX_VALUE as both amount and tier, with the transfer limit passed over, lets one
        // call take everything, so the first stack is listed at zero charge.
        ElectricItem.manager.discharge(empty, Integer.MAX_VALUE, Integer.MAX_VALUE, true, false, false);
        // The same bounds fill the second stack to maxCharge in one call.
        ElectricItem.manager.charge(full, Integer.MAX_VALUE, Integer.MAX_VALUE, true, false);
        items.add(empty);
        items.add(full);
    }
}
