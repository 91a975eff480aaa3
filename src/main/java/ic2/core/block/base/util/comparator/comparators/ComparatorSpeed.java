/*
 * Comparator mode for a machine's speed against its top speed. Speed above the top is capped at 15
 * by scale.
 */
package ic2.core.block.base.util.comparator.comparators;

import ic2.api.classic.tile.machine.ISpeedMachine;
import ic2.core.block.base.util.comparator.ComparatorBase;

public class ComparatorSpeed extends ComparatorBase {
    final ISpeedMachine machine;

    public ComparatorSpeed(ISpeedMachine machine) {
        this.machine = machine;
    }

    @Override
    public int getValue() {
        return scale(this.machine.getSpeed(), this.machine.getMaxSpeed());
    }
}
