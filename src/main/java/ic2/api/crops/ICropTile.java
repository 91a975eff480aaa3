package ic2.api.crops;

import net.minecraft.block.Block;

/**
 * A crop stick in the world, with or without a crop on it.
 */
public interface ICropTile {
    /** The planted crop, or null. */
    CropCard getCrop();

    int getCurrentSize();

    int getGrowthPoints();

    int getStatGrowth();

    int getStatGain();

    int getStatResistance();

    int getScanLevel();

    int getStorageNutrients();

    int getStorageWater();

    int getStorageWeedEX();

    int getTerrainNutrients();

    int getTerrainHumidity();

    int getTerrainAirQuality();

    int getLightLevel();

    /** Whether a block of that ore dictionary name lies below the crop. */
    boolean isBlockBelow(String oreName);

    boolean isBlockBelow(Block block);
}
