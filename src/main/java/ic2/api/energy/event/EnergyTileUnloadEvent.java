package ic2.api.energy.event;

import ic2.api.energy.tile.IEnergyTile;

import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Posted on the server by a tile entity that leaves the EU net.
 */
public class EnergyTileUnloadEvent extends Event {
    public final IEnergyTile tile;

    public EnergyTileUnloadEvent(IEnergyTile tile) {
        this.tile = tile;
    }
}
