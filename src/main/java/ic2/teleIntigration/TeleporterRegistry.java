/*
 * Collects the inventory and tank classes passed to the teleporter registry into two public
 * insertion-ordered sets; registering a class twice leaves one entry, kept at its first position.
 */
package ic2.teleIntigration;

import ic2.api.classic.tile.ITeleporterRegistry;

import java.util.LinkedHashSet;
import java.util.Set;

/** The inventory and tank classes registered for the teleporter. */
public class TeleporterRegistry implements ITeleporterRegistry {
    public final Set<Class<?>> inventories = new LinkedHashSet<>();
    public final Set<Class<?>> tanks = new LinkedHashSet<>();

    @Override
    public void registerInventory(Class<?> type) {
        this.inventories.add(type);
    }

    @Override
    public void registerTank(Class<?> type) {
        this.tanks.add(type);
    }
}
