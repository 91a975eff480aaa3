/*
 * Comparator mode for work progress against its maximum. For example, progress 100 of 400 gives
 * round(3.75) = 4, and finished progress gives 15.
 */
package ic2.core.block.base.util.comparator.comparators;

import ic2.api.classic.tile.machine.IProgressMachine;
import ic2.core.block.base.util.comparator.ComparatorBase;

public class ComparatorProgress extends ComparatorBase {
    final IProgressMachine machine;

    public ComparatorProgress(IProgressMachine machine) {
        this.machine = machine;
    }

    @Override
    public int getValue() {
        return scale(this.machine.getProgress(), this.machine.getMaxProgress());
    }
}
