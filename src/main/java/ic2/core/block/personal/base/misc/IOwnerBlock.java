package ic2.core.block.personal.base.misc;

import java.util.UUID;

/** A block that belongs to one player. */
public interface IOwnerBlock {
    void setOwner(UUID owner);

    boolean canAccess(UUID player);
}
