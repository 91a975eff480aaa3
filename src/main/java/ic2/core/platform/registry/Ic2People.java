package ic2.core.platform.registry;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** Player ids the mod uses by name. */
public class Ic2People {
    /** An offline-mode player id: the owner of personal blocks that no player placed. */
    public static final UUID speigerOffline = UUID.nameUUIDFromBytes("OfflinePlayer:Speiger".getBytes(StandardCharsets.UTF_8));
}
