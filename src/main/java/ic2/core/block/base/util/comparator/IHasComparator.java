/*
 * Lets a tile hand out the manager behind its comparator output.
 */
package ic2.core.block.base.util.comparator;

public interface IHasComparator {
    ComparatorManager getManager();
}
