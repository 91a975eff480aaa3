package ic2.core.platform.config.components.checker;

import java.util.Calendar;

/** The seasonal gag may be on only in December; at other times the flag reads false. */
public class SesonalChecker implements IConfigChecker {
    @Override
    public Object check(Object value) {
        return (Boolean) value && Calendar.getInstance().get(Calendar.MONTH) == Calendar.DECEMBER;
    }
}
