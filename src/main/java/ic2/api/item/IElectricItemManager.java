package ic2.api.item;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

/** Charges, discharges and spends the EU of electric item stacks. */
public interface IElectricItemManager {
    /** Adds up to amount (within the item's transfer limit unless ignored) and returns what was added. */
    double charge(ItemStack stack, double amount, int tier, boolean ignoreTransferLimit, boolean simulate);

    /** Takes up to amount and returns what was taken; externally needs an item that can provide energy. */
    double discharge(ItemStack stack, double amount, int tier, boolean ignoreTransferLimit, boolean externally, boolean simulate);

    double getCharge(ItemStack stack);

    boolean canUse(ItemStack stack, double amount);

    /** Spends amount if the stack holds it all; false and nothing spent otherwise. */
    boolean use(ItemStack stack, double amount, EntityLivingBase entity);
}
