/*
 * Stores an electric item's charge as the double "charge" in its NBT and moves energy into and out
 * of it. charge and discharge act only on a single-item stack whose tier is at most the one
 * offered. They clamp the amount by free room or stored charge and by the transfer limit, and with
 * simulate set they only report the amount. use skips those checks and spends the whole amount or
 * nothing. chargeArmor spreads an amount over the worn armour through the global manager.
 */
package ic2.core.item.manager;

import ic2.api.item.ElectricItem;
import ic2.api.item.IElectricItem;
import ic2.api.item.IElectricItemManager;
import ic2.core.util.misc.StackUtil;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**
 * The mod's electric item manager: the charge of a single electric item is kept in its NBT as
 * "charge". Items of a higher tier than the one offered take and give nothing.
 */
public class ElectricItemManager implements IElectricItemManager {

    @Override
    public double charge(ItemStack stack, double amount, int tier, boolean ignoreTransferLimit, boolean simulate) {
        IElectricItem item = this.getItem(stack, tier);
        if (item == null) return 0;
        double charge = this.getCharge(stack);
        // Example: max 10000, charge 9500, limit 100, amount 1000 gives min(min(1000, 500), 100) =
        // 100. With ignoreTransferLimit the last term becomes the amount itself, giving 500.
        double added = Math.min(Math.min(amount, item.getMaxCharge(stack) - charge), ignoreTransferLimit ? amount : item.getTransferLimit(stack));
        if (added <= 0) return 0;
        if (!simulate) this.setCharge(stack, charge + added);
        return added;
    }

    @Override
    public double discharge(ItemStack stack, double amount, int tier, boolean ignoreTransferLimit, boolean externally, boolean simulate) {
        IElectricItem item = this.getItem(stack, tier);
        // With externally set, an item whose canProvideEnergy is false gives nothing.
        if (item == null || (externally && !item.canProvideEnergy(stack))) return 0;
        double charge = this.getCharge(stack);
        // Example: charge 50, amount 200, limit 100 gives min(min(200, 50), 100) = 50, emptying
        // the item.
        double taken = Math.min(Math.min(amount, charge), ignoreTransferLimit ? amount : item.getTransferLimit(stack));
        if (taken <= 0) return 0;
        if (!simulate) this.setCharge(stack, charge - taken);
        return taken;
    }

    @Override
    public double getCharge(ItemStack stack) {
        // Non-electric items read as 0, and an electric item without the key also reads as 0.
        return stack.func_77973_b() instanceof IElectricItem ? StackUtil.getNbtData(stack).func_74769_h("charge") : 0;
    }

    @Override
    public boolean canUse(ItemStack stack, double amount) {
        // Checks only the stored charge; tier, stack size and transfer limit play no part here.
        return this.getCharge(stack) >= amount;
    }

    @Override
    public boolean use(ItemStack stack, double amount, EntityLivingBase entity) {
        // All or nothing: with 80 stored, use of 90 returns false and leaves 80.
        if (!this.canUse(stack, amount)) return false;
        this.setCharge(stack, this.getCharge(stack) - amount);
        return true;
    }

    private IElectricItem getItem(ItemStack stack, int tier) {
        // Returns null for non-electric items and for stacks of more than one item, so charge and
        // discharge return 0 for them.
        if (!(stack.func_77973_b() instanceof IElectricItem) || stack.func_190916_E() != 1) return null;
        IElectricItem item = (IElectricItem) stack.func_77973_b();
        // Passing Integer.MAX_VALUE as the tier accepts every electric item, as chargeArmor does.
        return item.getTier(stack) > tier ? null : item;
    }

    private void setCharge(ItemStack stack, double charge) {
        StackUtil.getOrCreateNbtData(stack).func_74780_a("charge", charge);
    }

    /** Charges the worn electric armour with up to amount EU, piece by piece, within each piece's transfer limit. */
    public static void chargeArmor(EntityPlayer player, int amount) {
        for (ItemStack stack : player.field_71071_by.field_70460_b) {
            // Stops once the amount is used up, leaving later armour pieces untouched.
            if (amount <= 0) return;
            if (stack.func_77973_b() instanceof IElectricItem) {
                // The charged double is truncated before subtracting. For example, 99.7 EU charged
                // takes 99 from the amount.
                amount -= (int) ElectricItem.manager.charge(stack, amount, Integer.MAX_VALUE, false, false);
            }
        }
    }
}
