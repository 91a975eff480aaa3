package ic2.api.network;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/** An item that receives numbered events sent for one of its stacks. */
public interface INetworkItemEventListener {
    void onNetworkEvent(ItemStack stack, EntityPlayer player, int event);
}
