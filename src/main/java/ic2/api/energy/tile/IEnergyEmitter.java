package ic2.api.energy.tile;

import net.minecraft.util.EnumFacing;

public interface IEnergyEmitter extends IEnergyTile {
    /** side: the direction from this tile toward the receiver. */
    boolean emitsEnergyTo(IEnergyAcceptor receiver, EnumFacing side);
}
