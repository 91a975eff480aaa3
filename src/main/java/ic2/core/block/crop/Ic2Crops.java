/*
 * One crop registry serves both API entry points. init installs it, registers the crop block, tile
 * and items, and then passes the bundled crops.json to CropLoader. Crops and display items are
 * keyed by owner and id as a ResourceLocation, and base seeds by the stack that plants them, all
 * in insertion order. The soil rules are fixed: vanilla farmland is the only farmland, and plain
 * dirt is the only extra soil.
 */
package ic2.core.block.crop;

import com.google.gson.JsonParser;

import ic2.api.classic.crops.ClassicBaseSeed;
import ic2.api.classic.crops.ClassicCrops;
import ic2.api.classic.crops.ICropSoil;
import ic2.api.classic.crops.IFarmland;
import ic2.api.crops.BaseSeed;
import ic2.api.crops.CropCard;
import ic2.api.crops.Crops;
import ic2.api.crops.ICropSeed;
import ic2.core.IC2;
import ic2.core.block.crop.misc.CropLoader;
import ic2.core.item.crop.ItemCropAnalyzer;
import ic2.core.item.crop.ItemCropSeed;
import ic2.core.item.crop.ItemCropStick;
import ic2.core.platform.lang.storage.Ic2GuiLang;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.util.misc.StackUtil;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.BlockFarmland;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 * The crop registry. Farmland gives 1 nutrient and, fully moist, 2 humidity; dirt below it adds a
 * nutrient. A biome's rainfall (0 to 1) gives up to 10 humidity and 5 nutrients.
 */
public class Ic2Crops extends ClassicCrops {
    public static Ic2Crops instance;

    /**
     * Calling registerCrop again with the same owner and id replaces the earlier crop, and the
     * crop keeps its first place in the order.
     */
    final Map<ResourceLocation, CropCard> crops = new LinkedHashMap<>();
    final Map<ResourceLocation, ItemStack> displayItems = new LinkedHashMap<>();
    /** The base seeds by the stack that plants them, in the order they were registered. */
    final Map<ItemStack, BaseSeed> seeds = new LinkedHashMap<>();

    /**
     * Farmland moisture 7 is its wettest state, and moisture 0 to 6 gives no humidity. The pos
     * passed in is the farmland block's own position.
     */
    final IFarmland farmland = new IFarmland() {
        @Override
        public int getHumidity(World world, BlockPos pos) {
            return world.func_180495_p(pos).func_177229_b(BlockFarmland.field_176531_a) == 7 ? 2 : 0;
        }

        @Override
        public int getNutrients(World world, BlockPos pos) {
            return 1;
        }
    };
    /**
     * Dirt adds one nutrient and no humidity, whatever its position.
     */
    final ICropSoil dirt = new ICropSoil() {
        @Override
        public int getNutrientEffect(World world, BlockPos pos) {
            return 1;
        }

        @Override
        public int getHumidityEffect(World world, BlockPos pos) {
            return 0;
        }
    };

    /**
     * Creates the registry the API hands out, registers the crop stick block, its tile and the
     * crop items, and loads the crops the mod ships (assets/ic2/crops/crops.json).
     */
    public static void init() {
        // Both API handles point at this registry before any block or item is registered, so code
        // reached from here can already find it.
        instance = new Ic2Crops();
        ClassicCrops.instance = instance;
        Crops.instance = instance;
        IC2.registerBlock(new BlockCrop(), null, "crop");
        GameRegistry.registerTileEntity(TileEntityCrop.class, new ResourceLocation("ic2", "crop"));
        IC2.registerItem(new ItemCropStick(), "crop_stick");
        Ic2Items.cropSeed = new ItemStack(IC2.registerItem(new ItemCropSeed(), "crop_seed"));
        Ic2Items.cropAnalyzer = new ItemStack(IC2.registerItem(new ItemCropAnalyzer(), "crop_analyzer"));
        // The file is read as UTF-8. An IOException, including one from closing the reader, is
        // rethrown unchecked and ends init.
        try (InputStreamReader reader = new InputStreamReader(Ic2Crops.class.getResourceAsStream("/assets/ic2/crops/crops.json"), StandardCharsets.UTF_8)) {
            CropLoader.load(new JsonParser().parse(reader).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public Collection<CropCard> getCrops() {
        return crops.values();
    }

    /** The sprites are for drawing the crops, which this program does not do. */
    @Override
    public void registerCropTextures(Map<ResourceLocation, TextureAtlasSprite> sprites) {
    }

    @Override
    public void registerCrop(CropCard crop) {
        // The key is built from the crop's owner and id, which is the same form that
        // getCropCard(String, String) rebuilds.
        crops.put(new ResourceLocation(crop.getOwner(), crop.getId()), crop);
    }

    @Override
    public CropCard getCropCard(String owner, String id) {
        return crops.get(new ResourceLocation(owner, id));
    }

    @Override
    public CropCard getCropCard(ResourceLocation id) {
        return crops.get(id);
    }

    @Override
    public void registerCropDisplayItem(CropCard crop, ItemStack stack) {
        // The key uses the same owner and id as registerCrop, so getDisplayItem finds the stack by
        // crop.
        displayItems.put(new ResourceLocation(crop.getOwner(), crop.getId()), stack);
    }

    @Override
    public ItemStack getDisplayItem(CropCard crop) {
        ItemStack stack = displayItems.get(new ResourceLocation(crop.getOwner(), crop.getId()));
        // Crops without a display item give the empty stack instead of null.
        return stack == null ? ItemStack.field_190927_a : stack;
    }

    @Override
    public Map<ResourceLocation, ItemStack> getDisplayItems() {
        return displayItems;
    }

    @Override
    public void registerBaseSeed(ItemStack stack, CropCard crop, int size, int growth, int gain, int resistance) {
        // putIfAbsent keeps the first seed for an equal key. The seed records the stack's count,
        // which BlockCrop takes from the player for each planting.
        seeds.putIfAbsent(stack, new ClassicBaseSeed(crop, size, growth, gain, resistance, stack.func_190916_E()));
    }

    @Override
    public BaseSeed getBaseSeed(ItemStack stack) {
        // This is a linear search in registration order, and the first stack that StackUtil
        // reports as equal wins.
        for (Map.Entry<ItemStack, BaseSeed> seed : seeds.entrySet()) {
            if (StackUtil.isStackEqual(seed.getKey(), stack, false, false, false, true)) return seed.getValue();
        }
        return null;
    }

    @Override
    public int getNutrientBiomeBonus(Biome biome) {
        // Rainfall times 5 is rounded, so 0.8 gives 4 and 0.5 gives round(2.5) = 3.
        return Math.round(biome.func_76727_i() * 5);
    }

    @Override
    public int getHumidityBiomeBonus(Biome biome) {
        // Rainfall times 10 is rounded, so 0.8 gives 8 and 0.45 gives round(4.5) = 5.
        return Math.round(biome.func_76727_i() * 10);
    }

    @Override
    public ICropSoil getSoil(IBlockState state) {
        // Only the plain dirt block counts as soil, and any other block gives null.
        return state.func_177230_c() == Blocks.field_150346_d ? dirt : null;
    }

    @Override
    public IFarmland getFarmland(IBlockState state) {
        // BlockCrop's placement check relies on this null for anything that is not farmland.
        return state.func_177230_c() == Blocks.field_150458_ak ? farmland : null;
    }

    public String getCropName(CropCard crop) {
        // Looks up the crop's translation key in the loaded language table.
        return I18n.func_74838_a(crop.getTranslationKey());
    }

    /** The name of the crop a seed stack carries, or the unknown text. */
    public String getCropName(ItemStack stack) {
        // A stack whose item is not an ICropSeed, or whose seed carries no crop, falls back to the
        // unknown text.
        CropCard crop = stack.func_77973_b() instanceof ICropSeed ? ((ICropSeed) stack.func_77973_b()).getCropFromStack(stack) : null;
        return crop == null ? Ic2GuiLang.cropUnknown.getLocalized() : getCropName(crop);
    }
}
