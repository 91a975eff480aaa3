/*
 * Comparator mode for a machine's secondary progress against its maximum on the 0..15 scale. For
 * example, 2 of 4 gives round(7.5) = 8.
 */
package ic2.core.block.base.util.comparator.comparators;

import ic2.api.classic.tile.machine.ISecondaryProgressMachine;
import ic2.core.block.base.util.comparator.ComparatorBase;

public class ComparatorSecondaryProgress extends ComparatorBase {
    final ISecondaryProgressMachine machine;

    public ComparatorSecondaryProgress(ISecondaryProgressMachine machine) {
        this.machine = machine;
    }

    @Override
    public int getValue() {
        return scale(this.machine.getSecondaryProgress(), this.machine.getMaxSecondaryProgress());
    }
}
