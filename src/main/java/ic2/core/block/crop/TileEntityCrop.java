/*
 * Holds what is planted on one crop stick: the crop card, its size, three stats, a scan level,
 * growth points and three storages. tryPlantSeed fills these fields only while no crop is held and
 * the seed's size is one of its crop's stages. The two NBT methods write and read the same fields
 * under matching keys, and the crop is stored as an owner:id resource location that is looked up
 * again through ClassicCrops. Light is read from the world at the stick's own position, and the
 * block checks look at the column below it.
 */
package ic2.core.block.crop;

import ic2.api.classic.crops.ClassicCrops;
import ic2.api.classic.tile.IInfoTile;
import ic2.api.crops.BaseSeed;
import ic2.api.crops.CropCard;
import ic2.api.crops.ICropTile;
import ic2.core.block.base.util.info.CropProbeComponent;
import ic2.core.block.base.util.info.CropProbeComponent.CropInfoType;
import ic2.core.item.crop.ItemCropStick;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.util.misc.StackUtil;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

/**
 * A crop stick and the crop planted on it. Its terrain values are read from the ground around it
 * as the crop stick item reads them.
 */
public class TileEntityCrop extends TileEntity implements ICropTile, IInfoTile {
    /**
     * Filled once in the constructor, with one entry per CropInfoType in enum order; getComponents
     * hands out this same list.
     */
    final List<InfoComponent> components = new ArrayList<>();
    /**
     * Null means an empty stick: tryPlantSeed refuses while this is set, and the save writes no
     * CropID without it.
     */
    CropCard crop;
    int size;
    int statGrowth;
    int statGain;
    int statResistance;
    /**
     * Comes from the caller of tryPlantSeed, not from the seed.
     */
    int scanLevel;
    int growthPoints;
    /**
     * The three storages are only read and loaded here; planting a seed leaves them as they were.
     */
    int storageNutrients;
    int storageWater;
    int storageWeedEX;

    public TileEntityCrop() {
        for (CropInfoType type : CropInfoType.values()) {
            components.add(new CropProbeComponent(this, type));
        }
    }

    /** A line (and probe bar) for each kind of crop info. */
    @Override
    public List<InfoComponent> getComponents() {
        return components;
    }

    /** Plants the seed on an empty stick, at the seed's size if that is a stage of its crop. */
    public boolean tryPlantSeed(BaseSeed seed, int scan) {
        // Each check short-circuits, so getMaxSize is never called on a null crop. For example, a
        // crop with 3 stages accepts seed sizes 1 to 3 and rejects 0 or 4.
        if (crop != null || seed.crop == null || seed.size < 1 || seed.size > seed.crop.getMaxSize()) {
            return false;
        }
        crop = seed.crop;
        size = seed.size;
        statGrowth = seed.statGrowth;
        statGain = seed.statGain;
        statResistance = seed.statResistance;
        scanLevel = scan;
        // Growth starts again from zero for every newly planted crop.
        growthPoints = 0;
        func_70296_d();
        return true;
    }

    /** Loads the crop (by its id), its size, stats, growth and storages. */
    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        // A missing CropID key loads as an empty stick, which matches the save skipping that key
        // when there is no crop.
        crop = nbt.func_74764_b("CropID") ? ClassicCrops.instance.getCropCard(new ResourceLocation(nbt.func_74779_i("CropID"))) : null;
        size = nbt.func_74762_e("Size");
        statGrowth = nbt.func_74762_e("Growth");
        statGain = nbt.func_74762_e("Gain");
        statResistance = nbt.func_74762_e("Resistance");
        scanLevel = nbt.func_74762_e("Scan");
        growthPoints = nbt.func_74762_e("GrowthPoints");
        storageNutrients = nbt.func_74762_e("Nutrients");
        storageWater = nbt.func_74762_e("Water");
        storageWeedEX = nbt.func_74762_e("WeedEX");
    }

    /**
     * Writes the same keys that the loader above reads, so a renamed key must change in both
     * methods.
     */
    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
        super.func_189515_b(nbt);
        // The id is stored as "owner:id", for example "ic2:wheat" for owner ic2 and id wheat.
        if (crop != null) nbt.func_74778_a("CropID", new ResourceLocation(crop.getOwner(), crop.getId()).toString());
        nbt.func_74768_a("Size", size);
        nbt.func_74768_a("Growth", statGrowth);
        nbt.func_74768_a("Gain", statGain);
        nbt.func_74768_a("Resistance", statResistance);
        nbt.func_74768_a("Scan", scanLevel);
        nbt.func_74768_a("GrowthPoints", growthPoints);
        nbt.func_74768_a("Nutrients", storageNutrients);
        nbt.func_74768_a("Water", storageWater);
        nbt.func_74768_a("WeedEX", storageWeedEX);
        return nbt;
    }

    @Override
    public CropCard getCrop() {
        return crop;
    }

    @Override
    public int getCurrentSize() {
        return size;
    }

    @Override
    public int getGrowthPoints() {
        return growthPoints;
    }

    @Override
    public int getStatGrowth() {
        return statGrowth;
    }

    @Override
    public int getStatGain() {
        return statGain;
    }

    @Override
    public int getStatResistance() {
        return statResistance;
    }

    @Override
    public int getScanLevel() {
        return scanLevel;
    }

    @Override
    public int getStorageNutrients() {
        return storageNutrients;
    }

    @Override
    public int getStorageWater() {
        return storageWater;
    }

    @Override
    public int getStorageWeedEX() {
        return storageWeedEX;
    }

    /**
     * Fetched from the registered crop stick stack on every call; the cast requires that stack to
     * hold an ItemCropStick.
     */
    private ItemCropStick stick() {
        return (ItemCropStick) Ic2Items.cropStick.func_77973_b();
    }

    @Override
    public int getTerrainNutrients() {
        return stick().getNutriens(field_145850_b, field_174879_c);
    }

    @Override
    public int getTerrainHumidity() {
        return stick().getHumidity(field_145850_b, field_174879_c);
    }

    @Override
    public int getTerrainAirQuality() {
        return stick().getAirQuality(field_145850_b, field_174879_c);
    }

    @Override
    public int getLightLevel() {
        return field_145850_b.func_175671_l(field_174879_c);
    }

    /** Looks at the four blocks below the stick. */
    @Override
    public boolean isBlockBelow(String oreName) {
        // Checks the blocks 1 to 4 below the stick, nearest first, and returns on the first match.
        for (int i = 1; i <= 4; i++) {
            IBlockState state = field_145850_b.func_180495_p(field_174879_c.func_177979_c(i));
            Block block = state.func_177230_c();
            // The ore tag check works on stacks, so the block becomes a one-item stack with a
            // damage value taken from its current state.
            if (StackUtil.hasOreTag(oreName, new ItemStack(block, 1, block.func_176201_c(state)))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isBlockBelow(Block block) {
        for (int i = 1; i <= 4; i++) {
            // Only the block is compared, so any state of that block counts.
            if (field_145850_b.func_180495_p(field_174879_c.func_177979_c(i)).func_177230_c() == block) {
                return true;
            }
        }
        return false;
    }
}
