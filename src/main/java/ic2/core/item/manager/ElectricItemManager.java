package ic2.core.item.manager;

import ic2.api.item.ElectricItem;
import ic2.api.item.IElectricItem;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/** Charging what a player wears; the charge itself is kept by ElectricItem.manager. */
public class ElectricItemManager {

    /** Charges the worn electric armour with up to amount EU, piece by piece, within each piece's transfer limit. */
    public static void chargeArmor(EntityPlayer player, int amount) {
        for (ItemStack stack : player.field_71071_by.field_70460_b) {
            if (amount <= 0) return;
            if (stack.func_77973_b() instanceof IElectricItem) {
                amount -= (int) ElectricItem.manager.charge(stack, amount, Integer.MAX_VALUE, false, false);
            }
        }
    }
}
