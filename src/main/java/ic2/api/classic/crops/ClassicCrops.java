package ic2.api.classic.crops;

import ic2.api.crops.BaseSeed;
import ic2.api.crops.CropCard;
import ic2.api.crops.Crops;

import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;

/**
 * The crop registry with what the classic crops add: display items, base seeds, soils and
 * farmland, and the biome bonuses.
 */
public abstract class ClassicCrops extends Crops {
    public static ClassicCrops instance;

    public abstract void registerCrop(CropCard crop);

    /** The crop with that owner and id, or null. */
    public abstract CropCard getCropCard(String owner, String id);

    /** The crop with the id "owner:id", or null. */
    public abstract CropCard getCropCard(ResourceLocation id);

    public abstract void registerCropDisplayItem(CropCard crop, ItemStack stack);

    public abstract ItemStack getDisplayItem(CropCard crop);

    /** Display items by crop id. */
    public abstract Map<ResourceLocation, ItemStack> getDisplayItems();

    /** Makes the stack plant the crop at that size and stats when used on a crop stick. */
    public abstract void registerBaseSeed(ItemStack stack, CropCard crop, int size, int growth, int gain, int resistance);

    /** The base seed the stack plants, or null. */
    public abstract BaseSeed getBaseSeed(ItemStack stack);

    public abstract int getNutrientBiomeBonus(Biome biome);

    public abstract int getHumidityBiomeBonus(Biome biome);

    /** The soil a block below the farmland is, or null. */
    public abstract ICropSoil getSoil(IBlockState state);

    /** The farmland a block a crop stick stands on is, or null. */
    public abstract IFarmland getFarmland(IBlockState state);
}
