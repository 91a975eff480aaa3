package ic2.api.energy.tile;

import net.minecraft.util.EnumFacing;

public interface IEnergyAcceptor extends IEnergyTile {
    /** side: the direction from this tile toward the emitter. */
    boolean acceptsEnergyFrom(IEnergyEmitter emitter, EnumFacing side);
}
