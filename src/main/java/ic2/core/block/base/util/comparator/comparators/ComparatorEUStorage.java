/*
 * Comparator mode for stored EU against capacity. For example, 500 of 1000 EU gives round(7.5) =
 * 8, and zero capacity gives 0.
 */
package ic2.core.block.base.util.comparator.comparators;

import ic2.api.classic.tile.machine.IEUStorage;
import ic2.core.block.base.util.comparator.ComparatorBase;

public class ComparatorEUStorage extends ComparatorBase {
    final IEUStorage machine;

    public ComparatorEUStorage(IEUStorage machine) {
        this.machine = machine;
    }

    @Override
    public int getValue() {
        return scale(this.machine.getStoredEU(), this.machine.getMaxEU());
    }
}
