/*
 * Turns one piece of a crop tile's state, chosen by a CropInfoType, into either a localized text
 * line or a The One Probe progress bar. getDisplayText builds the text; applyInfo draws a bar for
 * each type except CropType, which falls back to the text. Both hide crop-specific values as
 * unknown or zero until the tile's scan level is high enough or the crop has reached its maximum
 * size, while storage and terrain values are always shown. Showing is gated on the client player
 * handler's hasCropanalyzer flag and, for the probe, also on a non-normal probe mode.
 */
package ic2.core.block.base.util.info;

import ic2.api.classic.tile.IInfoTile;
import ic2.api.crops.CropCard;
import ic2.api.crops.ICropTile;
import ic2.core.block.base.util.info.misc.IProbeComponent;
import ic2.core.block.crop.Ic2Crops;
import ic2.core.platform.lang.storage.Ic2GuiLang;
import ic2.core.platform.lang.storage.Ic2InfoLang;
import ic2.core.platform.player.PlayerHandler;

import java.awt.Color;

import mcjty.theoneprobe.api.IProbeInfo;
import mcjty.theoneprobe.api.ProbeMode;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.fml.common.Optional;

public class CropProbeComponent implements IProbeComponent {

    /**
     * Queried on every call with nothing cached, so each render reflects the tile's current state.
     */
    ICropTile tile;
    /**
     * Selects the single value this component renders.
     */
    CropInfoType type;

    public CropProbeComponent(ICropTile tile, CropInfoType type) {
        this.tile = tile;
        this.type = type;
    }

    @Override
    public String getDisplayText(EntityPlayer player) {
        CropCard card = tile.getCrop();
        int size = tile.getCurrentSize();
        // With no crop maxSize is 0, and the card checks below keep that from counting as fully
        // grown.
        int maxSize = card == null ? 0 : card.getMaxSize();
        int scan = tile.getScanLevel();
        // The name shows from scan level 1 or at full size; scan 2 on a half-grown crop gives show
        // true but showAll false.
        boolean show = scan >= 1 || (card != null && size >= maxSize);
        // The size limit, growth points and stats need scan level 4 or a crop at full size.
        boolean showAll = scan >= 4 || (card != null && size >= maxSize);
        String unknown = Ic2GuiLang.cropUnknown.getLocalized();
        switch (type) {
            case CropType:
                // Name and discoverer appear only with a crop and show; otherwise the unknown line
                // is used.
                return TextFormatting.GRAY +
                        (card != null && show ? Ic2InfoLang.cropName.getLocalizedFormatted(
                                        Ic2Crops.instance.getCropName(card),
                                        card.getDiscoveredBy(),
                                        TextFormatting.WHITE)
                                :
                                Ic2InfoLang.cropUnknown.getLocalizedFormatted(TextFormatting.WHITE))
                        + TextFormatting.RESET;
            case GrowthStep:
                // Current size is always printed; the maximum reads as unknown until showAll, and
                // with no crop at scan 4 it reads 0.
                return TextFormatting.GRAY + Ic2InfoLang.cropSize.getLocalizedFormatted(
                        size,
                        showAll ?
                                maxSize : unknown,
                        TextFormatting.GREEN) + TextFormatting.RESET;
            case Growth:
                // Growth points need both a crop and showAll, while the growth duration needs only
                // a crop.
                return TextFormatting.GRAY + Ic2InfoLang.cropGrowthPoints.getLocalizedFormatted(
                        card == null || !showAll ?
                                unknown : tile.getGrowthPoints(),
                        card == null ?
                                unknown : card.getGrowthDuration(tile),
                        TextFormatting.GREEN) + TextFormatting.RESET;
            case NutrientStorage:
                // Nutrients are capped at 200, the same figure printed as their limit; water and
                // WeedEx are printed raw against 200 and 150.
                return TextFormatting.GRAY + Ic2InfoLang.cropNutrient.getLocalizedFormatted(
                        Math.min(200, tile.getStorageNutrients()),
                        200,
                        TextFormatting.DARK_GREEN) + TextFormatting.RESET;
            case Hydration:
                return TextFormatting.GRAY + Ic2InfoLang.cropWater.getLocalizedFormatted(
                        tile.getStorageWater(),
                        200,
                        TextFormatting.BLUE) + TextFormatting.RESET;
            case WeedEx:
                return TextFormatting.GRAY + Ic2InfoLang.cropWeedEx.getLocalizedFormatted(
                        tile.getStorageWeedEX(),
                        150,
                        TextFormatting.RED) + TextFormatting.RESET;
            case NutrientBoost:
                return TextFormatting.GRAY + Ic2InfoLang.cropNutrientPoints.getLocalizedFormatted(
                        tile.getTerrainNutrients(),
                        TextFormatting.DARK_GREEN) + TextFormatting.RESET;
            case Humidity:
                return TextFormatting.GRAY + Ic2InfoLang.cropHumidityPoints.getLocalizedFormatted(
                        tile.getTerrainHumidity(),
                        TextFormatting.GREEN) + TextFormatting.RESET;
            case AirQuality:
                return TextFormatting.GRAY + Ic2InfoLang.cropAirPoints.getLocalizedFormatted(
                        tile.getTerrainAirQuality(),
                        TextFormatting.BLUE) + TextFormatting.RESET;
            case GrowthStat:
                // Stats are hidden behind showAll, like the size limit.
                return TextFormatting.GRAY + Ic2InfoLang.cropGrowStat.getLocalizedFormatted(
                        showAll ?
                                tile.getStatGrowth() : unknown,
                        TextFormatting.GREEN) + TextFormatting.RESET;
            case GainStat:
                return TextFormatting.GRAY + Ic2InfoLang.cropGainStat.getLocalizedFormatted(
                        showAll ?
                                tile.getStatGain() : unknown,
                        TextFormatting.YELLOW) + TextFormatting.RESET;
            case ResistanceStat:
                return TextFormatting.GRAY + Ic2InfoLang.cropResistanceStat.getLocalizedFormatted(
                        showAll ?
                                tile.getStatResistance() : unknown,
                        TextFormatting.BLUE) + TextFormatting.RESET;
        }
        // Fallback for a type matching no case; a null type instead throws from the switch.
        return unknown;
    }

    @Override
    public boolean canShow(EntityPlayer player) {
        // Text display depends only on the client player handler's hasCropanalyzer flag, not on
        // the tile being looked at.
        return PlayerHandler.getClientPlayerHandler().hasCropanalyzer();
    }

    @Override
    public IInfoTile.InfoType getType() {
        return IInfoTile.InfoType.Crop;
    }

    @Override
    @Optional.Method(modid = "theoneprobe")
    public boolean isModeValid(ProbeMode mode, PlayerHandler handler) {
        // The probe needs both a non-normal probe mode and the analyzer flag on the given handler.
        return mode != ProbeMode.NORMAL && handler.hasCropanalyzer();
    }

    @Override
    @Optional.Method(modid = "theoneprobe")
    public void applyInfo(IProbeInfo info, EntityPlayer player, EnumFacing side) {
        CropCard card = tile.getCrop();
        int size = tile.getCurrentSize();
        int maxSize = card == null ? 0 : card.getMaxSize();
        int scan = tile.getScanLevel();
        // One flag with the scan-4 threshold gates everything here, so the maximum size, growth
        // points and stats all wait for scan 4 or full growth.
        boolean show = scan >= 4 || (card != null && size >= maxSize);
        if (type == CropInfoType.Growth) {
            // Growth draws the current size against maxSize, or against 0 while hidden.
            info.progress(size, show ? maxSize : 0, info.defaultProgressStyle().filledColor(Color.GREEN.getRGB()).prefix("Crop Size: "));
        } else if (type == CropInfoType.GrowthStep) {
            // card is dereferenced only when show is true and a crop is present, since a high
            // scan level alone bypasses the card null check in show.
            info.progress(show && card != null ? tile.getGrowthPoints() : 0, show && card != null ? card.getGrowthDuration(tile) : 0, info.defaultProgressStyle().filledColor(Color.GREEN.getRGB()).prefix("GrowthPoints: "));
        } else if (type == CropInfoType.NutrientStorage) {
            // Storage bars use the limits 200, 200 and 150 that the text path prints, but
            // nutrients are not capped here.
            info.progress(tile.getStorageNutrients(), 200, info.defaultProgressStyle().filledColor(Color.MAGENTA.getRGB()).prefix("Nutrient Storage: "));
        } else if (type == CropInfoType.Hydration) {
            info.progress(tile.getStorageWater(), 200, info.defaultProgressStyle().filledColor(Color.BLUE.getRGB()).prefix("Water Storage: "));
        } else if (type == CropInfoType.WeedEx) {
            info.progress(tile.getStorageWeedEX(), 150, info.defaultProgressStyle().filledColor(Color.RED.getRGB()).prefix("WeedEx Storage: "));
        } else if (type == CropInfoType.NutrientBoost) {
            // Terrain bars are scaled to 20, 20 and 10, limits the text path never prints.
            info.progress(tile.getTerrainNutrients(),20, info.defaultProgressStyle().filledColor(Color.MAGENTA.getRGB()).prefix("Nutrients: "));
        } else if (type == CropInfoType.Humidity) {
            info.progress(tile.getTerrainHumidity(),20, info.defaultProgressStyle().filledColor(Color.BLUE.getRGB()).prefix("Humidity: "));
        } else if (type == CropInfoType.AirQuality) {
            info.progress(tile.getTerrainAirQuality(),10, info.defaultProgressStyle().filledColor(Color.YELLOW.getRGB()).prefix("Air Quality: "));
        } else if (type == CropInfoType.GrowthStat) {
            // Stat bars run to 31 and read 0 until show is true.
            info.progress(show ? tile.getStatGrowth() : 0,31, info.defaultProgressStyle().filledColor(Color.GREEN.getRGB()).prefix("Stat Growth: "));
        } else if (type == CropInfoType.GainStat) {
            info.progress(show ? tile.getStatGain() : 0,31, info.defaultProgressStyle().filledColor(Color.YELLOW.getRGB()).prefix("Stat Gain: "));
        } else if (type == CropInfoType.ResistanceStat) {
            info.progress(show ? tile.getStatResistance() : 0,31, info.defaultProgressStyle().filledColor(Color.BLUE.getRGB()).prefix("Stat Resistance: "));
        } else {
            // Only CropType reaches here, so it falls back to the text line.
            info.text(getDisplayText(player));
        }
    }


    /**
     * One constant per value a component can render; each component is built with exactly one.
     */
    public enum CropInfoType {
        CropType,
        Growth,
        GrowthStep,
        NutrientStorage,
        Hydration,
        WeedEx,
        NutrientBoost,
        Humidity,
        AirQuality,
        GrowthStat,
        GainStat,
        ResistanceStat
    }
}
