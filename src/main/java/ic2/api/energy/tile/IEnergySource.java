package ic2.api.energy.tile;

public interface IEnergySource extends IEnergyEmitter {
    /** The EU the source sends out this tick. */
    double getOfferedEnergy();

    /** Takes the EU the net sent out. */
    void drawEnergy(double amount);

    int getSourceTier();
}
