package ic2.core.block.crop.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import host.HostExample;
import ic2.api.classic.crops.ClassicCrops;
import ic2.api.crops.BaseSeed;
import ic2.api.crops.CropCard;
import ic2.api.crops.CropProperties;
import ic2.core.block.crop.crops.CropDynamic;
import ic2.core.item.crop.ItemCropSeed;
import net.minecraft.item.ItemStack;

/**
 * Tests how crop seed stacks are matched against a reference seed, and which stacks are shown for
 * it. The boot step registers a second crop, test:other, so seeds of a different crop can be
 * tried.
 */
public class RecipeInputCropTest {
    static CropCard carrots, other;

    @BeforeClass
    public static void boot() throws Exception {
        HostExample.boot();
        carrots = ClassicCrops.instance.getCropCard("ic2", "carrots");
        CropDynamic.CropInfo info = new CropDynamic.CropInfo();
        info.owner = "test";
        info.id = "other";
        info.attributes = new String[] {"Orange"};
        info.props = new CropProperties(1, 0, 0, 0, 0, 0);
        other = new CropDynamic(info);
        ClassicCrops.instance.registerCrop(other);
    }

    /**
     * Builds a seed stack whose growth, gain and resistance all equal stat, then sets the stack
     * size to count.
     */
    static ItemStack seeds(CropCard card, int stat, int count) {
        ItemStack stack = ItemCropSeed.generateItemStack(card, stat, stat, stat, 4);
        stack.func_190920_e(count);
        return stack;
    }

    @Test
    public void matchesSeedsOfItsCropByStatsAndCount() {
        // The reference asks for stats of at least 5 and a count of at least 2: stat 4 fails, stat
        // 9 with one seed fails, and so do another crop's seeds and plain carrots.
        RecipeInputCrop atLeast = new RecipeInputCrop(new BaseSeed(carrots, 1, 5, 5, 5, 2));
        assertTrue(atLeast.matches(seeds(carrots, 5, 2)));
        assertFalse(atLeast.matches(seeds(carrots, 4, 2)));
        assertFalse(atLeast.matches(seeds(carrots, 9, 1)));
        assertFalse(atLeast.matches(seeds(other, 9, 2)));
        assertFalse(atLeast.matches(new ItemStack(net.minecraft.init.Items.field_151172_bF, 2)));
        // Passing false flips the stat check to at most, and a single seed matches here.
        RecipeInputCrop atMost = new RecipeInputCrop(new BaseSeed(carrots, 1, 5, 5, 5, 2), false);
        assertTrue(atMost.matches(seeds(carrots, 4, 1)));
        assertFalse(atMost.matches(seeds(carrots, 6, 1)));
        // A reference built from the crop alone accepts even stat-0 seeds.
        assertTrue(new RecipeInputCrop(carrots).matches(seeds(carrots, 0, 1)));
    }

    @Test
    public void showsTheReferenceSeedAndTheBestOne() {
        List<ItemStack> inputs = new RecipeInputCrop(new BaseSeed(carrots, 1, 5, 6, 7, 3)).getInputs();
        ItemCropSeed item = (ItemCropSeed) inputs.get(0).func_77973_b();
        assertEquals(3, inputs.get(0).func_190916_E());
        assertEquals("5/6/7", item.getGrowthFromStack(inputs.get(0)) + "/" + item.getGainFromStack(inputs.get(0)) + "/" + item.getResistanceFromStack(inputs.get(0)));
        // The second shown stack is the same crop with gain 32.
        assertEquals(32, item.getGainFromStack(inputs.get(1)));
        assertEquals(carrots, item.getCropFromStack(inputs.get(1)));
    }
}
