package ic2.core.platform.registry;

import java.text.DecimalFormat;

/** Number formats for values shown to players. */
public class Ic2Formatters {
    /** EU amounts of the energy net, with up to three decimals. */
    public static final DecimalFormat enetFormat = new DecimalFormat("0.###");
}
