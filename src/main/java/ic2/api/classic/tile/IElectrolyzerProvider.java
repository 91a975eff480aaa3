package ic2.api.classic.tile;

/** An energy store next to an electrolyzer that charges and discharges through it. */
public interface IElectrolyzerProvider {
    int getStoredEnergy();

    int getMaxEnergyStorage();

    int getProcessRate();

    void drawPower(int amount);

    void addPower(int amount);

    int getTier();
}
