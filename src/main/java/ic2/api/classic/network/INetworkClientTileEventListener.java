package ic2.api.classic.network;

import net.minecraft.entity.player.EntityPlayer;

/** A tile that receives events a player's client sends it, such as GUI button presses. */
public interface INetworkClientTileEventListener {
    void onNetworkEvent(EntityPlayer player, int event, int value);
}
