package ic2.core.platform.config.components.checker;

/** Keeps an int inside min..max; the one-bound form sets only the lower (false) or upper (true) limit. */
public class RangeChecker implements IConfigChecker {
    final int min, max;

    public RangeChecker(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public RangeChecker(int bound, boolean upper) {
        this(upper ? Integer.MIN_VALUE : bound, upper ? bound : Integer.MAX_VALUE);
    }

    @Override
    public Object check(Object value) {
        return Math.max(this.min, Math.min(this.max, ((Number) value).intValue()));
    }
}
