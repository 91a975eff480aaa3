// Stand-in for the game's net.minecraft.server.MinecraftServer (host): the server with a world per dimension (made when
// first asked for), its player list, and a tick that ticks every world between the server tick events.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.server.management.PlayerList;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class MinecraftServer {
    private final Map<Integer, WorldServer> worlds = new TreeMap<>();
    private final PlayerList playerList = new PlayerList();
    private boolean pvp = true;

    /** A new server becomes the host's server (FMLCommonHandler.getMinecraftServerInstance). */
    public MinecraftServer() {
        FMLCommonHandler.instance().setMinecraftServerInstance(this);
    }

    public PlayerList func_184103_al() {
        return playerList;
    }

    public WorldServer func_71218_a(int dimension) {
        WorldServer world = worlds.get(dimension);
        if (world == null) {
            world = new WorldServer(this, dimension);
            worlds.put(dimension, world);
        }
        return world;
    }

    public List<WorldServer> getWorlds() {
        return new ArrayList<>(worlds.values());
    }

    public boolean func_71219_W() {
        return pvp;
    }

    /** One server tick: the server tick event (start), every world ticks, the server tick event (end). */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        for (WorldServer world : getWorlds()) world.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }
}
