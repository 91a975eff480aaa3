// Stand-in for the game's net.minecraft.network.play.INetHandlerPlayClient (host): the client's packet receiver.
package net.minecraft.network.play;

import net.minecraft.network.INetHandler;
import net.minecraft.network.play.server.SPacketSetSlot;

public interface INetHandlerPlayClient extends INetHandler {
    void func_147266_a(SPacketSetSlot packet);
}
