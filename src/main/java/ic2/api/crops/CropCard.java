package ic2.api.crops;

/**
 * A kind of crop: its identity, properties and how it grows.
 */
public abstract class CropCard {
    public abstract String getOwner();

    public abstract String getId();

    /** The key of the crop's name; without a translation the key itself shows. */
    public abstract String getTranslationKey();

    public abstract String getDiscoveredBy();

    public abstract CropProperties getProperties();

    public abstract String[] getAttributes();

    /** The number of growth stages; a crop of this size is fully grown. */
    public abstract int getMaxSize();

    /** The growth points the crop needs to leave its current stage. */
    public abstract int getGrowthDuration(ICropTile tile);
}
