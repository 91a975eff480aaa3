/*
 * Tests crop seeds in the world and on the stack, booting through the crop stick test so both
 * classes share its world, player and right-click helper. A seed planted on a crop stick passes
 * its growth, gain, resistance and scan level to the crop tile, which keeps them through a save
 * and reload. The scan level sets the seed's name, tooltip and stack limit. The creative tab lists
 * one scanned seed per registered crop.
 */
package ic2.core.item.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import ic2.api.classic.crops.ClassicCrops;
import ic2.api.crops.CropCard;
import ic2.core.IC2;
import ic2.core.block.crop.TileEntityCrop;
import ic2.core.platform.lang.storage.Ic2GuiLang;
import ic2.core.platform.lang.storage.Ic2InfoLang;
import ic2.core.platform.lang.storage.Ic2ItemLang;
import ic2.core.platform.registry.Ic2Items;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;

public class ItemCropSeedTest {
    static CropCard carrots;
    static ItemCropSeed item;

    @BeforeClass
    public static void boot() throws Exception {
        // Reuses the stick test's boot so ItemCropStickTest.world and its player are set before
        // the tests below call its use helper.
        ItemCropStickTest.boot();
        carrots = ClassicCrops.instance.getCropCard("ic2", "carrots");
        item = (ItemCropSeed) Ic2Items.cropSeed.func_77973_b();
    }

    @Test
    public void seedPlantsOnAStickWithItsStats() {
        BlockPos farm = new BlockPos(980, 64, 0);
        ItemCropStickTest.world.func_175656_a(farm, Blocks.field_150458_ak.func_176223_P());
        // A stick on the farmland makes the crop block above it, which the seed is then planted
        // on.
        ItemCropStickTest.use(Ic2Items.cropStick.func_77946_l(), farm);
        // After the crop come growth, gain, resistance and scan level, in the order the stat
        // string below reads them back.
        ItemStack seeds = ItemCropSeed.generateItemStack(carrots, 1, 1, 1, 4);
        seeds.func_190920_e(2);
        assertEquals(EnumActionResult.SUCCESS, ItemCropStickTest.use(seeds, farm.func_177984_a()));
        TileEntityCrop crop = (TileEntityCrop) ItemCropStickTest.world.func_175625_s(farm.func_177984_a());
        assertSame(carrots, crop.getCrop());
        assertEquals("1/1/1/4", crop.getStatGrowth() + "/" + crop.getStatGain() + "/" + crop.getStatResistance() + "/" + crop.getScanLevel());
        // The planted crop survives a save and reload of the chunk.
        TileEntityCrop loaded = (TileEntityCrop) TileEntity.func_190200_a(ItemCropStickTest.world, crop.func_189515_b(new NBTTagCompound()));
        assertSame(carrots, loaded.getCrop());
        // A freshly planted crop reads size 1 after the reload.
        assertEquals("1/1/1/1/4", loaded.getCurrentSize() + "/" + loaded.getStatGrowth() + "/" + loaded.getStatGain() + "/" + loaded.getStatResistance() + "/" + loaded.getScanLevel());
        assertEquals(1, seeds.func_190916_E());
        // The crop already holds carrots, so a second planting fails and the stack keeps its last
        // seed.
        assertEquals(EnumActionResult.FAIL, ItemCropStickTest.use(seeds, farm.func_177984_a()));
        // Aimed at the farmland rather than the crop, the click passes and no seed is used.
        assertEquals(EnumActionResult.PASS, ItemCropStickTest.use(seeds, farm));
        assertEquals(1, seeds.func_190916_E());
    }

    @Test
    public void nameTooltipAndStackLimitFollowTheScanLevel() {
        ItemStack seed = ItemCropSeed.generateItemStack(carrots, 3, 5, 7, 0);
        // At scan level 0 the seed has no crop name, stacks only to one, and its tooltip holds
        // just the crop button line.
        assertSame(Ic2ItemLang.cropSeedUnknown, item.getLangComponent(seed));
        assertEquals(1, item.getItemStackLimit(seed));
        List<String> tooltip = new ArrayList<>();
        item.func_77624_a(seed, null, tooltip, ITooltipFlag.TooltipFlags.NORMAL);
        assertEquals(1, tooltip.size());
        assertEquals(Ic2InfoLang.cropButton.getLocalized(), tooltip.get(0));
        // One scan is enough to show the crop name; level 4 raises the stack limit to 64.
        item.incrementScannedFromStack(seed);
        assertEquals("Carrots Seeds", seed.func_82833_r());
        item.setScannedFromStack(seed, 4);
        assertEquals(64, item.getItemStackLimit(seed));
        ItemCropSeed.setVisible(seed);
        tooltip.clear();
        item.func_77624_a(seed, null, tooltip, ITooltipFlag.TooltipFlags.NORMAL);
        assertEquals(3, tooltip.size());
        // The seed was made with growth 3, so the first visible line ends in 3.
        assertEquals(TextFormatting.DARK_GREEN + Ic2GuiLang.cropGrowth.getLocalized() + TextFormatting.RESET + 3, tooltip.get(0));
        // A negative scan level marks the seed invalid.
        item.setScannedFromStack(seed, -1);
        assertSame(Ic2ItemLang.cropSeedInvalid, item.getLangComponent(seed));
    }

    @Test
    public void creativeTabListsEachCropScanned() {
        NonNullList<ItemStack> items = NonNullList.func_191196_a();
        item.func_150895_a(IC2.tabIC2, items);
        // The first entry, carrots, comes at scan level 4.
        assertEquals(ClassicCrops.instance.getCrops().size(), items.size());
        assertSame(carrots, item.getCropFromStack(items.get(0)));
        assertEquals(4, item.getScannedFromStack(items.get(0)));
    }
}
