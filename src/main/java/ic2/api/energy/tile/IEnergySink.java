package ic2.api.energy.tile;

import net.minecraft.util.EnumFacing;

public interface IEnergySink extends IEnergyAcceptor {
    double getDemandedEnergy();

    /** Packets above EnergyNet.getPowerFromTier(tier) are not sent to this sink. */
    int getSinkTier();

    /** Returns the EU not taken. */
    double injectEnergy(EnumFacing directionFrom, double amount, double voltage);
}
