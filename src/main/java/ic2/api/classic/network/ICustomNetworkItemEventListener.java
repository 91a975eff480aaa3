package ic2.api.classic.network;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/** An item that receives data packets sent for one of its stacks. */
public interface ICustomNetworkItemEventListener {
    void onNetworkEvent(ItemStack stack, EntityPlayer player, INetworkFieldData data);
}
