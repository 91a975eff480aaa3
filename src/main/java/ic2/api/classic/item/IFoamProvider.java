package ic2.api.classic.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/** An item that holds construction foam for a sprayer; the canner refills it. */
public interface IFoamProvider {
    boolean canProvideFoam(EntityPlayer player, ItemStack stack, int amount, ProviderSlot slot);

    void useFoam(EntityPlayer player, ItemStack stack, int amount);

    void fillFoam(ItemStack stack, int amount);

    int getFreeRoom(ItemStack stack);

    enum ProviderSlot {
        Armor,
        Hotbar,
        OffHand
    }
}
