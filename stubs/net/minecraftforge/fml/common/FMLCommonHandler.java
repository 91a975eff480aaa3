// Stand-in for Forge's net.minecraftforge.fml.common.FMLCommonHandler (host): the sides (the host is a game client with
// its own server; code runs on the server side unless the host switches to its client), the host's server, and the
// crafting and smelting events.
package net.minecraftforge.fml.common;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.relauncher.Side;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

    private MinecraftServer server;
    private Side effectiveSide = Side.SERVER;

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    public Side getSide() {
        return Side.CLIENT;
    }

    public Side getEffectiveSide() {
        return effectiveSide;
    }

    /** The host's own: the side whose code runs now. */
    public void setEffectiveSide(Side side) {
        this.effectiveSide = side;
    }

    /** The host's server; made on first use if the host has not made one. */
    public MinecraftServer getMinecraftServerInstance() {
        if (server == null) new MinecraftServer();
        return server;
    }

    /** The host's own: called by a new server. */
    public void setMinecraftServerInstance(MinecraftServer server) {
        this.server = server;
    }

    public void firePlayerCraftingEvent(EntityPlayer player, ItemStack crafted, IInventory craftMatrix) {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(player, crafted));
    }

    public void firePlayerSmeltedEvent(EntityPlayer player, ItemStack smelted) {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemSmeltedEvent(player, smelted));
    }
}
