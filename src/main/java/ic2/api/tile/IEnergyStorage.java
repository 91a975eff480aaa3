package ic2.api.tile;

/** A tile that stores EU which others may read and set. */
public interface IEnergyStorage {
    int getStored();

    void setStored(int energy);
}
