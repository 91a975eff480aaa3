package ic2.api.classic.tile;

/** Other mods' classes the teleporter may treat as inventories or as tanks. */
public interface ITeleporterRegistry {
    void registerInventory(Class<?> type);

    void registerTank(Class<?> type);
}
