package ic2.core.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.Test;

import com.mojang.authlib.GameProfile;

import host.HostExample;
import ic2.api.classic.network.ICustomNetworkItemEventListener;
import ic2.api.classic.network.INetworkFieldData;
import ic2.api.network.INetworkItemEventListener;
import ic2.core.IC2;
import ic2.core.network.fieldEvents.custom.PayloadFieldPacket;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class NetworkManagerTest {

    @Test
    public void itemEventsReachTheItemWithTheirPlayer() throws Exception {
        HostExample.boot();
        ListeningItem item = new ListeningItem();
        ItemStack stack = new ItemStack(item);
        EntityPlayerSP client = new EntityPlayerSP(HostExample.world, new GameProfile(UUID.randomUUID(), "Client"));
        Minecraft.func_71410_x().field_71439_g = client;

        IC2.network.get().initiateItemEvent(client, stack, 3, true);
        PayloadFieldPacket packet = new PayloadFieldPacket(0, 2, 1);
        IC2.network.get(false).initiateCustomClientItemEvent(stack, packet);

        assertEquals(2, item.players.size());
        assertSame(client, item.players.get(0));
        assertEquals(3, item.events.get(0));
        assertSame(client, item.players.get(1));
        assertSame(packet, item.events.get(1));
        Minecraft.func_71410_x().field_71439_g = null;
    }

    static class ListeningItem extends Item implements INetworkItemEventListener, ICustomNetworkItemEventListener {
        final List<EntityPlayer> players = new ArrayList<>();
        final List<Object> events = new ArrayList<>();

        @Override
        public void onNetworkEvent(ItemStack stack, EntityPlayer player, int event) {
            this.players.add(player);
            this.events.add(event);
        }

        @Override
        public void onNetworkEvent(ItemStack stack, EntityPlayer player, INetworkFieldData data) {
            this.players.add(player);
            this.events.add(data);
        }
    }
}
