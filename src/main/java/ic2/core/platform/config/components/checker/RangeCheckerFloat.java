package ic2.core.platform.config.components.checker;

/** Keeps a float inside min..max; the one-bound form sets only the lower (false) or upper (true) limit. */
public class RangeCheckerFloat implements IConfigChecker {
    final float min, max;

    public RangeCheckerFloat(float min, float max) {
        this.min = min;
        this.max = max;
    }

    public RangeCheckerFloat(float bound, boolean upper) {
        this(upper ? -Float.MAX_VALUE : bound, upper ? bound : Float.MAX_VALUE);
    }

    @Override
    public Object check(Object value) {
        return Math.max(this.min, Math.min(this.max, ((Number) value).floatValue()));
    }
}
