package ic2.api.classic.network.adv;

/** A tile that changes the bit level of some of its synced fields. */
public interface IBitLevelOverride {
    boolean hasOverride(int fieldID, String fieldName);

    NetworkField.BitLevel getOverride(int fieldID, String fieldName);
}
