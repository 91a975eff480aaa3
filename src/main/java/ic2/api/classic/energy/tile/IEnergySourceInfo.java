package ic2.api.classic.energy.tile;

import ic2.api.energy.tile.IEnergySource;

public interface IEnergySourceInfo extends IEnergySource {
    /** The most EU the source sends in one tick. */
    int getMaxSendingEnergy();
}
