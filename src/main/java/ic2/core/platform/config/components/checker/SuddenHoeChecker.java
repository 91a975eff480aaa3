package ic2.core.platform.config.components.checker;

import java.util.Calendar;

/** The hoe gag may be on only on the first of April; on other days the flag reads false. */
public class SuddenHoeChecker implements IConfigChecker {
    @Override
    public Object check(Object value) {
        Calendar now = Calendar.getInstance();
        return (Boolean) value && now.get(Calendar.MONTH) == Calendar.APRIL && now.get(Calendar.DAY_OF_MONTH) == 1;
    }
}
