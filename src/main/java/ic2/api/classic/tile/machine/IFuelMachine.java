/*
 * Reports a machine's current fuel and maximum fuel as floats.
 */
package ic2.api.classic.tile.machine;

public interface IFuelMachine {
    float getFuel();

    float getMaxFuel();
}
