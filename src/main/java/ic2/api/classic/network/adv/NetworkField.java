package ic2.api.classic.network.adv;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a synced field: its index in the tile's field table and how many bits it is sent with. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface NetworkField {
    int index();

    BitLevel compression() default BitLevel.Bit32;

    /** True when the tile may choose another bit level at run time (IBitLevelOverride). */
    boolean override() default false;

    enum BitLevel {
        Bit8,
        Bit16,
        Bit32
    }
}
