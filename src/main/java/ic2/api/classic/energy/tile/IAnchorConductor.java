package ic2.api.classic.energy.tile;

import ic2.api.energy.tile.IEnergyConductor;

import net.minecraft.util.EnumFacing;

/**
 * A conductor that can be anchored on a side; an anchored side never connects.
 */
public interface IAnchorConductor extends IEnergyConductor {
    boolean addAnchor(EnumFacing side);

    boolean removeAnchor(EnumFacing side);

    boolean hasAnchor(EnumFacing side);
}
