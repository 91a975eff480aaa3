package ic2.api.classic.crops;

import ic2.api.crops.BaseSeed;
import ic2.api.crops.CropCard;

/**
 * A base seed as the classic recipes and registry use it.
 */
public class ClassicBaseSeed extends BaseSeed {
    public ClassicBaseSeed(CropCard crop, int size, int statGrowth, int statGain, int statResistance, int stackSize) {
        super(crop, size, statGrowth, statGain, statResistance, stackSize);
    }

    public ClassicBaseSeed(BaseSeed seed) {
        this(seed.crop, seed.size, seed.statGrowth, seed.statGain, seed.statResistance, seed.stackSize);
    }
}
