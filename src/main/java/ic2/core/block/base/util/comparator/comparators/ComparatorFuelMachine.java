/*
 * Comparator mode for a machine's fuel against its maximum fuel. A full tank gives 15, and a
 * maximum of zero gives 0.
 */
package ic2.core.block.base.util.comparator.comparators;

import ic2.api.classic.tile.machine.IFuelMachine;
import ic2.core.block.base.util.comparator.ComparatorBase;

public class ComparatorFuelMachine extends ComparatorBase {
    final IFuelMachine machine;

    public ComparatorFuelMachine(IFuelMachine machine) {
        this.machine = machine;
    }

    @Override
    public int getValue() {
        return scale(this.machine.getFuel(), this.machine.getMaxFuel());
    }
}
