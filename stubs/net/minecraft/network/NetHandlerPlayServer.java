// Stand-in for the game's net.minecraft.network.NetHandlerPlayServer (host): a player's connection; there is no remote
// client in this host, so packets go nowhere.
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public class NetHandlerPlayServer implements INetHandler {
    private final MinecraftServer server;
    public EntityPlayerMP field_147369_b;

    public NetHandlerPlayServer(MinecraftServer server, EntityPlayerMP player) {
        this.server = server;
        this.field_147369_b = player;
    }

    public void func_147359_a(Packet<?> packet) {
    }
}
