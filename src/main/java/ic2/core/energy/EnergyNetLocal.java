package ic2.core.energy;

import ic2.api.classic.energy.tile.IEnergySourceInfo;
import ic2.api.energy.EnergyNet;
import ic2.api.energy.event.EnergyTileLoadEvent;
import ic2.api.energy.event.EnergyTileUnloadEvent;
import ic2.api.energy.tile.IEnergyAcceptor;
import ic2.api.energy.tile.IEnergyConductor;
import ic2.api.energy.tile.IEnergyEmitter;
import ic2.api.energy.tile.IEnergySink;
import ic2.api.energy.tile.IEnergySource;
import ic2.api.energy.tile.IEnergyTile;
import ic2.core.IC2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * The EU net of the server worlds. Energy tiles are tile entities; each one joins at its position.
 * At the end of every world tick each source's offer is shared among the sinks it reaches through
 * conductors, nearest (least loss) first: a sink gets at most its demand and the packet its tier
 * allows, less the loss of the conductors on the way. A packet larger than a conductor's breakdown
 * energy burns that conductor out.
 */
public class EnergyNetLocal extends EnergyNet {
    /** Whether a burnt conductor may leave fire, and the chance it does (config "energyBurn"). */
    public static boolean burn;
    public static float chance;
    private final Map<World, Map<BlockPos, IEnergyTile>> worlds = new WeakHashMap<>();

    public EnergyNetLocal() {
        chance = IC2.config.getFloat("energyBurn");
        burn = chance > 0;
    }

    @Override
    public IEnergyTile getTile(World world, BlockPos pos) {
        Map<BlockPos, IEnergyTile> tiles = this.worlds.get(world);
        return tiles == null ? null : tiles.get(pos);
    }

    @Override
    public IEnergyTile getSubTile(World world, BlockPos pos) {
        return this.getTile(world, pos);
    }

    @SubscribeEvent
    public void onLoad(EnergyTileLoadEvent event) {
        TileEntity te = (TileEntity) event.tile;
        World world = te.func_145831_w();
        if (world == null || world.field_72995_K) return;
        Map<BlockPos, IEnergyTile> tiles = this.worlds.get(world);
        if (tiles == null) {
            tiles = new HashMap<>();
            this.worlds.put(world, tiles);
        }
        tiles.put(te.func_174877_v(), event.tile);
        this.notify(te);
    }

    @SubscribeEvent
    public void onUnload(EnergyTileUnloadEvent event) {
        TileEntity te = (TileEntity) event.tile;
        Map<BlockPos, IEnergyTile> tiles = this.worlds.get(te.func_145831_w());
        if (tiles != null && tiles.remove(te.func_174877_v(), event.tile)) this.notify(te);
    }

    /** The tile and its neighbours get a block update, so conductors work out their connections again. */
    private void notify(TileEntity te) {
        World world = te.func_145831_w();
        BlockPos pos = te.func_174877_v();
        world.func_190524_a(pos, world.func_180495_p(pos).func_177230_c(), pos);
        world.func_175685_c(pos, world.func_180495_p(pos).func_177230_c(), false);
    }

    @SubscribeEvent
    public void onWorldTick(TickEvent.WorldTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.world.field_72995_K) return;
        Map<BlockPos, IEnergyTile> tiles = this.worlds.get(event.world);
        if (tiles == null) return;
        for (IEnergyTile tile : new ArrayList<>(tiles.values())) {
            if (tile instanceof IEnergySource && tiles.get(((TileEntity) tile).func_174877_v()) == tile) {
                this.emit(tiles, (IEnergySource) tile);
            }
        }
    }

    private void emit(Map<BlockPos, IEnergyTile> tiles, IEnergySource source) {
        double offered = source.getOfferedEnergy();
        if (source instanceof IEnergySourceInfo) offered = Math.min(offered, ((IEnergySourceInfo) source).getMaxSendingEnergy());
        if (offered <= 0) return;
        List<Route> routes = this.findRoutes(tiles, source);
        double sent = 0;
        for (int i = 0; i < routes.size(); i++) {
            Route route = routes.get(i);
            double share = (offered - sent) / (routes.size() - i);
            double amount = Math.min(share - route.loss, Math.min(route.sink.getDemandedEnergy(), this.getPowerFromTier(route.sink.getSinkTier())));
            if (amount <= 0) continue;
            double packet = amount + route.loss;
            if (this.burnOut(route, packet)) {
                sent += packet;
                break;
            }
            sent += packet - route.sink.injectEnergy(route.side, amount, packet);
        }
        if (sent > 0) source.drawEnergy(sent);
    }

    /** Burns out every conductor on the route the packet is too large for; true if any burnt. */
    private boolean burnOut(Route route, double packet) {
        if (IC2.config.getFlag("IC2EasyMode")) return false;
        boolean burnt = false;
        for (IEnergyConductor conductor : route.conductors) {
            if (packet > conductor.getConductorBreakdownEnergy()) {
                conductor.removeConductor();
                burnt = true;
            }
        }
        return burnt;
    }

    /**
     * The sinks with demand the source reaches, each once by its path of least loss, in order of
     * loss. Two neighbours are joined when the one emits to the other and the other accepts from it.
     */
    private List<Route> findRoutes(Map<BlockPos, IEnergyTile> tiles, IEnergySource source) {
        List<Route> routes = new ArrayList<>();
        Set<IEnergyTile> done = new HashSet<>();
        done.add(source);
        PriorityQueue<Route> open = new PriorityQueue<>();
        open.add(new Route(source, null, 0, new ArrayList<IEnergyConductor>()));
        while (!open.isEmpty()) {
            Route from = open.poll();
            if (from.tile instanceof IEnergySink && from.tile != source) {
                if (from.sink.getDemandedEnergy() > 0) routes.add(from);
                continue;
            }
            BlockPos pos = ((TileEntity) from.tile).func_174877_v();
            for (EnumFacing dir : EnumFacing.field_82609_l) {
                IEnergyTile next = tiles.get(pos.func_177972_a(dir));
                if (!(next instanceof IEnergyAcceptor) || done.contains(next)) continue;
                if (!((IEnergyEmitter) from.tile).emitsEnergyTo((IEnergyAcceptor) next, dir) || !((IEnergyAcceptor) next).acceptsEnergyFrom((IEnergyEmitter) from.tile, dir.func_176734_d())) continue;
                if (next instanceof IEnergySink) {
                    done.add(next);
                    open.add(new Route(next, dir.func_176734_d(), from.loss, from.conductors));
                } else if (next instanceof IEnergyConductor) {
                    done.add(next);
                    List<IEnergyConductor> conductors = new ArrayList<>(from.conductors);
                    conductors.add((IEnergyConductor) next);
                    open.add(new Route(next, null, from.loss + ((IEnergyConductor) next).getConductionLoss(), conductors));
                }
            }
        }
        return routes;
    }

    private static class Route implements Comparable<Route> {
        final IEnergyTile tile;
        final IEnergySink sink;
        /** The side of the sink the energy comes in at. */
        final EnumFacing side;
        final double loss;
        final List<IEnergyConductor> conductors;

        Route(IEnergyTile tile, EnumFacing side, double loss, List<IEnergyConductor> conductors) {
            this.tile = tile;
            this.sink = tile instanceof IEnergySink ? (IEnergySink) tile : null;
            this.side = side;
            this.loss = loss;
            this.conductors = conductors;
        }

        @Override
        public int compareTo(Route other) {
            return Double.compare(this.loss, other.loss);
        }
    }
}
