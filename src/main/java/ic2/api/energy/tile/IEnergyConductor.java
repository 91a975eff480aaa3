package ic2.api.energy.tile;

public interface IEnergyConductor extends IEnergyAcceptor, IEnergyEmitter {
    /** EU lost per packet passing through. */
    double getConductionLoss();

    double getInsulationEnergyAbsorption();

    double getInsulationBreakdownEnergy();

    /** A packet larger than this burns the conductor out (removeConductor). */
    double getConductorBreakdownEnergy();

    void removeInsulation();

    void removeConductor();
}
