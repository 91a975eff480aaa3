// Stand-in for the game's net.minecraft.network.play.server.SPacketSetSlot (host): tells a client what a slot holds.
package net.minecraft.network.play.server;

import net.minecraft.item.ItemStack;
import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;

public class SPacketSetSlot implements Packet<INetHandler> {
    public SPacketSetSlot(int windowId, int slot, ItemStack item) {
    }
}
