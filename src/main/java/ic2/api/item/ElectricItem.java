package ic2.api.item;

/** Holds the electric item manager the mod installs at its start. */
public final class ElectricItem {
    public static IElectricItemManager manager;
}
