package ic2.core.platform.registry;

import java.util.UUID;

/** Player ids the mod uses by name. */
public class Ic2People {
    /** A fixed id that no player has: the owner of personal blocks that no player placed. */
    public static final UUID speigerOffline = new UUID(0L, 0L);
}
