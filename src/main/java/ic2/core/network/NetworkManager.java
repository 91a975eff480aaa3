package ic2.core.network;

import ic2.api.classic.network.ICustomNetworkItemEventListener;
import ic2.api.classic.network.INetworkClientTileEventListener;
import ic2.api.classic.network.INetworkFieldData;
import ic2.api.network.INetworkItemEventListener;
import ic2.api.network.INetworkTileEntityEventListener;
import ic2.core.block.machine.low.TileEntityIndustrialWorktable;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Carries field updates and events between the server and client sides. Both sides run in this
 * one process on the same objects, so a field update has nothing to carry, and an event goes
 * straight to its listener: events from the server reach the named player, events from the
 * client come from the client's own player.
 */
public class NetworkManager {

    public NetworkManager get() {
        return this;
    }

    /** The manager of the server (true) or client (false) side; both sides share this one. */
    public NetworkManager get(boolean simulating) {
        return this;
    }

    public void updateTileEntityField(TileEntity tile, String field) {
    }

    public void updateTileGuiField(TileEntity tile, String field) {
    }

    public void sendInitialData(TileEntity tile, NBTTagCompound nbt) {
    }

    public void handleInitialChange(TileEntity tile, NBTTagCompound nbt) {
    }

    public void announceBlockUpdate(World world, BlockPos pos) {
    }

    /** A server tile event to the tile's client side. */
    public void initiateTileEntityEvent(TileEntity tile, int event, boolean limitRange) {
        if (tile instanceof INetworkTileEntityEventListener) {
            ((INetworkTileEntityEventListener) tile).onNetworkEvent(event);
        }
    }

    /** A client tile event, such as a GUI button, from the client's player to the server tile. */
    public void initiateClientTileEntityEvent(TileEntity tile, int event) {
        EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
        if (player != null && tile instanceof INetworkClientTileEventListener) {
            ((INetworkClientTileEventListener) tile).onNetworkEvent(player, event, 0);
        }
    }

    /**
     * A recipe JEI moved into a worktable's grid, from the client's player to the worktable where
     * it stands on the server.
     */
    public void initiateClientJEIData(TileEntityIndustrialWorktable tile, NBTTagCompound data) {
        EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
        TileEntity server = player == null ? null : player.field_70170_p.func_175625_s(tile.func_174877_v());
        if (server instanceof TileEntityIndustrialWorktable) {
            ((TileEntityIndustrialWorktable) server).onJEIData(data);
        }
    }

    /** A server item event for a player's stack to the clients. */
    public void initiateItemEvent(EntityPlayer player, ItemStack stack, int event, boolean limitRange) {
        if (stack.func_77973_b() instanceof INetworkItemEventListener) {
            ((INetworkItemEventListener) stack.func_77973_b()).onNetworkEvent(stack, player, event);
        }
    }

    /** Server data for a player's stack to that player's client. */
    public void initiateCustomItemEvent(EntityPlayer player, ItemStack stack, INetworkFieldData data) {
        if (stack.func_77973_b() instanceof ICustomNetworkItemEventListener) {
            ((ICustomNetworkItemEventListener) stack.func_77973_b()).onNetworkEvent(stack, player, data);
        }
    }

    /** Client data for a stack from the client's player to the server. */
    public void initiateCustomClientItemEvent(ItemStack stack, INetworkFieldData data) {
        EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
        if (player != null) {
            this.initiateCustomItemEvent(player, stack, data);
        }
    }
}
