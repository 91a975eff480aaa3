// Stand-in for the game's net.minecraft.network.NetHandlerPlayServer (host): a player's connection; there is no remote
// client in this host, so packets go nowhere.
package net.minecraft.network;

public class NetHandlerPlayServer implements INetHandler {
    public void func_147359_a(Packet<?> packet) {
    }
}
