package ic2.api.crops;

/**
 * A crop's tier and its ratings (0 to 10) in chemistry, food value, defence, colour and weed
 * likeness; only the tier is read here.
 */
public class CropProperties {
    private final int tier;

    public CropProperties(int tier, int chemistry, int consumable, int defensive, int colorful, int weed) {
        this.tier = tier;
    }

    public int getTier() {
        return tier;
    }
}
