package ic2.core.block.base.util.comparator;

/** One thing a tile's comparator output can show, as a value from 0 to 15. */
public abstract class ComparatorBase {
    public abstract int getValue();

    /** A fill level scaled to the comparator's 0..15; an empty maximum gives 0. */
    protected static int scale(float value, float max) {
        return max <= 0 ? 0 : Math.max(0, Math.min(15, Math.round(value / max * 15.0F)));
    }
}
