package ic2.core.block.crop.crops;

import ic2.api.crops.CropCard;
import ic2.api.crops.CropProperties;
import ic2.api.crops.ICropTile;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/**
 * A crop defined by data (see CropLoader): its stages 1 to n are the entries of CropInfo.stages.
 */
public class CropDynamic extends CropCard {
    final CropInfo info;

    public CropDynamic(CropInfo info) {
        this.info = info;
    }

    @Override
    public String getOwner() {
        return info.owner;
    }

    @Override
    public String getId() {
        return info.id;
    }

    @Override
    public String getTranslationKey() {
        return info.name;
    }

    @Override
    public String getDiscoveredBy() {
        return info.discoverer;
    }

    @Override
    public CropProperties getProperties() {
        return info.props;
    }

    @Override
    public String[] getAttributes() {
        return info.attributes;
    }

    @Override
    public int getMaxSize() {
        return info.stages.size();
    }

    @Override
    public int getGrowthDuration(ICropTile tile) {
        return getStage(tile.getCurrentSize()).getPoints();
    }

    /** The stage for a size from 1 to getMaxSize(). */
    public ICropStage getStage(int size) {
        return info.stages.get(size - 1);
    }

    public static class CropInfo {
        public String name;
        public String owner;
        public String id;
        public String discoverer;
        public double harvestChanceMod;
        public int optimalHarvestStage;
        public String[] attributes;
        public CropProperties props;
        public List<ICropStage> stages = new ArrayList<>();
    }

    /** One growth stage: what it needs to grow, what it gives, and how it looks. */
    public interface ICropStage {
        int getPoints();

        List<ICropRequirement> getRequirements();

        List<ResourceLocation> getCropTextures();

        boolean isHarvestStage(boolean seed);

        int getAfterHarvestStage();

        boolean hasDrop();

        ItemStack getDrop();

        boolean isSeedable();

        ItemStack getSeed();

        /** Weighs the crop's humidity, nutrients and air into its growth rate. */
        int modify(int humidity, int nutrients, int air);

        int getLightStrenght();

        int getRedstoneStrenght();
    }

    public interface ICropRequirement {
        boolean isRequirementMet(ICropTile tile);
    }
}
