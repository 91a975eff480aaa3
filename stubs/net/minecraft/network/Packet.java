// Stand-in for the game's net.minecraft.network.Packet (host): a message to the other side; this host sends none.
package net.minecraft.network;

public interface Packet<T extends INetHandler> {
}
