// Stand-in for the game's net.minecraft.network.INetHandler (host): the receiver of packets.
package net.minecraft.network;

public interface INetHandler {
}
