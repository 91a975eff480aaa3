/*
 * Reports a stored EU amount, its maximum and an output value.
 */
package ic2.api.classic.tile.machine;

public interface IEUStorage {
    int getStoredEU();

    int getMaxEU();

    int getOutput();
}
